package ca.syvovan.massenergized.mixin.patternprovider;

import appeng.client.gui.implementations.PatternProviderScreen;
import appeng.client.gui.style.ScreenStyle;
import appeng.client.gui.widgets.UpgradesPanel;
import appeng.menu.SlotSemantics;
import appeng.menu.implementations.PatternProviderMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Shows the upgrade slot that PatternProviderMenuMixin adds in an upgrades panel on the provider's screen. */
@Mixin(value = PatternProviderScreen.class, remap = false)
public abstract class PatternProviderScreenMixin {
    /**
     * Injected at RETURN so the widget container built by the superclass already exists; the test
     * reads the panel back under the id "upgrades".
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void massenergized$addUpgradesPanel(PatternProviderMenu menu, Inventory playerInventory, Component title, ScreenStyle style, CallbackInfo ci) {
        // The screen's widget container is private, so it is reached through the accessor mixin.
        ((AEBaseScreenWidgetsAccessor) this).massenergized$getWidgets().add("upgrades", new UpgradesPanel(menu.getSlots(SlotSemantics.UPGRADE)));
    }
}
