/*
 * Builds one input row per visible member field inside a container the caller supplies, then reads
 * the rows back for validation and for the key-value map to submit. setMemberItems must run first,
 * with container already assigned: it stores the items, turns the city field into a dropdown when
 * the country code item holds "886", inflates the rows and indexes them by column name for
 * validate and getInfoData. Dropdown, district and date rows open no pickers themselves; their
 * click listeners post EventBus events, and a picked city comes back through onCitySelected, which
 * rebuilds the district choices. The two subclasses decide which fields are visible and required.
 */
package com.torlanix.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.data.model.memberzone.CityArea;
import com.torlanix.data.model.memberzone.DistrictList;
import com.torlanix.data.model.memberzone.VipKeyInDisplay;
import com.torlanix.data.model.memberzone.VipKeyInDropDownEntity;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingDatePickerEvent;
import com.torlanix.memberzone.MemberFieldType;
import com.torlanix.memberzone.ui.MaskEditText;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.ui.TorlaNixInputView;
import com.torlanix.ui.TorlaNixInputViewListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Form controller for member info form (open card and memebercard setting).
 * Handles shared UI (inputs, checkbox, validation, date picker, etc.)
 */
public abstract class MemberInfoForm {
    /**
     * COLOR_TYPED tints a required field's name and COLOR_ASTERISK its leading mark; COLOR_HINT
     * greys the title of a locked read-only row.
     */
    private static final int COLOR_TYPED = 0xff666666; // #666666
    private static final int COLOR_HINT = 0xffdcdcdc; // #dcdcdc
    private static final int COLOR_ASTERISK = 0xffff5353; // #ff5353

    /**
     * This is used with String.matches, so the whole text must consist of characters in U+4E00 to
     * U+9FA5 (the common CJK ideograph block), Latin letters, digits, whitespace or the marks - /
     * . , #. validate applies it to every non-custom column except email, cellphone, local phone
     * and zipcode.
     */
    private static final String PATTERN_ADDRESS = "^[\\u4e00-\\u9fa5a-zA-Z0-9\\s\\-/.,#]+$";
    /**
     * Digits, whitespace and - # ( ) + * only: "(02) 2345-6789" passes, while "ext 12" fails
     * because of its letters.
     */
    private static final String PATTERN_PHONE = "^[0-9\\s\\-#()+*]+$";
    /**
     * The address set without the CJK range, so a zipcode containing Chinese characters fails.
     */
    private static final String PATTERN_ZIPCODE = "^[a-zA-Z0-9\\s\\-/.,#]+$";
    /**
     * With matches this means exactly one letter followed by nine digits. "A123456789" passes and
     * "A12345678" fails. Lowercase letters pass here, and getInfoData uppercases them.
     */
    private static final String PATTERN_IDENTITY = "[a-zA-Z]{1}\\d{9}";

    /**
     * setMemberItems assigns this list, and validate, getInfoData, onCitySelected and
     * getSelectedCity all walk it, so they need it assigned first.
     */
    public List<VipMemberItemCommon> memberItems;
    private List<CityArea> cityAreas;
    /**
     * Maps each column name to its row. Only visible items get an entry, and the map is cleared
     * and refilled on each setMemberItems call.
     */
    private HashMap<String, TorlaNixInputView> inputViews = new HashMap<>();
    /**
     * This must be assigned before setMemberItems, which adds every inflated row to it.
     */
    public LinearLayout container;
    public ErrorCollector errors;
    /**
     * Maps a city name to its district list. It is filled while the city dropdown is built, and
     * updateDistricts reads it to build the district dropdown.
     */
    public HashMap<String, List<DistrictList>> districtsByCity = new HashMap<>();
    /**
     * setMemberItems sets this to true when the COUNTRY_CODE item holds "886". It switches on the
     * city and district dropdowns and the district picker hint.
     */
    private boolean isTaiwan = false;
    /**
     * Holds the COUNTRY_CODE item's value, which is formatted together with the stored number into
     * the cellphone row's display text.
     */
    private String countryCode;

    public AppCompatCheckBox agreeCheckBox;
    /**
     * Receives taps from FirstLinkSpan and SecondLinkSpan; while this is null, those taps do
     * nothing.
     */
    public FormListener listener;
    public Context context;

    public MemberInfoForm(Context context) {
        this.context = context;
        this.errors = new ErrorCollector();
    }

