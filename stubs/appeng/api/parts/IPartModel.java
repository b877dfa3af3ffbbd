// Stand-in for AE2's IPartModel.
package appeng.api.parts;

import java.util.*;

import net.minecraft.resources.*;

public interface IPartModel {
    List<ResourceLocation> getModels();
}
