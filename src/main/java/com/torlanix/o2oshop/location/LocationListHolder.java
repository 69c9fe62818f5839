/*
 * Holders for the rows of a store location list. Each holder is filled by bind with one
 * LocationListDataList item, a click listener, the user's last Location and a flag for showing
 * distance. The empty holder binds nothing. The store holder rewrites the tags, title, address,
 * phone, image and click listener on every bind. Its distance text comes either from the item's
 * own distance value or from the item's coordinates measured against the user location.
 */
package com.torlanix.o2oshop.location;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.intent.DialerLauncher;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.location.LocationProvider;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.o2oshop.map.StoreTagHelper;
import com.torlanix.ui.StackLayout;

/**
 * Base holder. T is only a type bound, because bind takes a plain LocationListDataList.
 */
public abstract class LocationListHolder<T extends LocationListDataList> extends RecyclerView.ViewHolder {

    public LocationListHolder(View itemView) {
        super(itemView);
    }

    /**
     * Fills the row from data. In StoreLocationHolder, mUserLocation may be null, and a false
     * showDistance forces the distance text to be empty.
     */
    public abstract void bind(Context context,
                              LocationListDataList data,
                              LocationListAdapter.OnItemClickListener listener,
                              Location mUserLocation, boolean showDistance);

    /**
     * Holder for rows with nothing to show. Its bind leaves the view untouched.
     */
    public static final class EmptyLocationHolder extends LocationListHolder<LocationListDataList> {

        public EmptyLocationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(Context context, LocationListDataList item,
                LocationListAdapter.OnItemClickListener listener,
                Location userLocationy, boolean showDistance) {
        }
    }

    public static final class StoreLocationHolder extends LocationListHolder<LocationListDataList> {

        /**
         * Container that is cleared and refilled with this item's store tags on every bind.
         */
        private final StackLayout tagLayout;
        private ImageView storeImage;
        private TextView titleView;
        private TextView addressView;
        private TextView telView;
        private TextView distanceView;

        /**
         * Looks up the child views once per holder, so each bind only writes to them.
         */
        public StoreLocationHolder(View itemView) {
            super(itemView);
            storeImage = (ImageView) itemView.findViewById(AppResources.IdResource.o2o_newstore_list_item_pic);
            titleView = (TextView) itemView.findViewById(AppResources.IdResource.o2o_newstore_list_item_title);
            addressView = (TextView) itemView.findViewById(AppResources.IdResource.o2o_newstore_list_item_addr);
            telView = (TextView) itemView.findViewById(AppResources.IdResource.o2o_newstore_list_item_tel);
            distanceView = (TextView) itemView.findViewById(AppResources.IdResource.o2o_newstore_list_item_dis);
            tagLayout = (StackLayout) itemView.findViewById(AppResources.IdResource.o2o_newstore_list_tag);
        }

        private LocationProvider locationProvider;

