// Stand-in for AE2's PatternProviderBlockEntity.
package appeng.blockentity.crafting;

import appeng.blockentity.grid.*;
import appeng.helpers.patternprovider.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class PatternProviderBlockEntity extends AENetworkedBlockEntity implements PatternProviderLogicHost {
    private final PatternProviderLogic logic = new PatternProviderLogic(getMainNode(), this, 9);

    public PatternProviderBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public PatternProviderLogic getLogic() {
        return logic;
    }

    public BlockEntity getBlockEntity() {
        return this;
    }
}
