package com.torlanix.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.torlanix.AppResources;

/**
 * GifMovieView is a custom {@link android.view.View} implementation that is
 * responsible for drawing the {@link android.graphics.Movie} object.
 * </p>
 *
 * @see android.graphics.Movie
 */
public class GifMovieView extends View {
    /**
     * Position for drawing animations
     */
    private float offsetX;
    private float offsetY;

    private Movie movie;

    /**
     * Time at which the animation started
     */
    private long startTime;

    /**
     * Position within the movie
     */
    private int movieTime = 0;

    /**
     * Scaling factor to fit the animation within view bounds
     */
    private float scale;

    /**
     * Scaled movie bounds
     */
    private int scaledWidth;
    private int scaledHeight;

    /**
     * Scaling factor for higher density displays
     *
     * @see {@link #getDensityDpi()}
     */
    private float densityScale = 1f;

    /**
     * Whether or not the view is visible
     */
    private boolean visible = true;

    /**
     * ID for the movie resource
     */
    private int movieResId;

    /**
     * Construct a {@code GifMovieView} object
     *
     * @param context
     *         application's environment
     */
    public GifMovieView(Context context) {
        this(context, null);
    }

    /**
     * Construct a {@code GifMovieView} object
     *
     * @param context
     *         application's environment
     * @param attrs
     *         attributes set from XML
     */
    public GifMovieView(Context context, AttributeSet attrs) {
        this(context, attrs, AppResources.Styleables.CustomTheme_gifMoviewViewStyle);
    }

    /**
     * Construct a {@code GifMovieView} object
     *
     * @param context
     *         application's environment
     * @param attrs
     *         attributes set from XML
     * @param defStyle
     *         attributes style
     */
    public GifMovieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Movie drawing needs a software layer; API 11 is where setLayerType exists.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray customAttrs = context.obtainStyledAttributes(attrs, AppResources.Styleables.GifMoviewView, defStyle,
                AppResources.Styles.Widget_GifMoviewView);
        // -1 marks that no gif attribute was set, so no movie is decoded and onMeasure falls back
        // to the suggested minimum.
        movieResId = customAttrs.getResourceId(AppResources.Styleables.GifMoviewView_gif, -1);
        customAttrs.recycle();
        if (movieResId != -1) {
            movie = Movie.decodeStream(getResources().openRawResource(movieResId));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();

            // Scaling needs to be done based on natural movie size
            float scaleH = 1f;
            float scaleW = 1f;

            // Measurement needs to make sure the layout will be fitted
            int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);
            // A scale factor is only needed when the movie exceeds a bounded spec; e.g. a 600px
            // movie in 300px gives scaleW 2.
            if (measureModeWidth != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    scaleW = (float) movieWidth / (float) maximumWidth;
                }
            }

            int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);
            if (measureModeHeight != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleH = (float) movieHeight / (float) maximumHeight;
                }
            }

            // Calculate final scaling
            int densityDpi = getDensityDpi();
            // Dense screens enlarge the movie: up to xhdpi 1x, up to xxhdpi 1.5x, beyond that 2x.
            if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
                densityScale = 1.0f;
            } else if (densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
                densityScale = 1.5f;
            } else { // would this be bigger than the xxhdpi?
                densityScale = 2.0f;
            }
            // Dividing by the larger shrink factor fits both axes, but densityScale above 1 can
            // push the result past the spec again; e.g. 1.5 / 2 = 0.75.
            float tmpScale = densityScale / Math.max(scaleH, scaleW);
            scale = tmpScale;

            // Apply scaling to movie size for layout measurement
            scaledWidth = (int) (movieWidth * scale);
            scaledHeight = (int) (movieHeight * scale);

            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Calculate position for animation to be centered
        offsetX = (getWidth() - scaledWidth) / 2f;
        offsetY = (getHeight() - scaledHeight) / 2f;
        visible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            long now = SystemClock.uptimeMillis();

            // Zero means not started, so the first drawn frame sets the animation origin.
            if (startTime == 0) {
                startTime = now;
            }

            int duration = movie.duration();
            // Some GIFs report zero duration; 1000ms stops the modulo from dividing by zero.
            if (duration == 0) {
                duration = 1000;
            }

            movieTime = (int) ((now - startTime) % duration);
            movie.setTime(movieTime);

            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            canvas.scale(scale, scale);

            // The canvas is already scaled, so offsets are divided by scale to land in view
            // pixels.
            movie.draw(canvas, offsetX / scale, offsetY / scale);
            canvas.restore();

            // Each frame schedules the next, so the animation runs only while visible stays true.
            invalidateIfVisible();
        }
    }

    /**
     * If visible, call {@link #invalidate} on the next frame. If not visible, do nothing.
     */
    @SuppressLint("NewApi")
    private void invalidateIfVisible() {
        if (visible) {
            // postInvalidateOnAnimation only exists from API 16 and syncs redraws with the display
            // frame.
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Turning the screen off stops the redraw loop; turning it on restarts it.
        visible = screenState == View.SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == View.VISIBLE;
        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == View.VISIBLE;
        invalidateIfVisible();
    }

    /**
     * Get the display density in dots per inch.
     *
     * @return the screen density expressed as dots per inch
     */
    public int getDensityDpi() {
        return getResources().getDisplayMetrics().densityDpi;
    }
}
