// Stand-in for AE2's IGrid.
package appeng.api.networking;

public interface IGrid {
    <C extends IGridService> C getService(Class<C> iface);
}
