// Stand-in for AE2's Upgrades.
package appeng.api.upgrades;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class Upgrades {
    private static final Map<List<Item>, Integer> MAX_INSTALLABLE = new HashMap<>();

    public static void add(ItemLike upgradeCard, ItemLike upgradableObject, int maxSupported) {
        MAX_INSTALLABLE.put(List.of(upgradeCard.asItem(), upgradableObject.asItem()), maxSupported);
    }

    public static int getMaxInstallable(ItemLike upgradeCard, ItemLike upgradableObject) {
        return MAX_INSTALLABLE.getOrDefault(List.of(upgradeCard.asItem(), upgradableObject.asItem()), 0);
    }

    public static Item createUpgradeCardItem(Item.Properties properties) {
        // A plain Item here, where AE2 returns its own upgrade card item.
        return new Item(properties);
    }
}
