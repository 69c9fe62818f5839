/*
 * Shows the rules of one promotion. The factory packs a PromotionDetail into the arguments, and
 * onCreateView unpacks it to fill the title, a start–end date line, the detail text, one bulleted
 * rule list with its digits colored, and a fixed HTML description. The toolbar title is set once
 * the activity exists. The options menu uses a cart search controller with both visibility flags
 * passed as false.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.AppResources;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.webutil.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PromoteRuleFragment extends BaseFragment {

    private TextView titleView;
    private TextView dateView;
    private TextView detailView;
    private LinearLayout ruleContainer;
    private TextView descriptionView;

    /**
     * The detail is stored as a Parcelable under the same key that onCreateView reads back, so the
     * two keys must stay identical. A fragment built without this factory has no arguments to
     * read.
     */
    public static PromoteRuleFragment newInstance(PromotionDetail promotionDetail) {
        PromoteRuleFragment fragment = new PromoteRuleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("promotion_detial", promotionDetail);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view.
        View view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_reachqty_promoterule, null);
        PromotionDetail promotionDetial = getArguments().getParcelable("promotion_detial");

        titleView = view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_reachqty_promoterule_title);
        titleView.setTextColor(ColorStyleHelper.getCartCountBackgroundColor());

        dateView = view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_reachqty_promoterule_date);
        detailView = view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_reachqty_promoterule_detail);
        ruleContainer = view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_reachqty_promoterule_rule);
        descriptionView = view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_reachqty_promoterule_description);

        titleView.setText(promotionDetial.PromotionDetail.Title);
        // Start and end are each formatted with their own timezone, then put into the date format
        // string in start, end order.
        String startTimeText = Logger.formatTime(promotionDetial.PromotionDetail.StartTime.getTime(), promotionDetial.PromotionDetail.StartTime.getTimezone());
        String endTimeText = Logger.formatTime(promotionDetial.PromotionDetail.EndTime.getTime(), promotionDetial.PromotionDetail.EndTime.getTimezone());
        dateView.setText(String.format(getString(ShoppingCartResources.StringRes2.shoppingcart_date_format), startTimeText, endTimeText));
        detailView.setText(promotionDetial.PromotionDetail.Detail);

        // All rules share this one TextView, so they are joined into a single string with line
        // breaks instead of getting one view per rule.
        TextView item = (TextView) inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_reachqty_promoterule_rule_layout, ruleContainer, false);

        StringBuilder stringBuilder = new StringBuilder();

        // Each rule is wrapped in the bulleted string, and every rule after the first is preceded
        // by the line-break string. For rules "A" and "B" the builder holds bullet(A), break,
        // bullet(B).
        for (String date : promotionDetial.PromotionDetail.Rules) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append(
                        getString(AppResources.AppStringIds.product_salepage_startwith_dot, date));
            } else {
                stringBuilder.append(getContext().getString(AppResources.AppStringIds.nextline)).append(
                        getString(AppResources.AppStringIds.product_salepage_startwith_dot, date));
            }
        }
        // A final bullet with the circular-added text is always appended after a break. With no
        // rules at all, the text therefore starts with a break.
        String ruleText = stringBuilder.append(getContext().getString(AppResources.AppStringIds.nextline)).append(
                getString(AppResources.AppStringIds.product_salepage_startwith_dot, getString(ShoppingCartResources.StringRes2.shoppingcart_circular_added))).toString();

        item.setText(highlightNumbers(ruleText));
        ruleContainer.addView(item);

        descriptionView.setText(Html.fromHtml(getString(AppResources.AppStringIds.select_coupon_caculate_description)));

        return view;
    }

    /**
     * Colors every maximal run of digits with one fixed color and leaves other characters
     * unstyled. For "Buy 3 get 10% off" the spans cover "3" and "10". Exclusive span flags keep
     * text typed at a span's edges out of it.
     */
    private static Spannable highlightNumbers(String text) {
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(text);

        Spannable wordToSpan = new SpannableString(text);

        while (m.find()) {
            wordToSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5353")), m.start(),
                    m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return wordToSpan;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because it needs the hosting activity.
        FragmentArgs.setTitle(getString(ShoppingCartResources.StringRes2.shoppingcart_reachqty_rule_title), getActivity());
    }

    @Override
    public MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }

}
