// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceLocation FUNCTIONAL_BLOCKS = ResourceLocation.fromNamespaceAndPath("minecraft", "functional_blocks");
    public static final ResourceLocation REDSTONE_BLOCKS = ResourceLocation.fromNamespaceAndPath("minecraft", "redstone_blocks");

    public static List<ResourceLocation> allTabs() {
        // Only two tabs here, against Minecraft's full list.
        return List.of(FUNCTIONAL_BLOCKS, REDSTONE_BLOCKS);
    }
}
