/*
 * Shows the current shipping area as dropdown text and, on each tap, builds a fresh dialog listing
 * the stored areas, with the selected one in a different item layout. OverseaDialog wires the
 * close button and a RecyclerView, AreaAdapter picks the layout for each row, and AreaViewHolder
 * reports taps. A chosen area goes to the presenter's selectArea and the dialog is dismissed; the
 * dropdown text changes only when setSelectedArea is called again.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.ShippingArea;
import com.torlanix.module.shoppingcart.ShoppingCartResources;

import java.util.List;

public final class ShippingAreaDropdownView implements ShippingAreaContract.View2 {

    final View root;

    final ShippingAreaContract.Presenter presenter;
    AlertDialog dialog;
    OverseaDialog dialogView;
    List<ShippingArea> areaList;
    ShippingArea selectedArea;
    final TextView dropdownText;

    public ShippingAreaDropdownView(
            ShippingAreaContract.Presenter presenter,
            View root) {
        this.presenter = presenter;
        this.root = root;

        final Context context = root.getContext();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new layout, OverseaDialog and AlertDialog are built on every tap, so the list
                // reflects areaList and selectedArea as they are at tap time. Both must be set
                // beforehand, as ShippingAreaPresenterImpl.attachView does, because the adapter
                // reads the list size and the selected id.
                View inflate = LayoutInflater.from(context).inflate(
                        ShoppingCartResources.LayoutRes2.shoppingcart_oversea_dialog, null);
                dialogView = new OverseaDialog(
                        inflate, areaList, selectedArea,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // dialog is assigned from builder.show() only after these
                                // listeners are created, which is why both listeners check it for
                                // null.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        },
                        new ShippingAreaContract.Listener() {
                            @Override
                            public void onAreaSelected(ShippingArea area) {
                                ShippingAreaDropdownView.this.presenter.selectArea(area);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(dialogView.rootView);
                // builder.show() creates, displays and returns the dialog, keeping the handle that
                // the close and select listeners dismiss.
                dialog = builder.show();
            }
        });

        dropdownText = (TextView) root.findViewById(ShoppingCartResources.IdRes2.oversea_dropdown_text);
    }

    @Override
    public void setAreaList(List<ShippingArea> areaList) {
        // Stores the reference only; nothing is redrawn until the next tap opens a dialog.
        this.areaList = areaList;
    }

    @Override
    public void setSelectedArea(ShippingArea area) {
        // The selection is kept for the next dialog, and its name is shown on the dropdown.
        selectedArea = area;
        dropdownText.setText(selectedArea.getName());
    }

    static final class OverseaDialog {
        final View rootView;
        final TextView closeButton;
        final RecyclerView areaRecycler;
        private OverseaDialog(
                View rootView,
                List<ShippingArea> areaList,
                ShippingArea selectedArea,
                View.OnClickListener closeListener,
                ShippingAreaContract.Listener shippingAreaListener) {
            this.rootView = rootView;
            closeButton = (TextView) rootView.findViewById(ShoppingCartResources.IdRes2.shoppingcart_oversea_dialog_close);
            closeButton.setOnClickListener(closeListener);
            areaRecycler = (RecyclerView) rootView.findViewById(ShoppingCartResources.IdRes2.shoppingcart_oversea_dialog_list);

            // setHasFixedSize tells RecyclerView that its size doesn't depend on adapter contents;
            // the adapter is built once per dialog with the list and selection passed in.
            areaRecycler.setHasFixedSize(true);
            areaRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
            areaRecycler.setAdapter(new AreaAdapter(
                    rootView.getContext(), areaList, selectedArea, shippingAreaListener));
        }
    }

    @VisibleForTesting
    static final class AreaAdapter extends RecyclerView.Adapter {

        private final List<ShippingArea> areas;
        private final ShippingArea selected;
        private final ShippingAreaContract.Listener listener;
        private final LayoutInflater inflater;

        @VisibleForTesting
        AreaAdapter(
                Context context, List<ShippingArea> areas, ShippingArea selected,
                ShippingAreaContract.Listener listener) {
            this.areas = areas;
            this.selected = selected;
            this.listener = listener;
            inflater = LayoutInflater.from(context);
        }

        public int getItemCount() {
            return areas.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Rows are compared by id, not by object. View type 1 marks the entry whose non-null
            // id equals the selected area's id, so a row with a null id is never marked. Example:
            // ids [3, 7] with selected id 7 give types [0, 1].
            Long id = areas.get(position).getId();
            if (id != null && id.equals(selected.getId())) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                // default falls through to case 0, so any unexpected view type gets the unselected
                // layout.
                default:
                case 0:
                    view = inflater.inflate(
                            ShoppingCartResources.LayoutRes2.oversea_shipping_area_list_item_unselected, parent, false);
                    break;
                case 1:
                    view = inflater.inflate(
                            ShoppingCartResources.LayoutRes2.oversea_shipping_area_list_item, parent, false);
                    break;
            }
            return new AreaViewHolder(view, listener);
        }

        @Override
        public void onBindViewHolder(
                RecyclerView.ViewHolder holder, int position) {
            AreaViewHolder areaViewHolder = (AreaViewHolder) holder;
            ShippingArea area = areas.get(position);
            // Storing the bound area on the holder makes a recycled holder report the row it
            // currently shows.
            areaViewHolder.area = (areas.get(position));
            areaViewHolder.nameText.setText(area.getName());
        }
    }

    @VisibleForTesting
    static final class AreaViewHolder extends RecyclerView.ViewHolder {

        @VisibleForTesting
        TextView nameText;

        ShippingArea area;

        @VisibleForTesting
        AreaViewHolder(View view, final ShippingAreaContract.Listener listener) {
            super(view);
            // The inflated item layout is itself the TextView, so the root of both item layouts
            // must be a TextView for this cast to work.
            this.nameText = (TextView) view;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads area at click time, which is whatever onBindViewHolder last bound.
                    listener.onAreaSelected(area);
                }
            });
        }
    }
}
