// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;

public class Player {
    public final List<String> messages = new ArrayList<>();

    public void displayClientMessage(Component message, boolean actionBar) {
        // Messages are stored as text here, not sent.
        messages.add(message.getString());
    }
}
