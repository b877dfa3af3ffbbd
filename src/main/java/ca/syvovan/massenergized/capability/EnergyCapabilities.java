/*
 * Registers NeoForge FE capability providers on AE2 pattern providers and on mass import and
 * export buses. Every provider runs on each lookup and passes the device's grid node and upgrade
 * inventory to capabilityFor. That method builds a fresh NetworkEnergySource only when the mod is
 * enabled, the card is present and the node is on a grid. Removing the card or leaving the grid
 * makes the next lookup return null.
 */
package ca.syvovan.massenergized.capability;

import appeng.api.networking.IGrid;
import appeng.api.networking.IManagedGridNode;
import appeng.api.parts.RegisterPartCapabilitiesEvent;
import appeng.api.upgrades.IUpgradeableObject;
import appeng.blockentity.crafting.PatternProviderBlockEntity;
import appeng.core.definitions.AEBlockEntities;
import appeng.parts.crafting.PatternProviderPart;

import ca.syvovan.mass.bus.ae2.MassExportBusPart;
import ca.syvovan.mass.bus.ae2.MassImportBusPart;
import ca.syvovan.massenergized.MassEnergizedConfig;
import ca.syvovan.massenergized.Registration;
import ca.syvovan.massenergized.energy.IMassEnergyGridService;
import ca.syvovan.massenergized.energy.NetworkEnergySource;

import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * Registers the energy capability on mass import/export buses and pattern providers.
 * The capability is only present while the Energy Source Upgrade Card is installed.
 */
public final class EnergyCapabilities {
    private EnergyCapabilities() {}

    public static void registerBlockEntities(RegisterCapabilitiesEvent event) {
        // The side argument is ignored, so the block's capability answers the same on all six
        // faces.
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, AEBlockEntities.PATTERN_PROVIDER.get(),
            (blockEntity, side) -> {
                PatternProviderBlockEntity be = (PatternProviderBlockEntity) blockEntity;
                return capabilityFor(be.getMainNode(), (IUpgradeableObject) be.getLogic());
            });
    }

    /**
     * Mass buses hold their upgrades themselves, while the pattern provider part keeps them on its
     * logic object, hence the cast only there.
     */
    public static void registerParts(RegisterPartCapabilitiesEvent event) {
        event.register(Capabilities.EnergyStorage.BLOCK,
            (part, side) -> capabilityFor(part.getMainNode(), part),
            MassImportBusPart.class);
        event.register(Capabilities.EnergyStorage.BLOCK,
            (part, side) -> capabilityFor(part.getMainNode(), part),
            MassExportBusPart.class);
        event.register(Capabilities.EnergyStorage.BLOCK,
            (part, side) -> {
                return capabilityFor(part.getMainNode(), (IUpgradeableObject) part.getLogic());
            },
            PatternProviderPart.class);
    }

    /** Returns an energy source only when the mod is enabled, the Energy Source Upgrade
     *  Card is installed in {@code upgradeable}, and {@code node} is on a grid;
     *  otherwise null. */
    public static IEnergyStorage capabilityFor(IManagedGridNode node, IUpgradeableObject upgradeable) {
        // The cheap config and card checks run before the grid is touched, so a disabled mod never
        // builds a source.
        if (!MassEnergizedConfig.ENABLED.get()
            || !upgradeable.isUpgradedWith(Registration.ENERGY_SOURCE_CARD.get())) {
            return null;
        }
        IGrid grid = node.getGrid();
        if (grid == null) {
            return null;
        }
        // A new source is made on each lookup, with the per-tick limit read now; a config change
        // takes effect on the next lookup.
        return new NetworkEnergySource(
            grid.getService(IMassEnergyGridService.class),
            MassEnergizedConfig.MAX_FE_PER_TICK.get());
    }
}
