/*
 * Promotion banner for a sale page. A BannerViewFlipper is created in code, coloured from the
 * configured primary colour and added to this layout. setPromotions fills it with one clickable
 * page for each promotion that is currently running. Each page shows a type icon, the rules joined
 * into one line and the formatted start and end time, and it opens its promotion when tapped.
 * Flipping starts only when more than one page was added.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.date.DateFormatter;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.promotion.util.PromotionUtils;
import com.torlanix.theme.TintHelper;

import java.util.ArrayList;

public class SalePagePromoteBanner extends RelativeLayout
{

    /**
     * Holds the promotion pages; setPromotions clears and refills it whenever it gets a non-empty
     * list.
     */
    private BannerViewFlipper banner;

    public SalePagePromoteBanner(Context context)
    {

        super(context);
        initViews();
    }

    public SalePagePromoteBanner(Context context, AttributeSet attrs)
    {

        super(context, attrs);
        initViews();
    }

    public SalePagePromoteBanner(Context context, AttributeSet attrs, int defStyle)
    {

        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews()
    {

        // Inflated without a parent and not attached to this layout; only its pager is taken from
        // it and passed to the flipper.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.salepage_promote_banner, null);
        this.banner = new BannerViewFlipper(getContext());
        // Uses the PrimaryColor style value, or the library's default colour when none is set.
        this.banner.setBackgroundColor(
                ColorStyleHelper.getColorOrDefault("PrimaryColor", AppContextProxy.getInstance().getResources().getColor(library.base.res.style.R.color.bg_stylecolor)));
        this.banner.setParentViewPager((ViewPager) view.findViewById(R.id.salepage_promote_banner_pager));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.banner.setLayoutParams(params);
        this.banner.setIndicatorPaddingBottom(10);
        addView(this.banner);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {

        boolean result = super.onInterceptTouchEvent(ev);
        return result;
    }

    public void setPromotions(ArrayList<Promotion> promotionList)
    {

        // A null or empty list leaves the banner as it was, keeping any earlier pages.
        if (promotionList != null && !promotionList.isEmpty())
        {
            Context context = getContext();

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            this.banner.removeAllViews();

            // One LayoutParams object, with 5dp top and 8dp bottom margins, is shared by every
            // page.
            ViewGroup.LayoutParams contentParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);

            ((FrameLayout.LayoutParams) contentParams).setMargins(0,
                    DimensionUtils.dpToPx(5, TorlaNixApp.getAppResources().getDisplayMetrics()), 0,
                    DimensionUtils.dpToPx(8, TorlaNixApp.getAppResources().getDisplayMetrics()));

            for (final Promotion promotion : promotionList)
            {
                // Only promotions whose start and end times DateUtils.isInRange accepts get a
                // page; if none pass, the banner is left with no pages.
                if (DateUtils.isInRange(promotion.StartTime.getTimeLong(), promotion.EndTime.getTimeLong()))
                {

                    final View promoteContentView = layoutInflater.inflate(R.layout.salepage_promote_banner_content, null);
                    promoteContentView.setLayoutParams(contentParams);

                    ImageView icon = (ImageView) promoteContentView.findViewById(R.id.salepage_promote_icon);
                    TextView rules = (TextView) promoteContentView.findViewById(R.id.salepage_promote_rules);
                    TextView times = (TextView) promoteContentView.findViewById(R.id.salepage_promote_times);

                    TintHelper.setTextTint(rules, ColorStyleHelper.getHeaderLinkFontColor(), ColorStyleHelper.getHeaderLinkFontColor());
                    TintHelper.setTextTint(times, ColorStyleHelper.getHeaderLinkFontColor(), ColorStyleHelper.getHeaderLinkFontColor());


                    // The icon depends on the promotion type: a total-price or total-quantity
                    // discount gets the sale icon, a total-price free gift gets the premium icon,
                    // and anything else gets the promo icon; each is tinted white.
                    if (PromotionUtils.isTotalPriceDiscount(promotion.PromotionConditionType,
                            promotion.PromotionConditionDiscountType) || PromotionUtils
                            .isTotalQtyDiscount(promotion.PromotionConditionType,
                                    promotion.PromotionConditionDiscountType)) {
                        icon.setImageResource(R.drawable.icon_category_sale);
                        TintHelper.tintImage(icon, Color.WHITE, Color.WHITE);
                    } else if (PromotionUtils.isTotalPriceFreeGift(promotion.PromotionConditionType,
                                    promotion.PromotionConditionDiscountType)) {
                        icon.setImageResource(R.drawable.icon_category_premium);
                        TintHelper.tintImage(icon, Color.WHITE, Color.WHITE);
                    } else {
                        icon.setImageResource(R.drawable.icon_category_promo);
                        TintHelper.tintImage(icon, Color.WHITE, Color.WHITE);
                    }

                    // Example: rules A, B and C give the section label followed by A/B/C; a slash
                    // goes only between items, and an empty array leaves just the label.
                    StringBuilder builder = new StringBuilder("");
                    builder.append(getContext()
                            .getString(R.string.sale_page_section_item));
                    for (int j = 0; j < promotion.Rules.length; j++) {
                        builder.append(promotion.Rules[j]);
                        if (j < (promotion.Rules.length - 1)) {
                            builder.append("/");
                        }
                    }
                    rules.setText(builder);
                    long startDate = promotion.StartTime.getTimeLong();
                    long endDate = promotion.EndTime.getTimeLong();
                    times.setText(new DateFormatter(startDate, endDate).withMinutes()
                            .toString());

                    // The final promotion variable is captured for each loop pass, so each page
                    // opens its own promotion id.
                    promoteContentView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            NavigatorHelper.openPromotion(getContext(), promotion.Id, false);
                        }
                    });
                    banner.addView(promoteContentView);
                }
                else
                {

                    new StringBuilder("Skip promotion: ").append(promotion.Id).append(", ").append(promotion.Title);
                }
            }
            // With a single page the flipper is not started and stays on that page.
            if (this.banner.getChildCount() > 1)
            {
                this.banner.startFlipping();
            }
        }
    }
}
