// Stand-in for ExtendedAE's Extended pattern provider part.
package com.glodblock.github.extendedae.common.parts;

import appeng.api.parts.*;
import appeng.parts.crafting.*;

public class PartExPatternProvider extends PatternProviderPart {
    public PartExPatternProvider(IPartItem<?> partItem) {
        super(partItem);
    }
}
