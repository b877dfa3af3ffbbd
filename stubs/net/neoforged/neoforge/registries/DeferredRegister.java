// Stand-in for NeoForge's DeferredRegister; entries are made when registration is fired.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public final class DeferredRegister {
    public static Items createItems(String modId) {
        return new Items(modId);
    }

    public static final class Items {
        private final String modId;
        private final List<DeferredItem<?>> entries = new ArrayList<>();

        private Items(String modId) {
            this.modId = modId;
        }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) {
            DeferredItem<I> item = new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(modId, name), factory);
            // Repeated names are accepted here, unlike NeoForge, which throws on a duplicate
            // registration name.
            entries.add(item);
            return item;
        }

        public void register(IEventBus bus) {
            bus.addListener(RegisterEvent.class, event -> entries.forEach(DeferredItem::create));
        }
    }
}
