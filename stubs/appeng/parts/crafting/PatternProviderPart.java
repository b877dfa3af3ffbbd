// Stand-in for AE2's PatternProviderPart.
package appeng.parts.crafting;

import appeng.api.parts.*;
import appeng.helpers.patternprovider.*;
import appeng.parts.*;

public class PatternProviderPart extends AEBasePart implements PatternProviderLogicHost {
    private final PatternProviderLogic logic = new PatternProviderLogic(getMainNode(), this, 9);

    public PatternProviderPart(IPartItem<?> partItem) {
        super(partItem);
    }

    public PatternProviderLogic getLogic() {
        return logic;
    }
}
