/*
 * Static helpers that color Android views and drawables from theme colors. They build
 * ColorStateLists, wrap and mutate drawables before tinting them, and pick the background API by
 * platform level. They also use reflection to reach private fields of Toolbar, SearchView,
 * TextView and ActionBarDrawerToggle, recoloring parts that have no public setter. Much of the
 * tinting goes through createStateColorList, which gives pressed, active, selected and checked
 * states one color and all other states another. The navigation icon color is read once into a
 * static constant when the class loads. Reflection failures are swallowed or only printed, so a
 * failed lookup leaves the default look.
 */
package com.torlanix.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.appcompat.R;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;

import app.base.common.res.ResourceStyleable;

import java.lang.reflect.Field;

public final class TintHelper {

    public TintHelper() {
    }

    /**
     * ColorStateList returns the color of the first state set the view's state matches, so the
     * empty set must stay last as the catch-all. Example: a view that is selected but not pressed
     * matches the third entry and gets activeColor, while a view in none of the four states falls
     * through to defaultColor.
     */
    private static ColorStateList createStateColorList(int activeColor, int defaultColor) {
        int[][] states = (new int[][] {
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_active},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        });
        int[] defaultColorList = new int[] {
                activeColor,
                activeColor,
                activeColor,
                activeColor,
                defaultColor
        };

