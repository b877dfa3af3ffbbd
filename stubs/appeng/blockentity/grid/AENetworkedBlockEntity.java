// Stand-in for AE2's AENetworkedBlockEntity.
package appeng.blockentity.grid;

import appeng.me.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class AENetworkedBlockEntity extends BlockEntity {
    private final GridNode mainNode = new GridNode(this);

    public AENetworkedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public GridNode getMainNode() {
        return mainNode;
    }
}