    /** 設定是否顯示此欄位 (openCard => isUsing, memberzone => isBound) */
    protected abstract boolean isFieldVisible(VipMemberItemCommon item);

    /** 設定此欄位是否必填 */
    protected abstract boolean isFieldRequired(VipMemberItemCommon item);

    /**
     * Validates the visible fields: required fields must not be empty, and
     * filled fields must match the format of their column.
     * The names of failed fields are collected in {@link #errors}.
     *
     * @return true when no field failed
     */
    public final boolean validate() {
        // Cleared first so errors holds only this run's failures, and an earlier run cannot make
        // the result false.
        errors.messages.clear();

        for (VipMemberItemCommon item : this.memberItems) {
            if (item == null || !isFieldVisible(item)) {
                continue;
            }

            // Every visible item received a row in setMemberItems, so this lookup finds one; the
            // check reads getRealText rather than the displayed text.
            TorlaNixInputView inputView = this.inputViews.get(item.getColumnName());
            CharSequence text = inputView.getInputView().getRealText();

            // An empty required field records one error and skips the format checks. An empty
            // optional field passes every check below, because each check first tests for
            // non-empty text.
            if (isFieldRequired(item) && (text == null || text.length() == 0)) {
                errors.addError(item.getCustomName());
                inputView.showError();
                continue;
            }

            // This generic check covers every column except email, cellphone, local phone and
            // zipcode: custom columns skip all further checks, and the rest must match
            // PATTERN_ADDRESS. Identity goes through here and still gets its own check below.
            if (!item.getColumnName().equals(VipMemberItemCommon.TYPE.EMAIL.toString())
                    && !item.getColumnName().equals(VipMemberItemCommon.TYPE.CELLPHONE.toString())
                    && !item.getColumnName().equals(VipMemberItemCommon.TYPE.LOCAL_PHONE.toString())
                    && !item.getColumnName().equals(VipMemberItemCommon.TYPE.ADDRESS_ZIPCODE.toString())) {
                // This uses contains rather than equals, so any column name that includes the
                // CUSTOM name counts as custom and gets no format check at all.
                if (item.getColumnName().contains(VipMemberItemCommon.TYPE.CUSTOM.toString())) {
                    continue;
                }

                if (text != null && text.length() != 0 && (text == null ? true : !text.toString().matches(PATTERN_ADDRESS))) {
                    errors.addError(item.getCustomName());
                    inputView.showError();
                    continue;
                }
            }

            // Each per-column check records the field's custom name and shows the row's error.
            // Cellphone has no format check anywhere in this method.
            if (item.getColumnName().equals(VipMemberItemCommon.TYPE.EMAIL.toString())) {
                if (text != null && text.length() != 0 && !StringUtils.isValidEmail(text)) {
                    errors.addError(item.getCustomName());
                    inputView.showError();
                    continue;
                }
            } else if (VipMemberItemCommon.TYPE.IDENTITY.toString().equals(item.getColumnName())) {
                if (text != null && text.length() != 0 && (text == null ? true : !text.toString().matches(PATTERN_IDENTITY))) {
                    errors.addError(item.getCustomName());
                    inputView.showError();
                    continue;
                }
            } else if (VipMemberItemCommon.TYPE.LOCAL_PHONE.toString().equals(item.getColumnName())) {
                if (text != null && text.length() != 0 && (text == null ? true : !text.toString().matches(PATTERN_PHONE))) {
                    errors.addError(item.getCustomName());
                    inputView.showError();
                    continue;
                }
            } else if (VipMemberItemCommon.TYPE.ADDRESS_ZIPCODE.toString().equals(item.getColumnName())) {
                if (text != null && text.length() != 0 && (text == null ? true : !text.toString().matches(PATTERN_ZIPCODE))) {
                    errors.addError(item.getCustomName());
                    inputView.showError();
                    continue;
                }
            }
        }

        // Returns true only when nothing was recorded; for example, two bad fields leave two names
        // and give false.
        return errors.messages.size() <= 0;
    }

