/*
 * Shows one video entry in the detail list: its title, its publish date, an HTML introduction in
 * one WebView and, when the clip link yields an id, an embedded YouTube player in a second
 * WebView. The constructor computes the player size once from the screen width, and bind fills the
 * views each time the holder is reused. onPrimaryAction pauses both WebViews and onSecondaryAction
 * resumes them. Link taps in the introduction go to the adapter callback, while navigation in the
 * player stays inside its own view.
 */
package com.torlanix.module.infomodule.ui.detail.viewholder;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.WebViewConfigurator;
import com.torlanix.fanpage.FanPageYouTubeActivity;
import com.torlanix.module.base.link.LinkHelper;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.infomodule.InfoModuleResources;
import com.torlanix.module.infomodule.ui.VideoWebChromeClient;
import com.torlanix.module.infomodule.ui.detail.ContentListener;
import com.torlanix.module.infomodule.ui.detail.DetailViewHolder;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter;
import com.torlanix.module.infomodule.ui.detail.item.DetailItem;
import com.torlanix.module.infomodule.ui.detail.item.VideoDetailItem;
import com.torlanix.module.infomodule.ui.view.VideoEnabledWebView;

public final class ContentDetailViewHolder extends DetailViewHolder implements ContentListener
{
    /**
     * Supplied by the adapter and asked how each URL opened from the introduction WebView is
     * handled.
     */
    InfoModuleDetailAdapter.Callback callback;
    /**
     * Clip id of the currently bound item. The fullscreen listener reads it when it fires, so it
     * always uses the id from the latest bind.
     */
    String videoId;
    private TextView titleText;
    private TextView postDateText;
    private ViewGroup videoContainer;
    private WebView contentWebView;
    private LinkHelper linkHelper;
    private VideoEnabledWebView youtubeWebView;
    private VideoWebChromeClient chromeClient;
    private int videoWidth;
    private int videoHeight;

    public ContentDetailViewHolder(View view, InfoModuleDetailAdapter.Callback callback) {
        super(view);
        this.callback = callback;
        this.titleText = ((TextView)view.findViewById(InfoModuleResources.ViewIds.infomodule_detail_title_txt));
        this.postDateText = ((TextView)view.findViewById(InfoModuleResources.ViewIds.infomodule_detail_post_date_txt));
        this.videoContainer = ((ViewGroup)view.findViewById(InfoModuleResources.ViewIds.infomodule_detail_video_container));
        this.contentWebView = ((WebView)view.findViewById(InfoModuleResources.ViewIds.infomodule_detail_content_webview));
        this.linkHelper = new LinkHelper();
        this.youtubeWebView = ((VideoEnabledWebView)view.findViewById(InfoModuleResources.ViewIds.youtube_view));
        // The anonymous subclass gives onProgressChanged an empty body, so progress updates do
        // nothing. One client is created here and reused across binds, and each video bind
        // replaces its fullscreen listener.
        this.chromeClient = new VideoWebChromeClient(youtubeWebView) {
            @Override
            public final void onProgressChanged(WebView webview, int progress) {}
        };
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // The width is the screen width converted by pxToDp minus 20, and the height is 9/16 of
        // that with the integer division done first; for a converted width of 360, the width is
        // 340 and the height is 9*(340/16)=9*21=189.
        videoWidth = (-20 + DimensionUtils.pxToDp(displayMetrics.widthPixels, displayMetrics));
        videoHeight = (9 * (videoWidth / 16));
    }

