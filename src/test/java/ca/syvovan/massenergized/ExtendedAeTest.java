/*
 * Starts the host with ExtendedAE and checks that the card reaches ExtendedAE's extended pattern
 * provider, both as part and as block: each reads the battery through the grid and pushes into the
 * machine east of it in one tick.
 */
package ca.syvovan.massenergized;

import static org.junit.jupiter.api.Assertions.*;

import appeng.helpers.patternprovider.*;

import ca.syvovan.massenergized.example.*;

import com.glodblock.github.extendedae.common.*;

import java.util.*;

import net.minecraft.core.*;
import net.neoforged.neoforge.energy.*;

import org.junit.jupiter.api.*;

/** The mod as the host starts it with ExtendedAE loaded. */
class ExtendedAeTest {
    @Test
    void cardWorksOnTheExtendedPatternProviderPartAndBlock() {
        String startLog = MassEnergizedTest.log(() -> new Example(true));
        // Two more hosts than without ExtendedAE: its provider part and block.
        assertTrue(startLog.contains("Energy Source Upgrade Card registered against 8 hosts"), startLog);

        Example.World world = new Example.World(false);
        world.placeBattery(new BlockPos(0, 64, 5), 10_000);
        for (PatternProviderLogicHost provider : List.<PatternProviderLogicHost>of(
                world.placePart(new BlockPos(5, 64, 0), Direction.EAST, EAESingletons.EX_PATTERN_PROVIDER_PART),
                world.placeProvider(EAESingletons.EX_PATTERN_PROVIDER_BE, EAESingletons.EX_PATTERN_PROVIDER, new BlockPos(9, 64, 0)))) {
            assertTrue(Example.installCard(provider));
            // Both hosts read the same 10,000 FE, the only battery on the grid, through their east
            // face.
            assertEquals(10_000, world.energyAt(provider.getBlockEntity().getBlockPos(), Direction.EAST)
                .getEnergyStored());
        }
        // Each machine is east of one host and takes at most 100 FE a call, so one tick brings
        // each to exactly 100.
        EnergyStorage facingPart = world.placeFeBlock(new BlockPos(6, 64, 0), new EnergyStorage(1000, 100, 0, 0));
        EnergyStorage besideBlock = world.placeFeBlock(new BlockPos(10, 64, 0), new EnergyStorage(1000, 100, 0, 0));
        world.grid.onServerEndTick();
        assertEquals(List.of(100, 100), List.of(facingPart.getEnergyStored(), besideBlock.getEnergyStored()));
    }
}
