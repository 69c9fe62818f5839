/*
 * Hosts a member-info form whose fields come from the server. `loadMemberData` wires the form's
 * link actions and requests the benefits URL. It then fetches the field list, either directly with
 * a known card id or after a VIP info call that supplies the id. When fields arrive they are
 * rendered into `headerContainer` through the form, and the listener is told. Every later method
 * works on that form, so `loadMemberData` must be called first.
 */
package com.torlanix.memberzone.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torlanix.AppResources;
import com.torlanix.AppSettings;
import com.torlanix.FeatureFlags;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CityArea;
import com.torlanix.data.model.memberzone.DistrictList;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.data.model.memberzone.VipMemberItemData;
import com.torlanix.data.model.memberzone.VipMemberPostData;
import com.torlanix.datepicker.MemberInfoForm;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;
import com.torlanix.styledtext.ClickableText;
import com.torlanix.styledtext.ClickableTextPart;
import com.torlanix.styledtext.PlainText;
import com.torlanix.styledtext.TextPart;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 會員專區資料頁面
 */
public class MemberzoneDataScrollView extends ScrollView {

    public static int modeOne = 1;
    public static int modeTwo = 2;

    /**
     * Target of `setHeaderView`. It also becomes `form.container` when fields arrive, so form
     * fields, the checkbox and the address note are appended here.
     */
    private LinearLayout headerContainer;
    private MemberInfoForm form;
    private List<VipMemberItemCommon> members;
    private List<CityArea> cityAreas;
    private int zoneId;
    /**
     * Source of the card id. A positive id skips the VIP info call, and the id found by that call
     * is written back through `setCardId`.
     */
    private AppSettings memberId;
    private DataLoadListener listener;

    /**
     * Stays null until the benefits request answers with API0001. Until then, tapping the first
     * link does nothing.
     */
    private String benefitsUrl;

    public MemberzoneDataScrollView(Context context) {
        super(context);
        initViews();
    }

