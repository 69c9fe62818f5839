/*
 * A three-tab strip whose tabs report clicks by index and are coloured by hand for the selected
 * and normal states. initViews inflates the layout into this view, collects the left, middle and
 * right text views in that order, and makes this view their click listener. reset clears every tab
 * and then selects the first; selectTab alone does not unselect the others. The selected index is
 * saved and restored across instance-state changes through SavedState.
 */
package com.torlanix.product.secondscreen.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.theme.TintHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductTabLayout extends FrameLayout implements View.OnClickListener {
    @Nullable
    private OnTabClickListener listener;
    /**
     * Carried through SavedState across instance-state saves.
     */
    private int selectedIndex;
    /**
     * Read when the field is initialised, which happens after the FrameLayout constructor returns
     * and before initViews runs, so the tint calls there see these values.
     */
    private int normalColor = ColorStyleHelper.getSellPageTabColor();
    private int selectedColor = ColorStyleHelper.getSellPageTabSelectColor();

    public List<TextView> tabViews;

    public ProductTabLayout(Context context) {
        super(context);
        initViews();
    }

    public ProductTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProductTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ProductTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                AppResources.LayoutRes.layout_product_tab, this, true);

        // Order matters: the list position is the tab index used by onClick, selectTab and the
        // listener (0 left, 1 middle, 2 right).
        tabViews = new ArrayList<>(3);
        TextView left = (TextView) findViewById(AppResources.IdResource.layout_product_tab_left_tab_textview);
        TextView middle = (TextView) findViewById(AppResources.IdResource.layout_product_tab_middle_tab_textview);
        TextView right = (TextView) findViewById(AppResources.IdResource.layout_product_tab_right_tab_textview);
        tabViews.add(left);
        tabViews.add(middle);
        tabViews.add(right);

        left.setOnClickListener(this);
        middle.setOnClickListener(this);
        right.setOnClickListener(this);

        TintHelper.tintTextViewBackground(left, normalColor, normalColor);
        TintHelper.tintTextViewBackground(middle, normalColor, normalColor);
        TintHelper.tintTextViewBackground(right, normalColor, normalColor);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set, and ids other than the three tabs produce
        // no call.
        if (listener != null) {
            int viewId = v.getId();
            if (viewId == AppResources.IdResource.layout_product_tab_left_tab_textview) {
                listener.onTabClick(0);
            } else if (viewId == AppResources.IdResource.layout_product_tab_middle_tab_textview) {
                listener.onTabClick(1);
            } else if (viewId == AppResources.IdResource.layout_product_tab_right_tab_textview) {
                listener.onTabClick(2);
            }
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public final void reset() {
        this.clearSelection();
        this.selectTab(0);
    }

    public void selectTab(int index) {
        // Indexes at or past the tab count are ignored, so selecting 3 on the three tabs does
        // nothing.
        if (tabViews == null || tabViews.size() <= index) {
            return;
        }

        TextView tab = tabViews.get(index);
        // Only this tab is coloured and the other tabs keep their state, so callers clear first to
        // end up with a single selected tab.
        tab.setBackgroundColor(selectedColor);
        tab.setSelected(true);
    }

    public void clearSelection() {
        if (tabViews == null) {
            return;
        }

        for (TextView textView : tabViews) {
            textView.setSelected(false);
            textView.setBackgroundColor(normalColor);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from this class's onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.selectedIndex = savedState.selectedIndex;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.selectedIndex = this.selectedIndex;
        return savedState;
    }
    
    /**
     * Carries the selected index beside the parent's state; fields are written and read in the
     * same order, superclass state first and then the int.
     */
    static class SavedState extends BaseSavedState {
        int selectedIndex;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.selectedIndex = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.selectedIndex);
        }

        /**
         * Parcelable classes need this static CREATOR so the framework can rebuild them from a
         * Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
