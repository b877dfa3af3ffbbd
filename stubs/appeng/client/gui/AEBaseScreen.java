// Stand-in for AE2's AEBaseScreen.
package appeng.client.gui;

import appeng.client.gui.style.*;
import appeng.menu.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public abstract class AEBaseScreen<T extends AEBaseMenu> {
    private final WidgetContainer widgets = new WidgetContainer();

    /**
     * Ignores all its arguments; AE2's screen is built from them.
     */
    public AEBaseScreen(T menu, Inventory playerInventory, Component title, ScreenStyle style) {}
}