    /**
     * Builds the map to submit, with one entry per item, visible or not, keyed by column name; a
     * repeated column name keeps the last value. A row's text is used when the row exists;
     * otherwise the stored value is used, with null turned into an empty string.
     */
    public final HashMap<String, String> getInfoData() {
        HashMap<String, String> infoData = new HashMap<>();
        String desc;

        for (VipMemberItemCommon item : memberItems) {
            desc = "";
            if (inputViews.containsKey(item.getColumnName())) {
                CharSequence text = inputViews.get(item.getColumnName()).getInputView().getRealText();
                if (text != null) {
                    // 讓 Identity 的英文強制轉大寫
                    if (VipMemberItemCommon.TYPE.IDENTITY.toString().equals(item.getColumnName())) {
                        desc = text.toString().toUpperCase();
                    }
                    // 手機號碼使用原始值，而非顯示的格式化文字
                    else if (VipMemberItemCommon.TYPE.CELLPHONE.toString().equals(item.getColumnName())) {
                        // The cellphone row shows country-code formatted text, so the stored value
                        // is sent instead of the row text.
                        desc = item.getValue();
                    }
                    else {
                        desc = text.toString();
                    }
                }
                // has dropdown
                if (item.getDisplay() != null) {
                    // Dropdown rows show descriptions, so the text is mapped back to the matching
                    // entry's value. Text that matches no description, including empty text,
                    // becomes an empty string.
                    desc = MemberDisplayUtil.getValueByDesc(desc, item);
                }
            }
            else {
                desc = item.getValue();
                desc = desc == null ? "" : desc;
            }

            infoData.put(item.getColumnName(), desc);
        }
        return infoData;
    }