        @Override
        public final void bind(Context context, final LocationListDataList item,
                final LocationListAdapter.OnItemClickListener listener,
                Location mUserLocation, boolean showDistance) {

            // Clears the tags left from the item this recycled row showed before, then
            // StoreTagHelper adds this item's tags.
            tagLayout.removeAllViews();
            new StoreTagHelper().addTags(context, tagLayout, item);
            locationProvider = LocationProvider.getInstance();

            // A domestic value of 0 makes the title start with the other-countries label instead
            // of the city name, giving label/Name rather than City/Name.
            if (item.getDomestic() == 0) {
                titleView.setText(context.getString(AppResources.AppStringIds.o2o_shop_other_countries) + "/" + item.getName());
            } else {
                titleView.setText(item.getCityName() + "/" + item.getName());
            }
            addressView.setText(item.getAddress());

            // With neither a tel nor a mobile number, the phone view is hidden but keeps its
            // space, because INVISIBLE is used and not GONE.
            if (StringUtils.isBlank(item.getTel()) && StringUtils.isBlank(item.getMobile())) {
                telView.setVisibility(View.INVISIBLE);
            } else {
                String tel;
                // The tel number wins over the mobile number, and a non-blank prefix is wrapped in
                // parentheses. For example, prefix 02 with tel 12345678 gives (02)12345678.
                if (!StringUtils.isBlank(item.getTel())) {
                    if (!StringUtils.isBlank(item.getTelPrepend())) {
                        tel = "(" + item.getTelPrepend() + ")" + item.getTel();
                    } else {
                        tel = item.getTel();
                    }
                } else if (!StringUtils.isBlank(item.getMobile())) {
                    tel = item.getMobile();
                } else {
                    tel = "";
                }

                TextView phoneView = telView;
                // The whole number is underlined and made clickable. The click handler dials the
                // TextView's current text rather than the string captured here.
                SpannableString testLink = new SpannableString(tel);
                testLink.setSpan(new UnderlineSpan(), 0, testLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                testLink.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (widget instanceof TextView) {
                            TextView tv = (TextView) widget;
                            DialerLauncher dil = new DialerLauncher(tv.getText());
                            dil.dial(widget.getContext());
                        }
                    }
                }, 0, testLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                phoneView.setText(testLink);

                telView.setSingleLine(true);
                telView.setVisibility(View.VISIBLE);
                // LinkMovementMethod is what passes touches on to the ClickableSpan; without it
                // the link text would not react to clicks.
                telView.setMovementMethod(LinkMovementMethod.getInstance());
            }


            // A distance is shown only for items with a city name and a distance or coordinates.
            // The else branch clears stale text left by a recycled row.
            if (!StringUtils.isBlank(item.getCityName()) && (item.getDistance() != null
                    || item.getLatitude() != null && item.getLongitude() != null)) {
                // Text is written only when location is enabled and a user location was given.
                if (LocationProvider.isLocationEnabled() && mUserLocation != null) {

                    //計算目前位置與Store的距離
                    double orgDistance;
                    if (item.getDistance() != null) {
                        // A distance supplied with the item takes precedence over coordinates. It
                        // is parsed and multiplied by 100000, and the result is handled as meters
                        // below.
                        orgDistance = Double.parseDouble(item.getDistance()) * 100000f;
                    } else {
                        Double latitude = Double.parseDouble(item.getLatitude());
                        Double longitude = Double.parseDouble(item.getLongitude());
                        Double latitudeDouble = mUserLocation.getLatitude();
                        Double longitudeDouble = mUserLocation.getLongitude();
                        float[] results = new float[1];
                        // Otherwise Location.distanceBetween puts the straight-line distance in
                        // meters between the store and the user into results[0].
                        Location.distanceBetween(latitude, longitude, latitudeDouble, longitudeDouble,
                                results);
                        orgDistance = results[0];
                    }
                    double distancekm = orgDistance / 1000; // meters to km
                    String distance;
                    // Above 1 km, the value is rebuilt as whole km plus the meter remainder and
                    // formatted with the pattern 0.0. For example, 2345 m gives 2 + 0.345 = 2.345,
                    // shown with the km unit. At 1 km or less, for example 850 m, whole meters are
                    // shown with the meter unit.
                    if (distancekm > 1) {
                        double judge = Math.floor(distancekm);
                        judge += (orgDistance % 1000) / (double) 1000;

                        distance = StringUtils.
                                formatDecimal(judge, "0.0")
                                + context.getString(AppResources.AppStringIds.o2o_shop_map_distance_unit_km);
                    } else {
                        distance = StringUtils.formatDecimal(orgDistance, "#") + context
                                .getString(AppResources.AppStringIds.o2o_shop_map_distance_unit_m);

                    }
                    if (!StringUtils.isBlank(distance) && !StringUtils.isBlank(item.getCityName())) {
                        distanceView.setText(distance);
                    }

                }
            } else {
                distanceView.setText("");
            }

            // This runs after the distance logic, so a false showDistance always leaves the view
            // empty, whatever was computed.
            if (!showDistance) {
                distanceView.setText("");
            }

            ImageLoader.getInstance(context).displayImage(item.getImageUrl(), storeImage);

            // A new listener on each bind captures the current item, so a recycled row reports the
            // item it now shows. A null listener makes the click do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });

        }
    }
}
