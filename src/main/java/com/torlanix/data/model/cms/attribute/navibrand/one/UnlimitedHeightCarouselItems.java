/*
 * Gson target for the unlimitedHeightCarouselItems group. HeaderAConverter loops over its
 * materialList directly, so a group that is present but has no list makes that loop throw.
 */
package com.torlanix.data.model.cms.attribute.navibrand.one;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.cms.attribute.common.MaterialList;

import java.util.List;

public class UnlimitedHeightCarouselItems {

    @SerializedName("materialList")
    @Expose
    private List<MaterialList> materialList;

    public List<MaterialList> getMaterialList() {
        return materialList;
    }
}
