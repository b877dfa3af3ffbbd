// Stand-in for AE2's PartModel.
package appeng.parts;

import appeng.api.parts.*;

import java.util.*;

import net.minecraft.resources.*;

public class PartModel implements IPartModel {
    private final List<ResourceLocation> models;

    public PartModel(ResourceLocation... models) {
        this.models = List.of(models);
    }

    public List<ResourceLocation> getModels() {
        return models;
    }
}
