/*
 * Mod entry point that wires the mod into the NeoForge mod event bus. It registers the items and
 * the server config right away. It then adds listeners that fill the creative tab and register FE
 * capabilities on AE2 blocks and parts, plus ExtendedAE ones when that mod is loaded. Grid service
 * and upgrade registration are deferred to common setup.
 */
package ca.syvovan.massenergized;

import appeng.api.networking.GridServices;
import appeng.api.parts.RegisterPartCapabilitiesEvent;

import ca.syvovan.massenergized.capability.EnergyCapabilities;
import ca.syvovan.massenergized.energy.IMassEnergyGridService;
import ca.syvovan.massenergized.energy.MassEnergyGridService;
import ca.syvovan.massenergized.extendedae.ExtendedAeIntegration;
import ca.syvovan.massenergized.upgrade.UpgradeRegistrations;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MassEnergized.MOD_ID)
public class MassEnergized {
    public static final String MOD_ID = "mass_energized";
    public static final Logger LOGGER = LoggerFactory.getLogger("MassEnergized");

    /**
     * Runs once, when the mod loads; the listeners added here fire later as the mod bus posts each
     * event.
     */
    public MassEnergized(IEventBus modBus, ModContainer container) {
        Registration.register(modBus);
        container.registerConfig(ModConfig.Type.SERVER, MassEnergizedConfig.SPEC);

        modBus.addListener(Registration::addToCreativeTab);
        modBus.addListener((RegisterCapabilitiesEvent event) -> {
            EnergyCapabilities.registerBlockEntities(event);
            // ExtendedAE support is only registered when ExtendedAE is actually present.
            if (ModList.get().isLoaded("extendedae")) {
                ExtendedAeIntegration.registerBlockCapability(event);
            }
        });
        // Part capabilities go through AE2's own event, so they get a separate listener from the
        // block-entity one above.
        modBus.addListener((RegisterPartCapabilitiesEvent event) -> {
            EnergyCapabilities.registerParts(event);
            if (ModList.get().isLoaded("extendedae")) {
                ExtendedAeIntegration.registerPartCapability(event);
            }
        });

        // enqueueWork defers this to the main thread after parallel setup, so the grid service
        // class is registered with AE2 once, before any grid can be built.
        modBus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
            GridServices.register(IMassEnergyGridService.class, MassEnergyGridService.class);
            UpgradeRegistrations.register();
        }));
    }
}
