/*
 * Offline screen with two buttons, one to show the member card and one to reconnect. Every
 * constructor runs initView, which reads the stored member data and inflates the layout into this
 * view. It shows the card button only when both a barcode and its type are stored, wires both
 * buttons to a listener that can be set later, and gives them red rounded backgrounds.
 * showMembershipBarcode builds a dialog with an image and a spinner. It hands them to a
 * BarcodeLoader through a MemberCardLoadCallback, which fills the dialog or dismisses it.
 */
package com.torlanix.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.module.base.views.foreground.ForegroundRelativeLayout;
import com.torlanix.memberzone.BarcodeLoader;
import com.torlanix.sidebar.member.MemberStore;

public class WelcomeOfflineView extends ForegroundRelativeLayout {

    /**
     * Created in initView from this view's context and read again each time the barcode dialog is
     * shown.
     */
    public MemberStore userInfo;
    /**
     * Shown when reconnect is tapped; nothing in this class hides it again, so the listener's
     * owner must do that.
     */
    public ProgressBar progressBar;
    private TextView showMemberCardButton;
    private TextView reconnectButton;
    /**
     * Stays null until setOnOffineClickListener is called; until then both buttons do nothing when
     * tapped.
     */
    private OfflineClickListener offlineClickListener;

    public interface OfflineClickListener {

        void onShowMemberCard();

        void onReconnect();
    }

    /**
     * Can be called any time after construction, because the click handlers read the field when
     * the tap happens.
     */
    public void setOnOffineClickListener(OfflineClickListener offlineClickListener) {
        this.offlineClickListener = offlineClickListener;
    }

    public WelcomeOfflineView(Context context) {
        super(context);
        this.initView();
    }

    public WelcomeOfflineView(Context context, AttributeSet attr) {
        super(context, attr);
        this.initView();
    }

    public WelcomeOfflineView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WelcomeOfflineView(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        super(context, attr, defStyleAttr, defStyleRes);
        this.initView();
    }

    private void initView() {
        userInfo = new MemberStore(getContext());

        // Because attachToRoot is true, the returned view is this layout itself, so the lookups
        // below search its inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.offline_view_v2, this, true);
        progressBar = (ProgressBar) view.findViewById(R.id.welcome_progressbar);
        showMemberCardButton = (TextView) view.findViewById(R.id.welcome_show_membercard);
        // Both values must be non-empty, which is the same rule BarcodeLoader uses, so the button
        // only appears when a barcode can be built.
        boolean haveMemberCard = !TextUtils.isEmpty(userInfo.getBarcode()) && !TextUtils.isEmpty(userInfo.getBarcodeType());
        if (haveMemberCard) {
            showMemberCardButton.setVisibility(View.VISIBLE);
        } else {
            showMemberCardButton.setVisibility(View.GONE);
        }


        showMemberCardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offlineClickListener != null) {
                    offlineClickListener.onShowMemberCard();
                }
            }
        });

        this.reconnectButton = (TextView) view.findViewById(R.id.welcome_reconnect);
        this.reconnectButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offlineClickListener != null) {
                    // The spinner is shown only when a listener exists, so a tap with no handler
                    // doesn't leave it spinning.
                    progressBar.setVisibility(View.VISIBLE);
                    offlineClickListener.onReconnect();
                }
            }
        });

        // setBackground is used on Jelly Bean and later; older versions use setBackgroundDrawable.
        if (DeviceUtils.isJellyBeanOrLater()) {
            showMemberCardButton.setBackground(getShowMemberCardDrawable());
            reconnectButton.setBackground(getReconnectDrawable());
        } else {
            showMemberCardButton.setBackgroundDrawable(getShowMemberCardDrawable());
            reconnectButton.setBackgroundDrawable(getReconnectDrawable());
        }
    }

    /**
     * Transparent fill with a 3 px red stroke and a 12 px corner radius, so the card button is
     * drawn as an outline.
     */
    private GradientDrawable getShowMemberCardDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(3, Color.parseColor("#ff5353"));
        drawable.setColor(Color.TRANSPARENT);
        drawable.setCornerRadius(12);
        return drawable;
    }

    /**
     * Same stroke and radius, but filled with the same red, so the reconnect button is drawn
     * solid.
     */
    public GradientDrawable getReconnectDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(3, Color.parseColor("#ff5353"));
        drawable.setColor(Color.parseColor("#ff5353"));
        drawable.setCornerRadius(12);
        return drawable;
    }

    /**
     * Shows the stored member card's barcode in a dialog, so the card can be used while offline.
     * The dialog shows a spinner until the barcode image is ready.
     */
    public void showMembershipBarcode() {
        // A FrameLayout stacks the spinner, centred, on top of the full-width image until the
        // callback hides it.
        android.widget.FrameLayout content = new android.widget.FrameLayout(getContext());
        android.widget.ImageView imageView = new android.widget.ImageView(getContext());
        ProgressBar barcodeProgress = new ProgressBar(getContext());
        content.addView(imageView, new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT));
        content.addView(barcodeProgress, new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        android.app.Dialog dialog = new android.app.AlertDialog.Builder(getContext())
                .setTitle(userInfo.getFullName())
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // The dialog is shown before the load starts, because the loader can report an error
        // straight away on this thread and the callback then dismisses it.
        dialog.show();
        // BarcodeLoader sizes the image itself from 300 by 80 dp, so the 300 and 80 here do not
        // set the size; tag 0 is passed back unchanged.
        new BarcodeLoader().loadBarcode(new MemberCardLoadCallback(this, imageView, barcodeProgress, dialog),
                300, 80, userInfo.getBarcode(), userInfo.getBarcodeType(), 0);
    }
}
