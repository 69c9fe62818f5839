/*
 * Shows and submits the member-data form: onCreateView builds a MemberzoneDataScrollView with a
 * separate header, onActivityCreated picks the title and header visibility from isNeedFillData,
 * and onStart fetches shop info that may relabel the location-binding link. Save clicks validate
 * the form and call saveMemberData. It chains a register or update request, a present-status fetch
 * and a member-info fetch, stores the result in MemberStore and caches, then finishes the
 * activity. Date-picker and selection events from the form arrive through EventBus. The stored
 * member type in memberCard decides both the screen mode and which save request applies.
 */
package com.torlanix.memberzone;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutIds;
import com.torlanix.AppSettings;
import com.torlanix.FeatureFlags;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.data.model.memberzone.VipShopInfo;
import com.torlanix.datepicker.DatePickerFragment;
import com.torlanix.datepicker.MemberInfoForm;
import com.torlanix.event.MemberzoneSettingDatePickerEvent;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.memberzone.ui.MemberzoneDataScrollView;
import com.torlanix.memberzone.v2.MemberZoneDataCache;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.dialogs.ErrorDialogFragment;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.product.MemberAlertPrefs;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.sidebar.member.MemberStore;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.Logger;

import de.greenrobot.event.EventBus;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class MemberCardSettingFragment extends DisposableActivity implements DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * Header views; they are looked up in headerLayout rather than the fragment's root view, so
     * they exist only after onCreateView has inflated the header.
     */
    private TextView locationBindingText;
    private TextView memberInfoText;
    private MemberzoneDataScrollView scrollView;
    private Button saveButton;
    private RelativeLayout headerLayout;
    /**
     * Overlay shown while data loads or a save is in flight; hidden when the form data is ready,
     * when shop info arrives and when a save fails.
     */
    FrameLayout loadingView;
    /**
     * Local member store whose saved member type drives isNeedFillData, the save branch and the
     * birthday rule; a successful save rewrites that type in onNext.
     */
    private MemberStore memberCard;
    private TextView locationMemberBelowText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view callback, because onActivityCreated and onStart both call
        // isNeedFillData, which reads this store.
        memberCard = new MemberStore(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means the two onEventMainThread handlers
        // receive form events only while the fragment is started.
        EventBus.getDefault().register(this);

        // Runs on every start; the header link keeps its layout text unless the reply has the
        // success code, a non-null datum and a non-null button name.
        addDisposable(TorlaNixApiClient.fetchVipShopInfo(23556).subscribeWith(new ErrorSubscriber<VipShopInfo>() {
            @Override
            public void onNext(VipShopInfo vipShopInfo) {
                loadingView.setVisibility(View.GONE);
                if (vipShopInfo.getReturnCode().equals(ApiCode.API0001.toString()) && vipShopInfo.getDatum() != null) {
                    if (vipShopInfo.getDatum().getLocationBindingButtonName() != null){
                        locationBindingText.setText(vipShopInfo.getDatum().getLocationBindingButtonName());
                    }
                }
            }
        }));

        // Tracks the fill-in screen name when the member still has to fill data, else the edit
        // screen name; this repeats on each start.
        if (isNeedFillData()) {
            String screenName = getString(AppStringIds.ga_screen_name_member_zone_page);
            AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        } else {
            String screenName = getString(AppStringIds.ga_screen_name_edit_member_zone);
            AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.membercard_settingcard, container, false);
        saveButton = (Button) view.findViewById(IdResource.settingcard_save);
        TintHelper.tintBackground(saveButton, ColorStyleHelper.getFullButtonColor(), ColorStyleHelper.getFullButtonColor());
        saveButton.setOnClickListener(this);
        // Stays unclickable until the scroll view calls onLoadingChanged below; any such call
        // enables it, whatever flag value it carries.
        saveButton.setClickable(false);
        scrollView = (MemberzoneDataScrollView) view.findViewById(IdResource.memberzone_scrollview);

        loadingView = (FrameLayout) view.findViewById(IdResource.opencard_framelayout);

        scrollView.loadMemberData(new MemberInfoForm.MemberzoneUsingAdapter(getActivity()), MemberzoneDataScrollView.modeTwo);
        scrollView.setListener(new MemberzoneDataScrollView.DataLoadListener() {
            @Override
            public void onDataReady() {
                // Only normal members get the agreement checkbox, matching the onClick rule that
                // only they must tick it before saving.
                scrollView.addAddressDescription();
                if (memberCard.isNormalMember()) {
                    scrollView.addAgreementCheckbox();
                }
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                saveButton.setClickable(true);
            }
        });

        // Inflated without a parent and handed to the scroll view as its header, which is why the
        // header fields below are found through headerLayout.
        headerLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(LayoutIds.membercard_settingcard_header, null);
        memberInfoText = (TextView) headerLayout.findViewById(IdResource.member_writen_info_alone);
        locationBindingText = (TextView) headerLayout.findViewById(IdResource.member_has_locationmember);
        locationMemberBelowText = (TextView) headerLayout.findViewById(IdResource.member_has_locationmember_below_text);

        scrollView.setHeaderView(headerLayout);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // In fill mode the header and its info text show, and the location-binding link and its
        // note appear, with the link clickable, only when the location-member feature is on; in
        // edit mode the whole header is hidden.
        if (isNeedFillData()) {
            setActionBarTitle(AppStringIds.memberzone_fillmemberdata_title);
            headerLayout.setVisibility(View.VISIBLE);
            memberInfoText.setVisibility(View.VISIBLE);
            if (FeatureFlags.hasLocationMember()) {
                locationBindingText.setVisibility(View.VISIBLE);
                locationBindingText.setOnClickListener(this);
                locationMemberBelowText.setVisibility(View.VISIBLE);
            }
            else {
                locationBindingText.setVisibility(View.GONE);
                locationMemberBelowText.setVisibility(View.GONE);
            }
        } else {
            setActionBarTitle(AppStringIds.membercard_card_setting);
            headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True when the member still has to fill data: member module on and stored type empty or
     * equal, ignoring case, to Normal's name; or location-member feature on and stored type not
     * LocationVip's name. Example: both flags off gives false whatever the type; member module
     * off, location feature on and stored type equal to LocationVip's name also gives false.
     */
    private boolean isNeedFillData() {
        return (FeatureFlags.hasMemberModule() && memberCard.getMemberTypeDef().isEmpty()) ||
                (FeatureFlags.hasMemberModule() && memberCard.getMemberTypeDef().equalsIgnoreCase(MemberStatus.Normal.mName)) ||
                (FeatureFlags.hasLocationMember() && !memberCard.getMemberTypeDef().equalsIgnoreCase(MemberStatus.LocationVip.mName));
    }

    @Override
    public void onClick(View v) {
        // Save clicks are checked here; clicks on the location-binding link can arrive only when
        // onActivityCreated registered this listener on it.
        int id = v.getId();
        if (id == IdResource.settingcard_save) {
            // Normal members must pass validation and also tick the agreement box; other members
            // need only valid input. Any failed check shows a dialog and sends nothing.
            if (memberCard.isNormalMember()) {
                if (scrollView.isInputValid()) {
                    if (!scrollView.isAgreementChecked()) {
                        ErrorDialogFragment.ErrorBuilder eb = new ErrorDialogFragment.ErrorBuilder(getActivity());
                        eb.title = "";
                        eb.message = getActivity().getString(AppStringIds.memberzone_please_check_memberright);
                        eb.show();
                        return;
                    }
                    saveMemberData();
                } else {
                    showWrongDataDialog();
                }
            } else {
                if (scrollView.isInputValid()) {
                    saveMemberData();
                } else {
                    showWrongDataDialog();
                }
            }
        } else if (id == IdResource.member_has_locationmember) {
            AnalyticsTracker.trackEvent(getString(AppStringIds.ga_category_ui_action)
                    , getString(AppStringIds.ga_action_location_member)
                    , getString(AppStringIds.ga_label_location_member_binding));
            FragmentActivity activity = getActivity();
            // Passes the stored card id to MemberzoneSettingFragment under that fragment's
            // memberIdKey.
            long memberId = new AppSettings().getCardId();
            Bundle bundle = new Bundle();
            bundle.putLong(MemberzoneSettingFragment.memberIdKey, memberId);
            ContentFragmentLauncher launcher = ContentFragmentLauncher.forTarget(MemberzoneSettingFragment.class);
            launcher.extras = bundle;
            launcher.navigate(activity);
        }
    }

    /**
     * Needed for DialogInterface.OnClickListener; this fragment is passed as that listener to
     * MemberzoneSelectDialog, and its dialog clicks do nothing here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Empty
    }

    private void showWrongDataDialog() {
        ErrorDialogFragment.ErrorBuilder builder = new ErrorDialogFragment.ErrorBuilder(getActivity());
        builder.title = "";
        // The format string receives the scroll view's getWrongText result as its single argument.
        builder.message = String.format(getString(AppStringIds.membercard_fillout_data), scrollView.getWrongText());
        builder.show();
    }

    private void saveMemberData() {
        AnalyticsTracker.trackEvent(getString(AppStringIds.ga_category_ui_action),
                getString(AppStringIds.ga_action_member),
                getString(AppStringIds.ga_label_member_data_save_btn));

        // Stays visible until onError hides it or the activity finishes.
        loadingView.setVisibility(View.VISIBLE);

        // Members already stored as LocationVip, or any member when the location-member feature is
        // off, go through insertOrUpdateVIPMember; the rest go through registerVIPMember. After
        // the first request both chains run the same steps, except that the register chain hides
        // the overlay on its first reply.
        if (memberCard.getMemberTypeDef().equalsIgnoreCase(MemberStatus.LocationVip.mName) || !FeatureFlags.hasLocationMember()) {
            addDisposable(TorlaNixApiClient.insertOrUpdateVIPMember(scrollView.buildPostData()).flatMap(new Function<ReturnCode, Flowable<PresentStatus>>() {
                @Override
                public Flowable<PresentStatus> apply(ReturnCode returnCode) throws Exception {
                    // A success code moves on to the present-status fetch; any other code shows
                    // the server message in a dialog whose button finishes the activity, and
                    // Flowable.empty() ends the chain so no toast, fetch or store follows.
                    if (returnCode.ReturnCode.equals(ApiCode.API0001.toString())) {
                        return TorlaNixApiClient.fetchOpenCardPresentStatus(23556, Logger.getDeviceId());
                    } else {
                        ErrorDialogFragment.ErrorBuilder builder = new ErrorDialogFragment.ErrorBuilder(getActivity());
                        builder.title = "";
                        builder.message = returnCode.Message;
                        builder.listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        };
                        builder.show();
                        return Flowable.empty();
                    }
                }
            }).flatMap(new Function<PresentStatus, Flowable<VipMemberDataRoot>>() {
                @Override
                public Flowable<VipMemberDataRoot> apply(PresentStatus presentStatus) throws Exception {
                    // Runs before onNext stores the new member type, so isNeedFillData still
                    // reflects the type held before this save. The open-card toast shows only in
                    // fill mode with EnablePresentBtn set; every other case shows the plain
                    // success toast.
                    if (isNeedFillData()) {
                        if (presentStatus.Data.EnablePresentBtn) {
                            Toast.makeText(getActivity(),
                                    getString(AppStringIds.memberzone_filled_success_and_get_opencard),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(getActivity(), getString(AppStringIds.memberzone_fill_success), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(AppStringIds.memberzone_fill_success), Toast.LENGTH_SHORT).show();
                    }
                    // Same constant as in onStart and the present-status call; the refreshed
                    // member info fetched here is what onNext stores.
                    return TorlaNixApiClient.fetchVipInfo(23556, FeatureFlags.hasLocationMember());
                }
            }).subscribeWith(new ErrorSubscriber<VipMemberDataRoot>() {
                @Override
                public void onNext(VipMemberDataRoot vipMemberDataRoot) {
                    // Member data is stored only when both the root and its datum are present.
                    if (vipMemberDataRoot != null && vipMemberDataRoot.getDatum() != null) {
                        // Saving the type changes what isNeedFillData returns on later calls, and
                        // with it this screen's mode and the save branch.
                        memberCard.saveMemberTypeDef(vipMemberDataRoot);
                        memberCard.saveBarcode(vipMemberDataRoot.getDatum().getVipShopMemberCard());

                        new MemberAlertPrefs(MemberCardSettingFragment.this.getContext()).setAlertClosed();

                        new MemberZoneDataCache().saveDataRoot(vipMemberDataRoot);
                        new MemberStore(MemberCardSettingFragment.this.getContext()).saveFullName(vipMemberDataRoot);
                    }

                    // Finishes even when the reply had no datum, in which case nothing was stored.
                    getActivity().finish();
                }

                @Override
                public void onError(Throwable t) {
                    // Hides the overlay before the base subscriber handles the error.
                    loadingView.setVisibility(View.GONE);
                    super.onError(t);
                }
            }));

        } else {
            // Registration path; same stages as the update chain above.
            addDisposable(TorlaNixApiClient.registerVIPMember(scrollView.buildPostData()).flatMap(new Function<ReturnCode, Flowable<PresentStatus>>() {
                @Override
                public Flowable<PresentStatus> apply(ReturnCode returnCode) throws Exception {
                    // Hidden on any reply, success or not, before the next fetch starts.
                    loadingView.setVisibility(View.GONE);
                    if (returnCode.ReturnCode.equals(ApiCode.API0001.toString())) {
                        return TorlaNixApiClient.fetchOpenCardPresentStatus(23556, Logger.getDeviceId());
                    } else {
                        ErrorDialogFragment.ErrorBuilder builder = new ErrorDialogFragment.ErrorBuilder(getActivity());
                        builder.title = "";
                        builder.message = returnCode.Message;
                        builder.listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        };
                        builder.show();
                        return Flowable.empty();
                    }
                }
            }).flatMap(new Function<PresentStatus, Flowable<VipMemberDataRoot>>() {
                @Override
                public Flowable<VipMemberDataRoot> apply(PresentStatus presentStatus) throws Exception {
                    if (isNeedFillData()) {
                        if (presentStatus.Data.EnablePresentBtn) {
                            Toast.makeText(getActivity(),
                                    getString(AppStringIds.memberzone_filled_success_and_get_opencard),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(getActivity(), getString(AppStringIds.memberzone_fill_success), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(AppStringIds.memberzone_fill_success), Toast.LENGTH_SHORT).show();
                    }
                    return TorlaNixApiClient.fetchVipInfo(23556, FeatureFlags.hasLocationMember());
                }
            }).subscribeWith(new ErrorSubscriber<VipMemberDataRoot>() {
                @Override
                public void onNext(VipMemberDataRoot vipMemberDataRoot) {
                    if (vipMemberDataRoot != null && vipMemberDataRoot.getDatum() != null) {
                        memberCard.saveMemberTypeDef(vipMemberDataRoot);
                        memberCard.saveBarcode(vipMemberDataRoot.getDatum().getVipShopMemberCard());

                        new MemberAlertPrefs(MemberCardSettingFragment.this.getContext()).setAlertClosed();

                        new MemberZoneDataCache().saveDataRoot(vipMemberDataRoot);
                        new MemberStore(MemberCardSettingFragment.this.getContext()).saveFullName(vipMemberDataRoot);
                    }

                    getActivity().finish();
                }

                @Override
                public void onError(Throwable t) {
                    loadingView.setVisibility(View.GONE);
                    super.onError(t);
                }
            }));
        }

    }

    /**
     * Non-birthday dates open the picker at once. A birthday also opens at once when the stored
     * type is empty or Normal's name; for any other type a dialog with the birthday-change title
     * and text comes first, and its button opens the picker.
     */
    public void onEventMainThread(final MemberzoneSettingDatePickerEvent event) {
        if (!event.getIsBirthday()) {
            showDatePicker(event.getYear(), event.getMonth(), event.getDay(), event.getIsBirthday(), event.getEditText());
        } else {
            if (memberCard.getMemberTypeDef().isEmpty() || memberCard.getMemberTypeDef().equalsIgnoreCase(MemberStatus.Normal.mName)) {
                showDatePicker(event.getYear(), event.getMonth(), event.getDay(), event.getIsBirthday(), event.getEditText());
            } else {
                ErrorDialogFragment.ErrorBuilder builder = new ErrorDialogFragment.ErrorBuilder(getActivity())
                        .setTitle(AppStringIds.member_zone_birthday_change_title)
                        .setMessage(AppStringIds.member_zone_birthday_change_content);

                builder.listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showDatePicker(event.getYear(), event.getMonth(), event.getDay(), event.getIsBirthday(), event.getEditText());
                    }
                };
                builder.show();
            }
        }
    }

    /**
     * The picker receives the EditText that raised the event and is shown under the tag
     * datePicker.
     */
    private void showDatePicker(int year, int month, int day, boolean isBirthday, EditText editText) {
        DatePickerFragment df = DatePickerFragment.newInstance(year, month, day, isBirthday);
        df.dateText = editText;
        df.show(getFragmentManager(), "datePicker");
    }

    public void onEventMainThread(final MemberzoneSettingShowDialogEvent event) {

        // The field that raised the event stops being focusable before the selection dialog opens.
        event.getView().setFocusable(false);

        new MemberzoneSelectDialog().show(
                getActivity(), event, new MemberzoneSelectDialog.SelectCallback() {
                    @Override
                    public void onValueSelected(final VipMemberItemCommon item) {
                        // A city choice goes to selectCity and a district choice to updateZipCode;
                        // choices for any other column are ignored here.
                        if (VipMemberItemCommon.TYPE.ADDRESS_CITY.toString().equals(item.getColumnName())) {
                            scrollView.selectCity(item.getValue());
                        } else if (VipMemberItemCommon.TYPE.ADDRESS_DISTRICT.toString().equals(item.getColumnName())) {
                            scrollView.updateZipCode(item.getValue());
                        }
                    }
                },
                this
        );
    }
}
