// Stand-in for NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class DeferredItem<T extends Item> implements Supplier<T>, ItemLike {
    private final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredItem(ResourceLocation id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void create() {
        value = factory.get();
        BuiltInRegistries.ITEM.register(id, value);
    }

    public T get() {
        // Gives null before create runs, while NeoForge throws for an unbound holder.
        return value;
    }

    public Item asItem() {
        return get();
    }
}
