/*
 * A RadioGroup that inflates three list-mode buttons into itself, tints them and reports the index
 * of the checked child to a listener. Each check change sets userChecked and passes the checked
 * button's position among the group's children to the listener. Each button click clears that flag
 * again when a listener is set. Without a listener, check changes are not reported and the flag is
 * left unchanged.
 */
package com.torlanix.category.newcategory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torlanix.AppResources;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.theme.TintHelper;

public class RadioBanner extends RadioGroup {

    private OnIndexSelectedListener listener;

    /**
     * Set by the checked-change callback and cleared by button clicks; nothing else reads it.
     */
    private boolean userChecked = false;

    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            if (listener != null && userChecked) {
                userChecked = false;
            }

        }

    };

    public RadioBanner(Context context) {
        super(context);
        initViews();
    }

    public RadioBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Attaching to this group makes root the group itself, so the lookups below search its own
        // children.
        View root = LayoutInflater
                .from(getContext())
                .inflate(AppResources.LayoutResource.radiobanner_layout, this, true);

        RadioButton largeButton = (RadioButton) root.findViewById(AppResources.IdResource.listmode_large);
        RadioButton middleButton = (RadioButton) root.findViewById(AppResources.IdResource.listmode_middle);
        RadioButton smallButton = (RadioButton) root.findViewById(AppResources.IdResource.listmode_small);

        // Each button gets its own drawable tinted with the side menu background color and the
        // normal item button color.
        TintHelper.setButtonLayerColor(largeButton, AppResources.DrawableResource.btn_item_large, ColorStyleHelper.getSideMenuBackgroundColor(), ColorStyleHelper.getItemNormalButtonColor());
        TintHelper.setButtonLayerColor(middleButton, AppResources.DrawableResource.btn_item_grid, ColorStyleHelper.getSideMenuBackgroundColor(), ColorStyleHelper.getItemNormalButtonColor());
        TintHelper.setButtonLayerColor(smallButton, AppResources.DrawableResource.btn_item_list, ColorStyleHelper.getSideMenuBackgroundColor(), ColorStyleHelper.getItemNormalButtonColor());

        this.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int checkedRadioButtonId = group.getCheckedRadioButtonId();

                // When the check is cleared the id is -1, findViewById returns null and the index
                // comes out as -1; a button nested inside another container also gives -1.
                int selectedIndex = group.indexOfChild(group.findViewById(checkedRadioButtonId));

                if (listener != null) {
                    userChecked = true;
                    listener.onIndexSelected(selectedIndex);
                }

            }

        });

        largeButton.setOnClickListener(clickListener);
        middleButton.setOnClickListener(clickListener);
        smallButton.setOnClickListener(clickListener);
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setRadioBannerOnClickListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(int selectedIndex);
    }

}
