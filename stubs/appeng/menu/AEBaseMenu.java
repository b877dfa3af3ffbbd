// Stand-in for AE2's AEBaseMenu.
package appeng.menu;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AEBaseMenu {
    private final Map<SlotSemantic, List<Slot>> slotsBySemantic = new HashMap<>();

    /**
     * Arguments are dropped here, while AE2 hands the type and id on to its container menu.
     */
    public AEBaseMenu(MenuType<?> menuType, int id, Inventory playerInventory, Object host) {}

    protected Slot addSlot(Slot slot, SlotSemantic semantic) {
        slotsBySemantic.computeIfAbsent(semantic, s -> new ArrayList<>()).add(slot);
        return slot;
    }

    public List<Slot> getSlots(SlotSemantic semantic) {
        return slotsBySemantic.getOrDefault(semantic, List.of());
    }
}
