// Stand-in for AE2's UpgradeablePart.
package appeng.parts.automation;

import appeng.api.parts.*;
import appeng.api.upgrades.*;
import appeng.parts.*;

public abstract class UpgradeablePart extends AEBasePart implements IUpgradeableObject {
    /**
     * Upgrade changes call nothing here, whereas AE2 notifies the part.
     */
    private final IUpgradeInventory upgrades = UpgradeInventories.forMachine(getPartItem(), 4, () -> {});

    public UpgradeablePart(IPartItem<?> partItem) {
        super(partItem);
    }

    public IUpgradeInventory getUpgrades() {
        return upgrades;
    }
}
