// Stand-in for AE2's UpgradesPanel.
package appeng.client.gui.widgets;

import java.util.*;

import net.minecraft.world.inventory.*;

public record UpgradesPanel(List<Slot> slots) {}
