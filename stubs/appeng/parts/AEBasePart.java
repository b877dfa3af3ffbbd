// Stand-in for AE2's AEBasePart.
package appeng.parts;

import appeng.api.parts.*;
import appeng.me.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

public abstract class AEBasePart implements IPart {
    private final IPartItem<?> partItem;
    private final GridNode mainNode = new GridNode(this);
    private Direction side;
    private BlockEntity blockEntity;

    public AEBasePart(IPartItem<?> partItem) {
        this.partItem = partItem;
    }

    public IPartItem<?> getPartItem() {
        return partItem;
    }

    public void setPartHostInfo(Direction side, BlockEntity blockEntity) {
        this.side = side;
        this.blockEntity = blockEntity;
    }

    public GridNode getMainNode() {
        return mainNode;
    }

    public BlockEntity getBlockEntity() {
        return blockEntity;
    }

    public Direction getSide() {
        return side;
    }

    public Level getLevel() {
        return blockEntity == null ? null : blockEntity.getLevel();
    }

    public boolean isClientSide() {
        return getLevel() == null || getLevel().isClientSide();
    }

    public boolean isPowered() {
        return mainNode.isPowered();
    }

    public boolean isActive() {
        return mainNode.isActive();
    }

    public IPartModel getStaticModels() {
        return new PartModel();
    }

    public void getBoxes(IPartCollisionHelper bch) {}

    public boolean onUseWithoutItem(Player player, Vec3 pos) {
        return false;
    }
}
