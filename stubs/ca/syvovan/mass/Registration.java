// Stand-in for the mass I/O buses mod's item registry.
package ca.syvovan.mass;

import appeng.api.parts.*;
import appeng.items.parts.*;

import ca.syvovan.mass.bus.ae2.*;

import java.util.function.*;

import net.minecraft.world.item.*;

public final class Registration {
    public static final Supplier<Item> SUPERCHARGED_IMPORT_BUS = part(MassImportBusPart::new);
    public static final Supplier<Item> SUPERCHARGED_EXPORT_BUS = part(MassExportBusPart::new);
    public static final Supplier<Item> WARP_IMPORT_BUS = part(MassImportBusPart::new);
    public static final Supplier<Item> WARP_EXPORT_BUS = part(MassExportBusPart::new);

    private static Supplier<Item> part(Function<IPartItem<IPart>, IPart> factory) {
        Item item = new PartItem<>(new Item.Properties(), IPart.class, factory);
        return () -> item;
    }
}
