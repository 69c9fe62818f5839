/*
 * Wraps the materialList array of a banner. Banner attribute classes A to D all use this type even
 * though their JSON keys differ.
 */
package com.torlanix.data.model.cms.attribute.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.cms.attribute.common.MaterialList;

import java.util.List;

public class StaticBanner {

    /**
     * Null, not empty, when the JSON has no materialList.
     */
    @SerializedName("materialList")
    @Expose
    private List<MaterialList> materialList = null;


    public List<MaterialList> getMaterialList() {
        return materialList;
    }
}
