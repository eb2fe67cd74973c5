// Stand-in for Minecraft's MutableComponent: holds only what the mod calls.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import net.minecraft.ChatFormatting;
import net.minecraft.resources.DataFiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Map<String, String> lang;

    private final String text;
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        style.addAll(Arrays.asList(formats));
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    @Override
    public MutableComponent copy() {
        MutableComponent out = new MutableComponent(text, key, args);
        out.style.addAll(style);
        out.siblings.addAll(siblings);
        return out;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : translate());
        for (Component c : siblings) {
            sb.append(c.getString());
        }
        return sb.toString();
    }

    private String translate() {
        String pattern = lang().getOrDefault(key, key);
        Matcher m = ARG.matcher(pattern);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String rep;
            if (m.group(2).equals("%")) {
                rep = "%";
            } else {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object a = i < args.length ? args[i] : "";
                rep = a instanceof Component c ? c.getString() : String.valueOf(a);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // assets/NS/lang/en_us.json of every namespace on the classpath, merged.
    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            Map<String, String> map = new HashMap<>();
            for (String ns : DataFiles.children("assets")) {
                for (JsonElement file : DataFiles.readAll("assets/" + ns + "/lang/en_us.json")) {
                    file.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                }
            }
            lang = map;
        }
        return lang;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key)
                && Arrays.equals(c.args, args) && c.style.equals(style) && c.siblings.equals(siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, key, Arrays.hashCode(args), style, siblings);
    }

    @Override
    public String toString() {
        return getString();
    }
}
