// Stand-in for Minecraft's Component, rendered from the loaded mods' en_us lang files.
package net.minecraft.network.chat;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import net.neoforged.fml.*;

public record Component(String key, Object[] args) {
    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        for (String modId : ModList.get().loaded) {
            try (InputStream in = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
                if (in != null && new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class)
                        .get(key) instanceof String format) {
                    return String.format(format, args);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return key;
    }
}
