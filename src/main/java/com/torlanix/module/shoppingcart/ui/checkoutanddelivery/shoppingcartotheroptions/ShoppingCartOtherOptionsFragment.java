/*
 * Shows the delivery options for one shipping group of the cart, taken from the ShoppingCartJson
 * singleton, and lets the user pick at most one option per temperature group. onCreateView reads
 * the cart and the group index from the arguments, splits that group's options into normal,
 * refrigerator and freezer lists, marks each item's place in its group, and adds header and spacer
 * rows when more than one group has items. Tapping an option clears the other options of the same
 * group. Confirming writes the choices back into the singleton's JSON string, sets its mode and
 * finishes the activity; onActivityCreated later titles the screen from the same cached cart and
 * index.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.shoppingcart.checkout.ShippingType;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.theme.TintHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ShoppingCartOtherOptionsFragment extends BaseFragment {

    /**
     * The index is stored in the arguments and read again in onCreateView, so it must be a valid
     * index into the cart's displayed shipping type list.
     */
    public static ShoppingCartOtherOptionsFragment newInstance(int selectedPosition) {
        ShoppingCartOtherOptionsFragment fragment = new ShoppingCartOtherOptionsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SELECTED_POSITION, selectedPosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-private, so the confirm handler and the selection listener can read its items after
     * onCreateView has built it.
     */
    DeliveryOptionAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Cached by onCreateView and read again by onActivityCreated to find the shipping profile for
     * the title.
     */
    private ShoppingCartV4 cartData;
    private int selectedPosition;

    private static final String ARG_SELECTED_POSITION = "selected_position";
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from the root of the layout are not
        // applied against a container.
        View view = inflater.inflate(ShoppingCartResources.LayoutRes2.otheroption_layout, null);

        this.recyclerView = view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_other_options_recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewCompat.setElevation(this.recyclerView, 2);
        View confirmButton = view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_other_options_bottom_confirm);
        Drawable tintedDrawable = TintHelper.createTintedDrawable(
                AppResources.DrawableResource.bg_round_corner_submit_btn,
                TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.shoppingcart_use_next_step),
                TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.shoppingcart_use_next_step));
        // setBackground exists only from Jelly Bean on; older releases take the same drawable
        // through setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            confirmButton.setBackground(tintedDrawable);
        } else {
            confirmButton.setBackgroundDrawable(tintedDrawable);
        }
        // The handler reads adapter and selectedPosition, which are assigned further down in this
        // method; it only runs on a click, after both are set.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                HashMap<String, Boolean> selections = new HashMap<>();
                // Header and spacer rows have no delivery type and are skipped, so the map holds
                // one entry per real option, keyed by the id as a string, true or false.
                for (DeliveryOptionItem d : adapter.items) {
                    if (d.deliveryType != null) {
                        selections.put(d.deliveryType.getId().toString(), d.isSelected());
                    }
                }
                ShoppingCartJson instance = ShoppingCartJson.getInstance();
                // The JSON is parsed, changed in place for the chosen group and serialized back,
                // so the singleton's string is what carries the choice to the calling screen.
                JsonObject data = instance.parseJson();
                instance.markShippingSelection(selectedPosition, ShoppingCartJson.getData(data), selections);
                instance.shoppingCartJson = ApiUrls.gson.toJson(data);
                ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.THREE;
                getActivity().finish();
            }
        });
        cartData = ShoppingCartJson.getInstance().toShoppingCart();
        selectedPosition = getArguments().getInt(ARG_SELECTED_POSITION);

        // The same index picks both the options shown here and the group that
        // markShippingSelection updates on confirm.
        List<DeliveryTypeList> deliveryTypeLists = cartData.getShoppingCartData().getCheckoutType().getDisplayShippingTypeList().get(selectedPosition).getDeliveryTypeLists();


        ArrayList<DeliveryOptionItem> all = new ArrayList<>();

        ArrayList<DeliveryOptionItem> normal = new ArrayList<>();
        ArrayList<DeliveryOptionItem> refrigerator = new ArrayList<>();
        ArrayList<DeliveryOptionItem> freezer = new ArrayList<>();

        // Options already selected in the cart start out selected; an option whose temperature
        // type matches none of the three names is left out of the list.
        for (DeliveryTypeList t : deliveryTypeLists) {
            DeliveryOptionItem item = new DeliveryOptionItem(t);
            if (t.getIsSelected()) {
                item.setSelected(true);
            }
            if (t.getTemperatureTypeDef().equals(TemperatureTypeDef.Normal.name())) {
                normal.add(item);
            } else if (t.getTemperatureTypeDef().equals(TemperatureTypeDef.Freezer.name())) {
                freezer.add(item);
            } else if (t.getTemperatureTypeDef().equals(TemperatureTypeDef.Refrigerator.name())) {
                refrigerator.add(item);
            }
        }


        // Run before headers and spacers are added, so only real options get a position and a
        // group's first and last options are its real ends.
        setItemPositionTypes(normal);
        setItemPositionTypes(freezer);
        setItemPositionTypes(refrigerator);


        // Headers appear only when a group other than normal has items: normal-only gets none,
        // freezer-only still gets a header. With no options at all, the list is just the single
        // leading spacer.
        boolean singular = normal.size() > 0 && freezer.size() == 0 && refrigerator.size() == 0;
        if (singular) {
            // Dont show header views.
        } else {
            if (normal.size() > 0) {
                normal.add(0, new DeliveryOptionItem("NORMAL_HEAD"));
                // Adding at size() appends, so each shown group becomes header, options, spacer.
                normal.add(normal.size(), new DeliveryOptionItem("SPACE"));

            }
            if (freezer.size() > 0) {
                freezer.add(0, new DeliveryOptionItem("FREEZER_HEAD"));
                freezer.add(freezer.size(), new DeliveryOptionItem("SPACE"));
            }
            if (refrigerator.size() > 0) {
                refrigerator.add(0, new DeliveryOptionItem("REFRIGERATOR_HEAD"));
                refrigerator.add(refrigerator.size(), new DeliveryOptionItem("SPACE"));

            }
        }
        all.add(new DeliveryOptionItem("SPACE"));
        // Groups are shown in the order normal, refrigerator, freezer, after one leading spacer.
        all.addAll(normal);
        all.addAll(refrigerator);
        all.addAll(freezer);

        adapter = new DeliveryOptionAdapter(all, singular);
        // Keeps one choice per temperature group: the tapped option, matched by delivery type id,
        // is selected, the others in its group are cleared, and options in other groups are left
        // as they were.
        adapter.listener = new DeliveryOptionAdapter.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(DeliveryOptionItem selectedItem) {
                if (selectedItem.temperatureType.equals(TemperatureTypeDef.Normal.name())) {
                    for (DeliveryOptionItem item : adapter.items) {
                        if (item.temperatureType.equals(TemperatureTypeDef.Normal.name())) {
                            if (item.deliveryType.getId().equals(selectedItem.deliveryType.getId())) {
                                item.setSelected(true);
                            } else {
                                item.setSelected(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (selectedItem.temperatureType.equals(TemperatureTypeDef.Freezer.name())) {
                    for (DeliveryOptionItem item : adapter.items) {
                        if (item.temperatureType.equals(TemperatureTypeDef.Freezer.name())) {
                            if (item.deliveryType.getId().equals(selectedItem.deliveryType.getId())) {
                                item.setSelected(true);
                            } else {
                                item.setSelected(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (selectedItem.temperatureType.equals(TemperatureTypeDef.Refrigerator.name())) {
                    for (DeliveryOptionItem item : adapter.items) {
                        if (item.temperatureType.equals(TemperatureTypeDef.Refrigerator.name())) {
                            if (item.deliveryType.getId().equals(selectedItem.deliveryType.getId())) {
                                item.setSelected(true);
                            } else {
                                item.setSelected(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };
        this.recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Relies on onCreateView having set cartData and selectedPosition, which it does before
        // onActivityCreated runs; an unrecognized profile name leaves the title unchanged.
        ShippingType type = ShippingType.fromName(cartData.getShoppingCartData().getCheckoutType().getDisplayShippingTypeList().get(selectedPosition).getShippingProfileTypeDef());
        if (type != ShippingType.Unknown) {
            FragmentArgs.setTitle(type.name, getActivity());
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menuController.updateVisibility(false, false);
    }

    // Position of an item within its group: 0 first, 1 middle, 2 last, 3 the only one.
    private static void setItemPositionTypes(ArrayList<DeliveryOptionItem> items) {
        for (int idx = 0; idx < items.size(); ++idx) {
            if (items.size() == 1) {
                items.get(idx).position = 3;
            } else {
                if (idx == 0) {
                    items.get(idx).position = 0;
                } else if (idx == items.size() - 1) {
                    items.get(idx).position = 2;
                } else {
                    items.get(idx).position = 1;
                }
            }
        }
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }
}
