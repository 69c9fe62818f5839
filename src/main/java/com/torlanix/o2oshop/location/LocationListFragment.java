/*
 * Shows the store locations of one shop as a list with a header, sorted by distance from the
 * user's last known position when the server has not sorted them. The store-count text in the
 * header opens a city/area picker. Two fields, storeType and storeId, pick which request fills the
 * list, and updateMyLocation, onRefresh and onLoadMore all branch on them. A NewStoreTreeEvent
 * from the EventBus changes the two fields and reloads, and the saved-instance bundle keeps them
 * across recreation. Location permission is handled in onStart, updates run between onResume and
 * onPause, and the first fix offers a snackbar that reloads around the new position.
 */
package com.torlanix.o2oshop.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutResource;
import com.torlanix.AppResources.MenuResource;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.event.NewStoreTreeEvent;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.module.base.refresh.RecyclerRefreshFragment;
import com.torlanix.module.base.location.LocationProvider;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.text.PlayServicesUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.o2oshop.map.StoreDetailFragment;
import com.torlanix.o2oshop.map.StoreMapFragment;
import com.torlanix.o2oshop.location.area.CityAreaDialog;
import com.torlanix.o2oshop.location.area.CityAreaManager;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shopapp.LocationPermissionHelper;
import com.torlanix.theme.TintHelper;
import com.torlanix.views.TorlanixEmptyView;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;
import com.runtime.permission.PermissionChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.common.ui.resources.ResourceStyleable;
import de.greenrobot.event.EventBus;

/**
 * Implements LoadMoreListener so the EndlessScrollListener attached to the recycler view can call
 * onLoadMore while scrolling. The base class's refresh layout drives onRefresh.
 */
