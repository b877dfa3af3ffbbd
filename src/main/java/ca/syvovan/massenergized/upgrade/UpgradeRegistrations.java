/*
 * Registers the Energy Source card as a one-per-host upgrade. The hosts are AE2's pattern provider
 * block and part, plus four buses from ca.syvovan.mass. The ExtendedAE hosts are added through
 * ExtendedAeIntegration only when that mod is loaded, so its classes are never reached otherwise.
 */
package ca.syvovan.massenergized.upgrade;

import appeng.api.upgrades.Upgrades;
import appeng.core.definitions.AEBlocks;
import appeng.core.definitions.AEParts;

import ca.syvovan.massenergized.MassEnergized;
import ca.syvovan.massenergized.Registration;
import ca.syvovan.massenergized.extendedae.ExtendedAeIntegration;

import net.minecraft.world.item.Item;
import net.neoforged.fml.ModList;

public final class UpgradeRegistrations {
    private UpgradeRegistrations() {
    }

    /** Registers the card against the pattern providers and the import/export buses. */
    public static void register() {
        Item card = Registration.ENERGY_SOURCE_CARD.get();
        Upgrades.add(card, AEBlocks.PATTERN_PROVIDER, 1);
        Upgrades.add(card, AEParts.PATTERN_PROVIDER, 1);
        Upgrades.add(card, ca.syvovan.mass.Registration.SUPERCHARGED_IMPORT_BUS.get(), 1);
        Upgrades.add(card, ca.syvovan.mass.Registration.SUPERCHARGED_EXPORT_BUS.get(), 1);
        Upgrades.add(card, ca.syvovan.mass.Registration.WARP_IMPORT_BUS.get(), 1);
        Upgrades.add(card, ca.syvovan.mass.Registration.WARP_EXPORT_BUS.get(), 1);
        if (ModList.get().isLoaded("extendedae")) {
            ExtendedAeIntegration.registerUpgrades();
        }
        // The host count is hardcoded rather than counted: the six unconditional calls above plus
        // two for ExtendedAE give 8 when it is loaded and 6 when it is not.
        MassEnergized.LOGGER.info("Energy Source Upgrade Card registered against {} hosts",
                ModList.get().isLoaded("extendedae") ? 8 : 6);
    }
}
