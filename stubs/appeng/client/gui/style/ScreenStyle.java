// Stand-in for AE2's ScreenStyle.
package appeng.client.gui.style;

public class ScreenStyle {}
