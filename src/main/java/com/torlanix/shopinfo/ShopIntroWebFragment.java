/*
 * Shows the shop introduction tab: the shop summary HTML in a WebView, plus supplier name, phone
 * and address lines, all taken from a ShopIntroduceData parcel in the arguments. Touches on the
 * WebView are passed to a GestureDetector, whose listener opens ShopInformationWebActivity with
 * the same summary on a confirmed single tap. Without the parcel the views stay as inflated and no
 * touch handling is attached.
 */
package com.torlanix.shopinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.WebViewConfigurator;
import com.torlanix.data.model.shopintroduction.ShopIntroduceData;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.web.ShopInformationWebActivity;

public class ShopIntroWebFragment extends DisposableActivity {

    /**
     * Created only when introduction data is present; the WebView touch listener that uses it is
     * attached in the same branch, so the detector exists before any touch arrives.
     */
    private GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shop_info_webview_layout, container, false);

        WebView webView = (WebView) rootView.findViewById(R.id.shop_info_webview);
        TextView supplerNameTextView = (TextView) rootView.findViewById(R.id.shop_info_supplier_name);
        TextView supplerCompanyPhoneTextView = (TextView) rootView.findViewById(R.id.shop_info_supplier_phone);
        TextView supplerCompanyAddressTextView = (TextView) rootView.findViewById(R.id.shop_info_supplier_address);

        Bundle arguments = this.getArguments();
        final ShopIntroduceData shopIntroduceData = arguments.getParcelable("com.torlanix.shopintroduction.shop.introduction");
        if (shopIntroduceData != null) {
            this.gestureDetector = new GestureDetector(this.getActivity(),
                                                        new SummaryGestureListener(this.getActivity(), shopIntroduceData.getShopSummary()));

            // Zoom and JavaScript are turned off before the HTML is loaded;
            // WebViewConfigurator.configure runs afterwards on the same WebView.
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(false);
            // Loads the summary string as HTML with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, shopIntroduceData.getShopSummary(), "text/html",
                    "UTF-8", null);
            webView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ShopIntroWebFragment.this.gestureDetector.onTouchEvent(event);
                    // Returning false leaves the event unconsumed, so the WebView still scrolls
                    // and handles the touch itself while the detector only watches.
                    return false;
                }
            });


            WebViewConfigurator.configure(webView);

            // Each line fills a string resource format with supplier fields taken from the same
            // parcel.
            String supplerNameString = getString(R.string.shop_info_supplier_name, shopIntroduceData.getSupplierName());
            String supplerPhoneString = getString(R.string.shop_info_supplier_company_phone, shopIntroduceData.getSupplierCompanyPhone());
            String supplerAddressCity = shopIntroduceData.getSupplierCompanyCity();
            String supplerAddressDistrict = shopIntroduceData.getSupplierCompanyDistrict();
            // The address format receives city, district and then the address, in that order.
            String supplerAddressString = getString(R.string.shop_info_supplier_company_address,
                    supplerAddressCity, supplerAddressDistrict, shopIntroduceData.getSupplierCompanyAddress());

            supplerNameTextView.setText(supplerNameString);
            supplerCompanyPhoneTextView.setText(supplerPhoneString);
            supplerCompanyAddressTextView.setText(supplerAddressString);

        }
        return rootView;
    }

    /**
     * Opens the full summary in ShopInformationWebActivity once a single tap is confirmed, meaning
     * the detector has ruled out a double tap.
     */
    private static final class SummaryGestureListener extends GestureDetector.SimpleOnGestureListener {

        private String summary;
        private Context context;

        public SummaryGestureListener(Context context, String summary) {
            this.summary = summary;
            this.context = context;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A blank summary returns false, so the tap is left unhandled and nothing opens.
            if(StringUtils.isBlank(this.summary)) {
                return false;
            }

            Bundle bundle = new Bundle();
            Intent intent = new Intent(this.context, ShopInformationWebActivity.class);
            bundle.putString("com.torlanix.product.productplus.webviewContent", summary);
            intent.putExtras(bundle);
            // Starts the activity from the context captured when the listener was built.
            this.context.startActivity(intent);

            return true;
        }
    }

}
