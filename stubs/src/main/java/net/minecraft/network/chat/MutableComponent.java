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

public class MutableComponent implements Component {
    private static Map<String, String> lang;
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        // The formats are ignored and the component comes back unchanged, unlike Minecraft, which
        // applies them to its style.
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent out = new MutableComponent(text, key, args);
        out.siblings.addAll(siblings);
        return out;
    }

    @Override
    public String getString() {
        String out = text != null ? text : translate();
        for (Component c : siblings) {
            out += c.getString();
        }
        return out;
    }

    private String translate() {
        String out = lang().getOrDefault(key, key);
        for (int i = 0; i < args.length; i++) {
            String arg = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
            // Only positional %1$s-style placeholders are filled and a plain %s stays as it is,
            // unlike Minecraft, which fills both.
            out = out.replace("%" + (i + 1) + "$s", arg);
        }
        return out;
    }

    private static Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>();
            for (String namespace : DataFiles.children("assets")) {
                JsonElement file = DataFiles.read("assets/" + namespace + "/lang/en_us.json");
                if (file != null) {
                    file.getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        return lang;
    }

    // Components compare by content, as the host's do.
    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(text, c.text) && Objects.equals(key, c.key)
                && Arrays.deepEquals(args, c.args) && siblings.equals(c.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, key, Arrays.deepHashCode(args), siblings);
    }

    @Override
    public String toString() {
        return getString();
    }
}
