/*
 * A helper, not a View, that appends rows to a given LinearLayout. It can add tag headers,
 * dividers, service items and shipping items with an optional promo. Rows appear in the order the
 * add methods are called. It also serves as the ExpandListener for InstallmentInterestView rows,
 * collapsing them all when one expands. A static lookup finds a shipping detail by profile type. A
 * nested listener opens the shipping profile URL for a profile type.
 */
package com.torlanix.installment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShopShippingDetail;
import com.torlanix.salepage.shipping.SalePageShippingInfo;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.webutil.AppNavigator;

public final class InstallmentServiceView implements InstallmentInterestView.ExpandListener {

    public LayoutInflater inflater;

    public Context context;

    public LinearLayout container;

    public SalePageShippingInfo model;

    public InstallmentServiceView(LinearLayout container, Context context, SalePageShippingInfo model) {
        this.container = container;
        this.context = context;
        this.model = model;
        this.inflater = LayoutInflater.from(this.context);

    }

    /**
     * Adds a white, full-width row holding 11sp text in the tag color. The text is vertically
     * centered, with 16dp left padding, 8dp top and bottom padding and none on the right.
     */
    public void addTagText(int stringRes) {
        RelativeLayout test = new RelativeLayout(context);
        test.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        test.setBackgroundColor(Color.WHITE);
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(textViewParams);
        textView.setText(context.getString(stringRes));
        // The unit-less setTextSize overload treats the value as scaled pixels.
        textView.setTextSize(11);
        textView.setTextColor(context.getResources().getColor(R.color.pay_and_deliver_tag));
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        test.addView(textView);
        test.setPadding(
                DimensionUtils.dpToPx(16, TorlaNixApp.getAppResources().getDisplayMetrics())
                , DimensionUtils.dpToPx(8, TorlaNixApp.getAppResources().getDisplayMetrics())
                , 0
                , DimensionUtils.dpToPx(8, TorlaNixApp.getAppResources().getDisplayMetrics())
        );

        container.addView(test);
    }

    public void addDivider() {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        imageView.setBackgroundResource(R.drawable.line_listview_common);
        container.addView(imageView);
    }

    public void addServiceItem(int iconRes, String serviceTitle) {
        // Inflated with a null parent, so the item root's layout params are dropped and the
        // container applies its defaults. addShippingItem passes the container instead, which
        // keeps them.
        View serviceItem = inflater.inflate(
                R.layout.installment_servicedescribe_item, null);

        TextView titleText = (TextView) serviceItem.findViewById(R.id.installment_item_TypeDefDesc);
        ImageView imgIcon = (ImageView) serviceItem.findViewById(R.id.installment_item_img);
        imgIcon.setBackgroundResource(iconRes);

        titleText.setText(serviceTitle);
        container.addView(serviceItem);
    }

    public final void addShippingItem(String shippingName, int iconRes, ShopShippingDetail shippingDetail) {
        View shippingItem = inflater.inflate(R.layout.installment_servicedescribe_shipping_item, container, false);

        TextView titleText = (TextView) shippingItem.findViewById(R.id.installment_item_TypeDefDesc);
        ImageView imgIcon = (ImageView) shippingItem.findViewById(R.id.installment_item_img);

        titleText.setText(shippingName);
        imgIcon.setBackgroundResource(iconRes);

        // The promo block is shown only when a detail exists and its display end time is later
        // than now. A past end time leaves the block as inflated.
        if (shippingDetail != null && shippingDetail.DisplayEndDateTime.getTimeLong() > System.currentTimeMillis()) {
            shippingItem.findViewById(R.id.installment_item_promo_layout).setVisibility(View.VISIBLE);
            TextView promoTagTextView = (TextView) shippingItem.findViewById(R.id.installment_item_promo_tag);
            TextView promoMsgTextView = (TextView) shippingItem.findViewById(R.id.installment_item_promo_msg);
            // With two or more entries, the first is the tag and the second the message. With
            // exactly one, only the tag is set. With none, both views keep their inflated text.
            // Entries after the second are ignored.
            if (shippingDetail.DisplayText.size() >= 2) {
                promoTagTextView.setText(shippingDetail.DisplayText.get(0));
                promoMsgTextView.setText(shippingDetail.DisplayText.get(1));
            } else if (shippingDetail.DisplayText.size() > 0) {
                promoTagTextView.setText(shippingDetail.DisplayText.get(0));
            }

            // The color is applied only after isHexColor accepts it, because Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse.
            if (ColorStyleHelper.isHexColor(shippingDetail.ColorCode)) {
                promoTagTextView.setBackgroundColor(Color.parseColor(shippingDetail.ColorCode));
                promoMsgTextView.setTextColor(Color.parseColor(shippingDetail.ColorCode));
            }
        }

        container.addView(shippingItem);
    }

    @Override
    public void onExpand() {
        // Collapses every InstallmentInterestView child. Other child types, such as dividers and
        // tag rows, are skipped.
        final int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = container.getChildAt(i);
            if (view != null && view instanceof InstallmentInterestView) {
                ((InstallmentInterestView) view).collapse();
            }
        }
    }

    /**
     * Returns null for a null model, null Data, or no match. Both sides are lowercased, so "Home"
     * matches "home". profileType and each entry's ShippingProfileTypeDef must be non-null, or
     * toLowerCase throws.
     */
    public static ShopShippingDetail findShippingDetail(ShopShipping model, String profileType) {
        if (model == null) {
            return null;
        }

        if (model.Data != null) {
            for (ShopShippingDetail btn : model.Data) {
                if (profileType.toLowerCase().equals(btn.ShippingProfileTypeDef.toLowerCase())) {
                    return btn;
                }
            }
        }

        return null;
    }

    /**
     * Keeps the service view only for its context, and the integer profile type used to build the
     * URL.
     */
    public static final class ShippingDetailClickListener implements View.OnClickListener {

        final InstallmentServiceView serviceView;

        final int profileType;

        public ShippingDetailClickListener(InstallmentServiceView serviceView, int profileType) {
            this.serviceView = serviceView;
            this.profileType = profileType;
        }

        @Override
        public void onClick(View v) {
            // The URL comes from ApiUrls with this listener's profile type and is opened through
            // the service view's context.
            String shippingProfileUrl = ApiUrls.getShippingWeightProfileUrl(23556, profileType);
            AppNavigator.openUrl(serviceView.context, shippingProfileUrl);
        }
    }
}
