// Stand-in for FML's mixin launch: the host's Java agent that applies the mod's mixins with sponge-mixin.
package net.neoforged.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    public static final String CONFIG_PROPERTY = "mixin.agent.config";
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/objectweb/asm/",
        "org/spongepowered/", "com/google/common/", "com/google/gson/", "it/unimi/dsi/fastutil/", "org/junit/",
        "org/opentest4j/", "net/neoforged/fml/loading/MixinAgent", "net/neoforged/fml/loading/AgentMixin",
        "net/neoforged/fml/loading/AgentGlobal"};
    private static final Map<String, List<String>> APPLIED = new LinkedHashMap<>();
    private static final List<String> FAILURES = new ArrayList<>();
    private static IMixinTransformer transformer;

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) {
        String config = System.getProperty(CONFIG_PROPERTY, "functionalfeatures.mixins.json");
        // The mixin jar's own service list comes first on most class paths and breaks the lookup: name ours.
        if (System.getProperty("mixin.service") == null) {
            System.setProperty("mixin.service", AgentMixinService.class.getName());
        }
        try {
            MixinBootstrap.init();
            for (MixinEnvironment.Phase phase : List.of(MixinEnvironment.Phase.PREINIT, MixinEnvironment.Phase.INIT,
                    MixinEnvironment.Phase.DEFAULT)) {
                MixinEnvironment.getEnvironment(phase).setSide(MixinEnvironment.Side.CLIENT);
            }
            Mixins.addConfiguration(config);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinService service = MixinService.getService();
            if (!(service instanceof AgentMixinService agentService) || agentService.transformerFactory() == null) {
                throw new IllegalStateException("Mixin picked service " + service.getName() + " instead of the agent's");
            }
            transformer = agentService.transformerFactory().createTransformer();
        } catch (Throwable t) {
            System.err.println("[MixinAgent] could not start Mixin with " + config + ": " + t);
            t.printStackTrace();
            throw t instanceof RuntimeException r ? r : new IllegalStateException(t);
        }
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                return loader == null || className == null || skipped(className) ? null : apply(className, bytes);
            }
        });
    }

    private static boolean skipped(String internalName) {
        for (String prefix : SKIPPED) {
            if (internalName.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static byte[] apply(String internalName, byte[] bytes) {
        String name = internalName.replace('/', '.');
        try {
            byte[] result = transformer.transformClassBytes(name, name, bytes);
            return result == bytes ? null : result;
        } catch (Throwable t) {
            String message = "[MixinAgent] transforming " + name + " failed, it loads unchanged: " + t;
            System.err.println(message);
            t.printStackTrace();
            synchronized (FAILURES) {
                FAILURES.add(message);
            }
            return null;
        }
    }

    static void recordApplied(String target, String mixin) {
        int from = mixin.indexOf(" from ");
        mixin = from < 0 ? mixin : mixin.substring(0, from);
        synchronized (APPLIED) {
            APPLIED.computeIfAbsent(target.replace('/', '.'), k -> new ArrayList<>()).add(mixin);
        }
    }

    // Target class name -> the mixins Mixin applied to it, in order.
    public static Map<String, List<String>> appliedMixins() {
        synchronized (APPLIED) {
            Map<String, List<String>> copy = new LinkedHashMap<>();
            APPLIED.forEach((k, v) -> copy.put(k, List.copyOf(v)));
            return Collections.unmodifiableMap(copy);
        }
    }

    public static List<String> failures() {
        synchronized (FAILURES) {
            return List.copyOf(FAILURES);
        }
    }

    public static boolean isActive() {
        return transformer != null;
    }
}