public class LocationListFragment extends RecyclerRefreshFragment
        implements EndlessScrollListener.LoadMoreListener {
    private static final String TAG = LocationListFragment.class.getCanonicalName();
    /**
     * Created in onActivityCreated, which runs after onCreateView. Its items list is cleared by
     * resetList and is also handed to the map screen from the options menu.
     */
    LocationListAdapter adapter;
    /**
     * Set in onAttach to the host activity and used afterwards for dialogs, the adapter and the
     * location system service.
     */
    Context context;
    /**
     * Select the loader: both 0 is the nearby list, storeType 2 an area, 1 a city, and 3 with
     * storeId 0 the overseas list. They are restored in onCreate, replaced by NewStoreTreeEvent
     * and read by StoreTreeClickListener.
     */
    int storeType = 0, storeId = 0;
    private int shopId;
    /**
     * Filled by loadCityAreas. StoreTreeClickListener builds the picker from it, and the click
     * listener that reads it is only attached after it arrives.
     */
    CityAreaListRoot cityAreaList;
    private TextView storeCountText, leftTitleText;
    private RelativeLayout headerLayout;
    /**
     * Cleared by the first location fix that shows the nearby snackbar, so later fixes in the same
     * instance do not show it again.
     */
    private boolean showNearbyPrompt = true;
    /**
     * Rebuilt around the current position on every updateMyLocation call and handed to the
     * adapter. loadLocationList also uses it to sort the server list.
     */
    private DistanceComparator distanceComparator;
    private Snackbar snackbar;
    private RecyclerView recyclerView;
    private TorlanixEmptyView emptyView;
    private LocationPermissionHelper permissionHelper;
    /**
     * Obtained from LocationProvider.getInstance() in onCreate. Updates are started in onResume,
     * stopped in onPause, and the provider is released in onStop.
     */
    private LocationProvider locationProvider;

    /**
     * Reset by resetList, so paging starts over after every reload.
     */
    private EndlessScrollListener scrollListener;

    /**
     * Puts shopId in the arguments bundle, which the framework keeps across recreation. onCreate
     * reads it back under the same key.
     */
    public static LocationListFragment newInstance(int shopId) {
        LocationListFragment fragment = new LocationListFragment();
        Bundle args = new Bundle();
        args.putInt("com.torlanix.o2oshop.shoplist.ShopId", shopId);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so dialogs, the adapter and the location service can use the activity later.
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start both fields stay 0, which selects the nearby list.
        if (savedInstanceState != null) {
            storeType = savedInstanceState.getInt("storetype");
            storeId = savedInstanceState.getInt("storeid");
        }
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments, as newInstance does.
        shopId = getArguments().getInt("com.torlanix.o2oshop.shoplist.ShopId", 23556);

        Logger.log(TAG + " onCreate");

        locationProvider = LocationProvider.getInstance();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                LayoutResource.o2o_newlocation_recycleview_layout, null, false);
        permissionHelper = new LocationPermissionHelper(new PermissionChecker(getActivity()));
        headerLayout = (RelativeLayout) view
                .findViewById(IdResource.o2o_newstore_list_header);
        // Delays adjustRefreshOffset until just before the first draw, when the header has been
        // laid out. The listener removes itself, so this runs once per created view.
        headerLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                headerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                adjustRefreshOffset(0, refreshLayout);
                // Returning true lets that frame be drawn.
                return true;
            }
        });

        storeCountText = (TextView) view.findViewById(
                IdResource.o2o_newstore_list_header_storecount);

        emptyView = (TorlanixEmptyView) view.findViewById(
                IdResource.o2o_empty_view);

        leftTitleText = (TextView) view
                .findViewById(IdResource.o2o_newstore_left_title);
        recyclerView = (RecyclerView) view.findViewById(IdResource.location_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing this fragment makes onLoadMore the callback for more pages. resetList resets the
        // listener on every reload.
        scrollListener = new EndlessScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);



        // Assigns the base-class refreshLayout field before setupRefreshLayout runs.
        refreshLayout = (SwipeRefreshLayout) view.findViewById(IdResource.o2o_p2r_layout);
        this.setupRefreshLayout();
        // The header background uses the style key GlobalCategoryTreeBackgroundColor and falls
        // back to the bg_item_category color resource.
        TintHelper.setViewBackgroundColor(headerLayout, ColorStyleHelper.getColorOrDefault(
                "GlobalCategoryTreeBackgroundColor",
                AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.bg_item_category)));

        bindRecyclerView(recyclerView);

        // Only a standalone instance gives the header elevation and adds its own options menu.
        // When the fragment sits inside a parent fragment, both are skipped.
        if (getParentFragment() == null) {
            ElevationLevel.setViewElevation(headerLayout, ElevationLevel.LevelOne);
            setHasOptionsMenu(true);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built here and not in onCreateView, so updateMyLocation below, which
        // needs it, runs after it exists.
        adapter = new LocationListAdapter(context,
                new LocationListAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(LocationListDataList storeLocation) {

                        FragmentActivity activity = LocationListFragment.this.getActivity();

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("o2oStore", storeLocation);

                        ContentFragmentLauncher launcher = ContentFragmentLauncher
                                .forTarget(StoreDetailFragment.class);
                        launcher.extras = bundle;
                        launcher.navigate(activity);
                    }
                });

        recyclerView.setAdapter(adapter);

        // Starts the first load with the last known position or the provider's default.
        updateMyLocation();


        // Only a standalone instance with arguments sets the action bar title.
        if (this.getArguments() != null && getParentFragment() == null) {
            FragmentArgs.setTitle(getString(AppResources.AppStringIds.actionbar_title_physicalstore_info), getActivity());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Nested instances add nothing. Standalone ones pass false, false to the menu controller's
        // updateVisibility and add the map item, tinted with the navigation icon color.
        if (getParentFragment() == null) {
            menuController.updateVisibility(false, false);
            inflater.inflate(MenuResource.new_o2o_map_menu, menu);
            MenuItem m = menu.findItem(IdResource.new_o2o_menu_item);
            TintHelper.tintMenuIcon(m, ColorStyleHelper.getNaviIconColor());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The map item does nothing while the adapter is missing or empty, so the map screen never
        // opens without stores.
        if (item.getItemId() == IdResource.new_o2o_menu_item) {
            if (adapter == null || adapter.getItemCount() == 0) {
                return true;
            }

            // When both GPS and network location are off, a dialog that cannot be cancelled asks
            // first. Its positive button opens the system location settings, and its negative
            // button still opens the map with the current items.
            if (isLocationEnabled() == false) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(AppStringIds.gps_service_alert_title))
                        .setMessage(context.getString(
                                AppStringIds.gps_service_alert_message,
                                getString(AppStringIds.app_name)))
                        .setPositiveButton(context.getString(AppStringIds.enable_rightnow),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent i = new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(i);
                                    }
                                })
                        .setNegativeButton(context.getString(AppStringIds.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Open map page
                                        if (PlayServicesUtils.isAvailable(context) == true) {
                                            // Opens only when Play Services is available.
                                            // Otherwise the dialog just closes.
                                            AppNavigator.openO2oShopList(
                                                    LocationListFragment.this.getActivity(),
                                                    LocationListFragment.this.adapter.items,
                                                    StoreMapFragment.ShopType.SHOP_TYPE_LIST.type);
                                        }
                                    }
                                })
                        .setCancelable(false)
                        .show();
            } else {
                // Open map page
                if (PlayServicesUtils.isAvailable(context) == true) {

                    // Same call as in the dialog's negative button, for when location is already
                    // on.
                    AppNavigator.openO2oShopList(
                            LocationListFragment.this.getActivity(),
                            LocationListFragment.this.adapter.items,
                            StoreMapFragment.ShopType.SHOP_TYPE_LIST.type);
                }
            }
            // The map item counts as handled in every branch, even when nothing opens.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ElevationLevel getElevationLevel() {
        if (getParentFragment() == null) {
            return ElevationLevel.LevelZero;
        } else {
            return ElevationLevel.DontChange;
        }
    }

    @Override
    public MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only a standalone instance reports the screen name to analytics.
        if (getParentFragment() == null) {
            String screenName = getString(AppStringIds.ga_screen_name_o2o_location_list);
            AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        }

        // Runs on every start, because onStop releases the location provider.
        hasOffsetHost();

        // Registered here and unregistered in onStop, so NewStoreTreeEvent only reaches this
        // fragment while it is started.
        EventBus.getDefault().register(this);
    }

    /**
     * A standalone instance goes through the helper's request flow: a rationale snackbar, a
     * location request when granted, and app settings when denied. A nested instance never prompts
     * and only requests location when permissionChecker.a returns true for the fine-location
     * permission name.
     */
    private void hasOffsetHost() {
        if (getParentFragment() == null) {
            permissionHelper.requestLocationPermission(getActivity(), new LocationPermissionHelper.LocationPermissionCallback() {

                @Override
                public void showRationale(View.OnClickListener action) {
                    snackbar = Snackbar.make(getView(), AppResources.AppStringIds.location_permission_snackbar_allow_position_info, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(AppStringIds.ok), action);
                    snackbar.show();
                }

                @Override
                public void onGranted() {
                    requestLocation();
                }

                @Override
                public void onDenied() {
                    // Request code 999 comes back to onActivityResult, which runs this permission
                    // flow again once the user returns from settings.
                    AppNavigator.openAppSettings(getActivity(), 999);
                }
            });
        } else {
            if (permissionHelper.permissionChecker.a("android.permission.ACCESS_FINE_LOCATION")) {
                requestLocation();
            }
        }
    }

    private void requestLocation() {
        // Only the first update is used, because updates are stopped as soon as it arrives.
        locationProvider.requestLocation(new LocationProvider.LocationCallback() {

            @Override
            public void onLocationUpdate(Location location) {
                locationProvider.stopLocationUpdates();
                // getActivity() is checked because the callback can arrive after the fragment has
                // been detached. showNearbyPrompt limits the snackbar to one showing per instance.
                if (getActivity() != null
                        && isLocationEnabled() == true
                        && showNearbyPrompt == true) {
                    showNearbyPrompt = false;
                    // Tapping OK on this snackbar calls updateMyLocation, which reloads the list
                    // around the new fix.
                    snackbar = Snackbar.make(getView(),
                            getString(AppStringIds.o2o_shop_store_search_nearby),
                            Snackbar.LENGTH_INDEFINITE).setAction(getString(AppStringIds.ok),
                            new RetryUpdateLocationListener(LocationListFragment.this));
                    snackbar.show();
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onClientConnected() {
                // Once the provider's client connects, the list is reloaded with the provider's
                // last known or default location.
                updateMyLocation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        locationProvider.startLocationUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        locationProvider.stopLocationUpdates();
    }

    /**
     * Requested on every reload. The store-count text becomes clickable only after the city/area
     * list arrives. There is no onError override, so failures go to ErrorSubscriber's own
     * handling.
     */
    private void loadCityAreas() {
        addDisposable(TorlaNixApiClient.fetchCityAreaList(shopId).subscribeWith(new ErrorSubscriber<CityAreaListRoot>() {

            @Override
            public void onNext(CityAreaListRoot root) {
                cityAreaList = root;
                storeCountText.setOnClickListener(new StoreTreeClickListener(LocationListFragment.this));
            }
        }));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Writes the mode under the keys that onCreate reads back.
        super.onSaveInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.putInt("storetype", storeType);
            savedInstanceState.putInt("storeid", storeId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code that onDenied passes to openAppSettings.
        if (requestCode == 999) {
            hasOffsetHost();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Released on every stop. On the next start, hasOffsetHost requests location again.
        locationProvider.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Clears the static CityAreaManager.instance field when this view is destroyed.
        CityAreaManager.getInstance();
        CityAreaManager.instance = null;
        // The snackbars are shown with LENGTH_INDEFINITE, so they are dismissed here when the view
        // is destroyed.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * True if either the GPS or the network provider is enabled. Only both off counts as disabled.
     */
    private boolean isLocationEnabled() {
        return getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)
                || getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Central reload, called from onActivityCreated, the nearby snackbar, the provider's
     * connection callback and NewStoreTreeEvent. It clears the list, points the distance
     * comparator and the adapter at the current position, and fetches by mode with isRefresh
     * false.
     */
    void updateMyLocation() {
        Location userLoc = locationProvider.getLastLocationOrDefault();
        double myLatitude = userLoc.getLatitude();
        double myLongitude = userLoc.getLongitude();
        Logger.log("updateMyLocation " + myLatitude + " " + myLongitude);
        // Runs before the new requests are added. clearDisposables therefore drops only the older
        // requests, and their responses cannot append stale rows to the cleared list.
        resetList();
        distanceComparator = new DistanceComparator();
        distanceComparator.setCenter(myLatitude, myLongitude);
        adapter.comparator = distanceComparator;

        if (userLoc != null) {
            adapter.location = userLoc;
        }

        recyclerView.setAdapter(adapter);

        if (adapter != null) {
            loadCityAreas();

            // Example: storeId 0 and storeType 0 loads the nearby list, and storeType 2 with
            // storeId 57 loads area 57. storeType 3 with storeId 57 matches no branch, so nothing
            // is fetched and the list stays cleared.
            if (storeId == 0 && storeType == 0) {
                loadLocationList(false);
            } else if (storeType == 2) {
                loadStoreList(0, 100, false);
            } else if (storeType == 1) {
                loadStoreTree(0, 100, false);
            } else if (storeId == 0 && storeType == 3) {
                loadAllStoreList(0, 100, false);
            }
        }
    }

    /**
     * EventBus calls this on the main thread. Only events whose map has a store_id entry are
     * handled, and a store_type entry is read from the same map.
     */
    public void onEventMainThread(NewStoreTreeEvent event) {
        if (event.getMap().containsKey("com.torlanix.storetree.store_id")) {
            storeId = event.getMap().get("com.torlanix.storetree.store_id");
            storeType = event.getMap().get("com.torlanix.storetree.store_type");
            // Closes the city/area picker before reloading in the new mode.
            CityAreaDialog.dismissDialog();
            updateMyLocation();
        }
    }

    /**
     * Area mode, storeType 2: fetches the stores of area storeId, pageSize at a time, from
     * pageIndex. The first call passes 0, and onLoadMore passes the current item count.
     */
    private void loadStoreList(final int pageIndex, final int pageSize, final boolean isRefresh) {

        addDisposable(TorlaNixApiClient.fetchLocationListByArea(shopId, this.storeId, pageIndex, pageSize)
                .subscribeWith(new ErrorSubscriber<LocationListByCityRoot>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a pull-to-refresh load started the spinner, so only it stops the
                        // spinner, whether the request succeeds or fails.
                        if (isRefresh) {
                            stopRefreshing();
                        }
                    }

                    @Override
                    public void onNext(LocationListByCityRoot locationListRoot) {
                        if (isRefresh) {
                            stopRefreshing();
                        }

                        ArrayList<LocationListDataList> locationList =
                                locationListRoot.getDatum().getLists();

                        // A null list leaves the rows and the empty view as they were.
                        if (locationList == null) {
                            return;
                        }

                        emptyView.setVisibility(View.GONE);

                        if (locationList.size() > 0) {
                            // The title joins the first store's city and area names with no
                            // separator, so city "North" and area "Bay" give "NorthBay".
                            leftTitleText.setText(locationList.get(0).getCityName()
                                    + locationList.get(0).getAreaName());
                            adapter.addItems(locationList, false);
                        }
                    }
                }));
    }

    /**
     * City mode, storeType 1: pages like loadStoreList but by city storeId. The title is the first
     * store's city name alone.
     */
    private void loadStoreTree(final int pageIndex, final int pageSize, final boolean isRefresh) {
        addDisposable(TorlaNixApiClient.fetchLocationListByCity(shopId, this.storeId, pageIndex, pageSize)
                .subscribeWith(new ErrorSubscriber<LocationListByCityRoot>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isRefresh) {
                            stopRefreshing();
                        }
                    }

                    @Override
                    public void onNext(LocationListByCityRoot locationListRoot) {
                        if (isRefresh) {
                            stopRefreshing();
                        }
                        ArrayList<LocationListDataList> locationList = locationListRoot
                                .getDatum().getLists();

                        if (locationList == null) {
                            return;
                        }

                        emptyView.setVisibility(View.GONE);

                        if (locationList.size() > 0) {
                            leftTitleText.setText(locationList.get(0).getCityName());
                            adapter.addItems(locationList, false);
                        }
                    }
                }));
    }

    /**
     * Nearby mode. onLoadMore does not page storeType 0, so the whole list comes from this single
     * request.
     */
    private void loadLocationList(final boolean isRefresh) {
        // Coordinates are sent only when a last known location exists
        Double latitude = null;
        Double longitude = null;
        if (locationProvider.hasLocation()) {
            latitude = locationProvider.getLastLocationOrDefault().getLatitude();
            longitude = locationProvider.getLastLocationOrDefault().getLongitude();
        }
        addDisposable(TorlaNixApiClient.fetchLocationList(shopId, latitude, longitude)
                .subscribeWith(new ErrorSubscriber<LocationListRoot>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isRefresh) {
                            stopRefreshing();
                        }
                    }

                    @Override
                    public void onNext(LocationListRoot locationListRoot) {
                        if (isRefresh) {
                            stopRefreshing();
                        }
                        ArrayList<LocationListDataList> locationList = locationListRoot
                                .getDatum().getLists();

                        ArrayList<LocationListDataList> newlocationList = new ArrayList<>();

                        // The title is set from a fixed string before the response is checked, so
                        // it changes even when the list is empty.
                        leftTitleText.setText(getString(AppStringIds.o2o_newlocation_header_left));

                        if (locationList != null && locationList.size() > 0) {
                            emptyView.setVisibility(View.GONE);

                            // Sorts locally only when the server reports that it did not sort. The
                            // comparator is centred on the position set in updateMyLocation.
                            if (!locationListRoot.getDatum().isStoreSort() &&
                                    distanceComparator != null) {
                                Collections.sort(locationList, distanceComparator);
                                Logger.log("---> sort");
                            }

                            // Every store row gets type 0. Type 1 is kept for the extra show-all
                            // row added below.
                            for (LocationListDataList tempObject : locationList) {
                                tempObject.setType(0);
                                newlocationList.add(tempObject);
                            }

                            // Example: a locationCount of 150 adds one empty type 1 row after the
                            // stores. A count of 100 or less adds no such row.
                            if (locationListRoot.getDatum().getLocationCount() > 100) {
                                LocationListDataList showAllStoreList = new LocationListDataList();
                                showAllStoreList.setType(1);
                                newlocationList.add(showAllStoreList);
                            }

                            // The second addItems argument is true only when location services are
                            // on. With them off, the same list goes in with false.
                            if (isLocationEnabled() == false) {
                                adapter.addItems(newlocationList, false);
                                return;
                            }
                            adapter.addItems(newlocationList, true);

                        } else {
                            // A null or empty list shows the empty view. The other loaders only
                            // ever hide it.
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    }
                }));
    }

    /**
     * Overseas mode, storeType 3 with storeId 0, titled with the overseas footer string.
     * onLoadMore does not page this mode, so only the first page of 100 is ever requested.
     */
    private void loadAllStoreList(final int pageIndex, final int pageSize, final boolean isRefresh) {
        addDisposable(TorlaNixApiClient.fetchOverseaLocationList(shopId, pageIndex, pageSize)
                .subscribeWith(new ErrorSubscriber<LocationListByCityRoot>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isRefresh) {
                            stopRefreshing();
                        }
                    }

                    @Override
                    public void onNext(LocationListByCityRoot locationListRoot) {
                        if (isRefresh) {
                            stopRefreshing();
                        }
                        ArrayList<LocationListDataList> locationList = locationListRoot
                                .getDatum().getLists();

                        if (locationList == null) {
                            return;
                        }

                        emptyView.setVisibility(View.GONE);

                        if (locationList.size() > 0) {
                            leftTitleText.setText(getString(AppStringIds.o2o_newlocation_footer_oversea));
                            adapter.addItems(locationList, false);
                        }
                    }
                }));
    }

    @Override
    public void onRefresh() {
        resetList();
        loadCityAreas();
        if (storeId == 0 && storeType == 0) {
            loadLocationList(true);
        } else if (storeType == 2) {
            loadStoreList(0, 100, true);
        } else if (storeType == 1) {
            loadStoreTree(0, 100, true);
        } else if (storeId == 0 && storeType == 3) {
            loadAllStoreList(0, 100, true);
        }
    }

    /**
     * Disposes requests still in flight first, so their callbacks cannot append to the list being
     * cleared. Then it empties the adapter and resets the scroll listener's paging state.
     */
    private void resetList() {
        clearDisposables();
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        scrollListener.reset();
    }

    @Override
    public void onLoadMore() {
        if (storeType == 2) {
            loadStoreList(adapter.getItemCount(), 100, false);
        } else if (storeType == 1) {
            loadStoreTree(adapter.getItemCount(), 100, false);
        }
    }

    @Override
    public List<View> getOffsetViews() {
        List<View> views = new ArrayList<>();
        views.add(headerLayout);
        views.add(emptyView);
        return views;
    }
}
