package ca.syvovan.massenergized.extendedae;

import appeng.api.parts.RegisterPartCapabilitiesEvent;
import appeng.api.upgrades.IUpgradeableObject;
import appeng.api.upgrades.Upgrades;
import appeng.blockentity.grid.AENetworkedBlockEntity;
import appeng.helpers.patternprovider.PatternProviderLogicHost;

import ca.syvovan.massenergized.MassEnergized;
import ca.syvovan.massenergized.Registration;
import ca.syvovan.massenergized.capability.EnergyCapabilities;
import ca.syvovan.massenergized.energy.EnergyOutputHost;

import com.glodblock.github.extendedae.common.EAESingletons;
import com.glodblock.github.extendedae.common.parts.PartExPatternProvider;

import java.util.EnumSet;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * Centralizes every reference to ExtendedAE classes. Each method here is only
 * meant to be called when the <code>extendedae</code> mod is loaded, so EAE
 * classes never load without EAE present.
 */
public final class ExtendedAeIntegration {

    /**
     * Looked up by id at registration time rather than through an EAESingletons field, so a
     * missing type can be reported instead of failing.
     */
    private static final ResourceLocation EX_PATTERN_PROVIDER_BLOCK_ENTITY =
            ResourceLocation.fromNamespaceAndPath("extendedae", "ex_pattern_provider");

    private ExtendedAeIntegration() {
    }

    /** Register the card for the Extended Pattern Provider block and cable bus part. */
    public static void registerUpgrades() {
        Item card = Registration.ENERGY_SOURCE_CARD.get();
        // Both the block and the part are registered, each accepting at most one card; the logic
        // mixin gives each provider a single upgrade slot.
        Upgrades.add(card, EAESingletons.EX_PATTERN_PROVIDER, 1);
        Upgrades.add(card, EAESingletons.EX_PATTERN_PROVIDER_PART, 1);
    }

    /** Describe a PartExPatternProvider output host, or null if <code>o</code> is not one. */
    public static EnergyOutputHost describeOutputHost(Object o) {
        // Any other object yields null, so callers can try this before or after other host checks
        // without a cast failing.
        if (o instanceof PartExPatternProvider part) {
            return new EnergyOutputHost(
                    part.getLevel(),
                    part.getBlockEntity().getBlockPos(),
                    EnumSet.of(part.getSide()),
                    (IUpgradeableObject) part.getLogic());
        }
        return null;
    }

    /** Expose <code>IEnergyStorage</code> for the Extended Pattern Provider part. */
    public static void registerPartCapability(RegisterPartCapabilitiesEvent event) {
        event.register(
                Capabilities.EnergyStorage.BLOCK,
                (part, ctx) -> EnergyCapabilities.capabilityFor(
                        part.getMainNode(), (IUpgradeableObject) part.getLogic()),
                PartExPatternProvider.class);
    }

    /**
     * Expose <code>IEnergyStorage</code> for the Extended Pattern Provider block entity.
     * Logs a warning and does nothing if the block entity type cannot be found.
     */
    public static void registerBlockCapability(RegisterCapabilitiesEvent event) {
        // Raw cast because the registry returns a wildcard type; the lambda below checks the
        // actual block entity class itself.
        BlockEntityType<BlockEntity> type = (BlockEntityType) BuiltInRegistries.BLOCK_ENTITY_TYPE
                .get(EX_PATTERN_PROVIDER_BLOCK_ENTITY);
        // Without this check a null type would be handed to the event; here the integration
        // degrades to a warning instead.
        if (type == null) {
            MassEnergized.LOGGER.warn("extendedae:ex_pattern_provider block entity type not found; "
                    + "the Energy Source card will not work on the Extended Pattern Provider block");
            return;
        }
        event.registerBlockEntity(
                Capabilities.EnergyStorage.BLOCK,
                type,
                (be, ctx) -> {
                    // Both interfaces are needed: the logic supplies the upgrades and the
                    // networked entity supplies the grid node.
                    if (be instanceof PatternProviderLogicHost host
                            && be instanceof AENetworkedBlockEntity networked) {
                        return EnergyCapabilities.capabilityFor(
                                networked.getMainNode(), (IUpgradeableObject) host.getLogic());
                    }
                    // Null means no energy capability is exposed for this block entity.
                    return null;
                });
    }
}
