/*
 * Helpers for a dialog that lists city areas in an expandable list. They cover a static holder for
 * the dialog so it can be dismissed from anywhere, a height calculation for the dialog window, and
 * scrolling the list to a given store. Positions are looked up in CityAreaManager's shared area
 * list, the same list CityAreaTreeAdapter displays, so group and child indexes there match the
 * list view. The group expand and collapse listeners in this package call resizeDialog.
 */
package com.torlanix.o2oshop.location.area;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.torlanix.data.model.newo2o.CityAreaDataAreaList;
import com.torlanix.data.model.newo2o.CityAreaListDataList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.webutil.Logger;

public final class CityAreaDialog {

    /**
     * Mutable box, so that a single static reference can point at whichever dialog is assigned to
     * it.
     */
    public static final class DialogHolder {
        public DialogInterface dialog;
    }

    public CityAreaDialog(Context context, CityAreaListRoot root, int storeId, int storeType) {
        this.context = context;
        this.root = root;
        this.storeId = storeId;
        this.storeType = storeType;
    }

    public final Context context;

    public CityAreaListRoot root;

    public int storeId;

    public int storeType;

    /**
     * Static, so it is shared across all CityAreaDialog instances and by dismissDialog.
     */
    public static DialogHolder sharedDialog = new DialogHolder();

    /**
     * Dismisses the shared dialog if one is set.
     */
    public static void dismissDialog() {
        if (sharedDialog.dialog != null) {
            sharedDialog.dialog.dismiss();
        }
    }

    /**
     * Sums the measured heights of every group row, of the children of group expandIndex (-1 means
     * none), and of dialogView, then caps the window height at 400 dp. Group views come from
     * adapter.getGroupView, so the adapter's inflater and listView must already be set.
     */
    public void resizeDialog(
            final Context context,
            final ExpandableListView listView,
            final CityAreaTreeAdapter adapter,
            final View dialogView,
            final Window window, int expandIndex) {
        int totalHeight = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View groupItem = adapter.getGroupView(i, false, null, listView);
            // getGroupView inflates with a null parent, so the row has no layout params until
            // these are set. The UNSPECIFIED specs then let each row report its natural height.
            groupItem.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            groupItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += groupItem.getMeasuredHeight();
        }

        if (expandIndex != -1) {
            for (int j = 0; j < adapter.getChildrenCount(expandIndex); j++) {
                View listItem = adapter.getChildView(expandIndex, j, false, null, listView);
                listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalHeight += (listItem.getMeasuredHeight());
            }
        }
        dialogView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        totalHeight += (dialogView.getMeasuredHeight());

        //setup the popup window size
        WindowManager.LayoutParams params = window.getAttributes();

        // The comparison is done in dp so the cap does not depend on screen density. For example,
        // on a 3x screen 1500 px is 500 dp, so the height becomes 1200 px, while 900 px (300 dp)
        // is used as is.
        if (DimensionUtils.pxToDp(totalHeight, context.getResources().getDisplayMetrics()) > 400) {
            params.height = DimensionUtils.dpToPx(400f, context.getResources().getDisplayMetrics());
        } else {
            params.height = totalHeight;
        }

        window.setAttributes(params);
    }

    /**
     * Static: it uses only the given ids and the shared area list. A group match (child -1) just
     * selects the group row. A child match selects that child, expands its group and sets
     * selectedGroup so the adapter highlights that group.
     */
    public static void scrollToStore(ExpandableListView listView,
                                     CityAreaTreeAdapter adapter,
                                     int storeId,
                                     int storeType) {
        int[] indexs = getIndex(storeId, storeType);
        int groupPosition = indexs[0];
        int childPosition = indexs[1];
        Logger
                .log("groupPosition: " + indexs[0] + " , childPosition: " + indexs[1] + " storeId: " + storeId + " "
                        + "storeType: " + storeType);
        if (childPosition == -1) {
            listView.setSelection(groupPosition);
        } else {
            listView.setSelectedChild(groupPosition, childPosition, true);
            if (adapter.getChildrenCount(groupPosition) > 0) {
                adapter.listView.expandGroup(groupPosition);
                adapter.selectedGroup = groupPosition;
            }

        }
    }

    /**
     * Walks the groups in order, checking each group before its children, and matches on both id
     * and type. The inner break ends only the child loop, so exists is what stops the outer loop.
     * With no match it returns group 0 with child -1, which is the header row that buildAreaList
     * puts first.
     */
    private static int[] getIndex(int mId, int mType) {
        int[] result = new int[2];
        CityAreaManager man = CityAreaManager.getInstance();
        boolean exists = false;
        int i = 0;
        for(CityAreaListDataList m : man.areas){
            if(m.getId() == mId && m.getType() == mType){
                exists = true;
                result[0] = i;
                result[1] = -1;
                break;
            }
            if(m.getCityAreaDataAreaLists() == null) {
                i++;
                continue;
            }

            int j = 0;
            for(CityAreaDataAreaList n : m.getCityAreaDataAreaLists()){
                if(n.getId() == mId && n.getType() == mType){
                    exists = true;
                    result[0] = i;
                    result[1] = j;
                    break;
                }
                j++;
            }
            if(exists) break;
            i++;
        }
        if(!exists){
            result[0] = 0;
            result[1] = -1;
        }

        return result;
    }
}
