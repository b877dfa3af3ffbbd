/*
 * Holds the mod's deferred item register and its two items, and puts them in a creative tab; the
 * register only creates the items once register has attached it to the mod bus.
 */
package ca.syvovan.massenergized;

import appeng.api.upgrades.Upgrades;
import appeng.items.parts.PartItem;

import ca.syvovan.massenergized.bus.EnergyStorageBusPart;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class Registration {
    public static final DeferredRegister.Items ITEMS =
        DeferredRegister.createItems(MassEnergized.MOD_ID);

    /**
     * PartItem ties the item to the bus part's constructor, so placing the item creates an
     * EnergyStorageBusPart on the cable.
     */
    public static final DeferredItem<Item> ENERGY_STORAGE_BUS = ITEMS.register(
        "energy_storage_bus",
        () -> new PartItem<>(new Item.Properties(), EnergyStorageBusPart.class, EnergyStorageBusPart::new));

    /** The Energy Source Upgrade Card. */
    public static final DeferredItem<Item> ENERGY_SOURCE_CARD = ITEMS.register(
        "energy_source_card",
        () -> Upgrades.createUpgradeCardItem(new Item.Properties()));

    private Registration() {}

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }

    /**
     * Both items go only into the functional blocks tab; every other tab's event is ignored.
     */
    public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ENERGY_STORAGE_BUS);
            event.accept(ENERGY_SOURCE_CARD);
        }
    }
}
