// Host helper of the stand-in: reads data and asset JSON files from the classpath.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class DataFiles {
    private DataFiles() {
    }

    static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : DataFiles.class.getClassLoader();
    }

    public static JsonElement read(String path) {
        URL url = loader().getResource(path);
        return url == null ? null : parse(url);
    }

    // Every copy of the file on the classpath (several jars or folders may add to one tag).
    public static List<JsonElement> readAll(String path) {
        List<JsonElement> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader().getResources(path))) {
                out.add(parse(url));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    // Names of the files and folders right under dir ("assets", "data/ns/recipe"), over the classpath.
    public static Set<String> children(String dir) {
        Set<String> out = new TreeSet<>();
        String prefix = dir.endsWith("/") ? dir : dir + "/";
        try {
            for (URL url : Collections.list(loader().getResources(prefix))) {
                if (url.getProtocol().equals("file")) {
                    try (Stream<Path> s = Files.list(Path.of(url.toURI()))) {
                        s.forEach(p -> out.add(p.getFileName().toString()));
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarURLConnection con = (JarURLConnection) url.openConnection();
                    con.setUseCaches(false);
                    try (JarFile jar = con.getJarFile()) {
                        Enumeration<JarEntry> en = jar.entries();
                        while (en.hasMoreElements()) {
                            String name = en.nextElement().getName();
                            if (name.startsWith(prefix) && name.length() > prefix.length()) {
                                String rest = name.substring(prefix.length());
                                int slash = rest.indexOf('/');
                                out.add(slash < 0 ? rest : rest.substring(0, slash));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    private static JsonElement parse(URL url) {
        try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + url, e);
        }
    }
}
