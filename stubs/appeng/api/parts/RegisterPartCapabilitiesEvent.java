// Stand-in for AE2's part capability event; a cable bus answers through the part on the side asked.
package appeng.api.parts;

import appeng.blockentity.networking.*;
import appeng.core.definitions.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.capabilities.*;

public class RegisterPartCapabilitiesEvent extends Event {
    private static final Map<List<Object>, BiFunction<IPart, Direction, ?>> PROVIDERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T, P extends IPart> void register(
            BlockCapability<T, Direction> capability, BiFunction<P, Direction, T> provider, Class<P> partClass) {
        PROVIDERS.put(List.of(capability, partClass), (BiFunction<IPart, Direction, ?>) provider);
        new RegisterCapabilitiesEvent().registerBlockEntity(capability, AEBlockEntities.CABLE_BUS,
            (CableBusBlockEntity cableBus, Direction side) -> {
                IPart part = cableBus.getPart(side);
                BiFunction<IPart, Direction, ?> partProvider =
                    part == null ? null : PROVIDERS.get(List.of(capability, part.getClass()));
                return partProvider == null ? null : (T) partProvider.apply(part, side);
            });
    }
}
