/*
 * Gson target for the staticBanner group of the header attributes, holding the materials found
 * under materialList; the list is null when the key is missing.
 */
package com.torlanix.data.model.cms.attribute.navibrand.one;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.cms.attribute.common.MaterialList;

import java.util.List;

public class StaticBanner {

    @SerializedName("materialList")
    @Expose
    private List<MaterialList> materialList;

    public List<MaterialList> getMaterialList() {
        return materialList;
    }

}
