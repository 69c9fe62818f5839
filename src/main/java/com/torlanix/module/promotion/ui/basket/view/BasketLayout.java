/*
 * Shows a collapsible promotion basket bar whose slide-up panel lists the chosen sale pages, a
 * summary row of discount and condition text, and a button that sends the basket to the shopping
 * cart. setup builds the BasketItemRequest and wires the clicks, and addItem merges picks into it.
 * Every read of the items goes through a JSON round trip of that request. calculateBasket posts
 * the basket to the BasketPromotionController and writes the returned discount and condition
 * titles into the bar. The listener receives tracking names, errors and removal events, and must
 * be set before the bar is clicked.
 */
package com.torlanix.module.promotion.ui.basket.view;

import android.annotation.SuppressLint;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiCode;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.data.model.promotion.basket.item.CalculateBasketItem;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.basket.BasketAdapter;
import com.torlanix.module.promotion.ui.basket.BasketItemDecoration;
import com.torlanix.module.promotion.ui.basket.BasketItemRequest;
import com.torlanix.module.promotion.ui.basket.BasketLoadListener;
import com.torlanix.module.promotion.ui.basket.BasketPromotionController;
import com.torlanix.module.promotion.ui.basket.BasketQuantityListener;
import com.torlanix.module.promotion.ui.rule.PromotionRuleMatcher;
import com.torlanix.module.promotion.ui.v2.detail.SalePageListItem;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.CaseInsensitiveFinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The basket request is only created in setup, so setup must run before addItem,
 * getBasketItemList, getBasketMap or calculateBasket.
 */
public class BasketLayout extends RelativeLayout {

    /**
     * Callback target for tracking, errors and basket events; set together with the adapter's
     * listener in setOnBasketItemClickListener.
     */
    BasketItemListener listener;

    /**
     * Sends both the calculate request and the add-to-cart request; its apiClient disposables are
     * cleared on detach.
     */
    BasketPromotionController presenter;
    public BasketAdapter adapter;
    /**
     * The one mutable store of basket contents; the adapter only ever gets copies rebuilt from its
     * JSON.
     */
    public BasketItemRequest basket;

    RelativeLayout switchLayout;
    RelativeLayout itemLayout;
    RelativeLayout calculateLayout;
    ImageView switchButton;
    View calculateShadow;

    private TextView discountTitle;
    private TextView conditionTitle;
    private TextView crmTagView;
    private ImageView switchBg;
    private TextView emptyText;
    private RecyclerView recyclerView;
    private TextView goToCartButton;

    CartCountUpdater tracker;

    private View divider;

    FragmentActivity activity;

    /**
     * When true, a finished checkout ends the host activity instead of opening the cart, and
     * tracking uses the shopping-cart category.
     */
    boolean fromShoppingCart = false;

    /**
     * Chooses, after each successful calculation, whether the CRM tag or the discount title is
     * shown.
     */
    private boolean isCrmMemberPromotion = false;

    private int shopId;

    public BasketLayout(Context context) {
        super(context);
        this.initViews();
    }

