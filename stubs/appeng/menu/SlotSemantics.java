// Stand-in for AE2's SlotSemantics.
package appeng.menu;

public final class SlotSemantics {
    public static final SlotSemantic UPGRADE = new SlotSemantic("UPGRADE");
}
