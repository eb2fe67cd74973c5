// Stand-in for FML's mixin launch: the host's Java agent that applies the mod's mixins with sponge-mixin.
package net.neoforged.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final List<String> SKIPPED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/", "org/objectweb/asm/",
            "org/spongepowered/", "com/google/common/", "com/google/gson/");
    private static final Map<String, List<String>> APPLIED = new LinkedHashMap<>();
    private static final List<String> FAILURES = new ArrayList<>();
    private static final Pattern GENERATED = Pattern.compile("[\\w/$]+\\$Anonymous\\$\\w+");
    private static final Set<String> SERVED = new HashSet<>();
    private static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        // The mixin jar's own service list would come first on the class path: name ours.
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        MixinBootstrap.init();
        // One process plays both sides, so the config's client mixins apply too.
        for (MixinEnvironment.Phase phase : List.of(MixinEnvironment.Phase.PREINIT, MixinEnvironment.Phase.INIT, MixinEnvironment.Phase.DEFAULT)) {
            MixinEnvironment.getEnvironment(phase).setSide(MixinEnvironment.Side.CLIENT);
        }
        // The config name is fixed here, while FML takes each mod's mixin configs from its mod
        // metadata.
        Mixins.addConfiguration("functionalfeatures.mixins.json");
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = AgentMixinService.transformerFactory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || className == null || SKIPPED.stream().anyMatch(className::startsWith)) {
                    return null;
                }
                String name = className.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(name, name, bytes);
                    serveGenerated(inst, out);
                    return out;
                } catch (Throwable t) {
                    // The error is caught and the class loads without mixins, while under FML an
                    // error from a failing required mixin propagates and stops loading.
                    FAILURES.add("transforming " + name + " failed, it loads unchanged: " + t);
                    return null;
                }
            }
        });
    }

    // A mixin's anonymous classes are made by sponge-mixin: each goes into a jar on the class path.
    private static synchronized void serveGenerated(Instrumentation inst, byte[] classBytes) throws Exception {
        Matcher m = GENERATED.matcher(new String(classBytes, StandardCharsets.ISO_8859_1));
        while (m.find()) {
            if (SERVED.add(m.group())) {
                Path jar = Files.createTempFile("mixin-generated", ".jar");
                jar.toFile().deleteOnExit();
                try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
                    out.putNextEntry(new JarEntry(m.group() + ".class"));
                    out.write(transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), m.group().replace('/', '.')));
                }
                inst.appendToSystemClassLoaderSearch(new JarFile(jar.toFile()));
            }
        }
    }

    static synchronized void recordApplied(String target, String mixin) {
        APPLIED.computeIfAbsent(target.replace('/', '.'), key -> new ArrayList<>()).add(mixin);
    }

    public static Map<String, List<String>> appliedMixins() {
        return APPLIED;
    }

    public static List<String> failures() {
        return FAILURES;
    }
}
