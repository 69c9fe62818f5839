/*
 * Web view that feeds its touch stream to a gesture detector and a scale detector that share one
 * listener. Pinches, double taps and scroll changes become FadeHandler messages: 1 shows the zoom
 * buttons and 0 hides them after a delay. Scale start, progress and end also go to an optional
 * OnGestureListener. setMyHandler must run before the view scrolls or is touched, because the
 * handler is used without a null check.
 */
package com.torlanix.product.productplus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebView;

import com.torlanix.webutil.Logger;

public class ProductPlusWebView extends WebView {
    private ProductPlusBaseActivity.FadeHandler handler;
    private OnGestureListener listener;
    GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;

    public ProductPlusWebView(Context context) {
        super(context);
        this.init();

    }

    public ProductPlusWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ProductPlusWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    @SuppressLint("NewApi")
    public ProductPlusWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.init();
    }

    private void init() {
        ScaleGestureListener scaleGestureListener = new ScaleGestureListener();
        // One listener instance serves both detectors, receiving double taps from the first and
        // scale events from the second.
        gestureDetector = new GestureDetector(getContext(), scaleGestureListener);
        scaleGestureDetector = new ScaleGestureDetector(getContext(), scaleGestureListener);
    }

    public void setMyHandler(ProductPlusBaseActivity.FadeHandler handler) {
        this.handler = handler;
        // Queues an immediate message 0, so the hide countdown starts as soon as the handler is
        // installed.
        this.handler.sendEmptyMessage(0);
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    public interface OnGestureListener {

        public void onScale2();

        public void onScaleBegin2();

        public void onScaleEnd2();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detectors only see the event. The WebView still handles it, so scrolling and
        // zooming keep working.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Sends show, then hide. Message 1 cancels any fade and starts a fade-in, then message 0
        // cancels that at full opacity and schedules a fade-out 3000 ms later. Each scroll step
        // therefore leaves the buttons visible for three more seconds.
        this.handler.sendEmptyMessage(1);
        this.handler.sendEmptyMessage(0);
        Logger.log("---> webview onScroll distanceY: " + l + " , " + t + " , " + oldl + " , " + oldt + " , " + computeVerticalScrollOffset());
    }

    private final class ScaleGestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        public boolean onScale(ScaleGestureDetector detector) {
            handler.sendEmptyMessage(1);
            if (listener != null) {
                listener.onScale2();
            }
            // Returning true tells the detector the scale was handled, so it measures the next
            // factor from this point.
            return true;
        }

        public boolean onScaleBegin(ScaleGestureDetector detector) {
            handler.sendEmptyMessage(1);
            if (listener != null) {
                listener.onScaleBegin2();
            }
            // Returning true lets the detector go on with the gesture.
            return true;
        }

        public void onScaleEnd(ScaleGestureDetector detector) {
            // Only message 0 is sent here, so the buttons stay up during the pinch and fade 3000
            // ms after it ends.
            handler.sendEmptyMessage(0);
            if (listener != null) {
                listener.onScaleEnd2();
            }
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(0);
            return super.onDoubleTapEvent(e);
        }

    }
}
