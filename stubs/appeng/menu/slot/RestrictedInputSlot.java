// Stand-in for AE2's RestrictedInputSlot.
package appeng.menu.slot;

import appeng.api.upgrades.*;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class RestrictedInputSlot extends Slot {
    private final IUpgradeInventory inventory;
    private final int invSlot;

    /**
     * The placeable type is ignored here, so nothing is filtered, unlike in AE2.
     */
    public RestrictedInputSlot(PlacableItemType which, IUpgradeInventory inventory, int invSlot) {
        this.inventory = inventory;
        this.invSlot = invSlot;
    }

    public boolean safeInsert(Item card) {
        return inventory.insertItem(invSlot, card);
    }

    public enum PlacableItemType { UPGRADES }
}