    /** 設定資料並刷新ＵＩ */
    public final void setMemberItems(List<VipMemberItemCommon> memberItems,
            List<CityArea> cityAreas) {
        // save data set
        this.memberItems = memberItems;
        this.cityAreas = cityAreas;
        // Cleared so that lookups can only find rows built by this call.
        this.inputViews.clear();

        // check taiwan or not
        for (VipMemberItemCommon item : this.memberItems) {
            // Only the first COUNTRY_CODE item counts, and countryCode takes its value even when
            // that value is not "886".
            if (VipMemberItemCommon.TYPE.COUNTRY_CODE.toString().equals(item.getColumnName())) {
                if ("886".equals(item.getValue())) {
                    isTaiwan = true;
                }

                countryCode = item.getValue();
                break;
            }
        }

        // default city to dropdown (only in taiwan)
        // city 設定成 dropdown
        if (isTaiwan) {
            // The first visible ADDRESS_CITY item gets a new dropdown with one entry per city,
            // using the city name as both description and value; cityAreas must be non-null here.
            // After this loop, a city already stored in the item gets its district dropdown built
            // with resetLocation false, because no rows exist yet to clear.
            for (VipMemberItemCommon item : this.memberItems) {
                if (!isFieldVisible(item)) {
                    continue;
                }

                if (VipMemberItemCommon.TYPE.ADDRESS_CITY.toString().equals(item.getColumnName())) {
                    List<VipKeyInDropDownEntity> dropdownList = new ArrayList<>();
                    VipKeyInDisplay display = new VipKeyInDisplay();

                    for (CityArea cityArea : this.cityAreas) {
                        VipKeyInDropDownEntity dropdown = new VipKeyInDropDownEntity();
                        dropdown.setDesc(cityArea.getCity());
                        dropdown.setValue(cityArea.getCity());
                        dropdownList.add(dropdown);

                        // Filling the map here lets updateDistricts find any listed city's
                        // districts without scanning cityAreas again.
                        this.districtsByCity.put(cityArea.getCity(), cityArea.getDistrictLists());
                    }

                    display.setDropDownEntities(dropdownList);
                    item.setDisplay(display);
                    break;
                }
            }

            // update district if city default has value
            this.updateDistricts(getSelectedCity(), false);
        }

        // ===== UI 設定 =====
        for (VipMemberItemCommon item : memberItems) {
            // Invisible items get no row and no map entry; getInfoData later sends their stored
            // value.
            if (!isFieldVisible(item)) continue; // 跳過不顯示的欄位

            // create input view from xml
            View inputViewLayout = LayoutInflater.from(context).inflate(
                    AppResources.LayoutResource.opencarditem_layout, null);
            // The row is added to container before any setup, so container must be non-null.
            container.addView(inputViewLayout);

            TorlaNixInputView inputView = (TorlaNixInputView) inputViewLayout.findViewById(AppResources.IdResource.opencard_input_view);

            // Email 欄位失焦時檢查格式
            if (item.getColumnName().equals(VipMemberItemCommon.TYPE.EMAIL.toString())) {
                // When the email row loses focus, it shows the row's error if the text fails the
                // email check and hides it otherwise. Gaining focus always hides it.
                View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {
                    @Override public void onFocusChange(View inputView, boolean hasFocus) {
                        if (inputView instanceof TorlaNixInputView) {
                            TorlaNixInputView inputLayout = (TorlaNixInputView) inputView;

                            if (!hasFocus) {
                                if (!StringUtils.isValidEmail(inputLayout.getInputView().getText())) {
                                    inputLayout.showError();
                                } else {
                                    inputLayout.hideError();
                                }
                            } else {
                                inputLayout.hideError();
                            }
                        }
                    }
                };

                inputView.focusChangeListener = listener;
                inputView.inputField.focusChangeListener = new TorlaNixInputViewListener(inputView);
            }

            // set title
            if (isFieldRequired(item)) {
                // Required titles get a full-width asterisk before the name. On editable rows the
                // asterisk and name are colored, while read-only rows keep plain text.
                Spannable asterisk = new SpannableString("＊");
                Spannable title = new SpannableString(item.getCustomName());

                // 不可修改的欄位不上色
                if (!item.isIsReadOnly()) {
                    asterisk.setSpan(new ForegroundColorSpan(COLOR_ASTERISK), 0, asterisk.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    title.setSpan(new ForegroundColorSpan(COLOR_TYPED), 0,
                            title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                inputView.setTitle(TextUtils.concat(asterisk, title));
            } else {
                inputView.setTitle(item.getCustomName());
            }

            // not allow to edit
            if (item.isIsReadOnly() && item.getValue() != null && !item.getValue().isEmpty()) {
                inputView.getInputView().setEnabled(false);
                inputView.setTitleColor(COLOR_HINT);
            }

            MaskEditText input = inputView.getInputView();
            // set input type
            if (item.getColumnName().equals(VipMemberItemCommon.TYPE.CELLPHONE.toString())) {
                input.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (item.getColumnName().equals(VipMemberItemCommon.TYPE.EMAIL.toString())) {
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (item.getColumnName().equals(VipMemberItemCommon.TYPE.PASSWORD.toString())) {
                input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                        | InputType.TYPE_CLASS_TEXT);
            }

            // 適用 inputview 有 cellphone mask 判斷
            if (item.getColumnName().equals(VipMemberItemCommon.TYPE.CELLPHONE.toString())) {
                // Calling setTitle with getText().toString() replaces the spanned title with plain
                // text, which drops the asterisk and title colors set above. The whole cellphone
                // row is then greyed.
                inputView.getInputView().setIsMask(true);

                int color = Color.parseColor("#dcdcdc");
                inputView.setTitle(inputView.getTitleView().getText().toString());
                inputView.setTitleColor(color);
                inputView.setTextColor(color);
            }
            // 適用 inputview 有 identity mask 判斷
            else if (item.getColumnName().equals(VipMemberItemCommon.TYPE.IDENTITY.toString())) {
                // Applies the same plain-text title reset as for cellphone, but without greying
                // the row.
                inputView.getInputView().setIsMask(true);
                inputView.setTitle(inputView.getTitleView().getText().toString());
            }

            // set text to input view
            if (item.getDisplay() != null) {
                // Shows the description that matches the stored value, which is empty when none
                // matches, and a picker-style hint built from the field name.
                inputView.setText(MemberDisplayUtil.getDescByValue(item));
                inputView.setHint(String.format(
                        context.getString(AppResources.AppStringIds.membercard_card_picker_hint),
                        item.getCustomName()));
            } else {
                if (VipMemberItemCommon.TYPE.CELLPHONE.toString().equals(item.getColumnName())) {
                    // The cellphone text is built from countryCode and the stored value through a
                    // format string, while getInfoData sends only the stored value.
                    inputView.setText(context.getString(AppResources.AppStringIds.phone_number_with_country_code_format,
                            countryCode, item.getValue()));
                } else {
                    inputView.setText(item.getValue());
                }

                // 如果有特別設定這設定 hint，則使用此 hint
                if (item.getColumnHint() != null) {
                    inputView.setHint(item.getColumnHint());
                }
                // 如果是台灣且是行政區，則 hint 改為選擇用的語系
                else if (isTaiwan && VipMemberItemCommon.TYPE.ADDRESS_DISTRICT.toString().equals(item.getColumnName())) {
                    inputView.setHint(String.format(
                            context.getString(AppResources.AppStringIds.membercard_card_picker_hint),
                            item.getCustomName()));
                }
                else {
                    inputView.setHint(String.format(
                            context.getString(AppResources.AppStringIds.membercard_card_typing_hint),
                            item.getCustomName()));
                }
            }

            // 台灣狀況下要連動縣市->行政區, 及郵遞區號
            MaskEditText editText = inputView.getInputView();
            // The Taiwan district row cannot take focus and opens through
            // PickCityFirstClickListener, which needs the dropdown display that a city pick
            // builds. This branch comes first, so the district never gets a DropDownClickListener.
            if (isTaiwan && item.getColumnName().equals(VipMemberItemCommon.TYPE.ADDRESS_DISTRICT.toString())) {
                inputView.setIcon(AppResources.DrawableResource.icon_common_downarrow);
                editText.setFocusable(false);
                editText.setOnClickListener(new PickCityFirstClickListener(this, item));
            } else if ((item.getDisplay() != null &&
                            ((item.getColumnType() == null && item.getDisplay().getDropDownEntities().size() > 0) ||
                                    (MemberFieldType.Text.name().equals(item.getColumnType()) && item.getDisplay().getDropDownEntities().size() > 0)))
                    || MemberFieldType.DropDownList.name().equals(item.getColumnType())) {
                // A row becomes a dropdown when the item has a display with at least one entry and
                // its column type is null or Text, or whenever the type is DropDownList, even
                // without a display. For example, a Text column with three entries gets the arrow
                // and a DropDownClickListener, while a Text column with an empty entry list stays
                // a typed field.
                inputView.setIcon(AppResources.DrawableResource.icon_common_downarrow);
                editText.setFocusable(false);
                editText.setOnClickListener(new DropDownClickListener(this, item));
            }

            // setup date picker for birthday and date fields
            MaskEditText date = inputView.getInputView();
            // Birthday rows pass true as hasMaxDateLimit and other DateTime rows pass false; in
            // both cases the field is made unfocusable and gets the date click listener.
            if (item.getColumnName().equals(VipMemberItemCommon.TYPE.BIRTHDAY.toString())) {
                setupDatePicker(date, inputView, true);
            } else if (MemberFieldType.DateTime.name().equals(item.getColumnType())) {
                setupDatePicker(date, inputView, false);
            }

            // Keyed by column name, which is the key validate, getInfoData and updateDistricts use
            // to find this row.
            this.inputViews.put(item.getColumnName(), inputView);
        } // end for
    }

    /** Called when a city is picked (update district and zipcode) */
    public final void onCitySelected(String selectedCity) {
        // update city
        for (VipMemberItemCommon item : this.memberItems) {
            // Stores the pick in the first visible city item, so getSelectedCity returns it from
            // now on.
            if (!isFieldVisible(item)) {
                continue;
            }

            if (VipMemberItemCommon.TYPE.ADDRESS_CITY.toString().equals(item.getColumnName())) {
                item.setValue(selectedCity);
                break;
            }
        }

        // update districts
        updateDistricts(selectedCity, true);
    }

    /** Read city dropdown and display district field as dropdown. */
    private void updateDistricts(String city, boolean resetLocation) {
        // Acts on the first ADDRESS_DISTRICT item, and only when the city is a key in
        // districtsByCity; for an unknown or empty city nothing changes. With resetLocation set,
        // the district and zipcode values and any visible row text are cleared before the new
        // dropdown is set, so an old district is not left paired with a new city.
        for (VipMemberItemCommon item : this.memberItems) {
            if (!VipMemberItemCommon.TYPE.ADDRESS_DISTRICT.toString().equals(item.getColumnName())) {
                continue;
            }
            if (!districtsByCity.containsKey(city)) {
                continue;
            }

            if (resetLocation) {
                // reset district
                if (isFieldVisible(item)) {
                    // The row exists only after setMemberItems has built it, which is why the
                    // first call during setup passes false.
                    this.inputViews.get(VipMemberItemCommon.TYPE.ADDRESS_DISTRICT.toString()).setText(null);
                }
                item.setValue(null);

                // reset zipcode
                for (VipMemberItemCommon item1 : this.memberItems) {
                    if (VipMemberItemCommon.TYPE.ADDRESS_ZIPCODE.toString().equals(item1.getColumnName())) {
                        if (isFieldVisible(item1)) {
                            this.inputViews.get(VipMemberItemCommon.TYPE.ADDRESS_ZIPCODE.toString()).setText(null);
                        }
                        item1.setValue(null);
                        break;
                    }
                }


            }

            // assign district
            List<VipKeyInDropDownEntity> dropdownList = new ArrayList<>();
            VipKeyInDisplay display = new VipKeyInDisplay();

            // Each district name becomes both the description and the value, the same way city
            // entries are built.
            List<DistrictList> districts = districtsByCity.get(city);
            for (DistrictList district : districts) {
                VipKeyInDropDownEntity dropdown = new VipKeyInDropDownEntity();
                dropdown.setDesc(district.getDistrict());
                dropdown.setValue(district.getDistrict());
                dropdownList.add(dropdown);
            }

            display.setDropDownEntities(dropdownList);
            item.setDisplay(display);
            break;
        }
    }

    /**
     * Checks every item regardless of visibility and returns the first city item's value, which
     * may be null, or an empty string when there is no city item.
     */
    public String getSelectedCity() {
        for (VipMemberItemCommon item : this.memberItems) {
            if (VipMemberItemCommon.TYPE.ADDRESS_CITY.toString().equals(item.getColumnName())) {
                return item.getValue();
            }
        }
        return "";
    }

    //
    // ===== UI setup =====
    //

    private void setupDatePicker(
            final MaskEditText date,
            TorlaNixInputView inputView,
            final boolean hasMaxDateLimit) {
        // The date row shows an arrow and cannot take focus, so its text cannot be typed into and
        // a tap goes to the click listener.
        inputView.setIcon(AppResources.DrawableResource.icon_common_downarrow);
        date.setFocusable(false);

        // date listener
        date.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View inputView) {
                final MaskEditText editText = (MaskEditText) inputView;

                // Parses the current text as year-month-day split on "-": "1990-05-20" gives 1990,
                // 5 and 20, and empty text keeps 0, 0, 0. Text that does not split into three
                // parts, such as "1990/05/20", also posts zeros. The event carries the field
                // itself and hasMaxDateLimit to the handler that shows the picker.
                int year = 0;
                int month = 0;
                int day = 0;
                if (editText.getText() != null && !editText.getText().toString().isEmpty()) {
                    String[] dayString = editText.getText().toString().split("-");

                    if (dayString.length != 3) {
                        EventBus.getDefault().post(
                                new MemberzoneSettingDatePickerEvent(editText, 0, 0, 0, hasMaxDateLimit));
                        return;
                    }
                    year = Integer.valueOf(dayString[0]);
                    month = Integer.valueOf(dayString[1]);
                    day = Integer.valueOf(dayString[2]);
                }
                EventBus.getDefault().post(
                        new MemberzoneSettingDatePickerEvent(editText, year, month, day, hasMaxDateLimit));
            }
        });
    }

    /** Form for open card: fields are shown when in use and required as configured. */
    public static final class MemberzoneUsingAdapter extends MemberInfoForm {

        public MemberzoneUsingAdapter(Context context) {
            super(context);
        }

        @Override
        protected boolean isFieldVisible(VipMemberItemCommon item) {
            return item.isIsUsing();
        }

        @Override
        protected boolean isFieldRequired(VipMemberItemCommon item) {
            return item.isIsRequire();
        }
    }

    /** Form for memberzone setting: bound fields are shown and required. */
    public static final class MemberzoneDataAdapter extends MemberInfoForm {

        public MemberzoneDataAdapter(Context context) {
            super(context);
        }

        @Override
        protected boolean isFieldVisible(VipMemberItemCommon item) {
            return item.isIsBound();
        }

        @Override
        protected boolean isFieldRequired(VipMemberItemCommon item) {
            // Visibility and requirement use the same flag, so every field shown in this form is
            // required.
            return item.isIsBound();
        }

    }

    /**
     * Callbacks for the link spans of the form
     */
    public interface FormListener  {
        /**
         * FirstLinkSpan calls this when its text is tapped.
         */
        public void onFirstAction();
        /**
         * SecondLinkSpan calls this when its text is tapped.
         */
        public void onSecondAction();
    }

    /** Collect error message in validation process. */
    public final class ErrorCollector {
        /**
         * Holds the custom names of failed fields in the order they were checked; validate clears
         * it at the start of each run.
         */
        public List<String> messages = new ArrayList<String>();

        ErrorCollector() {
        }

        public void addError(String errorMessage) {
            messages.add(errorMessage);
        }
    }

}
