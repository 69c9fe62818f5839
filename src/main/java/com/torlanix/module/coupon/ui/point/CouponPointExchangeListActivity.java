/*
 * Screen listing coupons that can be exchanged for loyalty points, split between view and
 * presenter: the injected CouponPointPresenter loads data and calls back through the
 * ExchangeContract.ExchangeView methods here, which only update widgets or show dialogs. onCreate
 * injects the adapter and presenter, builds the toolbar and list, and wires the adapter's exchange
 * callback to a confirm dialog. Only after that does it hand itself to the presenter as its view.
 * Points are reloaded on every onResume, requestManager's disposables are cleared in onStop, and
 * the presenter's view reference is dropped in onDestroy.
 */
package com.torlanix.module.coupon.ui.point;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.webutil.price.PriceFormatHelper;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.module.base.dialogs.DialogUtils;
import com.torlanix.module.base.image.ImageStyleProxy;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.actionbar.BaseRetrofitActivity;
import com.torlanix.module.base.date.DateFactory;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.coupon.CouponFeature;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.GetCouponPointListException;
import com.torlanix.module.coupon.ui.list.item.ListItem;

import java.util.List;

public class CouponPointExchangeListActivity
        extends BaseRetrofitActivity
        implements ExchangeContract.ExchangeView {

    private LinearLayout totalPointBackground;
    private TextView earliestExpirationPointText;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView earliestExpireDateText;
    private TextView totalPointText;
    private LinearLayout emptyLayout;

    /**
     * Given to the injected component as its API client; its disposables are cleared in onStop.
     */
    private DisposableHolder requestManager = new DisposableHolder();
    public CouponPointExchangeAdapter adapter;
    public CouponPointPresenter pointPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the views are set up: adapter and pointPresenter are never assigned in
        // this class and are dereferenced later in onCreate, so they depend on this inject call.
        CouponFeature
                .from(this)
                .component
                .getPointComponent()
                .setActivity(this)
                .setApiClient(requestManager)
                .build()
                .inject(this);

        setContentView(CouponResourceIds.CouponLayoutIds.coupon_point_exchange_list);

        Toolbar toolbar = (Toolbar) this.findViewById(CouponResourceIds.CouponViewIds.activity_main_toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            this.setActionBarTitle(getString(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_title));
            this.setupToolbar(toolbar);
            Drawable drawable = getResources().getDrawable(AppResources.DrawableResource.btn_navi_back);
            // Tints the back arrow with the navigation icon color, passed for both tint arguments.
            drawable = ImageStyleProxy.getInstance().applyTint(
                    drawable,
                    ColorStyleHelper.getNaviIconColor(),
                    ColorStyleHelper.getNaviIconColor());
            toolbar.setNavigationIcon(drawable);
        }
        //Init view
        totalPointBackground = findViewById(CouponResourceIds.CouponViewIds.total_member_loyalty_point_background);
        earliestExpirationPointText = findViewById(CouponResourceIds.CouponViewIds.earliest_expiration_point);
        recyclerView = findViewById(CouponResourceIds.CouponViewIds.coupon_point_exchange_recyclerview);
        progressBar = findViewById(CouponResourceIds.CouponViewIds.coupon_point_exchange_progressbar);
        earliestExpireDateText = findViewById(CouponResourceIds.CouponViewIds.earliest_expire_date);
        totalPointText = findViewById(CouponResourceIds.CouponViewIds.total_member_loyalty_point);
        emptyLayout = findViewById(CouponResourceIds.CouponViewIds.coupon_point_exchange_empty);

        //Init adapter
        recyclerView.addItemDecoration(new PointItemDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        // The adapter reads exchangeListener only at click time, so assigning it after setAdapter
        // still covers every tap.
        adapter.exchangeListener = new CouponPointExchangeAdapter.ExchangeListener() {
            @Override
            public void onExchange(final Coupon coupon) {
                // Formats the point cost and the discount into the confirm text; only the confirm
                // button starts the exchange, and the cancel button gets a null listener.
                String pointText = PriceFormatHelper.format(coupon.exchangePoint);
                String priceText = PriceFormatHelper.format(coupon.discountPrice);
                String content = getString(
                        CouponResourceIds.CouponStringIds.coupon_point_exchange_list_point_to_exchange,
                        pointText, priceText);
                DialogUtils.showConfirmDialog(
                        CouponPointExchangeListActivity.this,
                        content,
                        true,
                        getString(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Hands the confirmed coupon to the presenter; this activity makes
                                // no request itself.
                                pointPresenter.exchangeCoupon(coupon);
                            }
                        },
                        getString(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_cancel),
                        null);
            }
        };

        //Init presenter
        pointPresenter.view = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from a coupon detail opened
        // from the list, so points and coupons are loaded again each time.
        pointPresenter.loadPoints();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError(GetCouponPointListException exception) {
        // Only the EMPTY error code changes the screen, switching to the empty layout; any other
        // code is ignored here.
        switch (exception.mErrorCode) {
            case EMPTY:
                this.showEmpty();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorDialog(String message) {
        // Reload retries loadPoints, guarded against a null presenter; back finishes the activity.
        DialogUtils.showConfirmDialog(
                CouponPointExchangeListActivity.this,
                message,
                true,
                getString(CouponResourceIds.CouponStringIds.member_loyalty_point_dialog_reload_btn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (pointPresenter != null) {
                            pointPresenter.loadPoints();
                        }
                    }
                },
                getString(CouponResourceIds.CouponStringIds.member_loyalty_point_dialog_back_btn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }


    @Override
    public void showMessage(String message) {
        DialogUtils.showOkDialog(this, message, null);
    }

    @Override
    public void showExchangeSuccess(final Coupon coupon) {
        String priceText = PriceFormatHelper.format(coupon.discountPrice);
        String messageFormat = getString(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_exchange_success,
                priceText);
        // Continue reloads points and coupons; check opens the exchanged coupon's detail with the
        // other-source tag instead of the point-exchange tag.
        DialogUtils.showConfirmDialog(
                this,
                messageFormat,
                true,
                getString(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_continue),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pointPresenter.loadPoints();
                    }
                },
                getString(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_check),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NavigatorHelper.openCouponDetail(CouponPointExchangeListActivity.this,
                                coupon.id, "arg_from_other");
                    }
                });
    }

    @Override
    public void setCouponList(@NonNull List<ListItem> list) {
        // Shows the list and hides the empty layout before the data swap, undoing an earlier
        // showEmpty.
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // Clears and notifies the old contents, then assigns the new list by reference; the
        // adapter keeps the caller's list object itself, so the next call's clear() empties the
        // list passed now.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        adapter.items = list;
    }

    @Override
    public void showTotalPoint(double point) {
        // Fills the app-level price_format string with the raw double, then reveals the point
        // banner.
        totalPointText.setText(getString(AppResources.AppStringIds.price_format, point));
        totalPointBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEarliestExpireDate(TorlanixDate torlanixTime) {
        // A null date shows the no-expire string; otherwise the epoch milliseconds go through
        // DateFactory and its toString is placed in the expire-date string.
        if (torlanixTime == null) {
            earliestExpireDateText.setText(
                    getString(CouponResourceIds.CouponStringIds.member_loyalty_point_no_expire_point));
        } else {
            String date = DateFactory.create(torlanixTime.getTimeLong()).toString();
            earliestExpireDateText.setText(
                    getString(CouponResourceIds.CouponStringIds.member_loyalty_point_expire_date, date));
        }
    }

    @Override
    public void showEarliestExpirePoint(double point) {
        // Only an exact 0.0 shows a dash in the first color; any other value, even a tiny or
        // negative one, is formatted with the module's price_format and shown in the second color,
        // while showTotalPoint uses the app-level price_format.
        if (point == 0D) {
            earliestExpirationPointText.setText("-");
            earliestExpirationPointText.setTextColor(Color.parseColor("#323232"));
        } else {
            earliestExpirationPointText.setText(
                    getString(CouponResourceIds.CouponStringIds.price_format, point));
            earliestExpirationPointText.setTextColor(Color.parseColor("#ff5353"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the held disposables when the screen stops; onResume loads again on return.
        requestManager.disposables.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this activity once it is destroyed.
        pointPresenter.view = null;
    }
}
