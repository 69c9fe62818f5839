/*
 * Fills its content in onCreate rather than in createContentFragment, which returns null. It
 * inflates promoteinfo_activity straight into content_frame and sets four text views from one
 * PromotionV2Data parcelable. The data must come inside the nested bundle under the RealArgument
 * key. It is read once and never refreshed.
 */
package com.torlanix.module.promotion.ui.v2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.module.base.date.DateFormatter;
import com.torlanix.module.base.navigator.argument.provider.PromotionInfoArgumentProvider;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.screen.ToolbarActivity;

/**
 * The screen NavigatorHelper.openPromotionInfo opens (scheme_promotion_info): a promotion's name,
 * period, rules and description, from the promotion in the nested RealArgument bundle.
 */
public class PromoteInfoActivity extends ToolbarActivity {
    @Override
    public final Fragment createContentFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the findViewById below needs the content view in place.
        super.onCreate(savedInstanceState);
        PromotionInfoArgumentProvider argumentProvider = new PromotionInfoArgumentProvider(getIntent().getExtras());
        // getBundle gives null when the key is absent, and the next line would then throw
        // NullPointerException. A missing parcelable instead fails at its first getter call below.
        Bundle realArgument = argumentProvider.bundle.getBundle(
                "com.torlanix.module.base.navigator.argument.provider.PromotionInfoArgumentProvider.RealArgument");
        PromotionV2Data promotion = realArgument.getParcelable("com.torlanix.promoteinfo.activity.data");

        FragmentArgs.setTitle(getString(R.string.promoteinfo_activity_description), this);
        // inflate with a root attaches the layout to content_frame and returns that root, so the
        // lookups below search content_frame and everything in it.
        View view = getLayoutInflater().inflate(R.layout.promoteinfo_activity, (ViewGroup) findViewById(R.id.content_frame));
        ((TextView) view.findViewById(R.id.promoteinfo_name)).setText(promotion.getName());
        ((TextView) view.findViewById(R.id.promoteinfo_period)).setText(
                new DateFormatter(promotion.getStartDateTime(), promotion.getEndDateTime()).withMinutes().toString());
        ((TextView) view.findViewById(R.id.promoteinfo_rules)).setText(PromotionRuleText.buildRuleText(this, promotion));
        ((TextView) view.findViewById(R.id.promoteinfo_description)).setText(promotion.getDescription());
    }
}
