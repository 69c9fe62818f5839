/*
 * Shows store rows in a RecyclerView. addItems appends a batch to the held list and redraws it,
 * and each item's own type value picks its layout and holder in onCreateViewHolder. Binding passes
 * the row's item, the click listener from the constructor, the location field and the latest
 * showBottomText flag to the holder's bind method. Items are only appended here, never sorted or
 * cleared.
 */
package com.torlanix.o2oshop.location;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class LocationListAdapter extends RecyclerView.Adapter {
    ArrayList<LocationListDataList> items;
    Location location;
    Comparator<LocationListDataList> comparator;
    private Context context;
    private boolean showBottomText;
    private OnItemClickListener distanceComparator;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationListHolder locationListHolder = (LocationListHolder) holder;
        // showBottomText comes from the latest addItems call, so it applies to every row,
        // including rows added earlier.
        locationListHolder.bind(context, items.get(position), distanceComparator,
                location, showBottomText);
    }

    public LocationListAdapter(Context context,
                               OnItemClickListener distanceComparator) {
        this.context = context;
        this.items = new ArrayList<>();
        this.distanceComparator = distanceComparator;
    }

    // There are two kinds of ViewHolders, StoreLocationHolder and
    // EmptyLocationHolder.

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public void addItems(List<LocationListDataList> list,
                         boolean showBottomText) {
        this.showBottomText = showBottomText;
        // Duplicates are kept, so adding the same list twice shows each store twice;
        // notifyDataSetChanged rebinds every row, not just the new range.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 and any unknown type get the store row layout; only type 1 gets the bottom-text
        // layout with EmptyLocationHolder.
        switch (viewType) {
            case 0:
                View storeItem = inflater.inflate(
                        AppResources.layout.o2o_newstore_list_item, parent, false);
                return new LocationListHolder.StoreLocationHolder(storeItem);
            case 1:
                View searchItem = inflater.inflate(
                        AppResources.layout.o2o_newlocation_bottom_text, parent,
                        false);
                return new LocationListHolder.EmptyLocationHolder(searchItem);
            default:
                View locationItem = inflater.inflate(
                        AppResources.layout.o2o_newstore_list_item, parent, false);
                return new LocationListHolder.StoreLocationHolder(locationItem);
        }
    }

    /**
     * The caller supplies this, and it reaches each holder through the distanceComparator argument
     * of bind.
     */
    public interface OnItemClickListener {
        void onItemClick(LocationListDataList dataList);
    }
}
