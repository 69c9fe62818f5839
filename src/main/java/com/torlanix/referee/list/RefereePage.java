/*
 * Fetches the shop's store list when the activity is created and builds the location rows. A store
 * tap either enables confirm at once or, with employeeVisible, fetches that store's employees and
 * waits for one to be tapped. selectedLocation and selectedEmployee carry the choice to
 * insertReferee, and every request is registered with addDisposable. Confirm stays disabled until
 * a complete choice exists and is disabled again after a successful insert.
 */
package com.torlanix.referee.list;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.torlanix.AppResources;
import com.torlanix.AppSettings;
import com.torlanix.FeatureFlags;
import com.torlanix.R;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeEmployeeListInfo;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.referee.RefereeLocationListInfo;
import com.torlanix.module.base.location.LocationProvider;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.webutil.TextUtils2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The referee page the sidebar opens when the member has named no referee yet: the shop's stores
 * (with location service, the nearest first under its own header), then, when the shop shows the
 * employee column, the chosen store's employees; the confirm button names them as the referee.
 */
public class RefereePage extends DisposableActivity {

    private RefereeLocationAdapter locationAdapter;
    private ListView employeeList;
    private Button confirmButton;
    /**
     * The rows shown by the location adapter, headers included, so a list position indexes
     * straight into this list.
     */
    private ArrayList<RefereeLocationListInfo> rows = new ArrayList<>();
    /**
     * The selected store's employees in the order given to the employee adapter, so a tapped
     * position indexes into this list.
     */
    private ArrayList<RefereeEmployeeListInfo> employees = new ArrayList<>();
    /**
     * The store last tapped; the employee response also checks it to drop answers for an earlier
     * store.
     */
    private RefereeLocationListInfo selectedLocation;
    private RefereeEmployeeListInfo selectedEmployee;
    /**
     * When false, no employee list is fetched and a store alone enables confirm; missing arguments
     * also give false.
     */
    private boolean employeeVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        employeeVisible = getArguments() != null && getArguments().getBoolean("com.torlanix.extra.employeeVisible");
        View view = inflater.inflate(R.layout.referee_page, container, false);
        ListView locationList = (ListView) view.findViewById(R.id.referee_location_list);
        employeeList = (ListView) view.findViewById(R.id.referee_employee_list);
        confirmButton = (Button) view.findViewById(R.id.referee_confirm);
        locationAdapter = new RefereeLocationAdapter(getActivity());
        locationList.setAdapter(locationAdapter);
        locationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Rows of any other view type change neither the highlight nor the chosen store.
                if (locationAdapter.getItemViewType(position) != 0x01) {
                    return;
                }
                // The highlight index and rows share positions, so one position both marks the row
                // and picks rows.get(position).
                locationAdapter.selectedPosition = position;
                locationAdapter.notifyDataSetChanged();
                selectLocation(rows.get(position));
            }
        });
        employeeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Picking an employee completes the choice, since the store was already fixed by
                // selectLocation.
                selectedEmployee = employees.get(position);
                confirmButton.setEnabled(true);
            }
        });
        // Confirm starts disabled. It is enabled only by a store tap without the employee column,
        // by an employee tap, or by an employee response with no employees.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertReferee();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(AppResources.AppStringIds.referee));
        // The store list is requested once each time the activity is created; a return code other
        // than API0001 or a missing datum leaves the list as it was.
        addDisposable(TorlaNixApiClient.fetchAppRefereeLocationList(23556).subscribeWith(new ErrorSubscriber<RefereeLocationList>() {
            @Override
            public void onNext(RefereeLocationList response) {
                if (ApiCode.API0001.toString().equals(response.getReturnCode()) && response.getDatum() != null) {
                    showLocations(response.getDatum().LocationList);
                }
            }
        }));
    }

    /**
     * With location service on, the nearest store gets its own header above the full list, which is
     * sorted by distance; otherwise the list keeps the server's order under one header.
     */
    private void showLocations(ArrayList<RefereeLocationListInfo> locations) {
        rows = new ArrayList<>();
        // A null list from the server is treated as empty, which gives just the all-stores header.
        if (locations == null) {
            locations = new ArrayList<>();
        }
        ArrayList<RefereeLocationListInfo> sorted = new ArrayList<>(locations);
        // Needs the LBS feature, location service switched on and at least one store; the
        // emptiness check keeps sorted.get(0) below from failing.
        boolean nearby = FeatureFlags.hasLbs() && LocationProvider.isLocationEnabled() && !sorted.isEmpty();
        if (nearby) {
            Location location = LocationProvider.getInstance().getLastLocationOrDefault();
            Collections.sort(sorted, new LocationDistanceComparator(location.getLatitude(), location.getLongitude()));
            rows.add(new RefereeLocationListInfo(getString(R.string.referee_location_nearby)));
            // The nearest store appears twice; for example, sorted stores A, B, C with A closest
            // give the rows nearby header, A, all header, A, B, C.
            rows.add(sorted.get(0));
        }
        rows.add(new RefereeLocationListInfo(getString(R.string.referee_location_all)));
        rows.addAll(sorted);
        // The highlight is cleared because positions in the new rows no longer match the old one.
        locationAdapter.selectedPosition = -1;
        locationAdapter.setLocations(rows, false);
    }

    private void selectLocation(final RefereeLocationListInfo location) {
        selectedLocation = location;
        // Changing store drops any employee picked for the previous store, so insertReferee never
        // pairs a store with another store's employee.
        selectedEmployee = null;
        if (!employeeVisible) {
            confirmButton.setEnabled(true);
            return;
        }
        confirmButton.setEnabled(false);
        employees = new ArrayList<>();
        // The old store's employees are removed at once, so they cannot be tapped while the new
        // list loads.
        employeeList.setAdapter(null);
        addDisposable(TorlaNixApiClient.fetchLocationEmployeeList(23556, location.Id).subscribeWith(new ErrorSubscriber<RefereeEmployeeList>() {
            @Override
            public void onNext(RefereeEmployeeList response) {
                // The response is matched to the store by identity: if another store was tapped in
                // the meantime, this late answer is dropped.
                if (location != selectedLocation) {
                    return;
                }
                if (ApiCode.API0001.toString().equals(response.getReturnCode()) && response.getDatum() != null
                        && response.getDatum().EmployeeList != null) {
                    employees = response.getDatum().EmployeeList;
                } else {
                    // A failed code, a missing datum and a null list all show an empty employee
                    // list.
                    employees = new ArrayList<>();
                }
                employeeList.setAdapter(new RefereeEmployeeAdapter(getActivity(), employees));
                employeeList.setVisibility(View.VISIBLE);
                // A store without employees can be named on its own.
                confirmButton.setEnabled(employees.isEmpty());
            }
        }));
    }

    private void insertReferee() {
        if (selectedLocation == null) {
            return;
        }
        // With no employee chosen, the request carries a null employee id and names the store
        // alone.
        Integer employeeId = selectedEmployee == null ? null : selectedEmployee.Id;
        boolean isLogin = TorlaNixApp.getApp().getLoginManager().isLogin();
        addDisposable(TorlaNixApiClient.insertAppReferee(new AppSettings().getName(), 23556, selectedLocation.Id, employeeId, isLogin)
                .subscribeWith(new ErrorSubscriber<RefereeInsert>() {
                    @Override
                    public void onNext(RefereeInsert response) {
                        // The screen may have closed before the answer came; then neither the
                        // dialog nor the toast is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        if (ApiCode.API0001.toString().equals(response.getReturnCode()) && response.getDatum() != null) {
                            // An empty employee name picks the message without staff; both formats
                            // receive the location name and the employee name.
                            String message = String.format(getString(TextUtils2.isEmpty(response.getDatum().Name)
                                    ? AppResources.AppStringIds.setting_referee_msg2_no_staff : AppResources.AppStringIds.setting_referee_msg2),
                                    response.getDatum().LocationName, response.getDatum().Name);
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(getString(AppResources.AppStringIds.referee))
                                    .setMessage(message)
                                    .setPositiveButton(AppResources.AppStringIds.ok, null)
                                    .show();
                            // Disabled after success so the same referee is not sent twice; a new
                            // store tap or employee tap enables it again.
                            confirmButton.setEnabled(false);
                        } else {
                            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
