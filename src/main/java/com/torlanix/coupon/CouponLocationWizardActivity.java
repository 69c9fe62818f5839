/*
 * Checks that the user is physically at a store before redeeming a coupon, by ranging Bluetooth
 * beacons and reporting a close match to the server. A one-second Timer counts up and, from the
 * fifth tick, posts a sticky LocationWizardConnectEvent saying whether the server accepted a
 * beacon; onEventMainThread handles it on the main thread, stops the timer and switches the screen
 * to success or failure. Beacon work follows the lifecycle: onStart registers with EventBus and
 * binds the BeaconManager, which leads to onBeaconServiceConnect starting ranging, and onStop
 * unregisters and unbinds. Long-pressing the manual-verification area offers a staff-assisted
 * redemption through useCoupon instead.
 */
package com.torlanix.coupon;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.beaconpair.DialogUtils;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.event.LocationWizardConnectEvent;
import com.torlanix.module.base.dialogs.ErrorDialogFragment;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.retrofit.ToolbarActivity;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.proximity.ProximityLabels;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.ui.GifMovieView;
import com.torlanix.ui.drawable.RoundRectStrokeDrawable;

import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class CouponLocationWizardActivity extends ToolbarActivity implements BeaconConsumer {

    /**
     * Stroke color for the rounded border drawn around the member code and phone fields.
     */
    private static final int whiteColor = Color.parseColor("#FFFFFF");

    private BeaconManager beaconManager;
    private Region region;

    private TextView verifyText;
    private RelativeLayout manualVerifyLayout;
    private TextView memberCodeText;
    private TextView memberCellPhoneText;
    private TextView titleText;
    private Button checkButton;
    private ImageView notSupportImage;
    private TextView tellStaffText;
    private GifMovieView gifView;

    /**
     * Recreated by each startTimer call, because a cancelled Timer can't schedule again; stopTimer
     * cancels both.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Written on the Timer thread each tick and reset to 0 on the main thread in onRestart.
     */
    int elapsedSeconds = 0;
    /**
     * Non-null once the timeout dialog has been shown; onRestart uses this to avoid restarting the
     * countdown, and a late server success dismisses it.
     */
    private AlertDialog statusDialog;

    /**
     * Set once the connect event is handled; after that onStart no longer binds for scanning,
     * onRestart no longer restarts the timer and Back asks for confirmation.
     */
    private boolean bluetoothConnected = false;
    /**
     * Set by the server response on the main thread and read by the Timer thread to choose which
     * event to post.
     */
    boolean beaconDetected = false;
    int couponId;
    int userCouponId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResource.coupon_location_wizard);
        verifyText = findViewById(AppResources.IdResource.coupon_verify);
        memberCodeText = findViewById(AppResources.IdResource.coupon_memberCode);
        memberCellPhoneText = findViewById(AppResources.IdResource.coupon_memberCellPhone);
        checkButton = findViewById(AppResources.IdResource.coupon_check);
        manualVerifyLayout = findViewById(AppResources.IdResource.coupon_manually_vertify);
        titleText = findViewById(AppResources.IdResource.coupon_title);
        notSupportImage = findViewById(AppResources.IdResource.location_wizard_not_support);
        tellStaffText = findViewById(AppResources.IdResource.tell_staff);
        gifView = findViewById(AppResources.IdResource.location_wizard_gif_view);

        RoundRectStrokeDrawable border = new RoundRectStrokeDrawable(whiteColor, 15, 15, 8);
        if (DeviceUtils.isJellyBeanOrLater()) {
            memberCodeText.setBackground(border);
            memberCellPhoneText.setBackground(border);
        } else {
            memberCodeText.setBackgroundDrawable(border);
            memberCellPhoneText.setBackgroundDrawable(border);
        }

        Bundle bundle = this.getIntent().getExtras();
        // The launching Intent must carry extras; these ids are sent with both the beacon report
        // and the manual redemption.
        couponId = bundle.getInt("com.torlanix.coupon.id");
        userCouponId = bundle.getInt("com.torlanix.user.coupon.id");
        String couponTitle = bundle.getString("com.torlanix.coupon.title");
        titleText.setText(couponTitle);

        try {
            boolean bluetoothIsOpen = BeaconManager.getInstanceForApplication(this).checkAvailability();

            if (bluetoothIsOpen) {
                startTimer();
            } else {
                // With Bluetooth off the countdown waits; onActivityResult starts it once the
                // enable-request screen returns, whatever the user chose.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 0);
            }
        }catch (RuntimeException e) {
            updateViewState("fail");
            DialogUtils.showMessageDialog(
                    this,
                    getString(AppResources.AppStringIds.location_wizard_not_support_bluetooth_title),
                    getString(AppResources.AppStringIds.location_wizard_not_support_bluetooth_message),
                    getString(AppResources.AppStringIds.ok),
                    null).setCanceledOnTouchOutside(false);
        }

        // The parser has to be registered before onStart binds the manager, since ranging only
        // reports beacons that match a registered layout.
        beaconManager = BeaconManager.getInstanceForApplication((TorlaNixApp) getApplication());
        beaconManager.getBeaconParsers().add(new BeaconParser().
                setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));

        beaconManager.setBackgroundBetweenScanPeriod(DateUtils.secondsToMillis(5));
        // A region with all identifiers null matches every beacon; the UUID filter is applied
        // later in the range notifier.
        region = new Region("myRangingUniqueId", null, null, null);

        Toolbar toolbar = findViewById(AppResources.IdResource.activity_coupon_location_wizard_toolbar);
        setSupportActionBar(toolbar);
        setTitle(AppResources.AppStringIds.coupon_detail_title);
        // Fills the member code that the range notifier needs before it will report any beacon.
        loadMemberInfo();

        manualVerifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Stopping the countdown first keeps a timeout event from replacing the screen
                // while the manual flow is open.
                stopTimer();

                String title = getString(AppResources.AppStringIds.coupon_exchange_confirm_dialog_desc);
                String negativeText = getString(AppResources.AppStringIds.cancel);
                String positiveText = getString(AppResources.AppStringIds.ok);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Manual redemption sends only the coupon id, with no beacon data.
                        addDisposable(TorlaNixApiClient.useCoupon(couponId, null, null).subscribeWith(new ErrorSubscriber<PhpCouponUseStatus>() {
                            @Override
                            public void onNext(PhpCouponUseStatus status) {
                                if(status != null && "success".equals(status.status)) {
                                    // A success with an empty code shows nothing and leaves the
                                    // activity open; otherwise the OK button on the code dialog
                                    // closes it.
                                    if (!status.code.isEmpty()){
                                        String title = getString(AppResources.AppStringIds.coupon_initiative_exchange_title);
                                        String message = getString(AppResources.AppStringIds.coupon_initiative_exchange_coupon_code, status.code);
                                        String positive = getString(AppResources.AppStringIds.ok);
                                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        };
                                        new AlertDialog.Builder(CouponLocationWizardActivity.this)
                                                .setTitle(title)
                                                .setMessage(message)
                                                .setPositiveButton(positive, listener)
                                                .show();
                                        new StringBuilder("_couponCode::").append(status.code);
                                    }
                                } else {
                                    ErrorDialogFragment.ErrorBuilder builder = new ErrorDialogFragment.ErrorBuilder(CouponLocationWizardActivity.this)
                                            .setTitle(AppResources.AppStringIds.dialog_error_title);
                                    builder.message = status.msg;
                                    builder.listener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    };
                                    builder.show();
                                }
                            }
                        }));
                    }
                };
                new AlertDialog.Builder(CouponLocationWizardActivity.this)
                        .setTitle(null)
                        .setMessage(title)
                        .setNegativeButton(negativeText, null)
                        .setPositiveButton(positiveText, onClickListener)
                        .show();
                // Returning true consumes the long press so no ordinary click follows.
                return true;
            }
        });
    }

    private void loadMemberInfo() {
        addDisposable(TorlaNixApiClient.fetchMemberInfo()
                .subscribeWith(new ErrorSubscriber<LocationWizardMemberInfoRoot>() {
                    @Override
                    public void onNext(LocationWizardMemberInfoRoot object) {
                        if (object.getReturnCode().equals(ApiCode.API0001.toString())) {
                            String memberCode = object.getCrmMemberInfo().getMemberCode();
                            String cellPhone = object.getCrmMemberInfo().getMemberCellPhone();

                            // Only an API0001 reply reveals the manual-verification area and fills
                            // the fields; any other code leaves the layout as inflated.
                            manualVerifyLayout.setVisibility(View.VISIBLE);

                            memberCodeText.setText(memberCode);
                            if (cellPhone != null) {
                                memberCellPhoneText.setText(cellPhone);
                            } else {
                                memberCellPhoneText.setText(getString(AppResources.AppStringIds.no_member_cellphone));
                            }
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Timer thread isn't tied to the activity, so it is cancelled here as well as in
        // onPause.
        stopTimer();
    }

    private void stopTimer(){
        // The timer is still null if Bluetooth was off at creation and no result has come back
        // yet, hence the guard.
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        // registerSticky delivers the latest sticky event at once, so a result posted while the
        // activity was stopped is still handled when it returns.
        de.greenrobot.event.EventBus.getDefault().registerSticky(this);
        AnalyticsTracker.trackScreenName(getString(AppResources.AppStringIds.coupon_location_wizard_verification));
        // Binding starts the beacon service connection, which calls onBeaconServiceConnect; after
        // a successful check there is nothing left to scan for.
        if (!bluetoothConnected) {
            beaconManager.bind(CouponLocationWizardActivity.this);
        }
    }

    private void startTimer(){
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                elapsedSeconds += 1;
                // With schedule(task, 0, 1000) the first tick runs at once, so ticks at about 0,
                // 1, 2, 3 and 4 seconds count 1 to 5 and the first event is posted about 4 seconds
                // after start; later ticks keep posting until the handler stops the timer.
                if (elapsedSeconds >= 5L) {
                    // A server acceptance that arrives before the fifth tick therefore ends in the
                    // connect event.
                    if (beaconDetected) {
                        de.greenrobot.event.EventBus.getDefault().postSticky(new LocationWizardConnectEvent("bluetoothIsConnect"));
                    } else {
                        de.greenrobot.event.EventBus.getDefault().postSticky(new LocationWizardConnectEvent("bluetoothIsDisconnect"));
                    }
                }
                new StringBuilder(":").append(elapsedSeconds);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code: the countdown restarts after the Bluetooth prompt
        // even if the user declined, and then ends in the timeout view.
        loadMemberInfo();
        stopTimer();
        startTimer();
    }

    /**
     * Named for EventBus's main-thread delivery, so views can be touched here; it is also called
     * directly from the server callback.
     */
    public void onEventMainThread(LocationWizardConnectEvent event) {
        stopTimer();
        // Removing the sticky event stops registerSticky in a later onStart from delivering the
        // same result again.
        de.greenrobot.event.EventBus.getDefault().removeStickyEvent(event);
        if (event.getCurrentStatus().equals("bluetoothIsConnect")) {
            updateViewState("success");
            bluetoothConnected = true;
            checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else if (event.getCurrentStatus().equals("bluetoothIsDisconnect")) {
            // On timeout scanning stops and unbinds, but a beacon report already sent can still
            // succeed and switch the screen to success through the server callback.
            stopBeaconScan();
            updateViewState("fail");
            statusDialog = DialogUtils.showMessageDialog(
                    this,
                    getString(AppResources.AppStringIds.location_wizard_times_up_title),
                    getString(AppResources.AppStringIds.location_wizard_delay_time_message),
                    getString(AppResources.AppStringIds.ok),
                    null
            );
            statusDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Both states hide the verifying text; any status other than success or fail changes nothing
     * else.
     */
    private void updateViewState(String status) {
        verifyText.setVisibility(View.INVISIBLE);

        if (status.equals("success")) {
            checkButton.setVisibility(View.VISIBLE);
        } else if (status.equals("fail")) {
            gifView.setVisibility(View.INVISIBLE);
            notSupportImage.setVisibility(View.VISIBLE);
            tellStaffText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
        // The countdown doesn't run while the activity is paused; onRestart restarts it from zero.
        stopTimer();
    }

    @Override
    public void onBackPressed(){
        // Once verified, leaving needs confirmation; before that Back closes at once.
        if (bluetoothConnected) {
            String message = getString(AppResources.AppStringIds.location_wizard_exit_exchange);
            String negative = getString(AppResources.AppStringIds.cancel);
            String positive = getString(AppResources.AppStringIds.ok);
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            };
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setNegativeButton(negative, null)
                    .setPositiveButton(positive, listener)
                    .show();
        } else {
            finish();
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Unregistering here pairs with registerSticky in onStart.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        stopBeaconScan();
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        // A restart resets the count and begins a fresh five-tick window, unless verification
        // already succeeded or the timeout dialog has been shown.
        if (!bluetoothConnected && statusDialog == null) {
            elapsedSeconds = 0;
            startTimer();
        }
    }

    /**
     * Called after a matching beacon's report is sent, on the timeout event and in onStop.
     */
    final void stopBeaconScan() {
        try {
            beaconManager.stopRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Unbind runs even if stopping the range threw RemoteException.
        beaconManager.unbind(CouponLocationWizardActivity.this);
    }

    @Override
    public void onBeaconServiceConnect() {

        // The notifier is set before ranging starts; its work is wrapped in runOnUiThread so
        // reading memberCodeText and touching views happen on the main thread.
        beaconManager.setRangeNotifier(new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(final Collection<Beacon> beacons, Region region) {
                //during the period(5sec) bluetooth can detect beacons and send verification to server
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (beacons.size() > 0) {
                                    for (Beacon beacon: beacons) {
                                        // The identifier is uppercased so it compares with the
                                        // fixed UUID string below regardless of case.
                                        String uuid = String.valueOf(beacon.getId1()).toUpperCase();
                                        String major = String.valueOf(beacon.getId2());
                                        String minor = String.valueOf(beacon.getId3());
                                        // locationId reuses the third identifier, so it always
                                        // equals minor.
                                        String locationId = String.valueOf(beacon.getId3());
                                        String memberId = memberCodeText.getText().toString();
                                        int couponId = CouponLocationWizardActivity.this.couponId;
                                        int usercouponId = CouponLocationWizardActivity.this.userCouponId;
                                        final String gaLabel = "_uuid:" + uuid
                                                + "_major:" + major
                                                + "_minor:" + minor
                                                + "_locationId:" + locationId
                                                + "_memberId:" + memberId
                                                + "_REQUEST_TYPE:CouponRedeem"
                                                + "_couponId:" + couponId
                                                + "_usercouponId:" + usercouponId;
                                        // A beacon counts only when the member code is loaded, its
                                        // UUID matches, and ProximityLabels names its distance
                                        // Immediate or Near; Far and Unknown are skipped.
                                        if (!memberId.isEmpty() && uuid.equals("0B50238D-D3EF-4586-B3A0-12B31B3B3077") &&
                                                (ProximityLabels.describe(beacon.getDistance()).
                                                        equals(CouponLocationWizardActivity.BeaconProximity.Immediate.name()) ||
                                                ProximityLabels.describe(beacon.getDistance()).
                                                        equals(CouponLocationWizardActivity.BeaconProximity.Near.name()))) {
                                            String requestType = "CouponRedeem";
                                            // Reports the beacon and member to the server; the
                                            // check is accepted only when the reply carries
                                            // API0001.
                                            addDisposable(TorlaNixApiClient.addLocationMember(uuid,
                                                    major,
                                                    minor,
                                                    locationId,
                                                    memberId,
                                                    requestType,
                                                    couponId,
                                                    usercouponId)
                                                    .subscribeWith(
                                                            new ErrorSubscriber<LocationWizardBeaconInfoRoot>() {
                                                                @Override
                                                                public void onNext(LocationWizardBeaconInfoRoot beaconInfo) {
                                                                    if (beaconInfo.getReturnCode().equals(ApiCode.API0001.toString())) {
                                                                        beaconDetected = true;
                                                                        // If the timeout dialog is already up and no success
                                                                        // has been handled, the late acceptance closes it,
                                                                        // clears the failure views and raises the connect
                                                                        // event directly, since the timer has already
                                                                        // stopped.
                                                                        if (statusDialog != null && !bluetoothConnected) {
                                                                            statusDialog.dismiss();
                                                                            notSupportImage.setVisibility(View.INVISIBLE);
                                                                            tellStaffText.setVisibility(View.INVISIBLE);
                                                                            onEventMainThread(new LocationWizardConnectEvent("bluetoothIsConnect"));
                                                                        }
                                                                    }
                                                                }
                                                            }));
                                            // Scanning stops right after the request is sent,
                                            // without waiting for the reply.
                                            stopBeaconScan();
                                        }
                                    }
                                }
                            }
                        });
            }
        });

        try {
            // Started after the notifier is set so each ranging result reaches it.
            beaconManager.startRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
        }
    }

    /**
     * Its Immediate and Near names are the labels the range notifier compares ProximityLabels
     * output against; Unknown and Far aren't referenced.
     */
    enum BeaconProximity {
        Unknown,
        Immediate,
        Near,
        Far
    }
}
