package ca.syvovan.massenergized.energy;

import appeng.api.networking.IGridService;
import appeng.api.networking.IGridServiceProvider;

/**
 * Grid service giving access to the FE held by the blocks behind a grid's Energy Storage Buses.
 */
public interface IMassEnergyGridService extends IGridService, IGridServiceProvider {
    /**
     * Extracts up to {@code maxAmount} FE from the blocks behind the grid's Energy Storage
     * Buses. When {@code simulate} is true, nothing is actually removed - only the amount
     * that *would* be extracted is returned, mirroring IEnergyStorage.extractEnergy's contract.
     */
    int extract(int maxAmount, boolean simulate);

    /**
     * FE currently extractable, summed live from every registered bus target.
     */
    int available();
}
