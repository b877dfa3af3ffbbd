// Stand-in for the mass I/O buses mod's import bus part.
package ca.syvovan.mass.bus.ae2;

import appeng.api.parts.*;
import appeng.parts.automation.*;

public class MassImportBusPart extends UpgradeablePart {
    public MassImportBusPart(IPartItem<?> partItem) {
        super(partItem);
    }
}
