/*
 * Shows a favourite toggle as two stacked icons, an outline and a filled one, inside a frame that
 * animates between them. A click flips isFavorite, tells an optional toggle listener and plays the
 * add or remove animation. In mode 0 the click also sends an add or delete request for itemId;
 * only a successful reply updates the local FavoriteStore, shows a toast, posts an EventBus event
 * and logs analytics. setItemFavorite sets the starting state from the store's preferences.
 * Animator callbacks show both icons while animating and leave only the icon for the new state at
 * the end.
 */
package com.torlanix.module.base.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torlanix.module.base.FavoriteStore;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.text.ToastUtils;
import com.torlanix.module.base.ui.ViewThemeHelper;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;

import app.module.base.resources.R;

public class FavoritePopBox extends FrameLayout implements Animator.AnimatorListener, View.OnClickListener{

    /**
     * Mode 0 enables the store lookup and server requests; other values only toggle the icons.
     */
    private int mode;
    FavoriteStore fstore;
    private int itemId;
    /**
     * This is flipped on click before any server reply arrives.
     */
    private boolean isFavorite = false;
    private AnimatorSet animatorSet;
    private ImageView unselectedIcon;
    private ImageView selectedIcon;
    /**
     * 0 means the add animation and 1 the removal; onAnimationEnd reads it to choose the final
     * visibility.
     */
    private int animationType;
    /**
     * Category name used for the analytics events sent after a successful request.
     */
    String from;
    Context context;
    private OnToggleListener toggleListener = null;

    public interface OnToggleListener {
        void onToggle(boolean isFavorited);
    }

    public FavoritePopBox(Context context) {
        // The chained constructor has already run init(), so the init() call here returns without
        // adding icons.
        this(context, null);
        this.context = context;
        init();
    }

