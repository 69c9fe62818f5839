/*
 * Shows a reward-exchange screen with the member's code and phone, the gift name and image and an
 * optional barcode, and checks that the user stands near one fixed beacon. Member info loads
 * asynchronously, and the barcode image is applied when a GenBarCodeEvent arrives. Binding the
 * BeaconManager in onStart leads to onBeaconServiceConnect, which ranges beacons; a close beacon
 * with the expected UUID triggers addLocationMember, whose success sets beaconConnected and
 * reveals the exchange button. A one-second timer counts ticks while rangingEnabled holds and,
 * from the fifth tick, posts a sticky LocationWizardConnectEvent; its handler either records
 * success or stops ranging and shows a times-up dialog.
 */
package com.torlanix.locationwizard;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.event.ErrorHandle;
import com.torlanix.event.GenBarCodeEvent;
import com.torlanix.event.LocationWizardConnectEvent;
import com.torlanix.event.SlidingMenuCloseEvent;
import com.torlanix.memberzone.BarcodeGenerateTask;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.proximity.ProximityLabels;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.drawable.RoundRectStrokeDrawable;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;

import de.greenrobot.event.EventBus;

import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class LocationWizardRewardFragment extends DisposableActivity implements BeaconConsumer {
    /**
     * Labels compared by name with the strings ProximityLabels.describe returns; only Immediate
     * and Near let a beacon count as close enough.
     */
    enum Proximity {
        Unknown,
        Immediate,
        Near,
        Far
    }

    /**
     * Wait between background scans: five seconds, converted to milliseconds by DateUtils.
     */
    private static final long BEACON_SCAN_PERIOD = DateUtils.secondsToMillis(5L);

    /**
     * Holds the member code loaded by loadMemberInfo; the ranging callback reads its text as the
     * member id, so an empty text blocks the beacon request.
     */
    TextView memberCodeView;

    private TextView memberCellPhoneView;

    private TextView giftNameView;

    private ImageView locationWizardImage;

    private View barcodeLayout;
    private ImageView barcodeImage;
    private TextView barcodeText;

    private String activityName;
    private String activityImageUrl;
    private String barcode;
    private String barcodeType;
    /**
     * Reward data from the fragment arguments, read in onActivityCreated.
     */
    private int activityId;
    TextView noticeView;
    TextView exchangeCheckView;
    /**
     * Application-wide beacon manager, configured in onCreate, bound in onStart and unbound in
     * stopRanging.
     */
    private BeaconManager beaconManager;
    private Region region;
    private View bluetoothLine;
    /**
     * Number of one-second timer ticks counted since the last reset; only onStart and the
     * sliding-menu close handler reset it to 0.
     */
    int scanCount = 0;
    /**
     * Set once the timer reported a connection; while true, onStart and the menu close handler do
     * not restart the count.
     */
    private boolean bluetoothConnected = false;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * True after any String event and false after a SlidingMenuCloseEvent; onStart does not
     * restart counting while it is true.
     */
    private boolean menuOpened;
    private AlertDialog dialog;
    /**
     * Gates only the timer's tick counting, not BLE ranging itself; it is written on the main
     * thread and read on the Timer thread.
     */
    boolean rangingEnabled = false;
    /**
     * Set when addLocationMember answers with API0001; the timer reads it to choose which status
     * to post.
     */
    boolean beaconConnected = false;

    private static final int BACKGROUND_COLOR =
            Color.parseColor("#D8D8D8");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parser and scan period set here apply to the shared manager, which onStart binds and
        // stopRanging unbinds.
        beaconManager = BeaconManager.getInstanceForApplication((TorlaNixApp) getActivity().getApplication());
        beaconManager.getBeaconParsers().add(new BeaconParser().
                setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        beaconManager.setBackgroundBetweenScanPeriod(BEACON_SCAN_PERIOD);
        // All identifiers are null, so the region matches any beacon; filtering by UUID happens in
        // the range callback.
        region = new Region("myRangingUniqueId",null, null, null);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View retView = inflater.inflate(AppResources.LayoutRes.rewardpoint_location_wizard_pair,
                container, false);
        memberCodeView = (TextView)retView.findViewById(AppResources.IdResource.reward_memberCode);
        memberCellPhoneView = (TextView)retView.findViewById(AppResources.IdResource.reward_memberCellPhone);

        locationWizardImage = (ImageView) retView.findViewById(AppResources.IdResource.reward_location_wizard_img);
        barcodeLayout = retView.findViewById(AppResources.IdResource.reward_barcode_layout);
        barcodeImage = (ImageView) retView.findViewById(AppResources.IdResource.reward_barcodeimg);
        barcodeText = (TextView) retView.findViewById(AppResources.IdResource.rewarde_barcodetxt);
        giftNameView = (TextView) retView.findViewById(AppResources.IdResource.reward_location_gift_name);

        noticeView = (TextView) retView.findViewById(AppResources.IdResource.reward_location_notice);
        exchangeCheckView = (TextView) retView.findViewById(AppResources.IdResource.reward_exchange_for_check);
        bluetoothLine = retView.findViewById(AppResources.IdResource.reward_bluetooth_line);
        TintHelper.setBackgroundColorValue(bluetoothLine, getResources().getColor(AppResources.ColorRes.bg_point_finished));
        TintHelper.tintTextViewBackground(exchangeCheckView, ColorStyleHelper.getRelatedSalesColor(), ColorStyleHelper.getRelatedSalesColor());
        // One stroke drawable instance becomes the background of both member fields.
        RoundRectStrokeDrawable stroke = new RoundRectStrokeDrawable(BACKGROUND_COLOR, 15.0F, 10.0F, 5.0F);

        // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if(DeviceUtils.isJellyBeanOrAbove()) {
            memberCodeView.setBackground(stroke);
            memberCellPhoneView.setBackground(stroke);
        } else {
            memberCodeView.setBackgroundDrawable(stroke);
            memberCellPhoneView.setBackgroundDrawable(stroke);
        }

        // Starts the member lookup as soon as the views exist, because the beacon request needs
        // the member code shown here.
        loadMemberInfo();

        return retView;
    }

    private void loadMemberInfo() {
        // The subscription is handed to addDisposable; the views change only when the return code
        // equals API0001, otherwise they keep their layout state.
        addDisposable(TorlaNixApiClient.fetchMemberInfo()
                .subscribeWith(new ErrorSubscriber<LocationWizardMemberInfoRoot>() {
                    @Override
                    public void onNext(LocationWizardMemberInfoRoot locationWizardMemberInfoRoot) {
                        if (locationWizardMemberInfoRoot.getReturnCode().equals(ApiCode.API0001.toString())) {
                            final String memberCode= locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCode();
                            final String memberCellPhone = locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCellPhone();
                            new StringBuilder("::::").append(memberCellPhone);
                            memberCodeView.setVisibility(View.VISIBLE);
                            memberCellPhoneView.setVisibility(View.VISIBLE);
                            memberCodeView.setText(memberCode);
                            // A null phone number shows a fallback text instead.
                            if (memberCellPhone != null)
                            {
                                memberCellPhoneView.setText(memberCellPhone);
                            }
                            else
                            {
                                memberCellPhoneView.setText(getString(AppResources.AppStringIds.no_member_cellphone));
                            }
                        }
                    }
                }));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentArgs.setTitle(getString(AppResources.AppStringIds.reward_exchange_title_text), getActivity());
        // getArguments must be non-null; missing string keys give null, and a missing int key
        // gives 0 for activityId.
        Bundle bundle = getArguments();
        activityName = bundle.getString("reward.location.activity.name");
        activityImageUrl = bundle.getString("reward.location.activity.imgurl");
        barcode = bundle.getString("reward.location.barcode");
        barcodeType = bundle.getString("reward.location.barcode.type");
        activityId = bundle.getInt("reward.location.activity.id");
        //判断是否支援蓝牙.
        try {
            // If Bluetooth is off, the enable request is launched and the timer is started later
            // in onActivityResult; otherwise the timer starts now and onStart then enables
            // counting.
            if (!BeaconManager.getInstanceForApplication(getActivity()).checkAvailability()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 0);
            } else {
                startBeaconTimer();
            }
        } catch (RuntimeException e) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(AppResources.AppStringIds.location_wizard_not_support_bluetooth_title))
                    .setMessage(getString(AppResources.AppStringIds.location_wizard_not_support_bluetooth_message))
                    .setPositiveButton(getString(AppResources.AppStringIds.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            noticeView.setText(getString(AppResources.AppStringIds.reward_bluetooth_notice_text));
                        }
                    }).show().setCanceledOnTouchOutside(false);
        }

        // Runs only when both values were passed; the type is upper-cased for
        // BarcodeFormat.valueOf, so "qr_code" becomes QR_CODE, while a name outside the enum
        // throws IllegalArgumentException.
        if (barcode != null && barcodeType != null) {
            String input = barcode;
            BarcodeFormat format = BarcodeFormat.valueOf(barcodeType.toUpperCase());
            int size = DimensionUtils.dpToPx(200.0F, TorlaNixApp.getAppResources().getDisplayMetrics());
            new BarcodeGenerateTask(Logger.getInstance(), size, format).execute(new String[]{input});
        }

        giftNameView.setText(activityName);
        // The stored URL is prefixed with "https:", so it is expected to start with "//".
        ImageLoader.with(getActivity()).displayImage("https:" + activityImageUrl, locationWizardImage);
        exchangeCheckView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Home is opened first, then the reward points screen for this activity id.
                AppNavigator.openHome(getActivity());
                AppNavigator.openRewardPoints(getActivity(), activityId, 0);
            }
        });

    }

    /**
     * Each call creates a new Timer whose task runs at once and then every 1000 ms on the Timer's
     * own thread.
     */
    private void startBeaconTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // From the fifth counted tick on, every tick posts a status. Starting from 0 with
                // counting on, ticks at 0, 1, 2, 3 and 4 seconds bring the count to 5, so the
                // first status goes out about four seconds in, and more follow until the handler
                // clears rangingEnabled.
                if(rangingEnabled) {
                    scanCount++;
                    Boolean isSetTime = Long.valueOf(scanCount) >= 5;
                    if (isSetTime){
                        if (beaconConnected) {
                            // The sticky post keeps the latest status, and the handler removes it
                            // after reading it.
                            EventBus.getDefault().postSticky(new LocationWizardConnectEvent("bluetoothIsConnect"));
                        } else {
                            EventBus.getDefault().postSticky(new LocationWizardConnectEvent("bluetoothIsDisconnect"));
                        }
                    }
                    new StringBuilder(":").append(scanCount);
                }
            }
        };
        timer.schedule(timerTask, 0L, 1000L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadMemberInfo();
        rangingEnabled = true;
        startBeaconTimer();
    }

    /**
     * Clearing rangingEnabled first stops further tick counting and posting. On connect only
     * bluetoothConnected is set; on disconnect, ranging stops, the service is unbound and a dialog
     * appears that touching outside cannot dismiss.
     */
    public void onEventMainThread(LocationWizardConnectEvent event) {
        rangingEnabled = false;
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getCurrentStatus().equals("bluetoothIsConnect")) {
            bluetoothConnected = true;
        } else if (event.getCurrentStatus().equals("bluetoothIsDisconnect")) {
            stopRanging();
            dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(AppResources.AppStringIds.location_wizard_times_up_title))
                    .setMessage(getString(AppResources.AppStringIds.location_wizard_delay_time_message))
                    .setPositiveButton(getString(AppResources.AppStringIds.ok), null).show();
            dialog.setCanceledOnTouchOutside(false);
            noticeView.setText(getString(AppResources.AppStringIds.reward_bluetooth_notice_text));
        }
    }

    /**
     * Any String event marks the menu open; only "onSlidingMenuOpened" pauses counting, and only
     * once a timer exists.
     */
    public void onEventMainThread(String msg) {
        menuOpened = true;
        if (msg.equals("onSlidingMenuOpened")) {
            if (timer != null) {
                rangingEnabled = false;
            }
        }
    }

    /**
     * Closing the menu restarts the five-tick window from 0 unless a connection was reported or
     * the times-up dialog was created.
     */
    public void onEventMainThread(SlidingMenuCloseEvent event) {
        menuOpened = false;
        if (!bluetoothConnected && !isDialogShowing()) {
            scanCount = 0;
            rangingEnabled = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timerTask is set together with timer in startBeaconTimer, so both are non-null here.
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Counting restarts from 0 only if a timer exists, the menu is closed, no times-up dialog
        // exists and no connection was reported; bind then leads to onBeaconServiceConnect.
        if (timer != null && !menuOpened && !isDialogShowing() && !bluetoothConnected) {
            scanCount = 0;
            rangingEnabled = true;
        }
        beaconManager.bind(this);
    }

    /**
     * True once the times-up dialog has been assigned; the field is not cleared in this class, so
     * it stays true after the dialog closes.
     */
    private boolean isDialogShowing() {
        if (dialog != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
        // Unregistering first means no status event is handled by this screen while it is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
        stopRanging();
    }

    final void stopRanging() {
        // A RemoteException from stopping is only printed, and unbind still runs, so the consumer
        // is released either way.
        try {
            beaconManager.stopRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        beaconManager.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops tick counting; onStart may restart it from 0.
        rangingEnabled = false;
    }

    @Override
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    @TargetApi(16)
    public void onEventMainThread(GenBarCodeEvent event) {
        // A null bitmap leaves the barcode area unchanged.
        boolean hasBarcode = event.getBitmap() != null;
        if (hasBarcode) {
            barcodeText.setText(event.getInput());
            barcodeLayout.setVisibility(View.VISIBLE);
           if (DeviceUtils.isJellyBeanOrAbove()) {
               barcodeImage.setBackground(null);
               barcodeImage.setBackground(new BitmapDrawable(event.getBitmap()));
            } else {
               barcodeImage.setBackgroundDrawable(null);
               barcodeImage.setBackgroundDrawable(new BitmapDrawable(event.getBitmap()));
            }

        }
    }

    public void onEventMainThread(ErrorHandle event) {
        // An error event hides the barcode area and shows a long toast.
        barcodeLayout.setVisibility(View.GONE);
        Toast.makeText(getActivity(), getContext().getString(AppResources.AppStringIds.memberzone_code_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        getActivity().unbindService(connection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int index) {
        return getActivity().bindService(intent, connection, index);
    }


    @Override
    public void onBeaconServiceConnect() {
        // The notifier is set before ranging starts. Its callbacks may arrive off the UI thread,
        // so the work is posted to the UI thread and is skipped when the fragment has no activity.
        beaconManager.setRangeNotifier(new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(final Collection<Beacon> collection,
                                                final Region region) {
                if(getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (collection.size() > 0) {
                                for (Beacon beacon : collection) {
                                    // Id1 is upper-cased before it is compared with the fixed UUID
                                    // below; id3 serves as both the minor and the location id.
                                    String uUid = String.valueOf(beacon.getId1()).toUpperCase();
                                    String major = String.valueOf(beacon.getId2());
                                    String minor = String.valueOf(beacon.getId3());
                                    String locationId = String.valueOf(beacon.getId3());
                                    final String memberId = memberCodeView.getText().toString();
                                    new StringBuilder("_uuid:").append(uUid).append("_major:").append(major).append("_minor:").append(minor)
                                            .append("_locationId:").append(locationId).append("_memberId:").append(memberId)
                                            .append("_REQUEST_TYPE:LocationRewardPoint").append("_NON_COUPON_ID:0")
                                            .append("_USER_COUPON_ID:0");
                                    // Requires a non-empty member code, the expected UUID and a
                                    // proximity label of Immediate or Near; other beacons in the
                                    // batch are skipped.
                                    if (!memberId.isEmpty() && uUid.equals("0B50238D-D3EF-4586-B3A0-12B31B3B3077") && (ProximityLabels.describe(beacon.getDistance()).equals(Proximity.Immediate.name())
                                            || ProximityLabels.describe(beacon.getDistance()).equals(Proximity.Near.name()))) {

                                        // Ranging is stopped and the service unbound right after
                                        // the request is sent, without waiting for the reply; the
                                        // reply alone decides between showing the exchange button
                                        // and the notice text.
                                        addDisposable(TorlaNixApiClient.addLocationMember(
                                                uUid, major, minor, locationId,
                                                memberId, "LocationRewardPoint", 0, 0)
                                                .subscribeWith(new ErrorSubscriber<LocationWizardBeaconInfoRoot>() {
                                                    @Override
                                                    public void onNext(LocationWizardBeaconInfoRoot response) {
                                                        LocationWizardBeaconInfoRoot locationWizardBeaconInfoRoot = response;
                                                        if (locationWizardBeaconInfoRoot.getReturnCode().equals(ApiCode.API0001.toString())) {
                                                            beaconConnected = true;
                                                            exchangeCheckView.setVisibility(View.VISIBLE);
                                                        } else {
                                                            noticeView.setText(getString(AppResources.AppStringIds.reward_bluetooth_notice_text));
                                                        }
                                                    }
                                                }));
                                        stopRanging();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
        try {
            // Ranging over the match-any region starts once the service is bound.
            beaconManager.startRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
        }
    }
}
