// Stand-in for AE2's UpgradeInventories: takes a card only as Upgrades.add allowed it.
package appeng.api.upgrades;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class UpgradeInventories {
    public static IUpgradeInventory forMachine(ItemLike machineType, int maxUpgrades, Runnable changeListener) {
        return new MachineUpgradeInventory(machineType.asItem(), new Item[maxUpgrades], changeListener);
    }

    private record MachineUpgradeInventory(Item machine, Item[] slots, Runnable changeListener) implements IUpgradeInventory {
        public boolean isInstalled(ItemLike upgradeCard) {
            return Arrays.asList(slots).contains(upgradeCard.asItem());
        }

        public boolean insertItem(int slot, Item card) {
            if (slots[slot] != null || Collections.frequency(Arrays.asList(slots), card) >= Upgrades.getMaxInstallable(card, machine)) {
                return false;
            }
            slots[slot] = card;
            changeListener.run();
            return true;
        }

        public void writeToNBT(CompoundTag data, String subtag, HolderLookup.Provider registries) {
            // Stores a copy of the slot array, where AE2 writes the cards as item NBT.
            data.put(subtag, slots.clone());
        }

        public void readFromNBT(CompoundTag data, String subtag, HolderLookup.Provider registries) {
            Item[] saved = data.get(subtag) instanceof Item[] items ? items : new Item[0];
            for (int i = 0; i < slots.length; i++) {
                slots[i] = i < saved.length ? saved[i] : null;
            }
        }
    }
}
