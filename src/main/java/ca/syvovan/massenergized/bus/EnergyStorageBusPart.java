package ca.syvovan.massenergized.bus;

import appeng.api.parts.IPartCollisionHelper;
import appeng.api.parts.IPartItem;
import appeng.api.parts.IPartModel;
import appeng.parts.AEBasePart;
import appeng.parts.PartModel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * An AE2 bus part that lets the grid draw Forge Energy from whatever FE-capable block
 * is touching the face it is attached to - a generator, a battery, and so on.
 */
public class EnergyStorageBusPart extends AEBasePart {
    private static final ResourceLocation MODEL_BASE =
        ResourceLocation.fromNamespaceAndPath("ae2", "part/storage_bus_base");

    /**
     * Reuses AE2's own storage bus models. getStaticModels picks one of these three from the power
     * and channel state.
     */
    private static final IPartModel MODELS_OFF = new PartModel(
        MODEL_BASE, ResourceLocation.fromNamespaceAndPath("ae2", "part/storage_bus_off"));
    private static final IPartModel MODELS_ON = new PartModel(
        MODEL_BASE, ResourceLocation.fromNamespaceAndPath("ae2", "part/storage_bus_on"));
    private static final IPartModel MODELS_HAS_CHANNEL = new PartModel(
        MODEL_BASE, ResourceLocation.fromNamespaceAndPath("ae2", "part/storage_bus_has_channel"));

    public EnergyStorageBusPart(IPartItem<?> partItem) {
        super(partItem);
    }

    /**
     * The FE-capable block on the other side of this bus's face, resolved fresh each
     * call rather than cached.
     */
    public IEnergyStorage getTargetEnergyStorage() {
        Level level = this.getLevel();
        // There is no level before the part is placed, and callers treat null as "no target".
        if (level == null) {
            return null;
        }

        // Example: a bus on the north side of a block at (0,64,0) reads the block at (0,64,-1) and
        // asks for that block's south face.
        BlockPos targetPos = this.getBlockEntity().getBlockPos().relative(this.getSide());
        Direction facing = this.getSide().getOpposite();

        // Sided lookup: ask for the capability of the face that touches this bus.
        return level.getCapability(Capabilities.EnergyStorage.BLOCK, targetPos, facing);
    }

    @Override
    public IPartModel getStaticModels() {
        // Unpowered is checked first. Active means powered with a channel, and otherwise the bus
        // is powered without one.
        if (!this.isPowered()) {
            return MODELS_OFF;
        } else if (this.isActive()) {
            return MODELS_HAS_CHANNEL;
        } else {
            return MODELS_ON;
        }
    }

    @Override
    public void getBoxes(IPartCollisionHelper bch) {
        // A 12×12 plate, two units deep at z 14–16.
        bch.addBox(2, 2, 14, 14, 14, 16);
    }

    @Override
    public boolean onUseWithoutItem(Player player, Vec3 pos) {
        // Right-clicking reports what this bus is currently reading.
        if (this.isClientSide()) {
            // Returns true on the client so the click is consumed there too. Only the server reads
            // the target and sends the message.
            return true;
        }

        IEnergyStorage target = this.getTargetEnergyStorage();
        if (target == null) {
            player.displayClientMessage(
                Component.translatable("massenergized.energy_storage_bus.no_target"), false);
        } else {
            player.displayClientMessage(
                Component.translatable("massenergized.energy_storage_bus.status",
                    target.getEnergyStored(), target.getMaxEnergyStored()),
                false);
        }

        return true;
    }
}
