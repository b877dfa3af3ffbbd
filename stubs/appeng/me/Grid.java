// Stand-in for AE2's Grid, which the host joins nodes to and ticks.
package appeng.me;

import appeng.api.networking.*;

import java.util.*;

public class Grid implements IGrid {
    private final Map<Class<?>, IGridServiceProvider> services = GridServices.createServices();

    public <C extends IGridService> C getService(Class<C> iface) {
        return iface.cast(services.get(iface));
    }

    public void addNode(GridNode node) {
        node.grid = this;
        services.values().forEach(service -> service.addNode(node, null));
    }

    public void removeNode(GridNode node) {
        services.values().forEach(service -> service.removeNode(node));
        node.grid = null;
    }

    public void onServerEndTick() {
        services.values().forEach(IGridServiceProvider::onServerEndTick);
    }
}
