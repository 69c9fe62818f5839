/*
 * Runs the screen where a member fills in personal data and submits it. The form loads into
 * MemberzoneDataScrollView, and the save button stays unclickable until loading reports back.
 * While started, the screen takes EventBus events from the form to open a date picker or a
 * dropdown dialog. Saving validates the form and posts it. On a success code it fetches member
 * info through SyncFunction and stores it locally, then shows a toast, finishes and opens home.
 * openCardLayout is made visible on submit and hidden when data is ready or the request fails.
 */
package com.torlanix.memberzone;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torlanix.AppResources;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.datepicker.DatePickerFragment;
import com.torlanix.datepicker.MemberInfoForm;
import com.torlanix.event.MemberzoneSettingDatePickerEvent;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;
import com.torlanix.memberzone.ui.MemberzoneDataScrollView;
import com.torlanix.memberzone.v2.MemberZoneDataCache;
import com.torlanix.module.base.dialogs.ErrorDialogFragment;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.product.MemberAlertPrefs;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.sidebar.member.MemberStore;

import de.greenrobot.event.EventBus;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class MemberzoneSettingFragment extends DisposableActivity implements DialogInterface.OnClickListener, View.OnClickListener {

    public static String memberIdKey = "com.memberzonesetting.memberid";

    private Button saveButton;
    private MemberzoneDataScrollView dataScrollView;
    private MemberStore memberSession;
    private FrameLayout openCardLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.memberSession = new MemberStore(this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutResource.membercard_settingcard, container, false);

        saveButton = (Button) view.findViewById(AppResources.IdResource.settingcard_save);
        saveButton.setBackgroundColor(ColorStyleHelper.getFullButtonColor());
        saveButton.setText(this.getString(AppResources.AppStringIds.ok));
        saveButton.setOnClickListener(this);
        // This call must follow setOnClickListener, which makes the view clickable again, so
        // saving stays blocked until the scroll view reports a loading change.
        saveButton.setClickable(false);
        dataScrollView = (MemberzoneDataScrollView) view.findViewById(AppResources.IdResource.memberzone_scrollview);
        openCardLayout = (FrameLayout) view.findViewById(AppResources.IdResource.opencard_framelayout);

        MemberInfoForm.MemberzoneDataAdapter mAdapter = new MemberInfoForm.MemberzoneDataAdapter(getActivity());
        dataScrollView.loadMemberData(mAdapter, MemberzoneDataScrollView.modeOne);

        dataScrollView.setListener(new MemberzoneDataScrollView.DataLoadListener() {
            @Override
            public final void onLoadingChanged(boolean success) {
                // Enables saving whatever the success flag says.
                saveButton.setClickable(true);
            }

            @Override
            public final void onDataReady() {
                // Once data is in, everyone gets the address note, the agreement checkbox is added
                // only for members isVip accepts, and the overlay is hidden.
                dataScrollView.addAddressDescription();
                if (isVip()) {
                    dataScrollView.addAgreementCheckbox();
                }
                openCardLayout.setVisibility(View.GONE);
            }
        });

        return view;
    }

    /**
     * True for a normal member as well as for one whose stored type name matches Vip, ignoring
     * case. These members must also tick the agreement before saving.
     */
    private boolean isVip() {
        return memberSession.isNormalMember() || memberSession.getMemberTypeDef().equalsIgnoreCase(MemberStatus.Vip.mName);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(AppResources.AppStringIds.memberzone_storememberdata_title);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach the onEventMainThread methods only between onStart and onStop. The matching
        // unregister in onStop keeps a stopped screen from handling them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread when the form asks for a date. The picker is built
     * from the event's year, month, day and birthday flag, and it gets the event's text field as
     * dateText before it is shown.
     */
    public void onEventMainThread(MemberzoneSettingDatePickerEvent event) {
        DatePickerFragment newFragment = DatePickerFragment.newInstance(event.getYear(), event.getMonth(), event.getDay(), event.getIsBirthday());
        newFragment.dateText = event.getEditText();

        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Opens the dropdown dialog for the event's field. After a pick, a city column makes the
     * scroll view select that city, a district column updates the zip code from the district
     * value, and other columns trigger nothing more here. The fragment itself is the cancel
     * listener.
     */
    public void onEventMainThread(MemberzoneSettingShowDialogEvent event) {
        event.getView().setFocusable(false);
        new MemberzoneSelectDialog().show(this.getActivity(), event, new MemberzoneSelectDialog.SelectCallback() {
            @Override
            public void onValueSelected(VipMemberItemCommon item) {
                String columnName = item.getColumnName();
                String cityName = item.getValue();
                if (VipMemberItemCommon.TYPE.ADDRESS_CITY.toString().equals(columnName)) {
                    dataScrollView.selectCity(cityName);
                } else if (VipMemberItemCommon.TYPE.ADDRESS_DISTRICT.toString().equals(columnName)) {
                    dataScrollView.updateZipCode(cityName);
                }
            }
        }, this);
    }

    @Override
    public void onClick(View v) {
        // Both member kinds must pass isInputValid. Members isVip accepts must also have the
        // agreement ticked; otherwise an error dialog asks for it and nothing is sent. Invalid
        // input always ends in showFillDataDialog.
        if (isVip()) {
            if (dataScrollView.isInputValid()) {
                if (dataScrollView.isAgreementChecked()) {
                    syncMemberData();
                } else {
                    ErrorDialogFragment.ErrorBuilder builder = new ErrorDialogFragment.ErrorBuilder(getActivity());
                    builder.title = "";
                    builder.message = getActivity().getString(AppResources.AppStringIds.memberzone_please_check_memberright);
                    builder.show();
                }
            } else {
                showFillDataDialog();
            }
        } else {
            if (dataScrollView.isInputValid()) {
                syncMemberData();
            } else {
                showFillDataDialog();
            }
        }
    }

    private void showFillDataDialog() {
        ErrorDialogFragment.ErrorBuilder builder = new ErrorDialogFragment.ErrorBuilder(getActivity());
        builder.title = "";
        // The message fills the format with whatever getWrongText returns.
        builder.message = String.format(getString(AppResources.AppStringIds.membercard_fillout_data), dataScrollView.getWrongText());
        builder.show();
    }

    private void syncMemberData() {
        // The analytics event is sent on every attempt, before the request and whatever its
        // outcome.
        AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_ui_action), getString(AppResources.AppStringIds.ga_action_location_member), getString(AppResources.AppStringIds.ga_label_location_member_binding_btn));

        // buildPostData is read once here, so edits made after this call are not sent.
        Flowable<ReturnCode> flowable = TorlaNixApiClient.bindingShopLocationVIPMember(dataScrollView.buildPostData());

        SubscribeSyncMemberData subscribeSyncMemberData = new SubscribeSyncMemberData();

        // The chain posts the form, then SyncFunction turns the return code into either a
        // member-info fetch or an empty stream after an error dialog. The result is stored and
        // true goes to the subscriber. On the empty path neither onNext nor onError runs, so the
        // error dialog's button is what finishes the activity.
        addDisposable(flowable.flatMap(new SyncFunction(this))
                .flatMap(new Function<VipMemberDataRoot, Flowable<Boolean>>() {
                    @Override
                    public Flowable<Boolean> apply(VipMemberDataRoot root) throws Exception {
                        // A null root or datum still emits true, so the user reaches the success
                        // path without local data being updated.
                        if (root != null && root.getDatum() != null) {
                            // Stores the member's type and barcode (the member zone checks the
                            // type), marks the member alert closed and caches the fresh data and
                            // full name before the success callback finishes the activity.
                            memberSession.saveMemberTypeDef(root);
                            memberSession.saveBarcode(root.getDatum().getVipShopMemberCard());
                            new MemberAlertPrefs(MemberzoneSettingFragment.this.getContext())
                                    .setAlertClosed();
                            new MemberZoneDataCache().saveDataRoot(root);
                            new MemberStore(MemberzoneSettingFragment.this.getContext()).saveFullName(root);
                        }
                        return Flowable.just(true);
                    }
                })
                .subscribeWith(subscribeSyncMemberData));


        // Shows the progress overlay while the request is running; it is hidden again in
        // onDataReady or when the request fails.
        openCardLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Cancel listener for the dropdown dialog; the dialog closes itself and the field keeps its
     * old value.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * Receives the single value emitted after the server accepted the posted data.
     */
    class SubscribeSyncMemberData extends ErrorSubscriber<Boolean> {
        @Override
        public void onNext(Boolean aBoolean) {
            Toast.makeText(getActivity(), getString(AppResources.AppStringIds.memberzone_sync_success), Toast.LENGTH_SHORT).show();
            // getActivity is still used after finish, because finish only schedules the activity
            // to close.
            getActivity().finish();
            AppNavigator.openHomeClearTask(getActivity());
        }

        @Override
        public void onError(Throwable t) {
            // Hides the overlay that syncMemberData made visible, before ErrorSubscriber handles
            // the failure.
            openCardLayout.setVisibility(View.GONE);
            super.onError(t);
        }
    }


}
