// Host helper of the stand-in: reads data and asset JSON files from the classpath.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;

public final class DataFiles {
    public static JsonElement read(String path) {
        URL url = DataFiles.class.getClassLoader().getResource(path);
        return url == null ? null : parse(url);
    }

    public static Set<String> children(String dir) {
        Set<String> out = new TreeSet<>();
        String prefix = dir + "/";
        try {
            for (URL url : Collections.list(DataFiles.class.getClassLoader().getResources(prefix))) {
                if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(prefix) && n.length() > prefix.length())
                            .forEach(n -> out.add(n.substring(prefix.length()).split("/")[0]));
                } else {
                    Files.list(Path.of(url.toURI())).forEach(p -> out.add(p.getFileName().toString()));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    private static JsonElement parse(URL url) {
        try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