    public FavoritePopBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        init();
    }

    public FavoritePopBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FavoritePopBox(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        // Each chained constructor ends with init, so this guard stops the icons, click listener
        // and store from being created more than once per view.
        if (selectedIcon != null) { return; }
        setOnClickListener(this);
        unselectedIcon = new ImageView(context);
        selectedIcon = new ImageView(context);
        // The filled icon is added second, so it draws above the outline.
        addView(unselectedIcon);
        addView(selectedIcon);
        unselectedIcon.setBackgroundResource(R.drawable.btn_item_fav);
        selectedIcon.setBackgroundResource(R.drawable.btn_item_fav_selected);
        unselectedIcon.setVisibility(VISIBLE);
        selectedIcon.setVisibility(GONE);
        // This first set is never started. It only lets onClick and playAnimation check isRunning
        // before any animation has played.
        animatorSet = new AnimatorSet();
        animatorSet.addListener(FavoritePopBox.this);
        this.fstore = new FavoriteStore(context);
        setIconColors(AppContextProxy.getInstance().getResources().getColor(R.color.btn_item_fav_selected), AppContextProxy.getInstance().getResources().getColor(R.color.btn_item_fav));
    }

    /**
     * ok tints the filled icon and normal tints the outline. It can be called again after
     * construction to recolour both.
     */
    public final void setIconColors(int ok, int normal) {
        ViewThemeHelper.applyColorTheme(this.selectedIcon, ok, ok);
        ViewThemeHelper.applyColorTheme(this.unselectedIcon, normal, normal);
    }

    private void setAnimation(int type) {
        this.animationType = type;
        if (type == 0) {
            animatorSet.setDuration(700);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            // Over the 700ms the frame dips to 80%, overshoots to 120% and settles at full size.
            ObjectAnimator  scaleXAnimator = ObjectAnimator.ofFloat(this, "ScaleX",0.8f, 1.2f ,1.0f);
            ObjectAnimator  scaleYAnimator = ObjectAnimator.ofFloat(this, "ScaleY",0.8f, 1.2f ,1.0f);
            scaleXAnimator.setInterpolator(new AnticipateOvershootInterpolator());
            scaleYAnimator.setInterpolator(new AnticipateOvershootInterpolator());
            // With three evenly spaced values, the filled icon stays transparent for the first
            // half of the animation's progress and fades in over the second half.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(selectedIcon, "alpha",0.0f,  0.0f ,1.0f);
            // A constant scale of 1 restores the filled icon's size after the removal animation
            // has shrunk it to 0.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(selectedIcon, "ScaleX",1.0f, 1.0f ,1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(selectedIcon, "ScaleY",1.0f, 1.0f ,1.0f);
            animatorSet.playTogether(alpha,scaleX,scaleY,scaleXAnimator,scaleYAnimator);
        } else {
            animatorSet.setDuration(700);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            // The filled icon fades and shrinks to nothing while the outline fades back in.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(selectedIcon, "alpha",1.0f,  0.00f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(selectedIcon, "ScaleX",1.0f, 0.0f );
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(selectedIcon, "ScaleY",1.0f, 0.0f );

            ObjectAnimator alphafavorite = ObjectAnimator.ofFloat(unselectedIcon, "alpha",0.0f,  1.0f);
            ObjectAnimator scaleXfavorite = ObjectAnimator.ofFloat(this, "ScaleX",1.0f, 1.0f );
            ObjectAnimator scaleYfavorite = ObjectAnimator.ofFloat(this, "ScaleY",1.0f, 1.0f );
            animatorSet.playTogether(alpha,scaleX,scaleY,alphafavorite,scaleXfavorite,scaleYfavorite);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the 700ms animation runs, so toggles cannot overlap.
        if(animatorSet.isRunning()){
            return;
        }
        if(this.toggleListener!=null){
            // The listener receives the state from before the toggle, so true means the item is
            // about to be removed.
            this.toggleListener.onToggle(this.isFavorite);
        }
        // force is false here, so a click always animates, whichever way it toggles.
        updateState(!isFavorite, true, false);
        if(this.mode==0) {
            if(this.isFavorite) {
                final int salePageId = this.itemId;
                // The icon has already changed before this request finishes. The local store,
                // toast, event and analytics follow only from onNext.
                TorlaNixApiClient.insertTraceSalePageItem(salePageId, AppContextProxy.getInstance().getAppData().shopId).subscribeWith(
                        new ErrorSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                FavoritePopBox.this.fstore.add(salePageId);
                                ToastUtils.showToast(getContext(),
                                        getContext().getString(R.string.toast_favorite_add_success));
                                EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
                                AnalyticsTrackerProxy.getInstance().trackEventWithCategory(FavoritePopBox.this.from,
                                        FavoritePopBox.this.context.getString(R.string.ga_data_action_favorite_add_trace), String.valueOf(salePageId));
                            }
                        });
            } else {
                final int salePageId = this.itemId;
                TorlaNixApiClient.deleteItem(salePageId, AppContextProxy.getInstance().getAppData().shopId).subscribeWith(
                        new ErrorSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                // Removal skips FavoriteStore's methods and deletes the preference
                                // keyed by the id string, which is the same key setItemFavorite
                                // checks.
                                FavoritePopBox.this.fstore.preferences.edit().remove(String.valueOf(salePageId)).apply();
                                ToastUtils.showToast(getContext(),
                                        getContext().getString(R.string.toast_favorite_cancel));
                                EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
                                AnalyticsTrackerProxy.getInstance().trackEventWithCategory(FavoritePopBox.this.from,
                                        FavoritePopBox.this.context.getString(R.string.ga_data_action_favorite_remove_trace), String.valueOf(salePageId));
                            }
                        });
            }
        }
    }

    private void playAnimation(boolean isFavorite) {
        if(animatorSet.isRunning()){
            return;
        }
        // A new set is built each time because playTogether on the old set would add these
        // animators to those already in it. The listener must be attached again to the new set.
        animatorSet = new AnimatorSet();
        animatorSet.addListener(this);
        if(isFavorite){
            setAnimation(0);
            animatorSet.start();
        }else{
            setAnimation(1);
            animatorSet.start();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        int type = this.animationType;
        // Both icons are shown so they can crossfade; the alpha animators decide what is actually
        // seen.
        selectedIcon.setVisibility(View.VISIBLE);
        unselectedIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(this.animationType == 0){
            selectedIcon.setVisibility(View.VISIBLE);
            unselectedIcon.setVisibility(View.GONE);
        }else{
            selectedIcon.setVisibility(View.GONE);
            unselectedIcon.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onAnimationCancel(Animator animation) {}
    @Override
    public void onAnimationRepeat(Animator animation) {}

    /**
     * force is true only when called from setItemFavorite. Then a favourite state still animates,
     * but a non-favourite state is shown at once, so binding a non-favourite item never plays the
     * removal animation. Without force and with animate set, the animation plays for either state.
     */
    private void updateState(boolean isFavorite, boolean animate , boolean force){
        this.isFavorite = isFavorite;
        if(animate) {
            if(force) {
                if(isFavorite){
                    playAnimation(isFavorite);
                } else {
                    showState(isFavorite);
                }
            } else {
                playAnimation(isFavorite);
            }
        } else {
            showState(isFavorite);
        }
    }

    private void showState(boolean isFavorite)
    {
        // Alpha and scale are reset as well, because the animations leave these properties at
        // their final values.
        if(isFavorite){
            unselectedIcon.setVisibility(View.GONE);
            selectedIcon.setVisibility(View.VISIBLE);
            selectedIcon.setScaleX(1.0F);
            selectedIcon.setScaleY(1.0F);
            unselectedIcon.setAlpha(0.0F);
            selectedIcon.setAlpha(1.0F);
        }else{
            selectedIcon.setVisibility(View.GONE);
            unselectedIcon.setVisibility(View.VISIBLE);
            selectedIcon.setAlpha(0.0F);
            unselectedIcon.setAlpha(1.0F);

        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * In mode 0 the state is whether the store's preferences hold the id as a key; for example,
     * item 123 looks up "123". In other modes only itemId is kept and the icons are left
     * unchanged.
     */
    public final void setItemFavorite(int itemId, boolean animate) {
        this.itemId = itemId;
        boolean isFavorite;

        if (this.mode == 0) {
            isFavorite = this.fstore.preferences.contains(String.valueOf(itemId));
        }
        else {
            return;
        }

        updateState(isFavorite, animate, true);
    }

    /**
     * This listener is called on click, before the state flips.
     */
    public void setExternalOnClickListener(OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setFrom(String from){
        this.from = from;
    }

}
