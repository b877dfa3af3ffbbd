// Stand-in for Minecraft's menu Slot.
package net.minecraft.world.inventory;

public class Slot {}