    public BasketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public BasketLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    @SuppressLint("NewApi")
    public BasketLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews();
    }

    /**
     * Runs from every constructor, so each instance gets its own controller, cart-count updater,
     * adapter and inflated layout.
     */
    private void initViews() {
        this.presenter = new BasketPromotionController();
        this.tracker = new CartCountUpdater(getContext());
        View v = LayoutInflater.from(getContext()).inflate(PromotionResources.layout.promotion_discount_basket_item, null);
        this.switchLayout = (RelativeLayout) v.findViewById(PromotionResources.id.basket_switch_layout);
        this.itemLayout = (RelativeLayout) v.findViewById(PromotionResources.id.basket_item_layout);
        this.calculateLayout = (RelativeLayout) v.findViewById(PromotionResources.id.basket_calculate_layout);
        this.recyclerView = (RecyclerView) v.findViewById(PromotionResources.id.basket_item_recycler_view);
        this.discountTitle = (TextView) v.findViewById(PromotionResources.id.basket_calculate_discount_title);
        this.conditionTitle = (TextView) v.findViewById(PromotionResources.id.basket_calculate_condition_title);
        this.emptyText = (TextView) v.findViewById(PromotionResources.id.empty_text);
        this.goToCartButton = (TextView) v.findViewById(PromotionResources.id.basket_go_to_shopping_cart_btn);
        this.calculateShadow = v.findViewById(PromotionResources.id.calculate_view_shadow);
        this.divider = v.findViewById(PromotionResources.id.basket_line);
        this.switchBg = (ImageView) v.findViewById(PromotionResources.id.basket_switch_bg);
        this.switchButton = (ImageView) v.findViewById(PromotionResources.id.basket_switch_btn);
        this.crmTagView = (TextView) v.findViewById(PromotionResources.id.tag);

        // Shifts the item panel and the switch row down by 140dp over 50ms, so the bar starts
        // collapsed; switchPanel then moves both by the panel's measured height.
        int height = DimensionUtils.dpToPx(140.0F, getContext().getResources().getDisplayMetrics());
        itemLayout.animate().setDuration(50).translationYBy(height).start();
        switchLayout.animate().setDuration(50).translationYBy(height).start();

        this.adapter = new BasketAdapter();
        // A horizontal list, so the newest item at position 0 sits at the left edge.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.addItemDecoration(new BasketItemDecoration());
        this.recyclerView.setAdapter(adapter);
        addView(v);
    }

    public void updateCheckoutButton() {
        // Uses a drawable plus a colour for the "can't buy" look when the basket is empty,
        // otherwise the "can buy" pair, so the button state matches the basket contents.
        if (getBasketItemList().isEmpty()) {
            TintHelper.setBackgroundCompat(this.goToCartButton, getContext().getResources().getDrawable(PromotionResources.drawable.bg_basket_can_not_buy));
            TintHelper.setBackgroundColorValue(this.goToCartButton, getContext().getResources().getColor(PromotionResources.color.basket_can_not_buy));
        } else {
            TintHelper.setBackgroundCompat(this.goToCartButton, getContext().getResources().getDrawable(PromotionResources.drawable.bg_basket_can_buy));
            TintHelper.setBackgroundColorValue(this.goToCartButton, getContext().getResources().getColor(PromotionResources.color.basket_can_buy));
        }
    }

    public final void setup(final FragmentActivity activity, int promotionId, int shopId, boolean fromShoppingCart) {
        this.activity = activity;
        this.fromShoppingCart = fromShoppingCart;
        // The shop id argument is kept so that addItem applies the same shop id.
        this.shopId = shopId;
        // Starts a fresh basket for this promotion and shop, dropping any items from an earlier
        // setup call.
        basket = new BasketItemRequest(promotionId, shopId);
        TintHelper.tintImage(switchBg, ColorStyleHelper.getBorderStyleColor(), ColorStyleHelper.getBorderStyleColor());
        TintHelper.setViewBackgroundColor(divider, ColorStyleHelper.getBorderStyleColor());
        this.updateCheckoutButton();
        switchLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTrack("basketSwitch");
                // Both clickable rows stay disabled until the slide animation ends, so taps during
                // the 300ms run can't stack extra translations.
                switchLayout.setEnabled(false);
                calculateLayout.setEnabled(false);
                // Visibility is the open/closed flag: the panel is INVISIBLE only after a close
                // animation has finished, so the first tap opens only if the inflated panel starts
                // INVISIBLE.
                if (itemLayout.getVisibility() == INVISIBLE) {
                    switchPanel(SwitchAction.OpenBasket);
                } else {
                    switchPanel(SwitchAction.CloseBasket);
                }
            }
        });

        // Tapping the summary row toggles the panel exactly as the switch row does.
        calculateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onTrack("basketCalculateLayout");
                switchLayout.setEnabled(false);
                calculateLayout.setEnabled(false);
                if (itemLayout.getVisibility() == INVISIBLE) {
                    switchPanel(SwitchAction.OpenBasket);
                } else {
                    switchPanel(SwitchAction.CloseBasket);
                }
            }
        });

        goToCartButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty basket makes the button do nothing, without tracking or a request.
                if (getBasketItemList().isEmpty()) {
                    return;
                }
                listener.onTrack("basketGoToShoppingCart");
                listener.onGoToCart();
                // The items are sent as a fresh copy, so clearing the basket later in the callback
                // doesn't change the list that was sent.
                presenter.addItemsToCartService(getBasketItemList(), new BasketQuantityListener() {
                    @Override
                    public void onSalePageChanged(long salePageId) {
                        // Tracks a buy-now event for a sale page, with the category depending on
                        // whether the basket was opened from the shopping cart.
                        if (BasketLayout.this.fromShoppingCart) {
                            AnalyticsTracker.trackEvent(getContext().getString(AppResources.AppStringIds.ga_category_promotepagev2_shoppingcart),
                                    getContext().getString(AppResources.AppStringIds.ga_action_buynow),
                                    String.valueOf(salePageId));
                        } else {
                            AnalyticsTracker.trackEvent(getContext().getString(AppResources.AppStringIds.ga_category_promotepagev2),
                                    getContext().getString(AppResources.AppStringIds.ga_action_buynow),
                                    String.valueOf(salePageId));
                        }
                    }

                    @Override
                    public void onCountChanged(int errorCount) {
                        tracker.addCallback(null);
                        listener.onBasketCleared();
                        // Taken before the clear, because the copy still holds the entries, so
                        // each removed sale page id can be reported.
                        List<BasicBasketSalePageList> removeBasketList = getBasketItemList();
                        basket.item.getSalePageList().clear();
                        for (int i = 0; i < removeBasketList.size(); i++) {
                            listener.onSalePageRemoved(removeBasketList.get(i).getSalePageId());
                        }
                        // Recalculates on the now-empty basket so the summary titles reset.
                        calculateBasket();
                        adapter.salePages = getBasketItemList();
                        updateEmptyView();
                        updateCheckoutButton();
                        // Items are cleared and the flow goes on even when some failed; the toast
                        // only reports that errorCount was above zero.
                        if (errorCount > 0) {
                            Toast.makeText(getContext(), getContext().getString(PromotionResources.string.add_to_shopping_cart_fail), Toast.LENGTH_LONG).show();
                        }
                        if (BasketLayout.this.fromShoppingCart) {
                            // Sets the shared cart's shipping mode before finishing, so the cart
                            // screen being returned to sees the new mode.
                            ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.TWO;
                            BasketLayout.this.activity.finish();
                        } else {
                            NavigatorHelper.openShoppingCart(getContext());
                        }
                    }
                });
            }
        });
        calculateBasket();
    }

    /**
     * Slides the item panel and the switch row together by the panel's current height, up for
     * OpenBasket and down for CloseBasket, and rotates the arrow to an absolute 180 or 0 degrees.
     * Each open moves them by -height and each close by +height, so the offsets cancel only if
     * opens and closes alternate, which the disabled click rows enforce.
     */
    void switchPanel(final SwitchAction action) {
        ViewPropertyAnimator animatorSet = itemLayout.animate();
        float itemHeight = 0;
        float switchDegree = 0;
        switch (action) {
            case OpenBasket:
                itemHeight = -itemLayout.getHeight();
                switchDegree = 180;
                break;
            case CloseBasket:
                itemHeight = itemLayout.getHeight();
                switchDegree = 0;
                break;
        }
        animatorSet.setDuration(300).translationYBy(itemHeight).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The panel turns visible when opening starts, so it is seen sliding up; when
                // closing it stays visible until the end.
                if (BasketLayout.SwitchAction.OpenBasket.name().equals(action.name())) {
                    itemLayout.setVisibility(VISIBLE);
                }

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Re-enables the rows that the click handlers disabled, allowing the next toggle.
                switchLayout.setEnabled(true);
                calculateLayout.setEnabled(true);
                if (BasketLayout.SwitchAction.CloseBasket.name().equals(action.name())) {
                    calculateShadow.setVisibility(GONE);
                    itemLayout.setVisibility(INVISIBLE);
                } else {
                    // The shadow above the summary is shown only while the panel is open.
                    calculateShadow.setVisibility(VISIBLE);
                }
            }
        }).start();
        switchLayout.animate().setDuration(300).translationYBy(itemHeight).start();
        switchButton.animate().setDuration(300).rotation(switchDegree).start();
    }

    public void updateEmptyView() {
        // The empty text and the list swap places, so only one of them is ever on screen.
        if (getBasketItemList().size() == 0) {
            emptyText.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else {
            emptyText.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
    }

    public void setCrmMemberLevel(String crmName) {
        // The member tag string is filled with the level's display name and rendered as HTML;
        // whether it is shown depends on isCrmMemberPromotion at the next successful calculation.
        String memberText = getContext().getString(PromotionResources.string.promotion_detail_crm_member_tag, PromotionRuleMatcher.getDisplayName(getContext(), crmName));
        this.crmTagView.setText(Html.fromHtml(memberText));
    }

    public void setIsCrmMemberPromotion(boolean isCrmMemberPromotion) {
        this.isCrmMemberPromotion = isCrmMemberPromotion;
    }

    /**
     * Adds a pick to the basket, merging by sale page and SKU: with an entry (page 5, SKU 7, qty
     * 1), adding page 5 SKU 7 qty 2 gives qty 3 and sets checked, while adding SKU 8 appends a new
     * entry and leaves checked false. The promotionId argument and the stored shop id are written
     * only when the basket is empty. Afterwards the adapter, empty view, button and totals are
     * refreshed.
     */
    public final void addItem(SalePageListItem promotionSalePage, int promotionId, int skuId, int quantity, String selectedText) {
        int itemId = promotionId;
        int skuItemId = skuId;
        int choiceQuantity = quantity;
        int salePageItemId = promotionSalePage.salePageList.getSalePageId();
        Double price = promotionSalePage.salePageList.getPrice();
        String imgUrl = promotionSalePage.salePageList.getSalePageImageUrl();
        String promotionTitle = promotionSalePage.salePageList.getTitle();
        if (basket.item.getSalePageList().isEmpty()) {
            basket.item.setPromotionId(itemId);
            basket.item.setShopId(shopId);
            List<BasicBasketSalePageList> mSalePageList = basket.item.getSalePageList();
            BasicBasketSalePageList basketSalePageList = new BasicBasketSalePageList();
            basketSalePageList.setSalePageId(salePageItemId);
            basketSalePageList.setSaleProductSKUId(skuItemId);
            basketSalePageList.setQty(choiceQuantity);
            basketSalePageList.setPrice(price);
            basketSalePageList.setSalePageImageUrl(imgUrl);
            basketSalePageList.setSkuProperty(selectedText);
            basketSalePageList.setTitle(promotionTitle);
            mSalePageList.add(basketSalePageList);
        } else {
            List<BasicBasketSalePageList> mSalePageList = basket.item.getSalePageList();
            if (mSalePageList != null) {
                for (int i = 0; i < mSalePageList.size(); i++) {
                    long listSalePageId = mSalePageList.get(i).getSalePageId();
                    long listSkuId = mSalePageList.get(i).getSaleProductSKUId();
                    // Equality needs both ids, so one sale page with two SKUs holds two entries.
                    if (listSalePageId == salePageItemId && listSkuId == skuItemId) {
                        BasicBasketSalePageList basketSalePageList = mSalePageList.get(i);
                        basketSalePageList.setQty(basketSalePageList.getQty() + choiceQuantity);
                        basket.checked = true;
                        break;
                    } else {
                        // Cleared on each non-matching entry before a match, so after the loop
                        // checked is true only if a match ended it with break.
                        basket.checked = false;
                    }
                }
                if (!basket.checked) {
                    BasicBasketSalePageList basketSalePageList = new BasicBasketSalePageList();
                    basketSalePageList.setSalePageId(salePageItemId);
                    basketSalePageList.setSaleProductSKUId(skuItemId);
                    basketSalePageList.setQty(choiceQuantity);
                    basketSalePageList.setPrice(price);
                    basketSalePageList.setSalePageImageUrl(imgUrl);
                    basketSalePageList.setSkuProperty(selectedText);
                    basketSalePageList.setTitle(promotionTitle);
                    mSalePageList.add(basketSalePageList);
                }
            }
        }
        // The adapter gets a fresh reversed copy, so the latest appended entry appears first.
        adapter.salePages = getBasketItemList();
        updateEmptyView();
        updateCheckoutButton();
        calculateBasket();
        // With one item the list just went from empty to filled, so a full refresh is used.
        if (getBasketItemList().size() == 1) {
            adapter.notifyDataSetChanged();
        } else {
            if (basket.checked) {
                adapter.notifyDataSetChanged();
            } else {
                // A new entry was appended to the end of the basket, which is position 0 of the
                // reversed copy; scrolling there keeps it in view.
                adapter.notifyItemInserted(0);
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Each call sends the whole basket as a new request, so the titles show whatever the
     * controller returns to the listener.
     */
    public void calculateBasket() {
        // Round-trips through CalculateBasketItem, so the request body has only the fields that
        // class maps.
        CalculateBasketItem item = ApiUrls.gson.fromJson(basket.toJson(), CalculateBasketItem.class);
        String s = ApiUrls.gson.toJson(item);
        presenter.calculateBasket(s, new BasketLoadListener() {
            @Override
            public void onBasketLoaded(Basket basket) {
                // The return code is matched against ApiCode names ignoring case; a code not found
                // gives null and the reply is dropped.
                ApiCode code = CaseInsensitiveFinder.findIgnoreCase(basket.getReturnCode(), ApiCode.values());
                if (code != null) {
                    switch (code) {
                        case API0001:
                            String discount = basket.getData().getPromotionDiscountTitle();
                            String condition = basket.getData().getPromotionConditionTitle();

                            // Find the numbers in the discount and condition titles
                            Pattern pattern1 = Pattern.compile("[\\d]+");
                            Matcher matcher1 = pattern1.matcher(condition);
                            Matcher matcher = pattern1.matcher(discount);
                            boolean found = false;
                            // Each digit run overwrites the title, so the last run decides the
                            // text. If the title contains the currency sign plus that run, the run
                            // is parsed as a Double, for example 100 as 100.0, formatted through
                            // the money string, and replaces the sign-and-digits text as HTML.
                            // Otherwise only that run is coloured #ff5533.
                            while (matcher.find()) {

                                if (discount.contains(dollarSign)) {
                                    Double price = Double.valueOf(matcher.group());
                                    String discountText = String.format(getContext().getString(PromotionResources.string.promotion_detail_discount_money), price);
                                    String discountText1 = discount.replace(dollarSign + matcher.group(), discountText);
                                    discountTitle.setText(Html.fromHtml(discountText1));
                                } else {
                                    SpannableString promotionString = new SpannableString(discount);
                                    promotionString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5533")), matcher.start() , matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    discountTitle.setText(promotionString);
                                }
                                found = true;
                            }
                            // A discount title without digits is shown unchanged.
                            if (!found) {
                                discountTitle.setText(discount);
                            }
                            // With no digits in the condition, the raw condition text is shown
                            // as is.
                            boolean conditionFound = false;
                            // Same rule as the discount, but the currency replacement is plain
                            // text and a run without the sign leaves the condition unchanged.
                            while (matcher1.find()) {
                                conditionFound = true;
                                if (condition.contains(dollarSign)) {
                                    Double price = Double.valueOf(matcher1.group());
                                    String shoppingCartText = String.format(getContext().getString(PromotionResources.string.promotion_detail_condition_money), price);
                                    String shoppingCartText1 = condition.replace(dollarSign + matcher1.group(), shoppingCartText);
                                    conditionTitle.setText(shoppingCartText1);
                                } else {
                                    conditionTitle.setText(condition);
                                }
                            }
                            if (!conditionFound) {
                                conditionTitle.setText(condition);
                            }

                            // In CRM member promotions the member tag takes the discount title's
                            // place.
                            if (isCrmMemberPromotion) {
                                crmTagView.setVisibility(VISIBLE);
                                discountTitle.setVisibility(GONE);
                            } else {
                                crmTagView.setVisibility(GONE);
                                discountTitle.setVisibility(VISIBLE);
                            }

                            break;
                        // API0009 passes the server message to the listener; other codes change
                        // nothing.
                        case API0009:
                            listener.onError(basket.getMessage());
                            break;
                    }
                }

            }
        });
    }

    public void setOnBasketItemClickListener(BasketItemListener listener) {
        // The adapter and this view share one listener, so item clicks and basket events reach the
        // same object.
        this.adapter.listener = listener;
        this.listener = listener;
    }

    /**
     * Rebuilds the items from the basket's JSON on each call, so callers get fresh objects that
     * can't change the basket, in reverse order (newest first). If the JSON parses to null the
     * result is an empty list.
     */
    public List<BasicBasketSalePageList> getBasketItemList() {
        BasicBasketItem item = ApiUrls.gson.fromJson(basket.toJson(), BasicBasketItem.class);
        List<BasicBasketSalePageList> mList = new ArrayList<>();
        if (item != null) {
            for (int i = 0; i < item.getSalePageList().size(); i++) {
                mList.add(0, item.getSalePageList().get(i));
            }
        }
        return mList;
    }

    /**
     * Gives the distinct sale page ids in the basket; entries that differ only by SKU collapse to
     * one id.
     */
    public Set<Long> getBasketMap() {
        BasicBasketItem item = ApiUrls.gson.fromJson(basket.toJson(), BasicBasketItem.class);
        Set<Long> mList = new HashSet<>();
        if (item != null) {
            for (int i = 0; i < item.getSalePageList().size(); i++) {
                mList.add(item.getSalePageList().get(i).getSalePageId());
            }
        }
        return mList;
    }

    /**
     * Read from the application context when the class is first loaded, so that context must
     * already exist. Its value is matched against the titles in calculateBasket.
     */
    public static final String dollarSign = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.dollar_sign);

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the running slide and rotation so no listener changes views after detach.
        itemLayout.animate().cancel();
        switchLayout.animate().cancel();
        switchButton.animate().cancel();
        // Clears the controller's disposables so pending calculate or add-to-cart callbacks are
        // released once the view leaves the window.
        presenter.apiClient.disposables.clear();
    }

    /**
     * Chooses the direction of switchPanel; the animation listeners compare by name to pick the
     * visibility changes.
     */
    enum SwitchAction {
        OpenBasket,
        CloseBasket,
    }

    /**
     * This class calls onTrack with basketSwitch, basketCalculateLayout and
     * basketGoToShoppingCart, onError for API0009 replies, and onGoToCart, onBasketCleared and
     * onSalePageRemoved during checkout.
     */
    public interface BasketItemListener {

        void onItemChanged(long salePageId, long skuId, int quantity, String promo);

        void onSalePageRemoved(long salePageId);

        void onBasketCleared();

        void onGoToCart();

        void onError(String s);

        void onTrack(String category);

    }

}
