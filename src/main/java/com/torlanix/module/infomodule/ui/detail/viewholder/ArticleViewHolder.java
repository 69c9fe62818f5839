/*
 * Binds an article item into a detail row: title and date as text, the main image loaded from its
 * URL, and the introduction rendered as HTML in a WebView. Link taps inside the WebView go to the
 * adapter callback, which decides whether the WebView loads them.
 */
package com.torlanix.module.infomodule.ui.detail.viewholder;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torlanix.WebViewConfigurator;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.infomodule.InfoModuleResources;
import com.torlanix.module.infomodule.ui.detail.DetailViewHolder;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter;
import com.torlanix.module.infomodule.ui.detail.item.ArticleDetailItem;
import com.torlanix.module.infomodule.ui.detail.item.DetailItem;
import com.torlanix.ui.InfoModuleDetailMainImageView;

/**
 * Delegation for article
 *
 */

public final class ArticleViewHolder extends DetailViewHolder
{
    private TextView titleText;
    private TextView dateText;
    private InfoModuleDetailMainImageView mainImage;
    private WebView webView;
    InfoModuleDetailAdapter.Callback listener;

    @Override
    public void bind(DetailItem item, int position)
    {
        final ArticleDetailItem articleDetailItem = (ArticleDetailItem) item;
        titleText.setText(
                StringUtils.defaultIfBlank(articleDetailItem.articleData.getTitle(), ""));
        dateText.setText(
                StringUtils.defaultIfBlank(articleDetailItem.articleData.getPublishedDate(), ""));

        // The image load is tied to the item view's context, and the loader fills mainImage when
        // the image arrives.
        ImageLoader.with(itemView.getContext()).load(articleDetailItem.articleData.getImageUrl(), mainImage);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // The introduction is loaded as an HTML string with no base URL, and a blank introduction
        // falls back to an empty document.
        webView.loadDataWithBaseURL(null,
                StringUtils.defaultIfBlank(articleDetailItem.articleData.getIntroduction(), ""),
                "text/html",
                "UTF-8",
                null);

        // A new client is installed on each bind; when the callback returns true, the WebView does
        // not load that URL itself.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {

                return listener.shouldOverrideUrl(view, url);
            }
        });
        WebViewConfigurator.configure(webView);
        /**
         * Solving the problem of weird focusing the WebView
         */
        mainImage.setFocusable(true);
        // The order matters: requestFocus has no effect on a view that is not focusable, so
        // focusability is switched on just for this call.
        mainImage.requestFocus();
        mainImage.setFocusable(false);
    }

    /**
     * The views are looked up once here and reused on each bind.
     */
    public ArticleViewHolder(View itemView, InfoModuleDetailAdapter.Callback listener)
    {
        super(itemView);

        this.listener = listener;
        titleText = (TextView) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_title_txt);
        dateText = (TextView) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_post_date_txt);
        mainImage = (InfoModuleDetailMainImageView) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_article_detail_main_pic_img);
        webView = (WebView) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_content_webview);
    }
}
