package ca.syvovan.massenergized.energy;

import appeng.api.upgrades.IUpgradeableObject;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

/**
 * What {@link MassEnergyGridService} remembers about one grid node that can push energy
 * out: where it lives, which of its faces to push through, and where to look for the
 * Energy Source card. Captured at {@code addNode} time.
 */
public record EnergyOutputHost(Level level, BlockPos pos, Set<Direction> sides, IUpgradeableObject upgradeable) {}
