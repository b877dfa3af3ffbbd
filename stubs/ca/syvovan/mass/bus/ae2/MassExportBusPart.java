// Stand-in for the mass I/O buses mod's export bus part.
package ca.syvovan.mass.bus.ae2;

import appeng.api.parts.*;
import appeng.parts.automation.*;

public class MassExportBusPart extends UpgradeablePart {
    public MassExportBusPart(IPartItem<?> partItem) {
        super(partItem);
    }
}
