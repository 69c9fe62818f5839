/*
 * Expandable list adapter for choosing a city or area. Groups are the shared CityAreaManager list,
 * which the constructor rebuilds, and children are each group's area list. The selection is kept
 * as an id and type pair. Clicking a leaf group, a child, or an expanded group's tag entry stores
 * that pair and posts it on the default EventBus through postStoreSelected. selectedGroup tracks
 * the group opened by a row click or by scrollToStore, and selectionMatched decides whether the
 * header row is highlighted as a fallback.
 */
package com.torlanix.o2oshop.location.area;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.ColorRes;
import com.torlanix.AppResources.DrawableResource;
import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutResource;
import com.torlanix.data.model.newo2o.CityAreaDataAreaList;
import com.torlanix.data.model.newo2o.CityAreaListDataList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.event.NewStoreTreeEvent;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.theme.TintHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CityAreaTreeAdapter extends BaseExpandableListAdapter {

    private Context context;

    private CityAreaManager areaManager;

    /**
     * Stays false until notifyDataSetChanged finds the selected id and type. While it is false,
     * row 0 is drawn as selected unless another row matches.
     */
    private boolean selectionMatched;

    private ArrayList<CityAreaListDataList> groups;

    private int selectedId;

    private int selectedType;

    /**
     * Holds -1 when no group has been opened through a row click or scrollToStore. It is
     * package-visible so CityAreaDialog.scrollToStore can set it.
     */
    int selectedGroup = -1;

    /**
     * The caller must assign both inflater and listView before any view is requested, because
     * getGroupView dereferences both.
     */
    public LayoutInflater inflater;

    public ExpandableListView listView;

    public CityAreaTreeAdapter(Context context, CityAreaListRoot cityAreaListRoot, int id, int type) {
        super();
        this.context = context;
        this.areaManager = CityAreaManager.getInstance();
        // Rebuilding fills the singleton's list in place, so anything already holding that list
        // sees the new data as well.
        this.areaManager.buildAreaList(cityAreaListRoot.getCityAreaListData());
        this.groups = areaManager.areas;
        this.selectedId = id;
        this.selectedType = type;
    }

    @Override
    public int getGroupCount() {
        // Reads the manager's list directly; it is the same object as groups.
        return areaManager.areas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group without a child list counts as having 0 children, which also keeps getChild and
        // getChildView from being asked for its rows.
        if (this.groups.get(groupPosition).getCityAreaDataAreaLists() != null) {
            return this.groups.get(groupPosition).getCityAreaDataAreaLists().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).getCityAreaDataAreaLists().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;

        // Inflates a row once and caches its views in the tag. A recycled convertView reuses them.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(LayoutResource.category_tree_item, null);
            holder.titleView = (TextView) convertView.findViewById(IdResource.category_tree_item_title);
            holder.tagEntry = (TextView) convertView.findViewById(IdResource.category_tree_item_tag_entry);
            holder.arrow = (ImageView) convertView.findViewById(IdResource.category_tree_item_dowm_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.titleView.setText(groups.get(groupPosition).getTitle());
        TintHelper.setTextTint(holder.titleView, ColorStyleHelper.getCategoryTreeL1FontColor(), Color.BLACK);

        GradientDrawable gradientDrawable = (GradientDrawable) this.context.getResources().
                getDrawable(DrawableResource.category_tree_tag_shape);
        gradientDrawable.setColor(this.context.getResources().getColor(ColorRes.category_tree_item_tag));

        holder.tagEntry.setText(AppStringIds.o2o_newlocation_storetree_right);
        holder.tagEntry.setBackgroundDrawable(gradientDrawable);
        // The tag entry shows only on expanded groups. Clicking it selects the whole group rather
        // than one of its children.
        if (this.listView.isGroupExpanded(groupPosition)) {
            holder.tagEntry.setVisibility(View.VISIBLE);
        } else {
            holder.tagEntry.setVisibility(View.GONE);
        }

        holder.tagEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = groups.get(groupPosition).getId();
                selectedType = groups.get(groupPosition).getType();
                CityAreaTreeAdapter.postStoreSelected(selectedId, selectedType);

            }
        });

        if (getChildrenCount(groupPosition) > 0) {
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.INVISIBLE);
        }

        // When a group is open, only that group is highlighted, including its arrow. Otherwise the
        // row whose id and type equal the selection is highlighted. If nothing in the data
        // matches, row 0 stands in; for example, an id missing from the current data highlights
        // the header.
        if (selectedGroup != -1) {
            if (groupPosition == selectedGroup) {
                holder.titleView.setSelected(true);
                holder.arrow.setSelected(true);
                holder.titleView.getPaint().setFakeBoldText(true);
            } else {
                holder.titleView.setSelected(false);
                holder.arrow.setSelected(false);
                holder.titleView.getPaint().setFakeBoldText(false);
            }
        } else {
            if (selectedId == groups.get(groupPosition).getId() &&
                    selectedType == groups.get(groupPosition).getType()) {
                holder.titleView.setSelected(true);
                holder.titleView.getPaint().setFakeBoldText(true);
            } else {
                if (!selectionMatched && groupPosition == 0) {
                    holder.titleView.setSelected(true);
                    holder.titleView.getPaint().setFakeBoldText(true);
                } else {
                    holder.titleView.setSelected(false);
                    holder.arrow.setSelected(false);
                    holder.titleView.getPaint().setFakeBoldText(false);
                }

            }
        }
        final GroupViewHolder groupHolder =  holder;
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A group without children is itself a choice. A group with children toggles
                // instead. Opening it first collapses the previously opened group, so only one
                // group is open through clicks, then scrolls it to the top.
                if (getChildrenCount(groupPosition) == 0) {
                    selectedId = groups.get(groupPosition).getId();
                    selectedType = groups.get(groupPosition).getType();
                    postStoreSelected(selectedId, selectedType);
                } else {
                    if (listView.isGroupExpanded(groupPosition)) {
                        listView.collapseGroup(groupPosition);
                        groupHolder.tagEntry.setVisibility(View.GONE);
                        selectedGroup = -1;
                    } else {
                        if (selectedGroup != -1) {
                            listView.collapseGroup(selectedGroup);
                        }
                        listView.expandGroup(groupPosition);
                        listView.smoothScrollToPositionFromTop(groupPosition,0);
                        groupHolder.tagEntry.setVisibility(View.VISIBLE);
                        selectedGroup = groupPosition;
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        ChildViewHolder holder;
        List<CityAreaDataAreaList> childs = groups.get(groupPosition).getCityAreaDataAreaLists();

        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(LayoutResource.category_tree_item_child, null);
            holder.title = (TextView) convertView.findViewById(IdResource.category_tree_item_title_child);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.title.setText(childs.get(childPosition).getTitle());
        TintHelper.setTextTint(holder.title, ColorStyleHelper.getCategoryTreeL2FontColor(), Color.BLACK);
        // A child is highlighted when both its id and its type equal the stored selection.
        if (selectedId == this.groups.get(groupPosition).getCityAreaDataAreaLists().get(childPosition).getId() &&
                selectedType == this.groups.get(groupPosition).getCityAreaDataAreaLists().get(childPosition).getType()) {
            holder.title.setSelected(true);
        } else {
            holder.title.setSelected(false);
        }

        // Clicking a child stores its id and type as the selection and posts them.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedId = groups.get(groupPosition).getCityAreaDataAreaLists().get(childPosition).getId();
                selectedType = groups.get(groupPosition).getCityAreaDataAreaLists().get(childPosition).getType();
                postStoreSelected(selectedId, selectedType);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private final class GroupViewHolder {
        TextView titleView;

        TextView tagEntry;

        ImageView arrow;
    }

    private final class ChildViewHolder {

        TextView title;

    }

    /**
     * Packs the id and type under fixed keys into a NewStoreTreeEvent and posts it on the default
     * EventBus, where subscribers registered for that event receive it.
     */
    public static void postStoreSelected(int id, int type) {
        HashMap<String, Integer> eventMap = new HashMap<>();
        eventMap.put("com.torlanix.storetree.store_id", id);
        eventMap.put("com.torlanix.storetree.store_type", type);
        NewStoreTreeEvent event = new NewStoreTreeEvent(eventMap);
        EventBus.getDefault().post(event);

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        CityAreaManager cam = this.areaManager;
        boolean exists = false;
        int id = selectedId;
        int type = selectedType;
        for(CityAreaListDataList m : cam.areas){
            if(m.getId() == id && m.getType() == type){
                exists = true;
                break;
            }
            if(m.getCityAreaDataAreaLists() == null) continue;
            for(CityAreaDataAreaList n : m.getCityAreaDataAreaLists()){
                if(n.getId() == id && n.getType() == type){
                    exists = true;
                    break;
                }
            }
        }
        selectionMatched = exists;
    }

}
