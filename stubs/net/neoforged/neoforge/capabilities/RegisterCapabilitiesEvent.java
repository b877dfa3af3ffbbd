// Stand-in for NeoForge's capability registration event.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;

public class RegisterCapabilitiesEvent extends Event {
    private static final Map<List<Object>, BiFunction<BlockEntity, Object, ?>> PROVIDERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(
            BlockCapability<T, C> capability, BlockEntityType<BE> type, BiFunction<? super BE, C, T> provider) {
        // Keeps one provider per capability and type here, while NeoForge keeps them all and takes
        // the first non-null.
        PROVIDERS.put(List.of(capability, type), (BiFunction<BlockEntity, Object, ?>) provider);
    }

    @SuppressWarnings("unchecked")
    public static <T, C> T query(BlockCapability<T, C> capability, BlockEntity blockEntity, C context) {
        BiFunction<BlockEntity, Object, ?> provider = PROVIDERS.get(List.of(capability, blockEntity.getType()));
        return provider == null ? null : (T) provider.apply(blockEntity, context);
    }
}
