/*
 * Builds the server config spec once, in the static block, with two values under a "general"
 * section; callers read them through get() at each use, so changes apply on the next read.
 */
package ca.syvovan.massenergized;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Server-side configuration.
 */
public final class MassEnergizedConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLED;
    public static final ModConfigSpec.IntValue MAX_FE_PER_TICK;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        b.push("general");

        ENABLED = b
            .comment("Master switch. When false, Energy Storage Buses expose nothing and Energy",
                     "Source cards never advertise the energy capability.")
            .define("enabled", true);

        // The range of 1 to Integer.MAX_VALUE keeps the limit positive, so a card's per-tick
        // budget always starts above zero.
        MAX_FE_PER_TICK = b
            .comment("Most FE a single Energy Source Upgrade Card can move per tick, through",
                     "whichever device it is installed in. The card moves this for free - it does",
                     "not draw AE power to do it.")
            .defineInRange("maxFePerTick", 2_100_000_000, 1, Integer.MAX_VALUE);

        b.pop();
        // pop must come before build so the builder's section nesting is closed when the spec is
        // made.
        SPEC = b.build();
    }

    private MassEnergizedConfig() {}
}
