/*
 * Reports whether a referee is bound, and hides the referee's name and location whenever
 * IsBindAppReferee is false.
 */
package com.torlanix.data.model.referee;

public class HasRefereeInfo {
    private boolean IsBindAppReferee;
    private String Name;
    private String LocationName;
    private String SearchSourceTypeDef;

    public String getName() {
        // The stored field is cleared, not just masked, so once this runs while unbound the name
        // is gone for every later read.
        if (!IsBindAppReferee) {
            Name = null;
        }
        return Name;
    }

    public String getLocationName() {
        if (!IsBindAppReferee) {
            LocationName = null;
        }
        return LocationName;
    }

    public boolean isHasRefereeMan() {
        return IsBindAppReferee;
    }

    public boolean isRefereeManBindFromGuid() {
        // The BindType constructor keeps none of its argument, so this compares against the
        // constant name "GUID". A null SearchSourceTypeDef gives false.
        return BindType.GUID.name().equals(SearchSourceTypeDef);
    }

    private enum BindType {
        GUID("GUID"),
        Vip("Member");

        BindType(String value) {
        }
    }
}
