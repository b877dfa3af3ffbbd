// Stand-in for AE2's PatternProviderScreen.
package appeng.client.gui.implementations;

import appeng.client.gui.*;
import appeng.client.gui.style.*;
import appeng.menu.implementations.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public class PatternProviderScreen<C extends PatternProviderMenu> extends AEBaseScreen<C> {
    public PatternProviderScreen(C menu, Inventory playerInventory, Component title, ScreenStyle style) {
        // Adds no widgets of its own, unlike AE2's, which adds its setting buttons.
        super(menu, playerInventory, title, style);
    }
}
