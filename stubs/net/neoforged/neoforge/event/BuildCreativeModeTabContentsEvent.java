// Stand-in for NeoForge's creative tab event.
package net.neoforged.neoforge.event;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceLocation tabKey;
    private final List<Item> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceLocation getTabKey() {
        return tabKey;
    }

    public void accept(ItemLike item) {
        // Duplicates are kept here, while NeoForge throws when the same entry is added twice.
        entries.add(item.asItem());
    }

    public List<Item> getEntries() {
        return entries;
    }
}
