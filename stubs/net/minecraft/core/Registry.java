// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public void register(ResourceLocation id, T value) {
        // Duplicates overwrite here, while Minecraft's registry throws.
        byId.put(id, value);
    }
}
