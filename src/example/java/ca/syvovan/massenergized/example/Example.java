/*
 * Acts as the game host for the mod. It marks the needed mods as loaded and builds the mod. It
 * then posts registration, capability, part-capability, common-setup and per-tab creative-contents
 * events, in that order, on a fresh mod bus. World lets callers place FE blocks, cable-bus parts
 * and pattern providers into one Level, and joins every part and provider to a single Grid
 * whatever its position, so ticking that grid drives all of them. The static helpers open a
 * provider's menu and insert the upgrade card through its upgrade slot, and main strings these
 * together into a small demo that prints what moved after five ticks.
 */
package ca.syvovan.massenergized.example;

import appeng.api.parts.*;
import appeng.blockentity.crafting.*;
import appeng.blockentity.networking.*;
import appeng.core.definitions.*;
import appeng.helpers.patternprovider.*;
import appeng.me.*;
import appeng.menu.*;
import appeng.menu.implementations.*;
import appeng.menu.slot.*;
import appeng.parts.*;

import ca.syvovan.massenergized.*;
import ca.syvovan.massenergized.bus.*;

import com.glodblock.github.extendedae.common.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.energy.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

/** Does the host's part: loads the mod, fires its events, builds a small world on one grid and ticks it. */
public final class Example {
    /** The FE blocks of another mod, whose buffer answers on every face. */
    static final BlockEntityType<FeBlock> FE_BLOCK = new BlockEntityType<>();

    /**
     * Handed to the mod's constructor; the config the mod registers is kept here, and the tests
     * read the server config back from it.
     */
    public final ModContainer container = new ModContainer();
    /**
     * Maps each tab id to the entries the mod added when that tab's contents were built; the
     * linked map keeps the order of CreativeModeTabs.allTabs() and holds an entry even for a tab
     * that got none.
     */
    public final Map<ResourceLocation, List<Item>> creativeTabs = new LinkedHashMap<>();

