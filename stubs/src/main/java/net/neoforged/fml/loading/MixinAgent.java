// Stand-in for FML's mixin launch: the host's Java agent that applies the mod's mixins with sponge-mixin.
package net.neoforged.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final List<String> SKIPPED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/", "org/objectweb/asm/",
            "org/spongepowered/", "com/google/common/", "com/google/gson/");
    private static final Map<String, List<String>> APPLIED = new LinkedHashMap<>();
    private static final List<String> FAILURES = new ArrayList<>();
    private static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        // The mixin jar's own service list would come first on the class path: name ours.
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        MixinBootstrap.init();
        // One process plays both sides, so the config's client mixins apply too.
        for (MixinEnvironment.Phase phase : List.of(MixinEnvironment.Phase.PREINIT, MixinEnvironment.Phase.INIT, MixinEnvironment.Phase.DEFAULT)) {
            MixinEnvironment.getEnvironment(phase).setSide(MixinEnvironment.Side.CLIENT);
        }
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
                    return transformer.transformClassBytes(name, name, bytes);
                } catch (Throwable t) {
                    FAILURES.add("transforming " + name + " failed, it loads unchanged: " + t);
                    return null;
                }
            }
        });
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
