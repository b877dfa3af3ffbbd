// Stand-in for AE2's IManagedGridNode.
package appeng.api.networking;

public interface IManagedGridNode {
    IGrid getGrid();
}
