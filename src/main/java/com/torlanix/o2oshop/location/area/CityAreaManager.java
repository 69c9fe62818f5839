/*
 * Holds one lazily created list of city area rows, built from server data and shared by the tree
 * adapter and the dialog's index lookup. buildAreaList must run before either of them reads the
 * list, and it rewrites the list in place rather than replacing it.
 */
package com.torlanix.o2oshop.location.area;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.newo2o.CityAreaDataAreaList;
import com.torlanix.data.model.newo2o.CityAreaListData;
import com.torlanix.data.model.newo2o.CityAreaListDataList;

import java.util.ArrayList;

public final class CityAreaManager {

    public static CityAreaManager instance;

    ArrayList<CityAreaListDataList> areas;

    public static CityAreaManager getInstance() {
        if (instance == null)
            instance = new CityAreaManager();
        return instance;
    }

    private CityAreaManager() {
        super();
        areas = new ArrayList<>();
    }

    /**
     * Types mark the kind of row: 0 header, 1 city group, 2 child area, 3 overseas footer.
     * Combined with the id, the type identifies a selection, so an id repeated across levels stays
     * distinct. For example, 3 cities yield 4 rows, or 5 when the overseas flag is set.
     */
    public final void buildAreaList(final CityAreaListData data) {
        areas.clear();
        ArrayList<CityAreaListDataList> storeLists = data.getLists();
        // The same list is filled again, so adapters that kept it show what getGroupCount counts.
        
        for (CityAreaListDataList item : storeLists) {
            item.setType(1);
            
            if (item.getCityAreaDataAreaLists() != null) {
                for (CityAreaDataAreaList subItem : item.getCityAreaDataAreaLists()) {
                    subItem.setType(2);
                }
            }
            
            areas.add(item);
        }


        // Insert location always first
        CityAreaListDataList locationListDataList = new CityAreaListDataList();
        // The header and the footer both use id 0; only their types, 0 and 3, tell them apart.
        locationListDataList.setId(0);
        locationListDataList.setTitle(TorlaNixApp.getAppContext().getResources().getString(
                AppResources.AppStringIds.o2o_newlocation_header_left));
        locationListDataList.setType(0);
        areas.add(0, locationListDataList);

        boolean showOversea = data.isOverseaLocationExist();
        if(showOversea){
            // Insert overseas always last
            CityAreaListDataList oversea = new CityAreaListDataList();
            oversea.setId(0);
            oversea.setTitle(TorlaNixApp.getAppContext().getResources().getString(
                    AppResources.AppStringIds.o2o_newlocation_footer_oversea));
            oversea.setType(3);
            areas.add(areas.size(), oversea);
        }
    }
}
