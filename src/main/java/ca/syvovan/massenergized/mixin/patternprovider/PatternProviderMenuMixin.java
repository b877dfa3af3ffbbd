/*
 * Adds a card slot to PatternProviderMenu by hooking the end of its constructor. The slot reads
 * from the same upgrade inventory that PatternProviderLogicMixin attaches to the logic, so cards
 * placed here are what the logic saves and loads. The constructor declared here only satisfies the
 * AEBaseMenu superclass signature.
 */
package ca.syvovan.massenergized.mixin.patternprovider;

import appeng.api.upgrades.IUpgradeableObject;
import appeng.helpers.patternprovider.PatternProviderLogic;
import appeng.helpers.patternprovider.PatternProviderLogicHost;
import appeng.menu.AEBaseMenu;
import appeng.menu.SlotSemantics;
import appeng.menu.implementations.PatternProviderMenu;
import appeng.menu.slot.RestrictedInputSlot;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Adds the upgrade slot to the Pattern Provider container menu under the UPGRADE semantic. */
@Mixin(value = PatternProviderMenu.class, remap = false)
public abstract class PatternProviderMenuMixin extends AEBaseMenu {
    /**
     * Shadows the menu's own logic field rather than re-reading the host.
     */
    @Shadow
    @Final
    protected PatternProviderLogic logic;

    protected PatternProviderMenuMixin(MenuType<?> menuType, int id, Inventory playerInventory, Object host) {
        super(menuType, id, playerInventory, host);
    }

    /**
     * RETURN is required because the shadowed logic field is assigned inside the original
     * constructor and would not be set before it finishes.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void massenergized$addUpgradeSlot(MenuType<? extends PatternProviderMenu> menuType, int id, Inventory playerInventory, PatternProviderLogicHost host, CallbackInfo ci) {
        IUpgradeableObject upgradeable = (IUpgradeableObject) this.logic;
        // Index 0 is the inventory's only slot. UPGRADES restricts it to upgrade items, and the
        // UPGRADE semantic tags it as an upgrade slot for the menu.
        this.addSlot(new RestrictedInputSlot(RestrictedInputSlot.PlacableItemType.UPGRADES, upgradeable.getUpgrades(), 0), SlotSemantics.UPGRADE);
    }
}