    public MemberzoneDataScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MemberzoneDataScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setListener(DataLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from every constructor. With `attachToRoot` true, `inflate` returns this view, so the
     * lookup searches this ScrollView's children.
     */
    private void initViews() {
        memberId = new AppSettings();
        View rootView = LayoutInflater.from(getContext()).inflate(AppResources.layout.memberzone_scrollview_layout, this, true);
        headerContainer = (LinearLayout) rootView.findViewById(AppResources.id.memberzone_scrollview_root);
    }

    /**
     * 取得會員資料欄位 - 資料準備完成時會透過 listener: onDataReady 通知
     */
    public final void loadMemberData(MemberInfoForm form,final int zoneId) {
        // Replaces the form's listener. The first action opens the benefits page once its URL is
        // known, and the second opens the privacy page.
        this.form = form;
        this.form.listener = new MemberInfoForm.FormListener() {
            @Override
            public final void onFirstAction() {
                if (benefitsUrl != null) {
                    AppNavigator.openHtml(getContext(), benefitsUrl);
                }
            }

            @Override
            public final void onSecondAction() {
                AppNavigator.openPrivacyPage(getContext());
            }
        };
        this.zoneId = zoneId;

        // Runs independently of the field request below. Its answer may arrive after the fields
        // are shown.
        TorlaNixApiClient.fetchVipMemberBenefits(23556)
                .subscribeWith(new ErrorSubscriber() {
                    @Override
                    public void onNext(Object data) {
                        VipMemberBenefitsModel benefitsModel = (VipMemberBenefitsModel) data;

                        // Only an API0001 code stores the URL. Any other code leaves the previous
                        // value, which is null on first load.
                        if (ApiCode.API0001.name().equals(benefitsModel.ReturnCode)) {
                            MemberzoneDataScrollView.this.benefitsUrl = benefitsModel.Data;
                        }
                    }
                });

        // A positive stored card id allows one request. Otherwise the id must first come from
        // `fetchVipInfo`.
        if (memberId.getCardId() > 0) {
            TorlaNixApiClient.fetchVIPMemberItem(23556, memberId.getCardId(), zoneId, Logger.getRequestSource())
                    .subscribeWith(new ErrorSubscriber() {
                        @Override
                        public void onNext(Object result) {
                            VipMemberItemData data = (VipMemberItemData) result;
                            // A null result or datum ends silently. The listener is not notified,
                            // so any loading state shown by the host stays as it was.
                            if (data == null || data.getDatum() == null) {
                                return;
                            }
                            members = data.getDatum().getMembers();
                            cityAreas = data.getDatum().getCityAreas();
                            // Set before `setMemberItems` so the form renders into
                            // `headerContainer`. `addAgreementCheckbox` and
                            // `addAddressDescription` also append to it.
                            MemberzoneDataScrollView.this.form.container = headerContainer;
                            // An empty field list renders nothing and notifies no one. The
                            // listener is called without a null check, so `setListener` must come
                            // before a non-empty result.
                            if (members.size() > 0) {
                                MemberzoneDataScrollView.this.form.setMemberItems(members, cityAreas);
                                listener.onLoadingChanged(false);
                                listener.onDataReady();
                            }
                        }
                    });
        } else {
            TorlaNixApiClient.fetchVipInfo(23556, FeatureFlags.hasLocationMember())
                    .flatMap(new Function<VipMemberDataRoot, Flowable<VipMemberItemData>>() {
                        @Override
                        public Flowable<VipMemberItemData> apply(@NonNull VipMemberDataRoot result) throws Exception {
                            // `Flowable.empty()` completes without `onNext`, so a missing VIP info
                            // result ends with no rendering and no notification.
                            if (result == null || result.getDatum() == null) {
                                return Flowable.empty();
                            }
                            // Stored before the second request so that `buildPostData` later sends
                            // the same card id.
                            memberId.setCardId(result.getDatum().getVipShopMemberCard().getId());
                            return TorlaNixApiClient.fetchVIPMemberItem(23556, result.getDatum().getVipShopMemberCard().getId(), MemberzoneDataScrollView.this.zoneId, Logger.getRequestSource());
                        }
             })
                    .subscribeWith(new ErrorSubscriber() {
                        @Override
                        public void onNext(Object result) {
                            // Same handling as the direct branch above.
                            VipMemberItemData data = (VipMemberItemData) result;
                            if (data == null || data.getDatum() == null) {
                                return;
                            }
                            members = data.getDatum().getMembers();
                            cityAreas = data.getDatum().getCityAreas();
                            MemberzoneDataScrollView.this.form.container = headerContainer;
                            if (members.size() > 0) {
                                MemberzoneDataScrollView.this.form.setMemberItems(members, cityAreas);
                                listener.onLoadingChanged(false);
                                listener.onDataReady();
                            }
                        }
                    });
        }
    }

    /**
     * Requires `loadMemberData` to have set the form.
     */
    public final void selectCity(String city) {
        form.onCitySelected(city);
    }

    /**
     * Sets the first ADDRESS_ZIPCODE field to the zip code of the district matching the form's
     * selected city. For example, district "X" with zip 100 stores "100". If several districts
     * match, the last one wins. An unknown city changes nothing.
     */
    public final void updateZipCode(String district) {
        String city = form.getSelectedCity();
        for (VipMemberItemCommon item : form.memberItems) {
            if (!VipMemberItemCommon.TYPE.ADDRESS_ZIPCODE.toString().equals(item.getColumnName())) continue;

            // Either way the loop ends after the first zip code field. Only that field is ever
            // updated.
            if (!form.districtsByCity.containsKey(city)) break;
            for (DistrictList districtData : form.districtsByCity.get(city)) {
                if (districtData.getDistrict().equals(district)) {
                    item.setValue(String.valueOf(districtData.getZipCode()));
                }
            }
            break;
        }
    }

    /**
     * 確認使用者輸入資料是否正確
     */
	public final boolean isInputValid() {
        // Without a loaded form, input counts as invalid.
        if (form != null) {
            return form.validate();
		}
		return false;
	}

    /**
     * 檢查使用者是否同意會員專區相關聲明
     * @return 使用者是否同意會員專區相關聲明
     */
    public final boolean isAgreementChecked() {
        // False until a form exists and `addAgreementCheckbox` has created the box.
        if (form != null) {
            if (form.agreeCheckBox != null) {
                return form.agreeCheckBox.isChecked();
            }

            return false;
        }

        return false;
    }

    /**
     * Appends a consent checkbox whose text has two links: the first runs `onFirstAction`
     * (benefits page), the second `onSecondAction` (privacy page). It needs `form.container`,
     * which `loadMemberData` sets when fields arrive.
     */
    public final void addAgreementCheckbox() {
        if (form != null) {
            View view = LayoutInflater.from(form.context).inflate(AppResources.layout.member_right_checkbox_layout, null);
            form.agreeCheckBox = (AppCompatCheckBox) view.findViewById(AppResources.id.member_right_checkbox);
            PlainText memberRightText = new PlainText(form.context.getString(AppResources.string.memberzone_memberright_part));
            ClickableText memberRightLink = new ClickableText(memberRightText, new ClickableText.OnClickListener() {
                @Override
                public void onClick() {
                    // Routed through `form.listener`, so the click follows whatever listener
                    // `loadMemberData` installed.
                    if (form.listener != null) {
                        form.listener.onFirstAction();
                    }
                }
            });
            PlainText privacyText = new PlainText(form.context.getString(AppResources.string.memberzone_privacy_announcement));
            ClickableText privacyLink = new ClickableText(privacyText, new ClickableText.OnClickListener() {
                @Override
                public void onClick() {
                    if (form.listener != null) {
                        form.listener.onSecondAction();
                    }
                }
            });
            form.agreeCheckBox.setSupportButtonTintList(TintHelper.createCheckedColorList(Color.parseColor("#ff9933"),
                    Color.parseColor("#ff9933")));
            TextPart agreePart = new ClickableTextPart(form.context.getString(AppResources.string.memberzone_agree_part), memberRightLink);
            TextPart andPart = new ClickableTextPart(form.context.getString(AppResources.string.memberzone_and), privacyLink);
            // Clickable spans in a TextView react to taps only with `LinkMovementMethod` set.
            form.agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
            form.agreeCheckBox.setText(TextUtils.concat(agreePart.build(), andPart.build()));
            // The box starts checked, so `isAgreementChecked` is true unless the user clears it.
            form.agreeCheckBox.setChecked(true);
            form.container.addView(view);
        }
    }

    /**
     * `form` is used without a null check, so `loadMemberData` must have run. The card id comes
     * from `memberId`, which the VIP info branch may have just set.
     */
    public final VipMemberPostData buildPostData() {
		return new VipMemberPostData(form.getInfoData(), 23556, memberId.getCardId());
	}

	/**
	 * 取得使用者輸入錯誤的訊息
	 */
	public String getWrongText() {
		// Without a form, this returns an empty string rather than null.
		if (form != null) {
			return form.errors.messages.toString();
		}
		return "";
	}

    public void setHeaderView(View view) {
        if (headerContainer == null) return;
        // Index 0 places the header above fields and notes, which are appended at the end.
        headerContainer.addView(view, 0);
    }

    /**
     * Appends to `form.container`, so it has the same precondition as `addAgreementCheckbox`.
     */
    public final void addAddressDescription() {
        if (form != null) {
            View view = LayoutInflater.from(form.context)
                    .inflate(AppResources.layout.membercard_setting_address_input_description_layout, null, false);
            form.container.addView(view);
        }
    }

    /**
     * 會員資料 loadMemberData 完成時會呼叫此方法通知
     */
    public interface DataLoadListener {
        void onDataReady();

        /**
         * Called in this class only with false, just before `onDataReady`.
         */
        void onLoadingChanged(boolean isLoading);
    }
}
