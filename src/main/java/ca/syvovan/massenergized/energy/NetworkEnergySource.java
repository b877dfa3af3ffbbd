package ca.syvovan.massenergized.energy;

import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * The {@link IEnergyStorage} handed out for a device carrying an Energy Source card. It has
 * no buffer of its own - every extraction reads through to {@link IMassEnergyGridService#extract},
 * capped at {@code maxFePerTick} per call.
 *
 * Never accepts power.
 */
public record NetworkEnergySource(IMassEnergyGridService grid, int maxFePerTick) implements IEnergyStorage {
    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        return 0;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        // Example: with a cap of 1,000,000, a request for 5,000,000 asks the grid for 1,000,000.
        // Separate calls within one tick each get the full cap.
        return this.grid.extract(Math.min(maxExtract, this.maxFePerTick), simulate);
    }

    @Override
    public int getEnergyStored() {
        // Never reports more than getMaxEnergyStored, even when the grid holds far more.
        return Math.min(this.grid.available(), this.maxFePerTick);
    }

    @Override
    public int getMaxEnergyStored() {
        // Capacity is the per-call cap, not the grid's total.
        return this.maxFePerTick;
    }

    @Override
    public boolean canExtract() {
        return true;
    }

    @Override
    public boolean canReceive() {
        return false;
    }
}
