/*
 * Shows a list of shops, or a single shop, on a Google map with two buttons: one frames a shop
 * together with the user's position, the other hands the shop address to a navigation app.
 * onCreate copies the shops and the display type from the arguments. Each onStart calls loadMap,
 * whose map-ready callback replaces the button overlay in the parent container, runs the
 * location-permission flow, places one marker per shop and records each by marker id. Marker
 * clicks set the selected shop, which the navigate button and the info-window handler read.
 * focusMap centres the camera once a user location is known, and location updates run from
 * onResume until onStop.
 */
package com.torlanix.o2oshop.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torlanix.AppResources;
import com.torlanix.MapViewTranslateYBehavior;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.module.base.location.LocationProvider;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.screen.ScreenParams;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.o2oshop.BaseMapFragment;
import com.torlanix.shopapp.LocationPermissionHelper;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;
import com.runtime.permission.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StoreMapFragment extends BaseMapFragment {
	/**
	 * Copy of the shops passed in the arguments; the navigate and locate buttons fall back to its
	 * first element, so they need it non-empty.
	 */
	ArrayList<LocationListDataList> shopList = new ArrayList<>();
	/**
	 * Decides whether info-window clicks open a shop screen (list) and whether the last placed
	 * shop is shown at once (detail).
	 */
	ShopType shopType;
	@SuppressLint("HandlerLeak")
	Handler infoWindowHandler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			Marker m = (Marker) msg.obj;
			StoreMarker storeMarker = markers.get(m.getId());
			AppCompatActivity activity = (AppCompatActivity) StoreMapFragment.this.getContext();
			ScreenParams screenParams = new ScreenParams(getActivity());
			screenParams.bundle = FragmentArgs.createBundle(storeMarker.shop);
			screenParams.addToBackStack = true;
			screenParams.type = shopType.toString();
			screenParams.frameId = AppResources.IdResource.content_frame;
			Logger.openFragment(activity, screenParams);
		}
	};
	/**
	 * Set only when the overlay is built; it is hidden when an info window closes and shown again
	 * when a shop marker is clicked.
	 */
	ImageView navigateButton;
	LocationProvider locationProvider;
	/**
	 * Shop chosen by the last shop-marker click, or by the locate button when none was chosen;
	 * null until then.
	 */
	LocationListDataList selectedShop;
	/**
	 * Shop markers keyed by Marker id, which is the key the click and info-window callbacks
	 * receive.
	 */
	Map<String, StoreMarker> markers = new HashMap<>();
	private Marker myLocationMarker;
	/**
	 * First shop marker placed, the one focusMap centres on.
	 */
	private StoreMarker initialMarker;
	private GoogleMap googleMap;
	/**
	 * Set once focusMap has centred on a shop, so later map loads do not move the camera again.
	 */
	private boolean isFocusedOnShop = false;
	private View.OnClickListener navigateClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {
			// Builds a geo URI from the shop's coordinates, with its URL-encoded address as the
			// query, and starts an ACTION_VIEW activity for it. For example, latitude 25.0,
			// longitude 121.5 and address "A B" give geo:25.0,121.5?q=A%20B.
			if (StoreMapFragment.this.selectedShop != null) {
				String uriBegin = "geo:" + selectedShop.getLatitude() + ","
						+ selectedShop.getLongitude();
				String query = selectedShop.getAddress();
				String encodedQuery = Uri.encode(query);
				String uriString = uriBegin + "?q=" + encodedQuery;
				Uri uri = Uri.parse(uriString);
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
						uri);
				startActivity(intent);
			} else {
				// No shop has been selected yet, so the first shop is used; an empty list would
				// throw here.
				LocationListDataList shop = shopList.get(0);
				String uriBegin = "geo:" + shop.getLatitude() + ","
						+ shop.getLongitude();
				String query = shop.getAddress();
				String encodedQuery = Uri.encode(query);
				String uriString = uriBegin + "?q=" + encodedQuery;
				Uri uri = Uri.parse(uriString);
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
						uri);
				startActivity(intent);
			}
		}
	};
	/**
	 * Set after the first location update has been handled, so later updates only redraw the user
	 * marker and do not refocus.
	 */
	boolean locationReceived;
	/**
	 * Parent view group of the map, kept so the button overlay can be added to and removed from it
	 * as a sibling of the map view.
	 */
	private ViewGroup container;
	private CoordinatorLayout mapOverlay;
	private LocationPermissionHelper permissionHelper;
	private Snackbar permissionSnackbar;
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// get LocationProvider instance
		locationProvider = LocationProvider.getInstance();
		Bundle arguments = getArguments();
		// valueOf throws if the "shopType" argument is missing or matches no constant name. The
		// names equal the toString values, so a stored ShopType string round-trips.
		shopType = ShopType.valueOf(arguments.getString("shopType"));
		// The list argument must be present, since the loop below dereferences it.
		ArrayList<LocationListDataList> shopList = arguments.getParcelableArrayList("com.torlanix.o2oshop.shopList");
		for (LocationListDataList shop : shopList) {
			this.shopList.add(shop);
		}
		setHasOptionsMenu(true);
		int title = AppResources.AppStringIds.actionbar_title_physicalstore_info;
		// The activity field was set by the base class's onAttach, which runs before onCreate.
		FragmentArgs.setTitle(activity.getString(title), activity);
		this.locationReceived = false;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		this.container = container;
		permissionHelper = new LocationPermissionHelper(new PermissionChecker(getActivity()));
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void removeMapOverlay() {
		// Skipped when no container was given; removing the old overlay first keeps repeated map
		// loads from stacking overlays.
		if (container != null) {
			container.removeView(mapOverlay);
		}
	}

	private LocationManager getLocationManager() {
		return (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the map-ready work below repeats each time the fragment becomes
		// visible.
		loadMap();
	}

	private void loadMap() {
		getMapAsync(new OnMapReadyCallback() {
            @Override
            public final void onMapReady(final GoogleMap map) {
                googleMap = map;
                // Drops the overlay from any earlier load before a new one is added.
                removeMapOverlay();
                if (StoreMapFragment.this.container != null) {
                    ImageView locateButton = new ImageView(getContext());
                    locateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Frames the selected shop (the first shop by default) together with
                            // the user's last or default location, with 50 px padding. A shop
                            // without coordinates leaves only the user's position in the bounds.
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            if (StoreMapFragment.this.selectedShop == null) {
                                StoreMapFragment.this.selectedShop = shopList.get(0);
                            }

                            if (StoreMapFragment.this.selectedShop.getLatitude() != null
                                    && StoreMapFragment.this.selectedShop.getLongitude() != null) {
                                builder.include(new LatLng(
                                        Double.parseDouble(StoreMapFragment.this.selectedShop.getLatitude()),
                                        Double.parseDouble(StoreMapFragment.this.selectedShop.getLongitude()))
                                );
                            }
                            builder.include(
                                    new LatLng(
                                            StoreMapFragment.this.locationProvider.getLastLocationOrDefault().getLatitude(),
                                            StoreMapFragment.this.locationProvider.getLastLocationOrDefault().getLongitude())
                            );
                            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
                        }
                    });
                    locateButton.setBackgroundResource(AppResources.DrawableResource.bg_icon_location_position);
                    TintHelper.setViewLayerColor(
                            locateButton, AppResources.IdResource.bg_location_position,
                            ColorStyleHelper.getSideMenuBackgroundColor()
                    );

                    ImageView navigateView = new ImageView(getContext());
                    navigateView.setOnClickListener(navigateClickListener);
                    navigateView.setBackgroundResource(AppResources.DrawableResource.bg_icon_location_navigate);
                    TintHelper.setViewLayerColor(
                            navigateView,
                            AppResources.IdResource.bg_location_navigate, ColorStyleHelper.getSideMenuBackgroundColor()
                    );
                    StoreMapFragment.this.navigateButton = navigateView;
                    LinearLayout buttonLayout = new LinearLayout(getContext());
                    buttonLayout.setOrientation(LinearLayout.VERTICAL);
                    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    params.setBehavior(new MapViewTranslateYBehavior());
                    buttonLayout.setLayoutParams(params);
                    // Buttons stack at the bottom right, locate above navigate, in the order they
                    // are added below.
                    buttonLayout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);


                    LinearLayout.LayoutParams locateButtonParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    // Margins are in pixels: 16 on the right and 10 below the locate button,
                    // leaving a gap above the navigate button.
                    locateButtonParams.setMargins(0, 0, 16, 10);
                    locateButton.setLayoutParams(locateButtonParams);

                    LinearLayout.LayoutParams navigateButtonParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    navigateButtonParams.setMargins(0, 0, 16, 16);
                    StoreMapFragment.this.navigateButton.setLayoutParams(navigateButtonParams);

                    buttonLayout.addView(locateButton);
                    buttonLayout.addView(navigateButton);
                    StoreMapFragment.this.mapOverlay = new CoordinatorLayout(getContext());
                    StoreMapFragment.this.mapOverlay.setLayoutParams(
                            new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            )
                    );
                    StoreMapFragment.this.mapOverlay.addView(buttonLayout);
                    StoreMapFragment.this.container.addView(mapOverlay);
                    // The locate button stays hidden while neither GPS nor network location is
                    // enabled; the navigate button is unaffected.
                    boolean canDetectLocation = getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER) || getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    if (!canDetectLocation) {
                        locateButton.setVisibility(View.INVISIBLE);
                    }

                }

                // Runs whether or not the overlay was built.
                StoreMapFragment.this.permissionHelper.requestLocationPermission(getActivity(), new LocationPermissionHelper.LocationPermissionCallback() {
                    @Override
                    public void showRationale(final View.OnClickListener okListener) {
                        // The snackbar stays until the user taps OK, which passes control back to
                        // the helper's listener. The reference is kept so onDestroyView can
                        // dismiss it.
                        StoreMapFragment.this.permissionSnackbar = Snackbar.make(mapOverlay, AppResources.AppStringIds.location_permission_snackbar_allow_position_info, Snackbar.LENGTH_INDEFINITE)
			                    .setAction(getString(AppResources.AppStringIds.ok), okListener);
                        StoreMapFragment.this.permissionSnackbar.show();
                    }

                    @Override
                    public void onGranted() {
                        StoreMapFragment.this.locationProvider.requestLocation(new LocationProvider.LocationCallback() {
                            @Override
                            public void onLocationUpdate(Location location) {
                                Logger.debug("CustomMapFragment location is update");
                                // One fix is enough, so updates stop after the first. The user
                                // marker is redrawn before the locationReceived check, so every
                                // delivered update still moves it.
                                StoreMapFragment.this.locationProvider.stopLocationUpdates();
                                showMyLocation(location, map);
                                if (StoreMapFragment.this.locationReceived) {
                                    return;
                                }
                                if (location == null) {
                                    Location defaultLocation = new Location("gps");
                                    defaultLocation.setLatitude(25.038141);
                                    defaultLocation.setLongitude(121.550246);
                                }
                                // Only the list view refocuses here; the detail view is positioned
                                // by the marker loop below.
                                if (StoreMapFragment.this.shopType == ShopType.SHOP_TYPE_LIST) {
                                    focusMap(map);
                                }

                                StoreMapFragment.this.locationReceived = true;
                            }

                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onClientConnected() {

                            }
                        });
                    }

                    @Override
                    public void onDenied() {
                        // Opens the app settings with request code 999. onActivityResult matches
                        // that code and calls loadMap again, so the permission flow reruns when
                        // the user returns.
                        AppNavigator.openAppSettings(StoreMapFragment.this.getActivity(), 999);
                    }
                });

				// Map setup, markers and focusing all need at least one shop.
				if (shopList.size() > 0) {
					if (map != null) {
						map.getUiSettings().setZoomControlsEnabled(false);
						map.getUiSettings().setMapToolbarEnabled(false);
						map.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
							@Override
							public final void onInfoWindowClose(Marker marker) {
							    // Closing an info window hides the navigate button and makes it
							    // unclickable until another marker is clicked.
							    StoreMapFragment.this.navigateButton.setVisibility(View.INVISIBLE);
                                StoreMapFragment.this.navigateButton.setClickable(false);
							}
						});

						map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
							@Override
							public final boolean onMarkerClick(final Marker marker) {
							    // Returning false below keeps the map's default marker behaviour,
							    // which centres the marker and opens its info window. Only shop
							    // markers change the selection and reveal the navigate button; the
							    // user-location marker only makes it clickable.
							    StoreMapFragment.this.navigateButton.setClickable(true);
                                StoreMarker storeMarker = markers.get(marker.getId());
                                if (storeMarker != null) {
                                    StoreMapFragment.this.selectedShop = storeMarker.shop;
                                    StoreMapFragment.this.navigateButton.setVisibility(View.VISIBLE);
								}
								return false;
							}
						});
						map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
							@Override
							public final void onInfoWindowClick(final Marker marker) {
								// Opening a shop screen is routed through the handler and happens
								// only in the list view.
								if (shopType == ShopType.SHOP_TYPE_LIST) {
									Message message = Message.obtain();
									message.obj = marker;
									infoWindowHandler.sendMessage(message);
								}
							}
						});

						String lastStoreMarkerId = "";

						for (LocationListDataList shop : shopList) {
							// Shops without coordinates get no marker; coordinates are strings,
							// and parseDouble throws on non-numeric text.
							if (shop.getLatitude() != null
									&& shop.getLongitude() != null) {
								LatLng shopLoc = new LatLng(Double.parseDouble(shop.getLatitude()),
										Double.parseDouble(shop.getLongitude()));
								Marker shopMarker = map.addMarker(new MarkerOptions()
										.position(shopLoc).title(shop.getName())
										.snippet(shop.getAddress()));
								StoreMarker storeMarker = new StoreMarker(shopMarker, shop);
								// Each shop marker is stored under its id, the last id placed is
								// remembered for the detail view, and the first marker becomes
								// initialMarker.
								markers.put(shopMarker.getId(), storeMarker);
								lastStoreMarkerId = shopMarker.getId();

								if (initialMarker == null) {
									initialMarker = storeMarker;
								}
							}
						}

						// The detail view shows the last placed shop, if any shop was placed.
						if (shopType == ShopType.SHOP_TYPE_DETAIL && markers.containsKey(lastStoreMarkerId)) {
							StoreMarker storeMarker = markers.get(lastStoreMarkerId);
							storeMarker.marker.showInfoWindow();
							// Jumps without animation, so the detail view opens already centred on
							// that shop.
							moveCamera(map, storeMarker.marker.getPosition().latitude,
							        storeMarker.marker.getPosition().longitude, false, 15);
						}
					}

					// Draws the user marker from the provider's last fix if it has one; otherwise
					// it only clears any previous user marker.
					showMyLocation(StoreMapFragment.this.locationProvider.hasLocation()
							? StoreMapFragment.this.locationProvider.getLastLocationOrDefault() : null, map);

					// Skipped once a shop has been focused, so a reload keeps the current view.
					if (!isFocusedOnShop) {
						focusMap(map);
					}
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with release in onStop.
		this.locationProvider.startLocationUpdates();
		FragmentActivity activity = StoreMapFragment.this.getActivity();
		GoogleApiAvailability api = GoogleApiAvailability.getInstance();
		int playServiceStatus = api.isGooglePlayServicesAvailable(activity);

		// Without usable Play services, the screen is popped off the back stack.
		if (playServiceStatus != ConnectionResult.SUCCESS) {
		    getFragmentManager().popBackStack();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 999 is the code passed to openAppSettings when permission is denied.
		if (requestCode == 999) {
		    loadMap();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		this.locationProvider.release();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The overlay lives in the parent container rather than in the fragment's own view, so it
		// has to be removed here.
		this.removeMapOverlay();
		if (this.permissionSnackbar != null) {
			this.permissionSnackbar.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	/**
	 * Replaces the single user-location marker: the old one is removed first, and a null location
	 * leaves none. The new marker uses a small drawable icon instead of the default pin.
	 */
	final void showMyLocation(Location location, GoogleMap map) {
		if (myLocationMarker != null) {
			myLocationMarker.remove();
		}

		if (location == null) {
			return;
		}

		LatLng myLoc = new LatLng(location.getLatitude(),
				location.getLongitude());
		myLocationMarker = map.addMarker(new MarkerOptions().position(myLoc));
		myLocationMarker.setVisible(true);
		myLocationMarker.setIcon(BitmapDescriptorFactory
				.fromResource(AppResources.DrawableResource.icon_cart_badge_small));
	}

	/**
	 * Builds a camera position at the given point that keeps the map's current tilt and bearing,
	 * then either animates to it or jumps there.
	 */
	private static void moveCamera(GoogleMap map, double lat, double lng, boolean animate, int zoomLevel) {
		CameraPosition cameraPosition = new CameraPosition(
                new LatLng(lat, lng), 15,
                map.getCameraPosition().tilt, map.getCameraPosition().bearing);

		if (animate) {
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		} else {
			map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}
	}

	/**
	 * Does nothing until the provider has a location. With at least one shop marker, it animates
	 * to the first one, opens its info window and sets isFocusedOnShop. With none, it jumps to the
	 * user's location and leaves the flag false, so a later call may still focus a shop.
	 */
	final void focusMap(GoogleMap map) {
		if (!this.locationProvider.hasLocation()) {
			return;
		}

		if (initialMarker != null) {
			isFocusedOnShop = true;
			moveCamera(map, initialMarker.getLatLng().latitude,
					initialMarker.getLatLng().longitude, true, 15);
			initialMarker.marker.showInfoWindow();
		} else {
			moveCamera(map, this.locationProvider.getLastLocationOrDefault().getLatitude(),
					this.locationProvider.getLastLocationOrDefault().getLongitude(), false, 15);
		}
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The base call creates this.menu from the new Menu, so it must run first; both flags of
		// that controller are then turned off.
		this.menu.updateVisibility(false, false);
	}

	/**
	 * Two display modes whose type string equals the constant name; toString returns it, which
	 * onCreate's valueOf and the screen type both rely on.
	 */
	public enum ShopType {
		SHOP_TYPE_LIST("SHOP_TYPE_LIST"),
		SHOP_TYPE_DETAIL("SHOP_TYPE_DETAIL");

		public String type;

		ShopType(String type) {
			this.type = type;
		}

		@Override
		public final String toString() {
			return type;
		}
	}
}
