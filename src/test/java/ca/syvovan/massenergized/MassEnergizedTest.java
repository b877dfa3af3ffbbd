/*
 * Starts the host once without ExtendedAE for the whole class and checks, each on a fresh World,
 * what the mod registers and how the Energy Storage Bus reads and reports the block it faces. It
 * also checks how the grid service drains buses, and how the card lets the mass buses and pattern
 * providers hand out grid energy and push it each tick up to the configured cap. Config values are
 * static and changed by single tests, so they are put back after each test; the host and its start
 * log are set once in start and shared.
 */
package ca.syvovan.massenergized;

import static ca.syvovan.mass.Registration.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.upgrades.*;
import appeng.blockentity.crafting.*;
import appeng.client.gui.implementations.*;
import appeng.client.gui.widgets.*;
import appeng.core.definitions.*;
import appeng.helpers.patternprovider.*;
import appeng.me.*;
import appeng.menu.*;
import appeng.menu.implementations.*;
import appeng.parts.automation.*;

import ca.syvovan.massenergized.bus.*;
import ca.syvovan.massenergized.energy.*;
import ca.syvovan.massenergized.example.*;
import ca.syvovan.massenergized.extendedae.*;
import ca.syvovan.massenergized.mixin.patternprovider.*;

import com.glodblock.github.extendedae.common.*;

import java.io.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.energy.*;

import org.junit.jupiter.api.*;

/** The mod as the host starts it, without ExtendedAE. */
class MassEnergizedTest {
    /** A block of another mod with FE on its east face only. */
    static final BlockEntityType<BlockEntity> EAST_FACED = new BlockEntityType<>();
    /**
     * Capacity 1000, 1000 in and out per call, holding 700: the numbers the bus reports as
     * "Stored: 700 / 1000 FE".
     */
    static final EnergyStorage EAST_FACE = new EnergyStorage(1000, 1000, 1000, 700);
    /**
     * Set once by start, since the mod and its registrations stay static for the whole run.
     */
    static Example host;
    static String startLog;
    static Item card;
    static Item bus;

    /**
     * JUnit builds a new test instance per test, so each test gets its own level and grid.
     */
    final Example.World world = new Example.World(false);

