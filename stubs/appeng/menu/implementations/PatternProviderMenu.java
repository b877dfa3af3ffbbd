// Stand-in for AE2's PatternProviderMenu.
package appeng.menu.implementations;

import appeng.helpers.patternprovider.*;
import appeng.menu.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class PatternProviderMenu extends AEBaseMenu {
    protected final PatternProviderLogic logic;

    public PatternProviderMenu(MenuType<? extends PatternProviderMenu> menuType, int id, Inventory playerInventory,
            PatternProviderLogicHost host) {
        super(menuType, id, playerInventory, host);
        this.logic = host.getLogic();
    }
}
