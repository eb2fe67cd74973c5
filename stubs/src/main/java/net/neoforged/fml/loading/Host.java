// Stand-in for FML's mod loader: finds the mod by its annotations, builds the buses and fires the start events.
package net.neoforged.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.DataFiles;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    private static final String MOD_DESC = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER_DESC = Type.getDescriptor(EventBusSubscriber.class);
    private static final String MIXIN_DESC = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static Host instance;

    public final String modId;
    public final Class<?> modClass;
    public final Object modInstance;
    public final ModContainer container;
    public final IEventBus modBus;
    public final List<Subscriber> subscribers = new ArrayList<>();
    public final List<Registry<?>> registries;
    public final List<IGlobalLootModifier> lootModifiers;

    public record Subscriber(Class<?> type, EventBusSubscriber.Bus bus, List<Dist> sides) {
    }

    // What ASM read from one class file, before the class is loaded.
    private static final class Scanned extends ClassVisitor {
        String name;
        String modId;
        boolean subscriber;
        String subscriberModId = "";
        EventBusSubscriber.Bus bus = EventBusSubscriber.Bus.GAME;
        List<Dist> sides = new ArrayList<>(List.of(Dist.values()));
        final List<String> mixinTargets = new ArrayList<>();

        Scanned() {
            super(Opcodes.ASM9);
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.name = name.replace('/', '.');
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            if (descriptor.equals(MOD_DESC)) {
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String key, Object value) {
                        modId = (String) value;
                    }
                };
            }
            if (descriptor.equals(SUBSCRIBER_DESC)) {
                subscriber = true;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String key, Object value) {
                        if (key.equals("modid")) {
                            subscriberModId = (String) value;
                        }
                    }

                    @Override
                    public void visitEnum(String key, String desc, String value) {
                        if (key.equals("bus")) {
                            bus = EventBusSubscriber.Bus.valueOf(value);
                        }
                    }

                    @Override
                    public AnnotationVisitor visitArray(String key) {
                        sides.clear();
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String k, String desc, String value) {
                                sides.add(Dist.valueOf(value));
                            }
                        };
                    }
                };
            }
            if (descriptor.equals(MIXIN_DESC)) {
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitArray(String key) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String k, Object value) {
                                mixinTargets.add(value instanceof Type t ? t.getClassName() : ((String) value).replace('/', '.'));
                            }
                        };
                    }
                };
            }
            return null;
        }
    }

    private Host() throws ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        bootstrapVanilla();
        Map<String, Scanned> scanned = scanMod(loader);
        Scanned mod = scanned.values().stream().filter(s -> s.modId != null).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class found in the mod's classes"));
        modId = mod.modId;
        modBus = BusBuilder.builder().build();
        container = new ModContainer(modId);
        modClass = Class.forName(mod.name, true, loader);
        modInstance = construct(modClass);

        for (Scanned s : scanned.values()) {
            if (!s.subscriber || !(s.subscriberModId.isEmpty() || s.subscriberModId.equals(modId))) {
                continue;
            }
            // One process plays both sides, so client and server subscribers all join.
            Class<?> type = Class.forName(s.name, true, loader);
            (s.bus == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            subscribers.add(new Subscriber(type, s.bus, List.copyOf(s.sides)));
        }

        registries = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.DATA_COMPONENT_TYPE,
                BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB,
                NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        for (Registry<?> registry : registries) {
            modBus.post(new RegisterEvent(registry.key()));
        }
        lootModifiers = loadLootModifiers();
        LootTable.MODIFIERS = (loot, context) -> {
            for (IGlobalLootModifier modifier : lootModifiers) {
                loot = modifier.apply(loot, context);
            }
            return loot;
        };

        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterClientExtensionsEvent());
        modBus.post(new RegisterMenuScreensEvent());

        loadMixinTargets(loader);
    }

    public static synchronized Host start() {
        if (instance == null) {
            try {
                instance = new Host();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Mod loading failed", e);
            }
        }
        return instance;
    }

    // Vanilla content is registered before any mod's, as the game's bootstrap does.
    private static void bootstrapVanilla() throws ClassNotFoundException {
        for (Class<?> type : List.of(Fluids.class, Blocks.class, Items.class, DataComponents.class, BlockEntityType.class,
                EntityType.class, MobEffects.class, Potions.class, Attributes.class, ArmorMaterials.class, SoundEvents.class,
                ParticleTypes.class, GameEvent.class)) {
            Class.forName(type.getName(), true, type.getClassLoader());
        }
    }

    // The @Mod constructor takes any of IEventBus, ModContainer and Dist.
    private Object construct(Class<?> type) throws ReflectiveOperationException {
        for (Constructor<?> ctor : type.getConstructors()) {
            Class<?>[] params = ctor.getParameterTypes();
            Object[] args = new Object[params.length];
            boolean fits = true;
            for (int i = 0; i < params.length; i++) {
                if (params[i] == IEventBus.class) {
                    args[i] = modBus;
                } else if (params[i] == ModContainer.class) {
                    args[i] = container;
                } else if (params[i] == Dist.class) {
                    args[i] = Dist.CLIENT;
                } else {
                    fits = false;
                }
            }
            if (fits) {
                return ctor.newInstance(args);
            }
        }
        throw new IllegalStateException("No usable constructor on " + type.getName());
    }

    // Every class file next to META-INF/neoforge.mods.toml (a directory or a jar), sorted by name.
    private static Map<String, Scanned> scanMod(ClassLoader loader) {
        Map<String, Scanned> out = new TreeMap<>();
        try {
            Enumeration<URL> tomls = loader.getResources("META-INF/neoforge.mods.toml");
            while (tomls.hasMoreElements()) {
                URL url = tomls.nextElement();
                if (url.getProtocol().equals("jar")) {
                    String path = url.getPath();
                    Path jar = Path.of(URI.create(path.substring(0, path.indexOf("!/"))));
                    try (FileSystem fs = FileSystems.newFileSystem(jar)) {
                        scanTree(fs.getPath("/"), out);
                    }
                } else {
                    scanTree(Path.of(url.toURI()).getParent().getParent(), out);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        // Resources and classes in separate directories: look through the class path's directories too.
        if (out.values().stream().noneMatch(s -> s.modId != null)) {
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path dir = Path.of(entry);
                if (Files.isDirectory(dir)) {
                    try {
                        scanTree(dir, out);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }
        }
        return out;
    }

    private static void scanTree(Path root, Map<String, Scanned> out) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                Scanned s = read(Files.readAllBytes(file));
                out.put(s.name, s);
            }
        }
    }

    private static Scanned read(byte[] bytes) {
        Scanned s = new Scanned();
        new ClassReader(bytes).accept(s, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return s;
    }

    // data/neoforge/loot_modifiers/global_loot_modifiers.json names the files, each decoded by the codec of its "type".
    @SuppressWarnings("unchecked")
    private static List<IGlobalLootModifier> loadLootModifiers() {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement file : DataFiles.readAll("data/neoforge/loot_modifiers/global_loot_modifiers.json")) {
            JsonObject obj = file.getAsJsonObject();
            if (obj.has("replace") && obj.get("replace").getAsBoolean()) {
                ids.clear();
            }
            obj.getAsJsonArray("entries").forEach(e -> ids.add(e.getAsString()));
        }
        List<IGlobalLootModifier> modifiers = new ArrayList<>();
        for (String entry : ids) {
            ResourceLocation id = ResourceLocation.parse(entry);
            JsonElement json = DataFiles.read("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
            if (json == null) {
                throw new IllegalStateException("Missing loot modifier file for " + id);
            }
            Map<String, Object> tree = (Map<String, Object>) JsonOps.toTree(json);
            ResourceLocation type = ResourceLocation.parse((String) tree.get("type"));
            MapCodec<? extends IGlobalLootModifier> codec = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(type);
            if (codec == null) {
                throw new IllegalStateException("Unknown loot modifier type " + type + " in " + id);
            }
            modifiers.add(codec.decode(tree));
        }
        return modifiers;
    }

    // Loads (without initialising) every class a configured mixin targets, so the agent applies them all.
    private static void loadMixinTargets(ClassLoader loader) {
        for (String mixin : configuredMixins(loader)) {
            try (InputStream in = loader.getResourceAsStream(mixin.replace('.', '/') + ".class")) {
                if (in == null) {
                    continue;
                }
                for (String target : read(in.readAllBytes()).mixinTargets) {
                    try {
                        Class.forName(target, false, loader);
                    } catch (ClassNotFoundException | LinkageError e) {
                        System.err.println("Mixin target " + target + " of " + mixin + " did not load: " + e);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    // The mixin class names of functionalfeatures.mixins.json ("mixins", then "client").
    public static List<String> configuredMixins(ClassLoader loader) {
        List<String> names = new ArrayList<>();
        JsonElement json = DataFiles.read("functionalfeatures.mixins.json");
        if (json == null) {
            return names;
        }
        JsonObject config = json.getAsJsonObject();
        String pkg = config.get("package").getAsString();
        for (String side : List.of("mixins", "client", "server")) {
            if (config.has(side)) {
                config.getAsJsonArray(side).forEach(e -> names.add(pkg + "." + e.getAsString()));
            }
        }
        return names;
    }

    public static void main(String[] args) {
        Host host = start();
        System.out.println("Mod " + host.modId + " (" + host.modClass.getName() + ")");
        System.out.println("Registries (" + host.modId + " entries):");
        for (Registry<?> registry : host.registries) {
            long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(host.modId)).count();
            System.out.println("  " + registry.key().location() + ": " + count);
        }
        System.out.println("Subscribers:");
        for (Subscriber s : host.subscribers) {
            System.out.println("  " + s.type().getName() + " on " + s.bus() + " bus, sides " + s.sides());
        }
        System.out.println("Payloads:");
        PayloadRegistrar.PAYLOADS.values().forEach(p -> System.out.println("  " + p.type().id() + " " + p.flow()
                + " (version " + p.version() + ")"));
        System.out.println("Key mappings:");
        for (KeyMapping mapping : RegisterKeyMappingsEvent.MAPPINGS) {
            System.out.println("  " + mapping.getName() + " in " + mapping.getCategory());
        }
        System.out.println("Global loot modifiers: " + host.lootModifiers.size());
        System.out.println("Mixins (" + (MixinAgent.isActive() ? "agent active" : "agent NOT active") + "):");
        Map<String, List<String>> applied = MixinAgent.appliedMixins();
        for (String mixin : configuredMixins(Thread.currentThread().getContextClassLoader())) {
            // The agent names a mixin "config:SimpleName".
            String simple = ":" + mixin.substring(mixin.lastIndexOf('.') + 1);
            String target = applied.entrySet().stream().filter(e -> e.getValue().stream().anyMatch(m -> m.endsWith(simple)))
                    .map(Map.Entry::getKey).findFirst().orElse(null);
            System.out.println("  " + mixin + (target != null ? " applied to " + target : " NOT applied"));
        }
        MixinAgent.failures().forEach(f -> System.out.println("  failure: " + f));
    }
}
