// Stand-in for ExtendedAE's EAESingletons.
package com.glodblock.github.extendedae.common;

import appeng.blockentity.crafting.*;
import appeng.items.parts.*;

import com.glodblock.github.extendedae.common.parts.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public final class EAESingletons {
    public static final Block EX_PATTERN_PROVIDER = new Block();
    public static final PartItem<PartExPatternProvider> EX_PATTERN_PROVIDER_PART =
        new PartItem<>(new Item.Properties(), PartExPatternProvider.class, PartExPatternProvider::new);
    public static final BlockEntityType<PatternProviderBlockEntity> EX_PATTERN_PROVIDER_BE = new BlockEntityType<>();
}