    /** What the simple logger writes to System.err while the work runs. */
    static String log(Runnable work) {
        // Keeps the real stream so finally can restore it even when the work throws; the copy
        // flushes on every write, so toString sees all of it.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            work.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    @BeforeAll
    static void start() {
        // The start log is kept for the host-count assertions.
        startLog = log(() -> host = new Example(false));
        card = Registration.ENERGY_SOURCE_CARD.get();
        bus = Registration.ENERGY_STORAGE_BUS.get();
        // Only the east side answers and any other side gives null, so a bus finds this block only
        // by facing that face.
        new RegisterCapabilitiesEvent().registerBlockEntity(Capabilities.EnergyStorage.BLOCK, EAST_FACED,
            (block, side) -> side == Direction.EAST ? EAST_FACE : null);
    }

    @AfterEach
    void resetConfig() {
        // Undoes the config changes of single tests, which would otherwise carry into later ones.
        MassEnergizedConfig.ENABLED.set(true);
        MassEnergizedConfig.MAX_FE_PER_TICK.set(2_100_000_000);
    }

    static BlockPos at(int x) {
        return new BlockPos(x, 64, 0);
    }

    static int stored(EnergyStorageBusPart bus) {
        return bus.getTargetEnergyStorage().getEnergyStored();
    }

    EnergyStorage machine(BlockPos pos) {
        // Capacity 1000, at most 100 in per call, nothing out, empty: one push to it is capped at
        // 100 by the machine itself.
        return world.placeFeBlock(pos, new EnergyStorage(1000, 100, 0, 0));
    }

    PatternProviderBlockEntity provider(int x) {
        return world.placeProvider(AEBlockEntities.PATTERN_PROVIDER.get(), AEBlocks.PATTERN_PROVIDER, at(x));
    }

    @Test
    void loadRegistersTheItemsTheConfigAndTheGridService() {
        assertEquals(bus, BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(MassEnergized.MOD_ID, "energy_storage_bus")));
        assertEquals(card, BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(MassEnergized.MOD_ID, "energy_source_card")));
        assertEquals(MassEnergizedConfig.SPEC, host.container.getConfig(ModConfig.Type.SERVER));
        // The service comes from the grid; a second grid builds its own instance, so buses are
        // counted per grid.
        IMassEnergyGridService service = world.grid.getService(IMassEnergyGridService.class);
        assertTrue(service instanceof MassEnergyGridService);
        assertNotSame(service, new Grid().getService(IMassEnergyGridService.class));
    }

    @Test
    void bothItemsAreInTheFunctionalBlocksTabOnly() {
        // Two tabs reach the host, and only the functional blocks tab holds items, the bus before
        // the card.
        assertEquals(2, host.creativeTabs.size());
        host.creativeTabs.forEach((tab, items) ->
            assertEquals(tab == CreativeModeTabs.FUNCTIONAL_BLOCKS ? List.of(bus, card) : List.of(), items));
    }

    @Test
    void busReadsTheFaceThatTouchesItAndTellsThePlayerOnTheServerOnly() {
        Example.World client = new Example.World(true);
        for (Example.World in : List.of(world, client)) {
            in.level.setBlockEntity(new BlockEntity(EAST_FACED, at(0), null));
        }
        // The first bus, at (1,64,0) on its west side, touches the block's east face; the second,
        // at (1,64,5), faces nothing; the third is the first one's twin on a client level.
        List<EnergyStorageBusPart> buses = List.of(world.placePart(at(1), Direction.WEST, bus),
            world.placePart(new BlockPos(1, 64, 5), Direction.WEST, bus), client.placePart(at(1), Direction.WEST, bus));
        assertEquals(EAST_FACE, buses.get(0).getTargetEnergyStorage());
        Player player = new Player();
        buses.forEach(clicked -> assertTrue(clicked.onUseWithoutItem(player, new Vec3(1, 64, 0))));
        // All three clicks are taken, but only the two server buses write to the player, so
        // exactly two messages arrive, in order.
        assertEquals(List.of("Stored: 700 / 1000 FE", "No energy storage on the other side of this bus"), player.messages);
    }

    @Test
    void busModelFollowsPowerAndChannelAndItsBoxIsTheTwelveByTwelvePlate() {
        EnergyStorageBusPart part = world.placePart(at(1), Direction.WEST, bus);
        List<String> models = new ArrayList<>();
        // Three states in turn: on the grid with a channel, still powered with the channel lost,
        // then off the grid; index 1 of the model list is the one that changes.
        for (Runnable change : List.<Runnable>of(() -> {}, () -> part.getMainNode().hasChannel = false,
                () -> world.grid.removeNode(part.getMainNode()))) {
            change.run();
            models.add(part.getStaticModels().getModels().get(1).path());
        }
        assertEquals(List.of("part/storage_bus_has_channel", "part/storage_bus_on", "part/storage_bus_off"), models);
        List<List<Double>> boxes = new ArrayList<>();
        part.getBoxes((x1, y1, z1, x2, y2, z2) -> boxes.add(List.of(x1, y1, z1, x2, y2, z2)));
        // One box from 2 to 14 on x and y and from 14 to 16 on z: a 12 by 12 plate two sixteenths
        // deep at the face.
        assertEquals(List.of(List.of(2.0, 2.0, 14.0, 14.0, 14.0, 16.0)), boxes);
    }

    @Test
    void gridServiceDrainsAcrossBusesAndForgetsRemovedOnes() {
        EnergyStorageBusPart a = world.placeBattery(new BlockPos(0, 64, 5), 600);
        EnergyStorageBusPart b = world.placeBattery(new BlockPos(5, 64, 5), 400);
        IMassEnergyGridService service = world.grid.getService(IMassEnergyGridService.class);
        // 600 + 400 are available; a simulated 5000 returns only the 1000 that exists, 0 and -5
        // both return 0, and none of these drain the batteries.
        assertEquals(List.of(1000, 1000, 0, 0), List.of(service.available(), service.extract(5000, true),
            service.extract(0, false), service.extract(-5, false)));
        assertEquals(1000, stored(a) + stored(b));
        assertEquals(700, service.extract(700, false));
        assertEquals(300, stored(a) + stored(b));
        // The remaining 300 must sit in one battery only, as the service empties one bus before
        // the next; removing that bus's node must bring available to 0.
        world.grid.removeNode((stored(a) > 0 ? a : b).getMainNode());
        assertEquals(0, service.available());
    }

    @Test
    void massBusesWithTheCardOnTheGridHandOutGridEnergyUpToTheCap() {
        EnergyStorageBusPart source = world.placeBattery(new BlockPos(0, 64, 5), 10_000);
        // With the cap at 300, each extract below is cut to 300.
        MassEnergizedConfig.MAX_FE_PER_TICK.set(300);
        int x = 0;
        for (var item : List.of(SUPERCHARGED_IMPORT_BUS, SUPERCHARGED_EXPORT_BUS, WARP_IMPORT_BUS, WARP_EXPORT_BUS)) {
            // The four mass buses at x 2, 4, 6 and 8, each mounted on its east side.
            UpgradeablePart part = world.placePart(at(x += 2), Direction.EAST, item.get());
            assertNull(world.energyAt(at(x), Direction.EAST));
            part.getUpgrades().insertItem(0, card);
            IEnergyStorage energy = world.energyAt(at(x), Direction.EAST);
            // 1000 asked, 300 given by the cap; receive gives 0, as these storages only hand
            // energy out.
            assertEquals(List.of(300, 0), List.of(energy.extractEnergy(1000, false), energy.receiveEnergy(1000, false)));
            world.grid.removeNode(part.getMainNode());
            // Once the part is off the grid, the capability is gone again.
            assertNull(world.energyAt(at(x), Direction.EAST));
        }
        // Four extractions of 300 each: 10,000 - 1,200 = 8,800 left.
        assertEquals(10_000 - 4 * 300, stored(source));
    }

    @Test
    void partsPushThroughTheirOwnFaceEachTickAndNothingWhenDisabled() {
        EnergyStorageBusPart source = world.placeBattery(new BlockPos(0, 64, 5), 10_000);
        MassEnergizedConfig.MAX_FE_PER_TICK.set(80);
        // Export bus at (5,64,0) on its east side with the card; the pattern provider part at
        // (8,64,0) is mounted facing up.
        world.<UpgradeablePart>placePart(at(5), Direction.EAST, SUPERCHARGED_EXPORT_BUS.get()).getUpgrades().insertItem(0, card);
        assertTrue(Example.installCard(world.placePart(at(8), Direction.UP, AEParts.PATTERN_PROVIDER)));
        // One machine in front of each host, at (6,64,0) and (8,65,0), and one above the export
        // bus at (5,65,0), which is not its face.
        List<EnergyStorage> machines = List.of(machine(at(6)), machine(new BlockPos(8, 65, 0)), machine(new BlockPos(5, 65, 0)));
        world.grid.onServerEndTick();
        world.grid.onServerEndTick();
        MassEnergizedConfig.ENABLED.set(false);
        // Third tick with the mod disabled: no push, and the bus no longer offers a capability.
        world.grid.onServerEndTick();
        assertNull(world.energyAt(at(5), Direction.EAST));
        // Two enabled ticks at the 80 cap give 160 to each faced machine and 0 to the off-face
        // one; the battery loses 2 × 2 × 80 = 320.
        assertEquals(List.of(160, 160, 0), machines.stream().map(EnergyStorage::getEnergyStored).toList());
        assertEquals(10_000 - 320, stored(source));
    }

    @Test
    void patternProviderBlockWithTheCardServesEveryFaceAndPushesOnOneBudget() {
        world.placeBattery(new BlockPos(0, 64, 5), 10_000);
        PatternProviderBlockEntity block = provider(5);
        // Without the card the block offers no energy on its up face.
        assertNull(world.energyAt(at(5), Direction.UP));
        assertTrue(Example.installCard(block));
        List<EnergyStorage> around = new ArrayList<>();
        for (Direction side : Direction.values()) {
            // With the card, all six faces read the battery's 10,000.
            assertEquals(10_000, world.energyAt(at(5), side).getEnergyStored());
            around.add(machine(at(5).relative(side)));
        }
        // One tick with a 250 budget for the whole block: two machines fill to their 100 limit,
        // the third gets the 50 left and the other three nothing; sorting keeps the check
        // independent of which faces come first.
        MassEnergizedConfig.MAX_FE_PER_TICK.set(250);
        world.grid.onServerEndTick();
        assertEquals(List.of(100, 100, 50, 0, 0, 0), around.stream().map(EnergyStorage::getEnergyStored).sorted((p, q) -> q - p).toList());
    }

    @Test
    void cardInstallsOnceInEachOfTheSixHostsAndNowhereElse() {
        for (ItemLike host : List.of(AEBlocks.PATTERN_PROVIDER, AEParts.PATTERN_PROVIDER, SUPERCHARGED_IMPORT_BUS.get(),
                SUPERCHARGED_EXPORT_BUS.get(), WARP_IMPORT_BUS.get(), WARP_EXPORT_BUS.get())) {
            // Each of the six hosts takes exactly one card.
            assertEquals(1, Upgrades.getMaxInstallable(card, host));
        }
        // A plain block and both ExtendedAE providers take none when ExtendedAE is not loaded.
        for (ItemLike other : List.of(new Block(), EAESingletons.EX_PATTERN_PROVIDER, EAESingletons.EX_PATTERN_PROVIDER_PART)) {
            assertEquals(0, Upgrades.getMaxInstallable(card, other));
        }
        assertTrue(startLog.contains("Energy Source Upgrade Card registered against 6 hosts"), startLog);
    }

    @Test
    void missingExtendedAeBlockEntityTypeOnlyLogsAWarning() {
        // Running the capability step without the ExtendedAE type registered must not throw; only
        // the warning line is expected.
        String warning = log(() -> ExtendedAeIntegration.registerBlockCapability(new RegisterCapabilitiesEvent()));
        assertTrue(warning.contains("WARN MassEnergized - extendedae:ex_pattern_provider block entity type not found"), warning);
    }

    @Test
    void providerUpgradeSlotTakesOneCardAndTravelsWithTheProviderData() {
        PatternProviderBlockEntity provider = provider(5);
        // The mod adds exactly one upgrade slot to the provider's menu.
        assertEquals(1, Example.openMenu(provider).getSlots(SlotSemantics.UPGRADE).size());
        assertTrue(Example.installCard(provider));
        // The slot holds one card, so a second insert is refused.
        assertFalse(Example.installCard(provider));
        CompoundTag saved = new CompoundTag();
        // The card is saved with the logic's data and loaded into a second provider at x 9.
        provider.getLogic().writeToNBT(saved, null);
        PatternProviderLogic loaded = provider(9).getLogic();
        loaded.readFromNBT(saved, null);
        // Reading an empty tag into the first provider clears its slot, so only the copy still has
        // the card.
        provider.getLogic().readFromNBT(new CompoundTag(), null);
        assertTrue(((IUpgradeableObject) loaded).isUpgradedWith(card));
        assertFalse(((IUpgradeableObject) provider.getLogic()).isUpgradedWith(card));
    }

    @Test
    void providerScreenShowsTheCardSlotInAnUpgradesPanel() {
        PatternProviderMenu menu = Example.openMenu(provider(5));
        // Only the menu is real; inventory, title and style are null, so the panel found must have
        // been added when the screen was built.
        var screen = new PatternProviderScreen<>(menu, null, null, null);
        Object panel = ((AEBaseScreenWidgetsAccessor) screen).massenergized$getWidgets().get("upgrades");
        // UpgradesPanel is a record, so equality means the panel wraps the menu's upgrade slot
        // list.
        assertEquals(new UpgradesPanel(menu.getSlots(SlotSemantics.UPGRADE)), panel);
    }
}
