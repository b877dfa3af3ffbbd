// Stand-in for AE2's PatternProviderLogic; its own data (patterns, priority) are not modelled.
package appeng.helpers.patternprovider;

import appeng.api.networking.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;

public class PatternProviderLogic {
    public PatternProviderLogic(IManagedGridNode mainNode, PatternProviderLogicHost host, int patternInventorySize) {}

    public void writeToNBT(CompoundTag tag, HolderLookup.Provider registries) {}

    public void readFromNBT(CompoundTag tag, HolderLookup.Provider registries) {}
}
