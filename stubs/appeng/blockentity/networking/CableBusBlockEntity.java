// Stand-in for AE2's CableBusBlockEntity.
package appeng.blockentity.networking;

import appeng.api.parts.*;
import appeng.core.definitions.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;

public class CableBusBlockEntity extends BlockEntity {
    private final Map<Direction, IPart> parts = new EnumMap<>(Direction.class);

    public CableBusBlockEntity(BlockPos pos) {
        super(AEBlockEntities.CABLE_BUS, pos, AEBlocks.CABLE_BUS.defaultBlockState());
    }

    public IPart getPart(Direction side) {
        return parts.get(side);
    }

    public IPart addPart(IPartItem<?> partItem, Direction side) {
        IPart part = partItem.createPart();
        part.setPartHostInfo(side, this);
        // Any part already on that side is replaced; AE2 refuses an occupied side.
        parts.put(side, part);
        return part;
    }
}
