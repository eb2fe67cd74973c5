// Stand-in for FML's mixin service: reads classes from the classpath for sponge-mixin.
package net.neoforged.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class AgentMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider,
        IMixinAuditTrail {
    private final ClassLoader loader = ClassLoader.getSystemClassLoader();
    private IMixinTransformerFactory transformerFactory;

    IMixinTransformerFactory transformerFactory() {
        return transformerFactory;
    }

    @Override
    public String getName() {
        return "MixinAgent";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformerFactory = factory;
        }
        super.offer(internal);
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return this;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault");
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return loader.getResourceAsStream(name);
    }

    @Override
    protected ILogger createLogger(String name) {
        return new StderrLogger(name);
    }

    @Override
    public URL[] getClassPath() {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            try {
                if (!entry.isEmpty()) {
                    urls.add(new File(entry).toURI().toURL());
                }
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }
        return urls.toArray(new URL[0]);
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name, true, loader);
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, loader);
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, AgentMixinService.class.getClassLoader());
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
            throws ClassNotFoundException, IOException {
        try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, readerFlags);
            return node;
        }
    }

    @Override
    public void onApply(String className, String mixinName) {
        MixinAgent.recordApplied(className, mixinName);
    }

    @Override
    public void onPostProcess(String className) {
    }

    @Override
    public void onGenerate(String className, String generatorName) {
    }

    // Mixin's log lines of WARN and above, to stderr.
    static final class StderrLogger extends LoggerAdapterAbstract {
        StderrLogger(String id) {
            super(id);
        }

        @Override
        public String getType() {
            return "stderr";
        }

        @Override
        public void catching(Level level, Throwable t) {
            log(level, "Catching " + t, t);
        }

        @Override
        public void log(Level level, String message, Object... params) {
            if (level.compareTo(Level.WARN) <= 0) {
                FormattedMessage formatted = new FormattedMessage(message, params);
                System.err.println("[mixin/" + level + "] " + formatted.getMessage());
                if (formatted.hasThrowable()) {
                    formatted.getThrowable().printStackTrace();
                }
            }
        }

        @Override
        public void log(Level level, String message, Throwable t) {
            if (level.compareTo(Level.WARN) <= 0) {
                System.err.println("[mixin/" + level + "] " + message);
                if (t != null) {
                    t.printStackTrace();
                }
            }
        }

        @Override
        public <T extends Throwable> T throwing(T t) {
            log(Level.WARN, "Throwing " + t, t);
            return t;
        }
    }
}
