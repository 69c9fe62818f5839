/*
 * Screen that shows the user's coupons, with a KeyinView placed before a MyCouponLayout inside one
 * container. Its public fields are filled by the injection in onCreate, which must run before any
 * code that reads them. Each time the screen returns to the foreground, onResume sends a screen
 * event through the layout's analytics callback and asks the presenter to reload coupons. onStop
 * clears the request disposables held in retrofitHelper. onDestroy clears the presenter's
 * CompositeDisposable, which holds its service subscription and its load requests.
 */
package com.torlanix.module.coupon.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.module.base.image.ImageStyleProxy;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.actionbar.BaseRetrofitActivity;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.coupon.CouponFeature;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.ui.keyin.KeyinPresenter;
import com.torlanix.module.coupon.ui.keyin.KeyinView;
import com.torlanix.theme.TintHelper;

import io.reactivex.disposables.CompositeDisposable;
import tracking.ga.res.values.GaResources;

public class MyCouponActivity extends BaseRetrofitActivity {

    /**
     * These four fields are assigned by inject() in onCreate and stay null until then, so nothing
     * may read them earlier.
     */
    public KeyinView couponView;

    public KeyinPresenter couponPresenter;

    public MyCouponPresenterImpl myCouponPresenter;

    public MyCouponLayout myCouponLayout;

    /**
     * Created with the activity and handed to the injection builder; onStop clears its
     * disposables.
     */
    private final DisposableHolder retrofitHelper = new DisposableHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the screen's component from this activity, the helper, a fresh
        // CompositeDisposable and the flag false, then injects the fields above. This must come
        // before every use of those fields.
        CouponFeature.from(this).component
                .getMyComponent()
                .activity(this)
                .retrofitHelper(retrofitHelper)
                .disposables(new CompositeDisposable())
                .enabled(false)
                .build()
                .inject(this);

        setContentView(CouponResourceIds.CouponLayoutIds.my_coupon_layout);

        Toolbar myToolbar = (Toolbar) this.findViewById(CouponResourceIds.CouponViewIds.activity_main_toolbar);
        // Action bar setup runs only when the layout contains the toolbar; without it the screen
        // continues with no toolbar.
        if (myToolbar != null) {
            setSupportActionBar(myToolbar);
            setActionBarTitle(getString(CouponResourceIds.CouponStringIds.my_coupon_title));
            setupToolbar(myToolbar);

            // Toolbar set back icon
            myToolbar.setNavigationIcon(ImageStyleProxy.getInstance().applyTint(
                    this.getResources().getDrawable(AppResources.DrawableResource.btn_navi_back),
                    ColorStyleHelper.getNaviIconColor(),
                    ColorStyleHelper.getNaviIconColor()
            ));
        }

        // The container is not checked for null; if the layout lacks it, addView below throws
        // NullPointerException.
        LinearLayout container = (LinearLayout) findViewById(CouponResourceIds.CouponViewIds.my_coupon_layout_container);

        // Our view and presenter
        couponView.setPresenter(couponPresenter);
        // The order of the addView calls decides placement: the KeyinView is added first, so it
        // comes before the coupon layout in the container.
        container.addView(couponView);

        myCouponLayout.setPresenter(myCouponPresenter);
        container.addView(myCouponLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each icon is tinted by loading the resource into a throwaway AppCompatImageView, tinting
        // that view and then taking its drawable back.
        getMenuInflater().inflate(CouponResourceIds.CouponMenuIds.coupon_menu, menu);

        MenuItem listItem = menu.findItem(CouponResourceIds.CouponViewIds.coupon_list_menu);
        AppCompatImageView listIconView = new AppCompatImageView(this);
        listIconView.setImageResource(CouponResourceIds.CouponDrawableIds.ic_icon_history_big);
        TintHelper.tintImage(listIconView, ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor());
        listItem.setIcon(listIconView.getDrawable());

        MenuItem historyItem = menu.findItem(CouponResourceIds.CouponViewIds.coupon_action_history);
        AppCompatImageView historyIconView = new AppCompatImageView(this);
        historyIconView.setImageResource(CouponResourceIds.CouponDrawableIds.ic_icon_history_big);
        // The history icon is tinted black for both colours, unlike the list icon, which follows
        // the navigation icon colour.
        TintHelper.tintImage(historyIconView, Color.BLACK, Color.BLACK);
        historyItem.setIcon(historyIconView.getDrawable());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == CouponResourceIds.CouponViewIds.coupon_action_history) {
            // link 從我的優惠券到我的兌換紀錄
            NavigatorHelper.openCouponHistory(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This needs setCouponAnalytics to have run, which CouponAnalyticsViewFactory does. The
        // screen string is passed through the callback's onError method.
        myCouponLayout.couponAnalytics.onError(myCouponLayout.getContext().getString(GaResources.GaStringIds.ga_my_ecoupon));

        // Init data.
        myCouponPresenter.loadCoupons();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing here stops requests tracked by the helper while the screen is not visible;
        // clear() keeps the container usable for the next start.
        retrofitHelper.disposables.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing disposes both the service subscription added in the presenter's constructor and
        // any pending load, so their callbacks no longer reach the view once the screen is
        // destroyed.
        myCouponPresenter.disposables.clear();
    }
}
