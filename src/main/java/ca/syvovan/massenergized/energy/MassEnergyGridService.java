/*
 * AE2 grid service, one per grid, that keeps two collections filled by addNode and removeNode.
 * Energy Storage Buses are the sources: extract and available read their neighbouring FE blocks
 * live on each call. Devices that can output energy are stored as hosts, keyed by the owner of
 * their grid node. On each server tick end, every host with the card draws from the sources
 * through extract and pushes the energy into its neighbours. The sources are visited in HashSet
 * order, which no code here fixes, so no bus has priority.
 */
package ca.syvovan.massenergized.energy;

import appeng.api.networking.IGridNode;
import appeng.api.upgrades.IUpgradeableObject;
import appeng.blockentity.crafting.PatternProviderBlockEntity;
import appeng.parts.crafting.PatternProviderPart;

import ca.syvovan.mass.bus.ae2.MassExportBusPart;
import ca.syvovan.mass.bus.ae2.MassImportBusPart;
import ca.syvovan.massenergized.MassEnergizedConfig;
import ca.syvovan.massenergized.Registration;
import ca.syvovan.massenergized.bus.EnergyStorageBusPart;
import ca.syvovan.massenergized.extendedae.ExtendedAeIntegration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

public final class MassEnergyGridService implements IMassEnergyGridService {
    /**
     * Only buses whose grid node is on this grid; the set changes only through addNode and
     * removeNode.
     */
    private final Set<EnergyStorageBusPart> sources = new HashSet<>();

    /** Keyed by the grid node's owner object. */
    private final Map<Object, EnergyOutputHost> outputHosts = new HashMap<>();

    /**
     * A host's level, position and sides are captured once here and never refreshed while the node
     * stays on the grid.
     */
    public void addNode(IGridNode node, CompoundTag data) {
        Object owner = node.getOwner();
        if (owner instanceof EnergyStorageBusPart bus) {
            this.sources.add(bus);
        }
        EnergyOutputHost host = describeOutputHost(owner);
        if (host != null) {
            this.outputHosts.put(owner, host);
        }
    }

    /**
     * Owners that never became hosts are not in the map, so the remove call leaves it unchanged.
     */
    public void removeNode(IGridNode node) {
        Object owner = node.getOwner();
        if (owner instanceof EnergyStorageBusPart bus) {
            this.sources.remove(bus);
        }
        this.outputHosts.remove(owner);
    }

    @Override
    public int extract(int maxAmount, boolean simulate) {
        // Each target is asked only for what is still missing. For example, with maxAmount 1000, a
        // first target giving 600 and a second asked for 400 and giving 400, the result is 1000. A
        // zero or negative maxAmount stops the loop at once and returns 0.
        int remaining = maxAmount;
        for (EnergyStorageBusPart bus : this.sources) {
            if (remaining <= 0) {
                break;
            }
            IEnergyStorage target = bus.getTargetEnergyStorage();
            if (target == null) {
                continue;
            }
            remaining -= target.extractEnergy(remaining, simulate);
        }
        return maxAmount - remaining;
    }

    @Override
    public int available() {
        // Sums simulated extractions, so nothing is removed while counting.
        int total = 0;
        for (EnergyStorageBusPart bus : this.sources) {
            IEnergyStorage target = bus.getTargetEnergyStorage();
            if (target == null) {
                continue;
            }
            // Each query asks only for what is left below Integer.MAX_VALUE, so the sum cannot overflow.
            total += target.extractEnergy(Integer.MAX_VALUE - total, true);
        }
        return total;
    }

    /**
     * Pushes FE from the grid into the neighbours of every output host that carries an
     * Energy Source card, up to the configured per-card limit each tick.
     */
    public void onServerEndTick() {
        // Skips the loop entirely when there are no hosts or the master switch is off.
        if (this.outputHosts.isEmpty() || !MassEnergizedConfig.ENABLED.get()) {
            return;
        }
        Item card = Registration.ENERGY_SOURCE_CARD.get();
        for (EnergyOutputHost host : this.outputHosts.values()) {
            if (!host.upgradeable().isUpgradedWith(card)) {
                continue;
            }
            // The budget restarts for each host, so every card gets its own full per-tick limit,
            // shared across that host's sides.
            int budget = MassEnergizedConfig.MAX_FE_PER_TICK.get();
            for (Direction side : host.sides()) {
                if (budget <= 0) {
                    break;
                }
                IEnergyStorage target = host.level().getCapability(
                    Capabilities.EnergyStorage.BLOCK, host.pos().relative(side), side.getOpposite());
                if (target == null || !target.canReceive()) {
                    continue;
                }
                // Ask how much the target would accept before pulling anything from the grid.
                int offered = Math.min(budget, target.receiveEnergy(budget, true));
                if (offered <= 0) {
                    continue;
                }
                // May pull less than offered when the buses' blocks run low.
                int pulled = this.extract(offered, false);
                if (pulled <= 0) {
                    continue;
                }
                // The budget drops by what the target really accepted, not by what was pulled.
                budget -= target.receiveEnergy(pulled, false);
            }
        }
    }

    /**
     * AE2 and mass bus owners are resolved here; anything else is handed to the ExtendedAE
     * integration when ExtendedAE is loaded.
     */
    private static EnergyOutputHost describeOutputHost(Object owner) {
        // Parts push through their one attached face; the pattern provider block entity pushes
        // through all six.
        if (owner instanceof MassImportBusPart part) {
            return new EnergyOutputHost(part.getLevel(), part.getBlockEntity().getBlockPos(),
                EnumSet.of(part.getSide()), part);
        }
        if (owner instanceof MassExportBusPart part) {
            return new EnergyOutputHost(part.getLevel(), part.getBlockEntity().getBlockPos(),
                EnumSet.of(part.getSide()), part);
        }
        if (owner instanceof PatternProviderPart part) {
            return new EnergyOutputHost(part.getLevel(), part.getBlockEntity().getBlockPos(),
                EnumSet.of(part.getSide()), (IUpgradeableObject) part.getLogic());
        }
        if (owner instanceof PatternProviderBlockEntity be) {
            return new EnergyOutputHost(be.getLevel(), be.getBlockPos(),
                EnumSet.allOf(Direction.class), (IUpgradeableObject) be.getLogic());
        }
        // Check the loaded state first: the integration class references classes from the optional mod.
        if (ModList.get().isLoaded("extendedae")) {
            return ExtendedAeIntegration.describeOutputHost(owner);
        }
        return null;
    }
}
