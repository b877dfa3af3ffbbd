// Stand-in for AE2's AEParts.
package appeng.core.definitions;

import appeng.items.parts.*;
import appeng.parts.crafting.*;

import net.minecraft.world.item.*;

public final class AEParts {
    public static final PartItem<PatternProviderPart> PATTERN_PROVIDER =
        new PartItem<>(new Item.Properties(), PatternProviderPart.class, PatternProviderPart::new);
}
