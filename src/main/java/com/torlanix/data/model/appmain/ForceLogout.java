/*
 * Plain holder for a return code and a list of ForceLogoutVersion2 entries, with no parcelling
 * support.
 */
package com.torlanix.data.model.appmain;

import com.torlanix.startup.ForceLogoutVersion2;

import java.util.List;

public class ForceLogout {
    public String ReturnCode;
    public List<ForceLogoutVersion2> Data;
}
