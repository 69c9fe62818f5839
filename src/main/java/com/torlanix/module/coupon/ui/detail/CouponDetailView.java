/*
 * Shows one coupon's details as a RelativeLayout that serves as the detail screen's view for a
 * presenter. The presenter drives it through the contract methods: showProgress, showEmpty and
 * showError switch which direct child is visible, showCoupon clears the section list and hands
 * building to the strategy picked by setFrom, and setAction and startLoading control the bottom
 * action button. The strategies call back into the add helpers, which append title and content
 * sections to contentInner, and then call showOnly on the content child. setFrom, setPresenter and
 * setMenuDelegate must run before showCoupon, any click or setMenuVisible, because those fields
 * are used directly.
 */
package com.torlanix.module.coupon.ui.detail;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.webutil.price.PriceFormatHelper;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.text.ToastUtils;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.coupon.CouponResourceIds.CouponColorIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponDrawableIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponLayoutIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponStringIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponViewIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.CouponMessageManager;
import com.torlanix.module.coupon.service.MessageCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CouponDetailView extends RelativeLayout implements DetailContract.View {

    /**
     * Created by setFrom; showCoupon calls its onClick to build every section, so it stays null
     * until setFrom has run.
     */
    @VisibleForTesting
    ViewClickListener detailStrategy;

    /**
     * Receives action clicks and reload requests from the buttons, the alert dialogs and
     * refreshRunnable.
     */
    DetailContract.Presenter presenter;

    private DetailContract.MenuDelegate menuDelegate;

    MessageCallback analytics;

    /**
     * Shared by addValidPeriod and addUsePeriod; the no-argument SimpleDateFormat uses the
     * device's default locale and time zone, with 24-hour time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * One shared instance posted by scheduleRefresh, so a delayed post reloads the detail through
     * the presenter when the target time arrives.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.loadDetail();
        }
    };

    /**
     * Set by showCoupon and read by every add helper, both strategies and the offline-use dialog,
     * so those must run after showCoupon.
     */
    Coupon coupon;

    View content;

    LinearLayout contentInner;

    View shadow;

    View buttonContainer;

    TextView actionButton;

    /**
     * The action tag last given to setAction; the click handlers read it at click time, and it is
     * 0 until setAction first runs.
     */
    private int action;

    View actionLoading;

    View emptyView;

    View progressView;

    View errorView;

    Button commonActionButton;

    private ObjectAnimator loadingAnimator;

    /**
     * Captured from the inflated layout before any change so setAction can undo the disabled
     * styling when a later action is set.
     */
    private Drawable defaultActionBackground;

    private ColorStateList defaultActionTextColors;

    AlertDialog loginDialog;

    private CouponMessageManager msgManager;

    private String  from;

    public CouponDetailView(@NonNull Context context) {
        super(context);
        // Attaches the layout's views as direct children of this view; showOnly later toggles
        // exactly those children.
        inflate(getContext(), CouponLayoutIds.detail, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), CouponColorIds.bg_coupon_detail));

        content = findViewById(CouponViewIds.content);
        contentInner = (LinearLayout) findViewById(CouponViewIds.content_inner);
        shadow = findViewById(CouponViewIds.shadow);
        buttonContainer = findViewById(CouponViewIds.detail_button_container);
        actionButton = (TextView) findViewById(CouponViewIds.detail_action);
        // Read here, before setAction or startLoading touch the button, so they hold the layout's
        // own style.
        defaultActionBackground = actionButton.getBackground();
        defaultActionTextColors = actionButton.getTextColors();
        // Collecting needs a logged-in user, so ask for login first
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action == DetailContract.ActionTag.COLLECT && !presenter.isLoggedIn()) {
                    loginDialog.show();
                } else {
                    presenter.onActionClick(action);
                }
            }
        });
        actionLoading = findViewById(CouponViewIds.detail_action_loading);

        emptyView = findViewById(CouponViewIds.empty_view);
        progressView = findViewById(CouponViewIds.progress);
        errorView = findViewById(CouponViewIds.coupon_detail_error);

        commonActionButton = (Button) findViewById(CouponViewIds.coupon_common_action_button);
        commonActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadDetail();
            }
        });

        // A single target value animates from the current rotation to 720 degrees, two full turns
        // per 600 ms cycle, restarting forever and slowing toward the end of each cycle;
        // startLoading starts it, and showCoupon and setAction cancel it.
        loadingAnimator = ObjectAnimator.ofFloat(actionLoading, View.ROTATION, 720);
        loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setDuration(600);
        loadingAnimator.setInterpolator(new DecelerateInterpolator(1.3f));

        // The OK button reads the action field when clicked, so after login the presenter gets
        // whatever action is current at that moment.
        loginDialog = new AlertDialog.Builder(getContext())
                .setTitle(CouponStringIds.coupon_login_dialog_title)
                .setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onActionClick(action);
                    }
                }).create();
    }

    public void setMenuDelegate(DetailContract.MenuDelegate menuDelegate) {
        this.menuDelegate = menuDelegate;
    }

    public void setMsgManager(CouponMessageManager msgManager) {
        this.msgManager = msgManager;
    }

    public void setCouponAnalytics(MessageCallback analytics) {
        this.analytics = analytics;
    }

    /**
     * Only this exact string selects the point-exchange layout; null or any other value gives the
     * standard one, and equals on the literal never throws on null.
     */
    public void setFrom(String from) {
        this.from = from;

        if ("arg_from_point_exchange".equals(this.from)) {
            detailStrategy = new PointExchangeDetailStrategy(this);
        }else {
            detailStrategy = new StandardDetailStrategy(this);
        }
    }

    @Override
    public void setPresenter(DetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        showOnly(progressView);
    }

    @Override
    public void showCoupon(Coupon coupon) {
        this.coupon = coupon;
        // Clearing first keeps a reload from stacking a second copy of the sections, and makes
        // isFirstSection true again for the first new section.
        contentInner.removeAllViews();
        // Each coupon shown (again after a collect) starts without an action, as the layout does;
        // the presenter sets one where the coupon has one.
        actionButton.setVisibility(GONE);
        actionLoading.setVisibility(GONE);
        loadingAnimator.cancel();

        // The strategy adds the card and sections to contentInner and finishes by showing the
        // content child through showOnly.
        detailStrategy.onClick(content);
    }

    @Override
    public void setMenuVisible(boolean visible) {
        menuDelegate.setShareMenuVisible(visible);
    }

    @Override
    public void startLoading() {
        // The label is cleared and clicks are blocked while the spinner runs; setAction restores
        // text, clickability and hides the spinner.
        loadingAnimator.start();
        actionButton.setText("");
        actionButton.setClickable(false);
        actionLoading.setVisibility(VISIBLE);
    }

    @Override
    public void showCollectSuccess() {
        ToastUtils.showToast(getContext(), getContext().getString(CouponStringIds.coupon_detail_collect_success));
    }

    @Override
    public void showAlert(int titleId, String msg) {
        // The message is set only when non-empty, and the dialog can't be cancelled, so the only
        // way out is OK, which reloads the detail.
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(getContext().getString(titleId));

        if (msg != null && (!msg.isEmpty())) {
            alert.setMessage(msg);
        }

        alert.setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.loadDetail();
            }
        });
        alert.setCancelable(false);
        alert.show();
    }

    @Override
    public void showEmpty() {
        showOnly(emptyView);
    }

    @Override
    public void showError() {
        showOnly(errorView);
    }

    /**
     * Shows the given child and hides every other child of this layout.
     */
    public void showOnly(View v) {
        // Children are matched by identity; if v is not a direct child of this layout, every child
        // ends up hidden.
        for (int i = 0, len = getChildCount(); i < len; i++) {
            View c = getChildAt(i);
            if (c == v) {
                c.setVisibility(View.VISIBLE);
            } else {
                c.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showInfoDialog(int title) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(getContext().getString(title));
        alert.setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    @Override
    public void showErrorAndFinish() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(getContext().getString(CouponStringIds.coupon_detail_error));
        alert.setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Needs the view to be built with an Activity context, or this cast throws a
                // ClassCastException.
                Activity activity = (Activity) getContext();
                activity.finish();
            }
        });
        alert.setCancelable(false);
        alert.show();
    }

    @Override
    public void openLogin() {
        NavigatorHelper.openLoginWithRealScheme(getContext(), null, "", new Bundle(), false);
    }

    @Override
    public void openHome() {
        NavigatorHelper.openHomepage(getContext());
    }

    @Override
    public void showOfflineUseConfirm() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(getContext().getString(CouponStringIds.coupon_offline_dialog_confirm_use_title));
        alert.setMessage(getContext().getString(CouponStringIds.coupon_offline_dialog_confirm_use_msg));
        alert.setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The coupon id is read when OK is clicked, so it uses the coupon shown at that
                // moment.
                NavigatorHelper.openCouponOfflineUse(
                        getContext(),
                        coupon.id,
                        -1,
                        "com.torlanix.module.coupon.ui.use.offline.use"
                );
            }
        });
        // A null listener makes Cancel only dismiss the dialog.
        alert.setNegativeButton(AppResources.AppStringIds.cancel, null);
        alert.show();
    }

    /***
     * Add this view to the first position of section container
     */
    public void addContentView(View v) {
        // Strategies pass null for statuses without a ticket card, which leaves the content with
        // sections only.
        if (v == null) {
            return;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        params.topMargin = DimensionUtils.dpToPx(10, getResources().getDisplayMetrics());
        params.rightMargin = DimensionUtils.dpToPx(10, getResources().getDisplayMetrics());
        params.leftMargin = DimensionUtils.dpToPx(10, getResources().getDisplayMetrics());

        // Index 0 keeps the card above every section even though strategies add it before or after
        // sections; margins are 10 dp on top, left and right.
        contentInner.addView(v, 0,params);
    }

    void addValidPeriod(String title) {
        // Both ends are needed; if either is missing the whole section is skipped, and getTimeLong
        // is handed to Date as epoch milliseconds.
        if (coupon.startDateTime == null || coupon.takeEndDateTime == null) return;

        String start = dateFormat.format(new Date(coupon.startDateTime.getTimeLong()));
        String end = dateFormat.format(new Date(coupon.takeEndDateTime.getTimeLong()));
        addSection(title, start + " - " + end);
    }

    void addUsePeriod() {
        if (coupon.usingStartDateTime == null || coupon.usingEndDateTime == null) return;

        String start = dateFormat.format(new Date(coupon.usingStartDateTime.getTimeLong()));
        String end = dateFormat.format(new Date(coupon.usingEndDateTime.getTimeLong()));
        String usePeriod = getContext().getString(CouponStringIds.detail_item_title_use_period);
        addSection(usePeriod, start + " - " + end);
    }

    /**
     * maxDiscountLimit is a fraction, so 0.85 becomes "85" (no decimals). When the amount isn't
     * limited, "1" is used in place of a formatted amount.
     */
    public void addLimitation() {
        // DecimalFormat rounds half-even, so a limit of 0.125 gives 12.5 and shows "12", not "13".
        double discount = coupon.maxDiscountLimit * 100;
        DecimalFormat decimalFormat = new DecimalFormat("0");
        String discountPrice = decimalFormat.format(discount);
        String amount = coupon.hasMinimumPrice ? PriceFormatHelper.format(coupon.minimumPrice) : "1";

        // The amount is passed as the first format argument and the rounded percentage as the
        // second.
        String content = getContext().getString(CouponStringIds.detail_item_content_limitation, amount, discountPrice);
        addSection(getContext().getString(CouponStringIds.detail_item_title_limitation), content);
    }

    public void addUsablePlace() {
        StringBuilder usePlace = new StringBuilder();
        // Online gives one label, offline another, and both are joined with "/"; with neither flag
        // set the section is still added with empty content.
        if (coupon.onlineUsable) {
            usePlace.append(getContext().getString(CouponStringIds.detail_online_use));
        }

        if (coupon.isOfflineUse) {
            if (usePlace.length() > 0) {
                usePlace.append("/");
            }

            usePlace.append(getContext().getString(CouponStringIds.detail_offline_use));
        }

        addSection(getContext().getString(CouponStringIds.detail_item_title_usable_place), usePlace.toString());
    }

    public void addName() {
        // A name that is null, empty or only whitespace adds nothing; otherwise the untrimmed name
        // is shown.
        if (coupon.name == null || coupon.name.trim().length() == 0) return;

        addSection(getContext().getString(CouponStringIds.detail_item_title_name), coupon.name);
    }

    public void addDescription() {
        if (coupon.description == null || coupon.description.trim().length() == 0) return;

        addSection(getContext().getString(CouponStringIds.detail_item_title_description), coupon.description);
    }

    public void addUseRule() {
        // String.format with no arguments still parses format specifiers, so the resource must
        // escape a literal percent as %%, and a bare %s would throw; Html.fromHtml then turns the
        // markup into styled text.
        Spanned useRuleSpanned = Html.fromHtml(
                String.format(
                        getContext().getString(CouponStringIds.detail_use_rule)
                )
        );

        addSection(getContext().getString(CouponStringIds.detail_item_title_use_rule), useRuleSpanned);
    }

    void addSection(String title, CharSequence content) {
        CouponDetailItemView item = new CouponDetailItemView(getContext());
        item.titleView.setText(title);
        item.contentView.setText(content);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );

        // The first CouponDetailItemView gets a 10 dp top margin and each later one 8 dp.
        if (isFirstSection()) {
            params.topMargin = DimensionUtils.dpToPx(10, getResources().getDisplayMetrics());
        } else {
            params.topMargin = DimensionUtils.dpToPx(8, getResources().getDisplayMetrics());
        }

        contentInner.addView(item, params);
    }

    private boolean isFirstSection() {
        // Only CouponDetailItemView children count, so another child such as the ticket card
        // doesn't make a section look non-first.
        for (int i = 0; i < contentInner.getChildCount(); i++) {
            if (contentInner.getChildAt(i) instanceof CouponDetailItemView) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setActionTextRes(int action) {
        // Passes -1 as the text resource, which only the DISABLED case reads, so callers should
        // use setAction with a real resource for that action.
        setAction(action, -1);
    }

    @Override
    public void setAction(int action, int resId) {
        this.action = action;
        actionButton.setBackground(defaultActionBackground);
        actionButton.setTextColor(defaultActionTextColors);

        // The tag is used as a 1-based index, so it must be between 1 and the table length; a
        // mapped value of 0 matches no case and leaves the previous text.
        switch (CouponEnumMap.actionTypeMap[this.action - 1]) {
            case 1:
                actionButton.setText(getContext().getString(CouponStringIds.detail_action_collect));
                break;
            case 2:
                actionButton.setText(getContext().getString(CouponStringIds.detail_action_use_at_store));
                break;
            case 3:
                actionButton.setText(getContext().getString(CouponStringIds.detail_action_back_to_home));
                break;
            case 4:
                // The disabled case changes the background and text color; other cases keep the
                // defaults restored above.
                actionButton.setBackground(ContextCompat.getDrawable(getContext(), CouponDrawableIds.btn_coupon_detail_action_none));
                actionButton.setTextColor(ContextCompat.getColor(getContext(), CouponColorIds.btn_coupon_detail_action_text_disable));
                actionButton.setText(resId);
                break;
            default:
                break;
        }

        // Stops the spinner that startLoading started; the null check covers any call before the
        // constructor has created it.
        actionLoading.setVisibility(GONE);
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        actionButton.setVisibility(VISIBLE);
        // Turns clicks back on after startLoading for every action except DISABLED.
        if (this.action == DetailContract.ActionTag.DISABLED) {
            actionButton.setClickable(false);
        } else {
            actionButton.setClickable(true);
        }
    }

    @Override
    public void hideButtons() {
        shadow.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
    }

    @Override
    public void scheduleRefresh(long timeMillis) {
        long current = System.currentTimeMillis();
        // timeMillis is an absolute wall-clock time; for a target 5000 ms ahead the runnable is
        // posted with a 5000 ms delay.
        long refreshInterval = timeMillis - current;

        // A target that is now or already past schedules nothing.
        if (refreshInterval > 0) {
            postDelayed(refreshRunnable, refreshInterval);
        }
    }
}
