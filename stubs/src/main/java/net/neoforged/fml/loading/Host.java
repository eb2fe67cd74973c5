// Stand-in for FML's mod loader: finds the mod by its annotations, builds the buses and fires the start events.
package net.neoforged.fml.loading;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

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
    private static Host instance;

    public final Object modInstance;
    public final List<Subscriber> subscribers = new ArrayList<>();
    private final String modId;
    private final List<Registry<?>> registries;

    public record Subscriber(Class<?> type, EventBusSubscriber.Bus bus, List<Dist> sides) {
    }

    @SuppressWarnings("unchecked")
    private Host() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // Vanilla content is registered before the mod's.
        for (Class<?> type : List.of(Fluids.class, Blocks.class, Items.class, DataComponents.class, BlockEntityType.class,
                EntityType.class, MobEffects.class, Potions.class, Attributes.class, ArmorMaterials.class, SoundEvents.class,
                ParticleTypes.class, GameEvent.class)) {
            Class.forName(type.getName(), true, loader);
        }

        // The mod's classes sit next to its META-INF/neoforge.mods.toml; ASM reads their annotations unloaded.
        Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> annotated = new ArrayList<>();
        List<String> mixinTargets = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
                    if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) {
                        ((List<Type>) annotation.values.get(1)).forEach(target -> mixinTargets.add(target.getClassName()));
                    }
                }
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.desc.equals(Type.getDescriptor(Mod.class)) || annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) {
                        annotated.add(Class.forName(node.name.replace('/', '.'), false, loader));
                    }
                }
            }
        }

        IEventBus modBus = BusBuilder.builder().build();
        Class<?> modClass = annotated.stream().filter(type -> type.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        modId = modClass.getAnnotation(Mod.class).value();
        // Needs a constructor taking exactly an IEventBus and a ModContainer, while FML also
        // accepts other parameter sets, such as one with a Dist or none at all.
        modInstance = modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
        for (Class<?> type : annotated) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null) {
                // One process plays both sides, so client and server subscribers all join.
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                subscribers.add(new Subscriber(type, subscriber.bus(), List.of(subscriber.value())));
            }
        }

        registries = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.DATA_COMPONENT_TYPE,
                BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB,
                NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        for (Registry<?> registry : registries) {
            // Posts RegisterEvent only for these seven registries, while NeoForge posts it once
            // for every registry, so handlers here for any other registry never run.
            modBus.post(new RegisterEvent(registry.key()));
        }

        List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
        JsonElement modifierList = DataFiles.read("data/neoforge/loot_modifiers/global_loot_modifiers.json");
        if (modifierList != null) {
            // The list is read once at start, from one file, while NeoForge loads global loot
            // modifiers with the data packs on each reload and merges the lists of all packs.
            for (JsonElement entry : modifierList.getAsJsonObject().getAsJsonArray("entries")) {
                ResourceLocation id = ResourceLocation.parse(entry.getAsString());
                Map<String, Object> tree = (Map<String, Object>) JsonOps.toTree(
                        DataFiles.read("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json"));
                lootModifiers.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.parse((String) tree.get("type"))).decode(tree));
            }
        }
        LootTable.MODIFIERS = (loot, context) -> {
            for (IGlobalLootModifier modifier : lootModifiers) {
                loot = modifier.apply(loot, context);
            }
            return loot;
        };

        // Client-only events are posted in the same process as the common ones, while NeoForge
        // fires these only on the physical client.
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterClientExtensionsEvent());
        modBus.post(new RegisterMenuScreensEvent());

        // Loading every mixin target lets the agent apply all the mixins now.
        for (String target : mixinTargets) {
            // FML instead applies each mixin as its target class is first loaded.
            Class.forName(target, false, loader);
        }
    }

    public static synchronized Host start() {
        if (instance == null) {
            try {
                instance = new Host();
            } catch (Exception e) {
                throw new IllegalStateException("Mod loading failed", e);
            }
        }
        return instance;
    }

    public static void main(String[] args) {
        Host host = start();
        System.out.println("Mod " + host.modId + " (" + host.modInstance.getClass().getName() + "), entries registered:");
        for (Registry<?> registry : host.registries) {
            long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(host.modId)).count();
            System.out.println("  " + registry.key().location() + ": " + count);
        }
        host.subscribers.forEach(subscriber -> System.out.println(subscriber));
        System.out.println("Payloads: " + PayloadRegistrar.PAYLOADS.keySet());
        System.out.println("Key mappings: " + RegisterKeyMappingsEvent.MAPPINGS.stream().map(KeyMapping::getName).toList());
        Map<String, List<String>> applied = MixinAgent.appliedMixins();
        System.out.println("Mixins applied: " + applied.values().stream().mapToInt(List::size).sum());
        applied.forEach((target, mixins) -> System.out.println("  " + target + ": " + mixins));
        System.out.println("Mixin failures: " + MixinAgent.failures());
    }
}
