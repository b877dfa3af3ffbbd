// Stand-in for AE2's GridServices.
package appeng.api.networking;

import java.util.*;

public final class GridServices {
    private static final Map<Class<?>, Class<? extends IGridServiceProvider>> SERVICES = new LinkedHashMap<>();

    public static <T extends IGridServiceProvider> void register(Class<? super T> publicInterface, Class<T> implClass) {
        SERVICES.put(publicInterface, implClass);
    }

    public static Map<Class<?>, IGridServiceProvider> createServices() {
        Map<Class<?>, IGridServiceProvider> services = new LinkedHashMap<>();
        SERVICES.forEach((publicInterface, implClass) -> {
            try {
                // Only no-argument constructors here; AE2 also passes the grid or other services.
                services.put(publicInterface, implClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return services;
    }
}
