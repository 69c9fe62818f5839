/*
 * Builds the shop's customer service tab from a ShopCustomerServiceData parcel in its arguments: a
 * phone row that dials on tap, an optional online-service row that opens a web link on tap, and a
 * send-message row that navigates to QuestionWebFragment. The rows are three sub-layouts of one
 * inflated layout, and the phone and online-service rows reuse the same child ids, so each lookup
 * is done inside its own row's view. If the parcel is missing, only the send-message row is wired
 * and the other rows keep their inflated defaults.
 */
package com.torlanix.shopinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.data.model.shopintroduction.ShopCustomerServiceData;
import com.torlanix.intent.DialerLauncher;
import com.torlanix.intent.UrlLauncher;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.styledtext.AbsoluteSizeSpan;
import com.torlanix.styledtext.ColoredText2;
import com.torlanix.styledtext.PlainText;
import com.torlanix.web.QuestionWebFragment;
import com.torlanix.webutil.AppNavigator;

public class ShopCustomerServiceFragment extends DisposableActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shop_info_customer_recyclerview_layout, container, false);

        View phoneLayout = rootView.findViewById(R.id.customer_info_phone_layout);

        View lineLayout = rootView.findViewById(R.id.customer_info_line_layout);

        View messageLayout = rootView.findViewById(R.id.customer_info_send_message_layout);
        TextView textView_send_message = (TextView) messageLayout.findViewById(R.id.customer_send_message);

        // The send-message row is wired before the arguments are read, so it works even when no
        // customer data was passed.
        textView_send_message.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The app-wide setting picks the navigation style: a content redirect carrying an
                // empty Bundle, or a plain redirect request that names the fragment class.
                if (TorlaNixApp.getInstance().getSettings().useContentRedirect()) {
                    FragmentActivity activity = ShopCustomerServiceFragment.this.getActivity();
                    AppNavigator.contentRedirectRequest(
                            QuestionWebFragment.class,
                            new Bundle()
                    ).navigate(activity);
                } else {
                    AppNavigator.redirectRequest(
                            QuestionWebFragment.class.getName(),
                            null,
                            false
                    ).navigate(ShopCustomerServiceFragment.this.getActivity());
                }
            }
        });

        Bundle arguments = getArguments();
        // The key must match the one ShopIntroductionFragment uses when it builds this tab's
        // arguments; this fragment expects to be created with an arguments bundle.
        ShopCustomerServiceData shopCustomerServiceData = arguments.getParcelable("com.torlanix.shopintroduction.customer");

        if (shopCustomerServiceData != null) {


            // phone service
            {
                ImageView phoneIcon = (ImageView) phoneLayout.findViewById(R.id.customer_icon);
                TextView title = (TextView) phoneLayout.findViewById(R.id.item_title);
                final TextView textView_phone = (TextView) phoneLayout.findViewById(R.id.item_title_content);
                TextView msg = (TextView) phoneLayout.findViewById(R.id.item_message_content);

                phoneIcon.setBackgroundResource(R.drawable.icon_phone);
                title.setText(getString(R.string.shop_customer_phone));
                String textView_phone_content_string = shopCustomerServiceData.getPhoneCRM();
                String extension = shopCustomerServiceData.getPhoneCRMExt();
                // Starts empty so a missing or empty extension adds nothing. For example, phone
                // "0223456789" with extension "12" shows the number, then the extension label
                // string, then "12", with both numbers in link styling.
                CharSequence displayExt = "";
                if (extension != null && !extension.isEmpty()) {
                    ColoredText2 extView = this.createLinkText(extension);
                    displayExt = TextUtils.concat(getString(R.string.shop_customer_phone_ext), extView.build());
                }
                textView_phone.setText(TextUtils.concat(this.createLinkText(textView_phone_content_string).build(), displayExt));
                msg.setText(shopCustomerServiceData.getPhoneCRMTimeData());

                // Only the main number is dialed; the extension is shown but never dialed.
                final String phone = textView_phone_content_string;
                textView_phone.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        new DialerLauncher(phone).dial(getActivity());
                    }
                });
            }

            // line service
            {
                boolean hasLineCRM = false;

                final String lineCRM = shopCustomerServiceData.getOnlineCRM();
                final String lineCRMCode = shopCustomerServiceData.getOnlineCRMCode();

                // Both values must be non-empty because the row shows the display text but builds
                // its tap link from the code; if either is missing the whole row is hidden.
                if (lineCRM != null && !lineCRM.isEmpty() &&
                        lineCRMCode != null && !lineCRMCode.isEmpty()) {
                    hasLineCRM = true;
                }

                if (hasLineCRM) {

                    lineLayout.setVisibility(View.VISIBLE);

                    ImageView lineIcon = (ImageView) lineLayout.findViewById(R.id.customer_icon);
                    TextView title = (TextView) lineLayout.findViewById(R.id.item_title);
                    TextView lineCRM_TextView = (TextView) lineLayout.findViewById(R.id.item_title_content);
                    TextView msg = (TextView) lineLayout.findViewById(R.id.item_message_content);

                    lineIcon.setBackgroundResource(R.drawable.icon_line);
                    title.setText(getString(R.string.shop_customer_line));
                    lineCRM_TextView.setText(this.createLinkText(lineCRM).build());
                    msg.setText(shopCustomerServiceData.getOnlineCRMTimeData());

                    lineCRM_TextView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The tap appends the code, not the display text, to a fixed URL
                            // prefix and opens the result through UrlLauncher.
                            String url = "http://line.naver.jp/ti/p/" + lineCRMCode;

                            new UrlLauncher(url).open(getActivity());

                        }
                    });
                } else {
                    lineLayout.setVisibility(View.GONE);
                }

            }

        }

        return rootView;
    }

    /**
     * Builds the link-style text used for the phone, extension and online-service entries: plain
     * text wrapped in an AbsoluteSizeSpan of 14, then in a ColoredText2 with the parsed colour.
     * Callers call build() to get the CharSequence they display.
     */
    private static ColoredText2 createLinkText(String text) {
        PlainText phoneNumberText = new PlainText(text);
        AbsoluteSizeSpan fontSizeText = new AbsoluteSizeSpan(phoneNumberText, 14);
        int colorInt = Color.parseColor("#459be5");
        return new ColoredText2(fontSizeText, colorInt);
    }
}
