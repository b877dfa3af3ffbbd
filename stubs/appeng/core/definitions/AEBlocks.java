// Stand-in for AE2's AEBlocks.
package appeng.core.definitions;

import net.minecraft.world.level.block.*;

public final class AEBlocks {
    public static final Block PATTERN_PROVIDER = new Block();
    public static final Block CABLE_BUS = new Block();
}
