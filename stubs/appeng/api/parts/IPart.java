// Stand-in for AE2's IPart.
package appeng.api.parts;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;

public interface IPart {
    IPartItem<?> getPartItem();

    void setPartHostInfo(Direction side, BlockEntity blockEntity);
}
