/*
 * Renders one coupon in the available-coupon list as a rounded card and drives its three display
 * states: takeable, taking in progress, and taken. update binds the text and icons through
 * bindCoupon, then picks one state. reset and setTakenState each choose between a live countdown
 * and a fixed end date; the countdown path registers this view with a shared CountdownManager,
 * whose onTick calls refresh the remaining time until countdownTime passes.
 * CountdownAnimatorListener can also reach the taken state and reads the package-level view fields
 * directly. setCountdownManager must be called before any state that starts a countdown, and
 * setPresenter before the take button is clicked.
 */
package com.torlanix.module.coupon.ui.ticket;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.countdown.CountdownListener;
import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.service.MessageCallback;
import com.torlanix.module.coupon.ui.util.CountdownFormatter;
import com.torlanix.module.coupon.ui.util.DateFormatter;
import com.torlanix.module.coupon.ui.list.CouponListContract;
import com.torlanix.webutil.price.PriceFormatHelper;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Coupon item view for Available Coupon list
 */
public final class AvailableCouponView extends CardView implements CountdownListener, CouponItemView {
    // view
    ImageView icon;
    TextView title;
    TextView price;
    TextView rule;

    public TextView endTime;
    public TextView countdownTitle;
    public TextView countdown;
    public Button takeButton;
    TextView takenLabel;
    public ImageView loading;
    LinearLayout useTagLayout;

    // model
    Coupon coupon;

    // interface

    CouponListContract.Presenter presenter;

    //ATTR
    private CountdownManager countdownManager;
    /**
     * End time, in epoch milliseconds, of the countdown currently shown. reset sets it to the take
     * deadline and setTakenState to the use deadline, and onTick compares each tick's time against
     * it.
     */
    long countdownTime;

    /**
     * One weak reference to this view is created once and passed to every register and unregister
     * call, so the manager only reaches the view through a weak reference.
     */
    private WeakReference<CountdownListener> weakSelf;
    MessageCallback analytics;

    /**
     * Holds the spinner animator started by renderRunning and the fade-in set built by
     * CountdownAnimatorListener; cancelLoading clears the spinner slot.
     */
    public AnimatorHelper animators;

    /**
     * Constructor
     */
    public AvailableCouponView(Context context) {
        super(context);
        /* container */
        FrameLayout.LayoutParams basicParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(137f, getResources().getDisplayMetrics()));

        int couponRadius = DimensionUtils.dpToPx(5f, getResources().getDisplayMetrics());
        // The card is full width and 137 dp tall, with 5 dp corners and a transparent background
        // color.
        setLayoutParams(basicParams);
        setRadius(couponRadius);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

        // Inflates the available-ticket layout into this card; every findViewById below depends on
        // this having run first.
        inflate(context, CouponResourceIds.CouponLayoutIds.coupon_ticket_available, this);

