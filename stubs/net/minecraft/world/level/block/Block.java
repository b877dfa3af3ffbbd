// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block implements ItemLike {
    private final Item item = new Item(new Item.Properties());

    /**
     * Each block here makes its own item, unlike Minecraft, where asItem gives the block's
     * registered item, or air.
     */
    public Item asItem() {
        return item;
    }

    public BlockState defaultBlockState() {
        return new BlockState(this);
    }
}