    @Override
    public final void bind(DetailItem detailItem, int position)
    {
        // The cast is unconditional, so this holder must receive only VideoDetailItem entries; any
        // other item throws ClassCastException.
        VideoDetailItem video = (VideoDetailItem)detailItem;
        // A blank or missing title or date is shown as empty text.
        this.titleText.setText(StringUtils.defaultIfBlank(video.videoData.getTitle(), ""));
        this.postDateText.setText(StringUtils.defaultIfBlank(video.videoData.getPublishedDate(), ""));
        this.contentWebView.setVisibility(View.VISIBLE);
        this.contentWebView.getSettings().setBuiltInZoomControls(false);
        this.contentWebView.getSettings().setSupportZoom(false);
        this.contentWebView.getSettings().setJavaScriptEnabled(true);
        // The introduction is loaded as inline HTML with a null base URL, so relative links inside
        // it resolve against about:blank.
        this.contentWebView.loadDataWithBaseURL(null, StringUtils.defaultIfBlank(video.videoData.getIntroduction(), ""), "text/html", "UTF-8", null);
        // Each bind installs a new client that passes every navigation to
        // callback.shouldOverrideUrl, and that result decides whether the WebView loads the URL
        // itself.
        this.contentWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            @TargetApi(11)
            public final boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                return callback.shouldOverrideUrl(view, url);
            }
        });
        WebViewConfigurator.configure(contentWebView);
        // videoId is cleared when the clip link is null, so a recycled holder does not keep the
        // previous item's id.
        if (video.videoData.getClipLink() != null) {
            videoId = LinkHelper.parseClipId(video.videoData.getClipLink());
        } else {
            videoId = null;
        }
        // A blank id, from a missing link or nothing parsed, shows the placeholder frame image,
        // hides the player and returns before the chrome client is touched.
        if (StringUtils.isBlank(videoId))
        {
            ((ImageView)videoContainer.findViewById(InfoModuleResources.ViewIds.infomodule_detail_video_frame_img)).setVisibility(View.VISIBLE);
            youtubeWebView.setVisibility(View.GONE);
            return;
        }
        ((ImageView)videoContainer.findViewById(InfoModuleResources.ViewIds.infomodule_detail_video_frame_img)).setVisibility(View.GONE);
        youtubeWebView.setVisibility(View.VISIBLE);
        // Any fullscreen change, whether entering or leaving, opens FanPageYouTubeActivity with
        // the id under "videoName" instead of going fullscreen in place.
        this.chromeClient.fullscreenListener = new VideoWebChromeClient.FullscreenListener() {
            @Override
            public final void onFullscreenChanged(boolean fullscreen) {
                Intent intent = new Intent(itemView.getContext(), FanPageYouTubeActivity.class);
                intent.putExtra("videoName", videoId);
                itemView.getContext().startActivity(intent);
            }
        };
        this.youtubeWebView.setWebChromeClient(chromeClient);
        this.youtubeWebView.setWebViewClient(new SameViewWebViewClient());
        // The id is URI-encoded before it goes into the embed URL, and the precomputed width and
        // height size the iframe; the query parameters request autoplay, player controls and
        // fullscreen.
        this.youtubeWebView.loadDataWithBaseURL(null, "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><iframe class=\"youtube-player\" style=\"border: 0; width: " + videoWidth + "; height: " + videoHeight + "; padding:0px; margin:0px\" id=\"player\" type=\"text/html\" src=\"https://www.youtube.com/embed/" + Uri.encode(videoId) + "?fs=1&autoplay=1&controls=1&showinfo=0&modestbranding=1&enablejsapi=1&rel=0\" frameborder=\"0\" webkitallowfullscreen mozallowfullscreen allowfullscreen>\n</iframe>\n" , "text/html", "UTF-8", null);
    }

    @Override
    public final void onPrimaryAction()
    {
        // The null checks cover layouts that lack either WebView; each present WebView pauses
        // whatever it can pause while the item is inactive.
        if (this.contentWebView != null) {
            this.contentWebView.onPause();
        }
        if (this.youtubeWebView != null) {
            this.youtubeWebView.onPause();
        }
    }

    @Override
    public final void onSecondaryAction()
    {
        // Mirrors onPrimaryAction by resuming both WebViews when present.
        if (this.contentWebView != null) {
            this.contentWebView.onResume();
        }
        if (this.youtubeWebView != null) {
            this.youtubeWebView.onResume();
        }
    }

    /**
     * Keeps player navigation inside the same WebView: every URL is loaded there, and returning
     * true stops the system from opening it elsewhere.
     */
    private final class SameViewWebViewClient extends WebViewClient
    {
        private SameViewWebViewClient() { }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            return true;
        }
    }
}
