/*
 * Web chrome client for a video-capable web view. Through an optional listener, it reports when
 * the page asks to show a custom view that is a FrameLayout. The orientation-aware show overload
 * passes its request to the two-argument one, so both report the same way. Hiding does nothing,
 * and media player errors return false.
 */
package com.torlanix.module.infomodule.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.torlanix.module.infomodule.ui.view.VideoEnabledWebView;

public class VideoWebChromeClient extends WebChromeClient implements MediaPlayer.OnErrorListener {
    /**
     * Optional; while it is null, show requests are ignored.
     */
    public FullscreenListener fullscreenListener;
    private boolean fullscreen;
    private VideoEnabledWebView webView;

    public VideoWebChromeClient() {
    }

    public VideoWebChromeClient(final VideoEnabledWebView webView) {
        this.webView = webView;
        this.fullscreen = false;
    }

    @Override
    public void onShowCustomView(final View view, final CustomViewCallback callback) {
        if (view instanceof FrameLayout) {
            // A video wants to be shown
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenChanged(true);
            }
        }
    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onShowCustomView(final View view, final int requestedOrientation, final CustomViewCallback callback) {
        // The requested orientation is dropped.
        onShowCustomView(view, callback);
    }

    @Override
    public boolean onError(final MediaPlayer mPlayer, final int what, final int extra) {
        // Returning false tells MediaPlayer the error was not handled, so its completion listener
        // is called next.
        return false;
    }

    public interface FullscreenListener {
        void onFullscreenChanged(boolean isFullscreen);
    }
}