        this.icon = (ImageView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_icon_img);
        this.title = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_title);
        this.price = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_price);
        this.rule = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_rule);

        this.endTime = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_end_time);
        this.countdownTitle = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_countdown_title);
        this.countdown = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_countdown);
        this.takeButton = (Button) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_take_button);
        this.takenLabel = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_countdown_taken);
        this.loading = (ImageView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_loading);

        this.useTagLayout = (LinearLayout) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_use_tag_offline_layout);

        this.animators = new AnimatorHelper();

        weakSelf = new WeakReference<>((CountdownListener) this);
    }

    /**
     * set the presenter for current view
     */
    public final void setPresenter(CouponListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * set Coupon analytics
     */
    public final void setCouponAnalytics(MessageCallback analytics) {
        this.analytics = analytics;
    }

    /**
     * update view
     */
    public final void update(Coupon coupon,
                             boolean start,
                             boolean completed) {
        // Text and icons are bound first so the state renderers below can read this.coupon.
        bindCoupon(coupon);

        // start wins over completed: if both are true the spinner is shown, and if neither is true
        // the item goes back to its takeable state through reset.
        if (start) {
            renderRunning(AvailableCouponView.this);
        } else if (completed) {
            renderTakenCoupon(AvailableCouponView.this);
        } else {
            reset(AvailableCouponView.this);
        }
    }

    @Override
    public final void bindCoupon(Coupon coupon) {
        this.coupon = coupon;
        String text;

        // Coupons for which isAvailable returns true get the birthday title and the gift icon. All
        // others get the generic coupon icon and a title chosen by the first-download type check.
        if (this.coupon.isAvailable()) {
            this.title.setText(CouponResourceIds.CouponStringIds.coupon_list_item_title_birthday);
            this.icon.setImageResource(CouponResourceIds.CouponDrawableIds.gift_icon);
        } else {
            this.icon.setImageResource(CouponResourceIds.CouponDrawableIds.icon_coupon);
            if (CouponService.isFirstDownloadType(this.coupon.type)) {
                this.title.setText(CouponResourceIds.CouponStringIds.coupon_list_item_title_first_download);
            } else {
                this.title.setText(CouponResourceIds.CouponStringIds.coupon_list_item_title);
            }
        }

        // The offline-use tag is shown or hidden on every bind, so a reused view never keeps the
        // previous coupon's tag.
        if (this.coupon.isOfflineUse) {
            this.useTagLayout.setVisibility(VISIBLE);
        } else {
            this.useTagLayout.setVisibility(GONE);
        }

        text = PriceFormatHelper.format(coupon.discountPrice);
        this.price.setText(text);

        // The rule string always gets one formatted argument: the formatted minimum price when the
        // coupon has one, otherwise the literal "1".
        if (coupon.hasMinimumPrice) {
            text = PriceFormatHelper.format(coupon.minimumPrice);
            this.rule.setText(getResources().getString(CouponResourceIds.CouponStringIds.coupon_list_item_rule, text));
        } else {
            this.rule.setText(getResources().getString(CouponResourceIds.CouponStringIds.coupon_list_item_rule, "1"));
        }

        // The spinner image starts hidden; renderRunning shows it again when a take is in
        // progress.
        this.loading.setVisibility(GONE);
        this.takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the presenter does not report refreshing, a non-cancelable dialog is shown,
                // and its OK button forwards the same coupon to the presenter; otherwise the
                // coupon is forwarded at once. The coupon field is read at click time, so a
                // rebound view reports its latest coupon.
                if (!presenter.isRefreshing()) {
                    AvailableCouponView.showLoginDialog(AvailableCouponView.this);
                    return;
                }

                presenter.onCouponClicked(AvailableCouponView.this.coupon);
            }
        });
    }

    /**
     * Render coupon item view for Taken State
     * @param within1Day whether the use end time is within 1 day
     */
    void setTakenState(boolean within1Day) {
        // In both branches the take button gives way to the taken label.
        this.takeButton.setVisibility(GONE);
        this.takenLabel.setVisibility(VISIBLE);

        // Within a day of the use deadline, a live countdown to usingEndDateTime is shown;
        // otherwise the deadline is shown as a date.
        if (within1Day) {
            // Offsets and opacity are restored because these views may have been moved or faded
            // before. CountdownAnimatorListener also calls this method just before animating them
            // in.
            this.countdownTitle.setTranslationX(0);
            this.countdown.setTranslationX(0);

            this.countdownTitle.setAlpha(1);
            this.countdown.setAlpha(1);

            this.countdownTime = this.coupon.usingEndDateTime.getTimeLong();
            // Unregistering first removes any registration left by reset's take countdown before
            // registering again for the use deadline. This needs setCountdownManager to have been
            // called.
            this.countdownManager.unregister(weakSelf);
            this.countdownManager.register(weakSelf);
            // The text is set once right away so it is correct before the first tick arrives.
            String text = CountdownFormatter.format(this.countdownTime, System.currentTimeMillis());
            this.countdown.setText(text);
            this.countdownTitle.setText(CouponResourceIds.CouponStringIds.coupon_list_item_use_countdown);

            this.countdownTitle.setVisibility(VISIBLE);
            this.countdown.setVisibility(VISIBLE);
            this.endTime.setVisibility(GONE);
        } else {
            this.endTime.setTranslationX(0);
            this.endTime.setAlpha(1);

            // The use deadline is formatted with the year-month-day pattern from DateFormatter,
            // then placed into the use-end-time string.
            String date = DateFormatter.formatDate(getContext(), new Date(this.coupon.usingEndDateTime.getTimeLong()));
            String endTime = getContext().getString(CouponResourceIds.CouponStringIds.coupon_list_item_use_end_time, date);
            this.endTime.setText(endTime);

            this.countdownTitle.setVisibility(GONE);
            this.countdown.setVisibility(GONE);
            this.endTime.setVisibility(VISIBLE);
        }
    }

    /**
     * set on click coupon listener
     */
    public final void setOnClickCouponListener(final CouponClickListener listener) {
        // Listens on the whole card. coupon is read when the card is clicked, so the listener
        // always gets the most recently bound coupon.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCouponClicked(coupon);
            }
        });
    }

    /**
     * set countdown manager
     */
    public final void setCountdownManager(CountdownManager countdownManager) {
        this.countdownManager = countdownManager;
    }

    static boolean isUseWithinDay(Coupon coupon) {
        // Delegates to DateUtils with a one-day span. The result decides between the countdown and
        // end-date layouts, both in setTakenState and in CountdownAnimatorListener.
        return DateUtils.isBeforeDaysFromNow(coupon.usingEndDateTime.getTimeLong(), 1);
    }

    @Override
    public final void onTick(long millis) {
        // Once millis passes countdownTime the formatter shows zeros. For example, countdownTime
        // 10000 and millis 10500 give "00 : 00 : 00", and that same tick unregisters this view, so
        // no later tick updates it.
        String text = CountdownFormatter.format(this.countdownTime, millis);
        this.countdown.setText(text);
        if (this.countdownTime < millis) {
            this.countdownManager.unregister(weakSelf);
        }
    }

    private static void renderRunning(AvailableCouponView view) {
        Button button = view.takeButton;
        ImageView loading = view.loading;
        AnimatorHelper animatorHelper = view.animators;

        // start
        button.setText("");
        loading.setVisibility(VISIBLE);

        // Any earlier spinner is cancelled first, so each view runs at most one rotation animator.
        cancelLoading(animatorHelper);
        // With a single target value, rotation animates from its current value to 720 degrees (two
        // turns from zero) every 600 ms. It restarts forever on a decelerating curve until
        // cancelLoading stops it.
        animatorHelper.objectAnimator = ObjectAnimator.ofFloat(loading, View.ROTATION, 720.0f);
        animatorHelper.objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        animatorHelper.objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorHelper.objectAnimator.setDuration(600);
        animatorHelper.objectAnimator.setInterpolator(new DecelerateInterpolator(1.3f));
        animatorHelper.objectAnimator.start();
    }

    private static void renderTakenCoupon(final AvailableCouponView view) {
        // Stops the spinner before switching to the taken layout, which uses the one-day check on
        // the use deadline.
        cancelLoading(view.animators);
        view.setTakenState(isUseWithinDay(view.coupon));
    }

    private static void cancelLoading(AnimatorHelper animatorHelper) {
        // Does nothing when no spinner is running, so every state change can call it.
        if (animatorHelper.objectAnimator != null) {
            animatorHelper.objectAnimator.cancel();
            animatorHelper.objectAnimator = null;
        }
    }

    private static void reset(AvailableCouponView view) {
        final Coupon coupon = view.coupon;
        Button takeButton = view.takeButton;
        // Clears offsets and opacity on each view that the taken state or its animations may have
        // changed, then shows the take button again with its label restored.
        takeButton.setTranslationX(0);
        view.takenLabel.setTranslationX(0);
        view.countdownTitle.setTranslationX(0);
        view.countdown.setTranslationX(0);
        view.endTime.setTranslationX(0);

        takeButton.setAlpha(1);
        view.takenLabel.setAlpha(1);
        view.countdownTitle.setAlpha(1);
        view.countdown.setAlpha(1);
        view.endTime.setAlpha(1);

        takeButton.setVisibility(VISIBLE);
        view.takenLabel.setVisibility(GONE);
        view.loading.setVisibility(GONE);
        cancelLoading(view.animators);
        takeButton.setText(CouponResourceIds.CouponStringIds.coupon_list_item_take);

        // Within a day of the take deadline, a live countdown to takeEndDateTime is shown;
        // otherwise the deadline is shown as a date. The countdown branch needs a countdown
        // manager.
        if (DateUtils.isBeforeDaysFromNow(coupon.takeEndDateTime.getTimeLong(), 1)) {
            view.countdownTime = coupon.takeEndDateTime.getTimeLong();

            view.countdownManager.register(view.weakSelf);
            String text = CountdownFormatter.format(view.countdownTime, System.currentTimeMillis());
            view.countdown.setText(text);
            view.countdownTitle.setText(CouponResourceIds.CouponStringIds.coupon_list_item_take_countdown);
            view.countdownTitle.setVisibility(VISIBLE);
            view.countdown.setVisibility(VISIBLE);
            view.endTime.setVisibility(GONE);
        } else {
            String date = DateFormatter.formatDate(view.getContext(), new Date(coupon.takeEndDateTime.getTimeLong()));
            String endTime = view.getContext().getString(CouponResourceIds.CouponStringIds.coupon_list_item_take_end_time, date);
            view.endTime.setText(endTime);
            view.countdownTitle.setVisibility(GONE);
            view.countdown.setVisibility(GONE);
            view.endTime.setVisibility(VISIBLE);
        }
    }

    private static void showLoginDialog(final AvailableCouponView view) {
        // setCancelable(false) keeps the back key and outside taps from closing the dialog. It
        // closes only through its OK button, which forwards the coupon to the presenter.
        new AlertDialog.Builder(view.getContext())
                .setTitle(CouponResourceIds.CouponStringIds.coupon_login_dialog_title)
                .setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        view.presenter.onCouponClicked(view.coupon);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
