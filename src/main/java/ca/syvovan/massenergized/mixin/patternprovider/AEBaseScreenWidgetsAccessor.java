/*
 * Lets code cast an AEBaseScreen to this interface and read its widgets container through a
 * generated getter, without reflection.
 */
package ca.syvovan.massenergized.mixin.patternprovider;

import appeng.client.gui.AEBaseScreen;
import appeng.client.gui.WidgetContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = AEBaseScreen.class, remap = false)
public interface AEBaseScreenWidgetsAccessor {
    @Accessor("widgets")
    WidgetContainer massenergized$getWidgets();
}