        ColorStateList colorList = new ColorStateList(states, defaultColorList);
        return colorList;
    }

    /**
     * @param checkedColor color of state checked
     * @param uncheckColor color of state unchecked
     */
    public static final ColorStateList createCheckedColorList(
            int checkedColor,
            int uncheckColor) {

        // A checked view gets checkedColor, and any view without the checked state matches the
        // negated entry and gets uncheckColor.
        int[][] states = (new int[][] {
                new int[] {android.R.attr.state_checked},
                new int[] {-android.R.attr.state_checked},
                new int[] {}
        });
        int[] defaultColorList = new int[] {
                checkedColor,
                uncheckColor,
                uncheckColor
        };

        ColorStateList colorList = new ColorStateList(states, defaultColorList);
        return colorList;
    }

    public static void applyPrimaryTextColor(TextView target) {

        int[][] states = (new int[][] {
                new int[]{android.R.attr.state_checked},
                new int[]{}
        });

        // Checked views use the PrimaryButtonFontColor style, with the font_item_addtocart
        // resource color passed as its default; all other views get a fixed gray.
        ColorStateList colorList = new ColorStateList(states, new int[]{
                ColorStyleHelper.getColorOrDefault("PrimaryButtonFontColor", AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.font_item_addtocart)),
                Color.parseColor("#4A4E5C")});
        target.setTextColor(colorList);
    }

    public static final StateListDrawable createCheckedStateDrawable(
            Context context,
            Drawable checkedDrawable) {

        StateListDrawable drawable = new StateListDrawable();
        // The two state sets are complementary, so one of them matches any view state: an
        // unchecked view shows the btn_sku resource and a checked view shows the given drawable.
        drawable.addState(new int[]{-android.R.attr.state_checked}, context.getResources().getDrawable(AppResources.DrawableResource.btn_sku));
        drawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        return drawable;
    }

    // for navitaion collapse icon color
    public static void tintCollapseIcon(Toolbar toolbar){
        try{
            // Toolbar has no public setter for its collapse icon, so the private field is read by
            // reflection and its drawable is tinted with the navigation icon color. Any exception
            // is caught and ignored.
            Field f = toolbar.getClass().getDeclaredField("mCollapseIcon");
            f.setAccessible(true);
            Drawable d = (Drawable) f.get(toolbar);
            Drawable wrappedDrawable = DrawableCompat.wrap(d);
            DrawableCompat.setTint(wrappedDrawable, themeColor);
        }
        catch(Exception e){}
        // Runs whether or not the reflection above succeeded, because the catch swallows every
        // exception.
        toolbar.setBackgroundColor(ColorStyleHelper.getHeaderBackgroundColor());
    }

    // for navitaion search view icon color
    public static void tintSearchView(SearchView searchView) {
        // Recolors the four icons, then the query and submit backgrounds, with the navigation icon
        // color before the reflection steps below run.
        tintSearchIcon(searchView, AppResources.IdResource.search_voice_btn);
        tintSearchIcon(searchView, AppResources.IdResource.search_close_btn);
        tintSearchIcon(searchView, AppResources.IdResource.search_mag_icon); // search bar hint icon
        tintSearchIcon(searchView, AppResources.IdResource.search_button); // search icon just after click
        tintSearchBackground(searchView, AppResources.IdResource.search_plate);
        tintSearchBackground(searchView, AppResources.IdResource.submit_area);

        // tint the search hint icon
        try {
            // The search hint icon is held in a private SearchView field that is read by
            // reflection; if the field cannot be read, the icon keeps its color.
            Field f = searchView.getClass().getDeclaredField("mSearchHintIcon");
            f.setAccessible(true);
            Drawable d = (Drawable) f.get(searchView);
            Drawable wrappedDrawable = DrawableCompat.wrap(d);
            DrawableCompat.setTint(wrappedDrawable, themeColor);
        }catch (Exception ex ) {
        }

        // replace the cursor drawable of the search text
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // TextView stores its cursor as a resource id in a private field, so setting that field on
        // the query text view swaps in the app's cursor drawable. The field is looked up on
        // TextView itself, so it is found for this AutoCompleteTextView subclass.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, AppResources.DrawableResource.cursor);
        }catch (Exception ex ) {
        }
    }

    static public void tintImage(ImageView imageView, int activeColor, int defaultColor) {
        // The drawable is wrapped and mutated so the tint does not spread to other drawables
        // sharing its state, then set back on the view. The view must already have a drawable.
        Drawable drawable = imageView.getDrawable();
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        wrappedDrawable.mutate();

        DrawableCompat.setTintList(wrappedDrawable, createStateColorList(activeColor, defaultColor));
        imageView.setImageDrawable(wrappedDrawable);
    }

    public static void tintCompoundDrawable(TextView textView, int activeColor, int defaultColor) {
        // Only the left drawable at index 0 is tinted. Setting it back passes null for top, right
        // and bottom, so any drawables there are removed. The left drawable must exist.
        Drawable left = textView.getCompoundDrawables()[0];

        left = DrawableCompat.wrap(left);
        left.mutate();
        DrawableCompat.setTintList(left, createStateColorList(activeColor, defaultColor));
        textView.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
    }

    public static void setButtonTint(CompoundButton button, int drawableResId, int activeColor, int defaultColor) {
        // Loads the resource through AppCompatDrawableManager and installs the tinted copy as the
        // button's drawable.
        Drawable drawable = DrawableCompat.wrap(AppCompatDrawableManager.get().getDrawable(button.getContext(), drawableResId));
        drawable.mutate();
        DrawableCompat.setTintList(drawable, createStateColorList(activeColor, defaultColor));
        button.setButtonDrawable(drawable);
    }

    // apply state colors to the background of a textView
    public static void tintTextViewBackground(TextView textView, int activeColor, int defaultColor) {
        tintBackgroundState(textView, activeColor, defaultColor);
    }

    public static void tintBackground(View view, int activeColor, int defaultColor) {
        tintBackgroundState(view, activeColor, defaultColor);
    }

    /**
     * Same as tintTextViewBackground and tintBackground; the three differ only in the view type
     * they accept.
     */
    public static void tintLayoutBackground(RelativeLayout relativeLayout, int activeColor, int defaultColor) {
        tintBackgroundState(relativeLayout, activeColor, defaultColor);
    }

    public static void setBackgroundCompat(View view, Drawable drawable){
        // View.setBackground exists from Jelly Bean (API 16) onward; older versions need the
        // deprecated setBackgroundDrawable.
        if( DeviceUtils.isJellyBeanOrLater() ) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    private static void tintBackgroundState(View view, int activeColor, int defaultColor) {
        // An existing background keeps its shape and is recolored through a tint list. Without a
        // background, a plain color StateListDrawable is built instead.
        if (view.getBackground() != null) {
            Drawable d = view.getBackground();
            Drawable wrappedDrawable = DrawableCompat.wrap(d);
            wrappedDrawable.mutate();
            DrawableCompat.setTintList(wrappedDrawable, createStateColorList(activeColor, defaultColor));
            setBackgroundCompat(view, wrappedDrawable);
        } else {
            ColorDrawable hoverColorDrawable = new ColorDrawable();
            hoverColorDrawable.setColor(activeColor);
            ColorDrawable enableColorDrawable = new ColorDrawable();
            enableColorDrawable.setColor(defaultColor);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // States are added in the same order as in createStateColorList, with the empty set
            // last, because StateListDrawable also takes the first match.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, hoverColorDrawable);
            stateListDrawable.addState(new int[]{android.R.attr.state_active}, hoverColorDrawable);
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, hoverColorDrawable);
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, hoverColorDrawable);
            stateListDrawable.addState(new int[]{}, enableColorDrawable);
            setBackgroundCompat(view, stateListDrawable);
        }
    }

    public static void applySkuSelectedTextColor(TextView tv) {
        Context context = tv.getContext();

        int primaryColor = context.getResources().getColor(AppResources.ColorRes.line_SKU_selected);

        // Order decides overlaps: a view that is selected and also disabled matches the first
        // entry and shows primaryColor, not the disabled gray. Only an unselected, unchecked,
        // disabled view gets the light gray.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        primaryColor,//android.R.attr.state_selected
                        primaryColor,//android.R.attr.state_checked
                        0xFFC4C4C4,//not state_enable
                        0xFF666666//default
                }
        );
        tv.setTextColor(colorStateList);
    }

    @Deprecated
    public static void setBackgroundColorValue(View view, int color) {
        // Passes straight to View.setBackgroundColor without any state handling.
        view.setBackgroundColor(color);
    }

    public static void setTextTint(TextView view, int activeColor, int defaultColor) {
        // Applies the same state mapping as the drawable tints, here to the text color.
        view.setTextColor(createStateColorList(activeColor, defaultColor));
    }

    public static void setBadgeBackground(TextView textView) {
        // Builds a rounded badge of fixed size and color in code, converting the dp values with
        // the app's display metrics; the size becomes the drawable's intrinsic size.
        DisplayMetrics dm = TorlaNixApp.getAppResources().getDisplayMetrics();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#FF5353"));
        drawable.setCornerRadius(DimensionUtils.dpToPx(10.0f, dm));
        drawable.setSize(DimensionUtils.dpToPx(32.0f, dm), DimensionUtils.dpToPx(19.0f, dm));

        // Uses the same platform split as setBackgroundCompat.
        if (DeviceUtils.isJellyBeanOrLater()) {
            textView.setBackground(drawable);
        } else {
            textView.setBackgroundDrawable(drawable);
        }
    }

    public static void tintMenuIcon(MenuItem item, int activeColor) {
        Drawable drawable = item.getIcon();
        drawable = DrawableCompat.wrap(drawable);
        drawable = drawable.mutate();
        // Passing activeColor twice gives the icon one color in every state.
        DrawableCompat.setTintList(drawable, createStateColorList(activeColor, activeColor));
        item.setIcon(drawable);
    }

    /**
     * Callers must use the returned object, because DrawableCompat.wrap may return a wrapper
     * distinct from the argument.
     */
    public static Drawable tintDrawable(Drawable drawable, int activeColor, int defaultColor) {
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();
        DrawableCompat.setTintList(drawable, createStateColorList(activeColor, defaultColor));
        return drawable;
    }

    public static Drawable createTintedDrawable(int resId, int activeColor, int defaultColor) {
        // Differs from createTintedDrawableFromRes only in where the drawable comes from: here
        // from the app-wide resources, there from the given Context through
        // AppCompatDrawableManager.
        Drawable drawable = TorlaNixApp.getAppResources().getDrawable(resId);
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();
        DrawableCompat.setTintList(drawable, createStateColorList(activeColor, defaultColor));
        return drawable;
    }

    public static Drawable createTintedDrawableFromRes(Context context, @DrawableRes int resId, int activeColor, int defaultColor) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, resId);
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();
        DrawableCompat.setTintList(drawable, createStateColorList(activeColor, defaultColor));
        return drawable;
    }

    /**
     * Unchecked states get uncheckColor as their color.
     */
    public static Drawable tintDrawableWithState(Drawable drawable, int checkedColor, int uncheckColor) {
        // Unlike tintDrawable, only checked versus unchecked matters here, so a view that is
        // pressed or selected but not checked keeps uncheckColor.
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();
        DrawableCompat.setTintList(drawable, createCheckedColorList(checkedColor, uncheckColor));
        return drawable;
    }


    // tint an icon inside the search view
    private static final void tintSearchIcon(SearchView searchView, int resId) {
        // Requires an AppCompatImageView with this id inside the SearchView; a missing view or a
        // view of another type throws, since nothing here catches.
        AppCompatImageView searchIcon = (AppCompatImageView) searchView.findViewById(resId);
        Drawable wrappedDrawable = DrawableCompat.wrap(searchIcon.getDrawable());
        DrawableCompat.setTint(wrappedDrawable, themeColor);
    }

    // tint the background of a view inside the search view
    private static final void tintSearchBackground(SearchView searchView, int resId) {
        View backGroundView = searchView.findViewById(resId);
        // The view with this id must exist and must have a background.
        Drawable wrappedDrawable = DrawableCompat.wrap(backGroundView.getBackground());
        DrawableCompat.setTint(wrappedDrawable, themeColor);
    }

    //for navigation button color
    private static final int themeColor = ColorStyleHelper.getNaviIconColor();
    private static final int accentColor = Color.parseColor("#27ffff");

    /**
     * themeColor is read once when TintHelper is first loaded. A navigation icon color changed
     * later is therefore not picked up here or in the search view and toolbar tints.
     */
    public static void tintDrawerToggle(ActionBarDrawerToggle toggle){
        Field drawerArrowField;
        try {
            // mSlider is looked up on ActionBarDrawerToggle itself, so it is found for subclasses
            // too. A failure is printed and the toggle keeps its color.
            drawerArrowField = ActionBarDrawerToggle.class.getDeclaredField("mSlider");
            drawerArrowField.setAccessible(true);
            DrawerArrowDrawable drawerArrowDrawable = (DrawerArrowDrawable)drawerArrowField.get(toggle);
            drawerArrowDrawable.setColor(themeColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setImageLayerColor(ImageView img, int id , int color){
        // The image must hold a LayerDrawable whose layer with this id is a GradientDrawable;
        // otherwise the cast or the null layer throws.
        GradientDrawable gradientDrawable = (GradientDrawable) ((LayerDrawable) img.getDrawable()).findDrawableByLayerId(id);
        gradientDrawable.setColor(color);
    }

    public static void setViewLayerColor(View v, int id , int color){
        // Same rule as setImageLayerColor, applied to the view's background.
        GradientDrawable gradientDrawable = (GradientDrawable) ((LayerDrawable) v.getBackground()).findDrawableByLayerId(id);
        gradientDrawable.setColor(color);
    }

    public static Drawable getAddToCartDrawable(){
        // Public entry to the package-private ButtonDrawables, which picks the drawable by
        // platform level.
        return ButtonDrawables.getAddToCartDrawable();
    }

    public static Drawable getSoldOutButtonDrawable(){
        // Returns the same result as getSoldOutDrawable.
        return ButtonDrawables.getSoldOutDrawable();
    }

    protected static GradientDrawable createGradientDrawable(int drawableId, int solidColor) {
        // Used by ButtonDrawables on older platforms. The resource must be a shape drawable, or
        // the cast fails.
        GradientDrawable gradientDrawable = (GradientDrawable)TorlaNixApp.getAppResources().getDrawable(drawableId);
        gradientDrawable.setColor(solidColor);
        return gradientDrawable;
    }

    public static void setTextColorValue(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void setButtonLayerColor(Button btn, int id, int color){
        GradientDrawable gradientDrawable = (GradientDrawable) ((LayerDrawable) btn.getBackground()).findDrawableByLayerId(id);
        gradientDrawable.setColor(color);
    }

    public static void setButtonLayerColor(CompoundButton button, @DrawableRes int drawableResId, int checkedColor, int uncheckColor) {
        // Despite the name, this tints the whole button drawable through setButtonTint, using
        // checkedColor for pressed, active, selected or checked states.
        setButtonTint(button, drawableResId, checkedColor, uncheckColor);
    }

    public static void setViewBackgroundColor(View v, int color){
        v.setBackgroundColor(color);
    }

    public static void applyTabTextColor(TextView tv) {
        int unCheckColor = Color.parseColor("#666666");
        int checkColor = AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.font_tab_seg_selected);
        // Selected tabs take the font_tab_seg_selected resource color, and every other state gets
        // a fixed gray.
        int[][] states = (new int[][] {
                new int[]{android.R.attr.state_selected},
                new int[]{}
        });
        ColorStateList colorList = new ColorStateList(states, new int[]{
                checkColor,
                unCheckColor});
        tv.setTextColor(colorList);
    }

    public static Drawable getSoldOutDrawable(){
        return ButtonDrawables.getSoldOutDrawable();
    }

    public static Drawable getShareToBuyDrawable(){
        // These are plain resource lookups with no tinting, unlike the add-to-cart and sold-out
        // drawables.
        return TorlaNixApp.getAppResources().getDrawable(AppResources.DrawableResource.btn_item_share2buy);
    }

    public static Drawable getShareToBuyDisabledDrawable(){
        return TorlaNixApp.getAppResources().getDrawable(AppResources.DrawableResource.btn_item_share2buy_disabled);
    }

    public static Drawable getNotSaleDrawable(){
        return TorlaNixApp.getAppResources().getDrawable(AppResources.DrawableResource.btn_item_notsale);
    }
}
