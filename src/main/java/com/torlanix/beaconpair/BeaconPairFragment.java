/*
 * Pairs the signed-in member with a nearby beacon. It loads the member's code and phone, ranges
 * beacons through AltBeacon, and sends a bind request when a beacon with one fixed UUID is Near or
 * Immediate. A one-second timer counts ticks while counting is enabled, and on the fifth tick it
 * posts a sticky EventBus event; the main-thread handler then shows success or timeout. The fields
 * rangingEnabled, beaconHitCount, beaconDetected and connected are shared by the timer thread, the
 * UI thread and the lifecycle methods, which pause counting and later restart it from zero.
 */
package com.torlanix.beaconpair;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.event.LocationWizardConnectEvent;
import com.torlanix.event.SlidingMenuCloseEvent;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.proximity.ProximityLabels;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.GifMovieView;
import com.torlanix.ui.drawable.RoundRectStrokeDrawable;
import com.torlanix.webutil.AppNavigator;

import shared.base.ui.res.ResourceStyleable;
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

/**
 * Acts as the BeaconConsumer itself, so the library binds its scanning service through the context
 * and bind methods below and reports the connection to onBeaconServiceConnect.
 */
public class BeaconPairFragment extends DisposableActivity implements
        BeaconConsumer {

    /**
     * Created only on a timeout and never reset, so being non-null marks that the timeout outcome
     * was already shown.
     */
    private AlertDialog timeOutDialog;

    /**
     * Set by any String event and cleared on menu close; onStart checks it so counting does not
     * resume while the menu is open.
     */
    private boolean slidingMenuOpened;

    private static final long backgroundScanPeriod = DateUtils.secondsToMillis(5);

    private BeaconManager beaconManager;

    /**
     * Counts one-second timer ticks while rangingEnabled is true, not beacons; it is reset to 0
     * whenever counting restarts.
     */
    int beaconHitCount = 0;

    /**
     * Its text is the member id sent in the bind request, and it being VISIBLE shows that member
     * info loaded with a success code.
     */
    TextView memberCodeText;
    private TextView memberCellPhoneText;
    private TextView pairStatusText;
    private TextView tellStaffText;
    private Button navigateHomeButton;

    private ImageView shopMatchImage;
    private ImageView notSupportImage;
    private GifMovieView gifView;

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Set once the success view is shown; it stops onStart and menu close from restarting the
     * countdown.
     */
    private boolean connected = false;
    /**
     * Gate for the timer: ticks count only while true. It is written on the UI thread and read on
     * the timer thread.
     */
    boolean rangingEnabled = false;
    private Region region;

    /**
     * Set by a successful bind response; read from the fifth tick on to choose the connect or
     * disconnect event.
     */
    boolean beaconDetected = false;

    private final static int whiteColor = Color.parseColor("#FFFFFF");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beaconManager = BeaconManager.getInstanceForApplication((TorlaNixApp)getActivity().getApplication());
        beaconManager.getBeaconParsers().add(new BeaconParser()
                .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        beaconManager.setBackgroundBetweenScanPeriod(backgroundScanPeriod);

        // All identifiers are null, so this region matches every beacon; the UUID filter is
        // applied in the ranging callback instead.
        region = new Region("myRangingUniqueId", null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.LayoutResource.location_wizard_coupon_pair, container, false);

        memberCodeText = (TextView) rootView.findViewById(AppResources.IdResource.memberCode);
        memberCellPhoneText = (TextView) rootView.findViewById(AppResources.IdResource.memberCellPhone);
        pairStatusText = (TextView) rootView.findViewById(AppResources.IdResource.location_wizard_pair);
        tellStaffText = (TextView) rootView.findViewById(AppResources.IdResource.tell_staff);
        navigateHomeButton = (Button) rootView.findViewById(AppResources.IdResource.navigateToHome);
        shopMatchImage = (ImageView) rootView.findViewById(AppResources.IdResource.location_wizard_shop_match);
        notSupportImage = (ImageView) rootView.findViewById(AppResources.IdResource.location_wizard_not_support);
        gifView = (GifMovieView) rootView.findViewById(AppResources.IdResource.location_wizard_gif_view);

        TintHelper.setTextTint(navigateHomeButton,
                ColorStyleHelper.getShopMatchOkFontColor(),
                ColorStyleHelper.getShopMatchOkFontColor());

        TintHelper.setViewLayerColor(rootView.findViewById(AppResources.IdResource.bg_location_wizard), AppResources.IdResource.bg_location_wizard_item,
                ColorStyleHelper.getColorOrDefault("ToBeConfirmedP", AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.bg_location_wizard)));

        Drawable drawable = new RoundRectStrokeDrawable(whiteColor, 15, 15, 8);
        // setBackground exists only from API 16; older releases need the deprecated
        // setBackgroundDrawable.
        if (DeviceUtils.isJellyBeanOrAbove()) {
            memberCodeText.setBackground(drawable);
            memberCellPhoneText.setBackground(drawable);
        } else {
            //noinspection deprecation
            memberCodeText.setBackgroundDrawable(drawable);
            //noinspection deprecation
            memberCellPhoneText.setBackgroundDrawable(drawable);
        }

        loadMemberInfo();

        return rootView;
    }

    private void loadMemberInfo() {
        addDisposable(TorlaNixApiClient.fetchMemberInfo().subscribeWith(new ErrorSubscriber<LocationWizardMemberInfoRoot>() {

            @Override
            public void onNext(LocationWizardMemberInfoRoot locationWizardMemberInfoRoot) {
                // Only a success return code fills and shows the member fields; otherwise
                // memberCodeText is not made visible here, which the ranging check later requires.
                if (locationWizardMemberInfoRoot.getReturnCode().equals(ApiCode.API0001.toString())) {

                    String memberCode = locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCode();
                    String memberCellPhone = locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCellPhone();

                    new StringBuilder("::::").append(memberCellPhone);
                    memberCodeText.setVisibility(View.VISIBLE);
                    memberCellPhoneText.setVisibility(View.VISIBLE);
                    memberCodeText.setText(memberCode);
                    if (memberCellPhone != null) {
                        memberCellPhoneText.setText(memberCellPhone);
                    } else {
                        memberCellPhoneText.setText(getString(AppResources.AppStringIds.no_member_cellphone));
                    }
                }
            }
        }));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentArgs.setTitle(getString(AppResources.AppStringIds.actionbar_title_location_wizard_pair), getActivity());

        // With Bluetooth on, polling starts now and counting begins in onStart; otherwise the
        // enable-Bluetooth prompt is shown and onActivityResult starts polling.
        try {
            if (BeaconManager.getInstanceForApplication(getActivity()).checkAvailability()) {
                startPolling();
            } else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 0);
            }
        } catch (RuntimeException e) {
            showStatus("fail");
            DialogUtils.showMessageDialog(this.getActivity(),
                    this.getString(AppResources.AppStringIds.location_wizard_not_support_bluetooth_title),
                    this.getString(AppResources.AppStringIds.location_wizard_not_support_bluetooth_message),
                    this.getString(AppResources.AppStringIds.ok),
                    null).setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected final ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelZero;
    }

    /**
     * Ticks every 1000 ms on a background thread, the first at once. With counting on, ticks 1 to
     * 4 only increment; from tick 5 each tick posts the outcome, and the handler turns counting
     * off. Example: counting enabled at 0 s gives the outcome at about 4 s.
     */
    private void startPolling() {
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                if (rangingEnabled) {
                    ++beaconHitCount;
                    Long result = Long.valueOf(beaconHitCount);
                    if (result < 5) {
                        // fewer than 5 ticks so far, keep waiting
                    } else {// time out.
                        if (beaconDetected) {
                            // Sticky so an event posted between onStop and onStart is still
                            // delivered when onStart registers again.
                            EventBus.getDefault().postSticky(new LocationWizardConnectEvent("bluetoothIsConnect"));
                        } else {
                            EventBus.getDefault().postSticky(new LocationWizardConnectEvent("bluetoothIsDisconnect"));
                        }
                    }
                    ":".concat(String.valueOf(beaconHitCount));
                }
            }

        };

        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Runs after the Bluetooth enable prompt, whatever its result code; it reloads member info and
     * starts polling with counting already on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadMemberInfo();
        rangingEnabled = true;
        startPolling();
    }

    public void onEventMainThread(LocationWizardConnectEvent event) {
        // Removing the sticky event keeps registerSticky in a later onStart from delivering it
        // again.
        rangingEnabled = false;
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getCurrentStatus().equals("bluetoothIsConnect")) {
            connected = true;
            showStatus("success");

            navigateHomeButton.setOnClickListener(navigateHomeListener);

        } else if (event.getCurrentStatus().equals("bluetoothIsDisconnect")) {
            // Timeout: scanning stops, the fail view shows, and the stored dialog from then on
            // blocks counting restarts in onStart and on menu close.
            stopBeaconScan();
            showStatus("fail");
            timeOutDialog = DialogUtils.showMessageDialog(getActivity(),
                    getString(AppResources.AppStringIds.location_wizard_time_out_title),
                    getString(AppResources.AppStringIds.location_wizard_delay_time_message),
                    getString(AppResources.AppStringIds.ok),
                    null);
            timeOutDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Any String event marks the menu open, but counting pauses only for the open-menu string and
     * only once polling has started.
     */
    public void onEventMainThread(String event) {
        slidingMenuOpened = true;
        if(event.equals("onSlidingMenuOpened") && timer!=null) {
            rangingEnabled = false;
        }
    }

    public void onEventMainThread(SlidingMenuCloseEvent event) {
        slidingMenuOpened = false;
        // Restarts the countdown from zero unless pairing succeeded or the timeout dialog exists.
        if(!connected && !isDialogShowing()) {
            beaconHitCount = 0;
            rangingEnabled = true;
        }
    }

    /**
     * Hides the progress text and animation, then shows the success or fail views; other strings
     * only hide. It never hides the opposite set, so callers switching from fail to success hide
     * those views themselves.
     */
    private void showStatus(String string) {
        pairStatusText.setVisibility(View.INVISIBLE);
        gifView.setVisibility(View.INVISIBLE);
        if (string.equals("success")) {
            shopMatchImage.setVisibility(View.VISIBLE);
            navigateHomeButton.setVisibility(View.VISIBLE);
        } else if (string.equals("fail")) {
            notSupportImage.setVisibility(View.VISIBLE);
            tellStaffText.setVisibility((View.VISIBLE));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().registerSticky(this);

        String gaString = getString(AppResources.AppStringIds.ga_coupon_location_wizard_pair);
        AnalyticsTrackerProxy.getInstance().trackEvent(gaString);

        // Counting restarts from zero only after polling started, with the menu closed, no timeout
        // dialog and no success yet.
        if(timer != null) {
            if(!slidingMenuOpened && !isDialogShowing()) {
                if(!connected) {
                    beaconHitCount = 0;
                    rangingEnabled = true;
                }
            }
        }
        // Binding makes the library call onBeaconServiceConnect, which starts ranging; onStop
        // undoes this through stopBeaconScan.
        beaconManager.bind(this);
    }

    /**
     * True from the moment the timeout dialog is first created; the field is never cleared, so
     * dismissing the dialog does not change the result.
     */
    private boolean isDialogShowing() {
        return timeOutDialog != null;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        stopBeaconScan();
    }

    /**
     * A RemoteException from stopping ranging is only printed, so the unbind still runs.
     */
    final void stopBeaconScan() {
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
        rangingEnabled = false;
    }

    /**
     * These three delegate to the host activity, which supplies the Context the library uses to
     * bind its scanning service for this consumer.
     */
    @Override
    public Context getApplicationContext() {
        return this.getActivity().getApplicationContext();
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        this.getActivity().unbindService(serviceConnection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return this.getActivity().bindService(intent, serviceConnection, i);
    }

    @Override
    public void onBeaconServiceConnect() {
        // Results are handed to the UI thread before views are read; the null check skips batches
        // that arrive while the fragment has no activity.
        beaconManager.setRangeNotifier(new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(final Collection<Beacon> beacons, Region region) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (beacons.size() > 0) {
                                for (Beacon beacon : beacons) {
                                    // Upper-cased so the comparison with the upper-case constant
                                    // below does not depend on case.
                                    final String uuid = String.valueOf(beacon.getId1()).toUpperCase();
                                    final String major = String.valueOf(beacon.getId2());
                                    final String minor = String.valueOf(beacon.getId3());
                                    final String locationId = String.valueOf(beacon.getId3());
                                    final String memberId = memberCodeText.getText().toString();

                                    "_uuid:".concat(uuid).concat("_major:").concat(major).concat("_minor:").concat(minor).concat("_locationId:").concat(locationId).concat("_memberId:").concat(memberId).concat("_REQUEST_TYPE:BindMember").concat("_NON_COUPON_ID:0").concat("_USER_COUPON_ID:0");

                                    String beaconDetect = "0B50238D-D3EF-4586-B3A0-12B31B3B3077";

                                    // A beacon qualifies only when member info is shown with a
                                    // non-empty code, its UUID equals the constant, and its
                                    // distance label is Immediate or Near.
                                    if (memberCodeText.getVisibility() == View.VISIBLE && !memberId.isEmpty()
                                            && uuid.equals(beaconDetect) && (ProximityLabels.describe(beacon.getDistance()).equals(BeaconProximity.Immediate.name())
                                            || ProximityLabels.describe(beacon.getDistance()).equals(BeaconProximity.Near.name()))) {
                                        // to call API
                                        addDisposable(TorlaNixApiClient.addLocationMember(uuid, major, minor, locationId, memberId, "BindMember", 0, 0).subscribeWith(new ErrorSubscriber<LocationWizardBeaconInfoRoot>() {

                                            @Override
                                            public void onNext(LocationWizardBeaconInfoRoot locationWizardBeaconInfoRoot) {
                                                // Success sets beaconDetected, which a tick from the
                                                // fifth on turns into the connect event; if the
                                                // timeout view is already shown, it switches to
                                                // success directly.
                                                if (locationWizardBeaconInfoRoot.getReturnCode().equals(ApiCode.API0001.toString())) {
                                                    beaconDetected = true;
                                                    if (isDialogShowing() && !connected) {
                                                        timeOutDialog.dismiss();
                                                        notSupportImage.setVisibility(View.INVISIBLE);
                                                        tellStaffText.setVisibility(View.INVISIBLE);
                                                        connected = true;
                                                        showStatus("success");
                                                        navigateHomeButton.setOnClickListener(navigateHomeListener);
                                                    }
                                                }
                                            }
                                        }));
                                        // Runs right after the request is subscribed, without
                                        // waiting for the reply; later beacons in the same batch
                                        // are still checked by the loop.
                                        stopBeaconScan();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });

        try {
            // Ranging starts only after the notifier is set, so no batch arrives before the
            // callback exists.
            beaconManager.startRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
        }
    }

    /**
     * Attached only on success, so the home button does nothing until pairing succeeds.
     */
    View.OnClickListener navigateHomeListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            AppNavigator.openHome(getActivity());
        }
    };

    /**
     * Only the names matter: they are compared with the strings ProximityLabels returns for a
     * beacon's distance.
     */
    enum BeaconProximity {
        Unknown, Immediate, Near, Far
    }
}
