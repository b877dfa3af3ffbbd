// Stand-in for AE2's IGridServiceProvider.
package appeng.api.networking;

import net.minecraft.nbt.*;

public interface IGridServiceProvider {
    default void addNode(IGridNode gridNode, CompoundTag savedData) {}

    default void removeNode(IGridNode gridNode) {}

    default void onServerEndTick() {}
}