    /** Loads the mod beside the mods it needs, and ExtendedAE when asked. */
    public Example(boolean withExtendedAe) {
        // The loaded list is filled before the mod is built, because what the mod registers
        // depends on it: the start log names 6 card hosts without extendedae and 8 with it.
        Collections.addAll(ModList.get().loaded, "minecraft", "neoforge", "ae2", "mass", MassEnergized.MOD_ID);
        if (withExtendedAe) {
            ModList.get().loaded.add("extendedae");
            // Registers the ExtendedAE block entity type under its id; without it the ExtendedAE
            // integration cannot find the type and only logs a warning, as the test of that case
            // expects.
            BuiltInRegistries.BLOCK_ENTITY_TYPE.register(
                ResourceLocation.fromNamespaceAndPath("extendedae", "ex_pattern_provider"), EAESingletons.EX_PATTERN_PROVIDER_BE);
        }
        // A new bus for each Example, so listeners from an earlier host never see these events.
        IEventBus modBus = BusBuilder.builder().build();
        // The mod must be built before any post, since it can only answer events that reach
        // listeners it has already put on modBus.
        new MassEnergized(modBus, container);
        modBus.post(new RegisterEvent());
        // post returns the event, so the host registers its own FE block on the same event after
        // the mod's listeners ran; the provider lambda ignores the side it is given.
        modBus.post(new RegisterCapabilitiesEvent())
            .registerBlockEntity(Capabilities.EnergyStorage.BLOCK, FE_BLOCK, (block, side) -> block.energy);
        modBus.post(new RegisterPartCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        // One contents event per tab; entries are recorded for every tab, so a tab the mod left
        // alone maps to an empty list.
        for (ResourceLocation tab : CreativeModeTabs.allTabs()) {
            creativeTabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
    }

    /**
     * Builds the menu with window id 1 and a fresh player inventory; nothing is kept, so each call
     * gives a new menu over the same provider.
     */
    public static PatternProviderMenu openMenu(PatternProviderLogicHost provider) {
        return new PatternProviderMenu(new MenuType<>(), 1, new Inventory(), provider);
    }

    /** Drops the card into the upgrade slot of the provider's menu, as a player does. */
    public static boolean installCard(PatternProviderLogicHost provider) {
        // Inserts through the first upgrade slot, so the slot's own rules apply: the tests show a
        // second call on the same provider giving false.
        return ((RestrictedInputSlot) openMenu(provider).getSlots(SlotSemantics.UPGRADE).get(0))
            .safeInsert(Registration.ENERGY_SOURCE_CARD.get());
    }

    public static void main(String[] args) {
        new Example(false);
        World world = new World(false);
        // Battery at (0,64,0) with 100,000 FE and the bus at (1,64,0); the provider at (2,64,0)
        // shares the grid through addNode, not by touching the bus.
        EnergyStorageBusPart bus = world.placeBattery(new BlockPos(0, 64, 0), 100_000);
        PatternProviderBlockEntity provider = world.placeProvider(AEBlockEntities.PATTERN_PROVIDER.get(), AEBlocks.PATTERN_PROVIDER,
            new BlockPos(2, 64, 0));
        installCard(provider);
        // Capacity 50,000, at most 1,000 FE in per call, nothing out, starting empty; with the
        // default cap this 1,000 limit bounds each tick, so five ticks can move at most 5,000 FE.
        EnergyStorage machine = world.placeFeBlock(new BlockPos(2, 65, 0), new EnergyStorage(50_000, 1_000, 0, 0));

        Player player = new Player();
        // (1.5, 64.5, 0.5) is the centre of the block holding the bus.
        bus.onUseWithoutItem(player, new Vec3(1.5, 64.5, 0.5));
        for (int tick = 0; tick < 5; tick++) {
            world.grid.onServerEndTick();
        }
        IEnergyStorage viaProvider = world.energyAt(provider.getBlockPos(), Direction.UP);
        System.out.println("Bus, right-clicked: " + player.messages.get(0));
        System.out.println("Machine above the provider, after 5 ticks: " + machine.getEnergyStored() + " FE");
        System.out.println("Battery behind the bus: " + bus.getTargetEnergyStorage().getEnergyStored() + " FE");
        System.out.println("Read through the provider: " + viaProvider.getEnergyStored() + " / " + viaProvider.getMaxEnergyStored() + " FE");
    }

    /** A level with one AE2 grid, where the host places blocks and parts. */
    public static class World {
        public final Level level;
        /**
         * Every node that placePart or placeProvider makes joins this one grid, so one
         * onServerEndTick call reaches them all.
         */
        public final Grid grid = new Grid();

        /**
         * clientSide is handed to the Level; the tests show a bus on a client-side level sending
         * the player no message.
         */
        public World(boolean clientSide) {
            level = new Level(clientSide);
        }

        public EnergyStorage placeFeBlock(BlockPos pos, EnergyStorage energy) {
            level.setBlockEntity(new FeBlock(pos, energy));
            // The same storage object is returned so the caller can read what was pushed into it.
            return energy;
        }

        /** A battery, and an Energy Storage Bus facing it from the east. */
        public EnergyStorageBusPart placeBattery(BlockPos pos, int stored) {
            // Capacity 1,000,000, takes nothing in, gives up to 1,000,000 per call and starts at
            // stored, so it can only be drained.
            placeFeBlock(pos, new EnergyStorage(1_000_000, 0, 1_000_000, stored));
            // The bus sits one block east and is mounted on its west side, the face turned toward
            // the battery.
            return placePart(pos.relative(Direction.EAST), Direction.WEST, Registration.ENERGY_STORAGE_BUS.get());
        }

        /** Places the part on a new cable bus, as a player does, and joins it to the grid. */
        @SuppressWarnings("unchecked")
        public <P extends AEBasePart> P placePart(BlockPos pos, Direction side, ItemLike item) {
            // A new cable bus is made for every part, holding just this one part.
            CableBusBlockEntity cableBus = new CableBusBlockEntity(pos);
            level.setBlockEntity(cableBus);
            // The item must be a part item or the cast throws here; the cast to P is unchecked, so
            // a wrong P only fails where the caller uses the result.
            P part = (P) cableBus.addPart((IPartItem<?>) item, side);
            // Joining the grid is what lets grid services and the end-of-tick pass see the part.
            grid.addNode(part.getMainNode());
            return part;
        }

        public PatternProviderBlockEntity placeProvider(BlockEntityType<?> type, Block block, BlockPos pos) {
            PatternProviderBlockEntity provider = new PatternProviderBlockEntity(type, pos, block.defaultBlockState());
            level.setBlockEntity(provider);
            grid.addNode(provider.getMainNode());
            return provider;
        }

        public IEnergyStorage energyAt(BlockPos pos, Direction side) {
            // Null when nothing at that position answers on that side, which the tests use to tell
            // that no capability is offered.
            return level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, side);
        }
    }

    static final class FeBlock extends BlockEntity {
        final EnergyStorage energy;

        FeBlock(BlockPos pos, EnergyStorage energy) {
            // Every FE block gets the state of a plain new Block; only its type decides which
            // capability provider answers.
            super(FE_BLOCK, pos, new Block().defaultBlockState());
            this.energy = energy;
        }
    }
}
