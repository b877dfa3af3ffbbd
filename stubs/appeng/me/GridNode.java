// Stand-in for AE2's grid node; a node on a grid is powered.
package appeng.me;

import appeng.api.networking.*;

public class GridNode implements IGridNode, IManagedGridNode {
    private final Object owner;
    IGrid grid;
    public boolean hasChannel = true;

    public GridNode(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }

    public IGrid getGrid() {
        return grid;
    }

    public boolean isPowered() {
        return grid != null;
    }

    public boolean isActive() {
        return isPowered() && hasChannel;
    }
}
