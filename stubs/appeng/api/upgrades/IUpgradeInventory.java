// Stand-in for AE2's IUpgradeInventory.
package appeng.api.upgrades;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public interface IUpgradeInventory {
    boolean isInstalled(ItemLike upgradeCard);

    boolean insertItem(int slot, Item card);

    void writeToNBT(CompoundTag data, String subtag, HolderLookup.Provider registries);

    void readFromNBT(CompoundTag data, String subtag, HolderLookup.Provider registries);
}
