// Stand-in for AE2's AEBlockEntities.
package appeng.core.definitions;

import appeng.blockentity.crafting.*;
import appeng.blockentity.networking.*;

import java.util.function.*;

import net.minecraft.world.level.block.entity.*;

public final class AEBlockEntities {
    private static final BlockEntityType<PatternProviderBlockEntity> PATTERN_PROVIDER_TYPE = new BlockEntityType<>();
    public static final Supplier<BlockEntityType<PatternProviderBlockEntity>> PATTERN_PROVIDER = () -> PATTERN_PROVIDER_TYPE;
    public static final BlockEntityType<CableBusBlockEntity> CABLE_BUS = new BlockEntityType<>();
}
