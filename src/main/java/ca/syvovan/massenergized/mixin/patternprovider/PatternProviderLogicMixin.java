/*
 * Attaches a card slot to PatternProviderLogic instances created through the three-argument
 * constructor, then hooks the logic's own save and load. The inventory is created once the
 * original constructor has returned, so the host is available to pick the item the slot is keyed
 * to. The write and read hooks run after the original methods and use a separate tag key, leaving
 * the logic's own entries as they were. Implementing IUpgradeableObject lets other code cast the
 * logic to that interface to reach the slot.
 */
package ca.syvovan.massenergized.mixin.patternprovider;

import appeng.api.networking.IManagedGridNode;
import appeng.api.parts.IPart;
import appeng.api.upgrades.IUpgradeInventory;
import appeng.api.upgrades.IUpgradeableObject;
import appeng.api.upgrades.UpgradeInventories;
import appeng.helpers.patternprovider.PatternProviderLogic;
import appeng.helpers.patternprovider.PatternProviderLogicHost;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives the Pattern Provider logic (used by both the block and the cable part)
 * an upgrade inventory, and persists it to NBT.
 */
@Mixin(value = PatternProviderLogic.class, remap = false)
public abstract class PatternProviderLogicMixin implements IUpgradeableObject {
    @Unique
    private static final String MASSENERGIZED_NBT_UPGRADES = "massenergized_upgrades";
    /**
     * Stays null until the constructor hook below has run, and getUpgrades and both NBT hooks use
     * it without a null check.
     */
    @Unique
    private IUpgradeInventory massenergized$upgrades;

    @Inject(method = "<init>(Lappeng/api/networking/IManagedGridNode;Lappeng/helpers/patternprovider/PatternProviderLogicHost;I)V", at = @At("RETURN"))
    private void massenergized$initUpgrades(IManagedGridNode mainNode, PatternProviderLogicHost host, int patternInventorySize, CallbackInfo ci) {
        // Cable-bus parts are keyed by their part item and blocks by their block, which are the
        // same keys Upgrades.add registers the card against. The capacity is one slot, and the
        // empty callback means nothing happens when the slot changes.
        massenergized$upgrades = UpgradeInventories.forMachine(host instanceof IPart part ? part.getPartItem() : host.getBlockEntity().getBlockState().getBlock(), 1, () -> {});
    }

    @Override
    public IUpgradeInventory getUpgrades() {
        return massenergized$upgrades;
    }

    @Inject(method = "writeToNBT", at = @At("RETURN"))
    private void massenergized$writeUpgrades(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        // Runs after the original write, so the upgrade entry is added to the same tag under its
        // own key.
        massenergized$upgrades.writeToNBT(tag, MASSENERGIZED_NBT_UPGRADES, registries);
    }

    @Inject(method = "readFromNBT", at = @At("RETURN"))
    private void massenergized$readUpgrades(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        // Reads the same key back after the original read has restored the rest of the logic's
        // state.
        massenergized$upgrades.readFromNBT(tag, MASSENERGIZED_NBT_UPGRADES, registries);
    }
}
