/*
 * Shows a member's progress toward an upgrade threshold. The constructor inflates a fixed layout
 * into this RelativeLayout, styles the progress container and keeps the title, two condition texts
 * and the bar. `updateProgress` fills all three from the two amounts.
 */
package com.torlanix.memberzone.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.styledtext.AbsoluteSizeSpan;
import com.torlanix.styledtext.ColoredText2;
import com.torlanix.styledtext.PlainText;
import com.torlanix.styledtext.TextPart;

public final class MemberProgressView extends RelativeLayout {
    private TextView titleView;
    private TextView currentConditionView;
    private  ProgressBar progressBar;
    private  TextView upgradeConditionView;

    public MemberProgressView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(AppResources.layout.member_progress_layout, this);

        View progress = findViewById(AppResources.id.memberzone_progressbar_layout);
        progress.setBackgroundResource(AppResources.drawable.bg_member_progress);

        // `setElevation` exists only from API 21, so older devices keep the flat background.
        if (DeviceUtils.isLollipopOrAbove()) {
            progress.setElevation(10);
        }

        titleView = (TextView) findViewById(AppResources.id.memberzone_progressbar_title);
        currentConditionView = (TextView) findViewById(AppResources.id.memberzone_progressbar_current_condition);
        progressBar = (ProgressBar) findViewById(AppResources.id.memberzzone_progressbar_progress);
        upgradeConditionView = (TextView) findViewById(AppResources.id.memberzone_progressbar_upgrade_condition);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Example: current 300, target 1000 gives a remaining amount of 700 shown in orange, a
     * threshold of 1000, and a bar value of 30.
     */
    public final void updateProgress(double current, double target) {
        // 設置還差多少金額
        final String lessText = String.format(getContext().getString(AppResources.string.dollar_sign) + getContext().getString(AppResources.string.price_format), Math.max(0.0, target - current));

        ColoredText2 coloredText = new ColoredText2(new PlainText(lessText), Color.parseColor("#ff9933"));
        TextPart sizedText = new AbsoluteSizeSpan(coloredText, 20);
        // The styled amount sits between the two fixed strings. `TextUtils.concat` keeps the
        // colour and size spans in the result.
        CharSequence text = TextUtils.concat(getContext().getString(AppResources.string.less_dollar), sizedText.build(), getContext().getString(AppResources.string.dollar));

        currentConditionView.setText(text);

        // 設置升級門檻金額
        String targetText = String.format(getContext().getString(AppResources.string.price_format), target);
        upgradeConditionView.setText(TextUtils.concat(
                getContext().getString(AppResources.string.fullfill_dollar),
                targetText,
                getContext().getString(AppResources.string.fullfill_dollar_to_upgrade)
        ));

        // The zero check stops a division by zero when target is 0. The int cast truncates, so
        // 299.5 of 1000 gives 29.
        int progress = (int) (target != 0 ? (current * 100 / target) : 0);
        progressBar.setProgress(progress);
    }

}
