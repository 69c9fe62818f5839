/*
 * Builds a sidebar card that inflates one layout holding both a logged-out and a logged-in view,
 * forwards each tap to a single SidebarCardListener, and shows a member card image. Every
 * constructor runs initView, which wires the child views and registers a one-shot pre-draw hook;
 * that hook calls loadMemberCardImage once the card layout has a measured width. The image comes
 * either from a URL in cached tier data, through the image loader and imageTarget, or from a raw
 * resource, and both paths end in setupImageView. setupImageView sizes the layout to the bitmap's
 * aspect ratio and draws the bitmap with rounded corners.
 */
package com.torlanix.sidebar.newsidebar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.badge.DotTextView;
import com.torlanix.badge.NotifyBadgeView;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.memberzone.v2.MemberZoneDataCache;
import com.torlanix.module.base.FavoriteStore;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.prefs.NotifyMessagePrefs;
import com.torlanix.prefs.ShopInfoPrefs;
import com.torlanix.sidebar.member.MemberStore;
import com.torlanix.theme.TintHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class SidebarMemberCardView extends RelativeLayout {

    DotTextView memberZoneView;
    MemberStore memberStore;
    TextView userNameView;
    RelativeLayout cardLayout;
    DotTextView salePageTraceView;
    /**
     * Receives every forwarded click; it may stay null, and then each click handler does nothing.
     */
    SidebarCardListener loginViewListener;
    NotifyBadgeView notifyBadgeView;
    View notLoginView;
    View loginView;

    private TextView loginButton;
    private ImageView cardImageView;
    NotifyMessagePrefs notifyMessagePrefs;
    FavoriteStore favoriteStore;
    private ShopInfoPrefs shopInfoPrefs;
    MemberZoneDataCache memberTierRepository;

    public interface SidebarCardListener {
        void onLoginClick();
        void onMemberZoneClick();
        void onTradesOrderClick();
        void onSalePageTraceClick();
        void onNotifyClick();
        void onCardImageClick();
    }

    /**
     * Each constructor calls initView after the superclass constructor, so child views and click
     * handlers exist as soon as the view is built.
     */
    public SidebarMemberCardView(Context context) {
        super(context);
        initView();
    }

    public SidebarMemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SidebarMemberCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * Only usable on API level 21 and later, where the four-argument RelativeLayout constructor
     * exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SidebarMemberCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Can be set at any time, since each click handler reads this field when the click happens
     * rather than when it is registered.
     */
    public void setLoginViewClickListener(SidebarCardListener listener) {
        this.loginViewListener = listener;
    }

    /**
     * Must run once per instance; inflating with attachToRoot true adds the layout to this view
     * and returns this view, so every lookup below searches inside it.
     */
    private void initView() {
        this.favoriteStore = new FavoriteStore(getContext());
        this.shopInfoPrefs = new ShopInfoPrefs(getContext());
        this.memberStore = new MemberStore(getContext());
        this.notifyMessagePrefs = new NotifyMessagePrefs(getContext());
        this.memberTierRepository = new MemberZoneDataCache();
        View view = LayoutInflater.from(getContext()).inflate(AppResources.LayoutResource.sidebar_login_bigview, this, true);
        this.notLoginView = view.findViewById(AppResources.IdResource.sidebar_card_not_login_view);
        this.loginView = view.findViewById(AppResources.IdResource.sidebar_card_login_view);
        // Because view is this card itself, the light grey background covers the whole card view.
        view.setBackgroundColor(Color.parseColor("#f0f0f0"));
        // The layout must declare a RelativeLayout with this id, otherwise the cast throws.
        cardLayout = (RelativeLayout) view.findViewById(AppResources.IdResource.bg_sidebar_card);
        /**
         * Load member card image when card layout pre draw
         */
        cardLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Unregistering first makes the load run on the first pre-draw pass only, not on
                // every frame.
                cardLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                // Runs here because the card layout has been measured by now; setupImageView reads
                // its width and draws nothing while it is 0.
                loadMemberCardImage();
                // Returning true lets the current draw pass go ahead.
                return true;
            }
        });
        TextView sidebarCardLine = (TextView) view.findViewById(AppResources.IdResource.sidebar_card_line);
        sidebarCardLine.setBackgroundColor(ColorStyleHelper.getGlobalStyleColor());
        cardImageView = (ImageView) view.findViewById(AppResources.IdResource.sidebar_card_img);
        // This handler and the five below share one pattern: null-check loginViewListener, then
        // call the one callback matching the tapped child view.
        cardImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginViewListener != null) {
                    loginViewListener.onCardImageClick();
                }
            }
        });
        this.memberZoneView = (DotTextView) view.findViewById(AppResources.IdResource.sidebar_card_memberzone);
        this.salePageTraceView = (DotTextView) view.findViewById(AppResources.IdResource.sidebar_login_trace_salepage_list);
        this.notifyBadgeView = (NotifyBadgeView) view.findViewById(AppResources.IdResource.sidebar_card_notify);
        this.userNameView = (TextView) view.findViewById(AppResources.IdResource.sidebar_card_login_user_name);

        ImageView crownImageView = (ImageView) view.findViewById(AppResources.IdResource.sidebar_card_login_user_crown);
        TintHelper.tintImage(crownImageView, ColorStyleHelper.getSideMemberFontColor(), ColorStyleHelper.getSideMemberFontColor());

        notifyBadgeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginViewListener != null) {
                    loginViewListener.onNotifyClick();

                }
            }
        });

        this.loginButton = (TextView) view.findViewById(AppResources.IdResource.sidebar_card_login);
        this.loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginViewListener != null) {
                    loginViewListener.onLoginClick();
                }
            }
        });

        this.memberZoneView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginViewListener != null) {
                    loginViewListener.onMemberZoneClick();
                }
            }
        });
        // The trades-order view is not kept in a field; only its click handler refers to it.
        view.findViewById(AppResources.IdResource.sidebar_card_tradesorder).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginViewListener != null) {
                    loginViewListener.onTradesOrderClick();
                }
            }
        });
        this.salePageTraceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginViewListener != null) {
                    loginViewListener.onSalePageTraceClick();
                }
            }
        });
    }

    /**
     * Load member card image from its URL if one exists, otherwise load default image
     */
    void loadMemberCardImage() {
        // Reads tier data through a new cache object; a null result, a null Data or an empty path
        // all fall back to the default image.
        CrmMemberTierData memberTierData = new MemberZoneDataCache().loadTierData();
        boolean hasMemberCardUrl = (memberTierData != null && memberTierData.Data != null && !TextUtils.isEmpty(memberTierData.Data.MemberCardImagePath));
        if (hasMemberCardUrl) {
            final String cardImageUrl = "https:" + memberTierData.Data.MemberCardImagePath;
            // Delivery is asynchronous through imageTarget; that field is set by its initializer
            // before any constructor body runs initView, so it is non-null by the time this line
            // can run.
            ImageLoader.getInstance(getContext()).loadBitmap(cardImageUrl, imageTarget);
        } else
        {
            setDefaultCardImage();
        }
    }

    /**
     * Load member card image from resource
     */
    private void setDefaultCardImage() {
        // inJustDecodeBounds false and inSampleSize 1 decode the full-size pixels, which
        // setupImageView then scales to the layout width.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        setupImageView(BitmapFactory.decodeStream(getResources().openRawResource(AppResources.RawResource.bg_member_defaultcard), null, options));
    }

    /**
     * Image loader callback. onBitmapLoaded receives the loaded image and onBitmapFailed falls back
     * to the default card, so a failed download still shows a card.
     */
    private Target imageTarget = new Target() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setupImageView(bitmap);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            setDefaultCardImage();
        }

        // No placeholder is set while a download runs; the card keeps whatever image it already
        // shows.
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * Setup image view
     */
    private void setupImageView(Bitmap image) {
        // cal new image width and height
        int width = image.getWidth();
        // These dimensions are those of the bitmap, not of the view.
        int height = image.getHeight();
        ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
        // The width is 0 before the first layout pass, which is why loading waits for pre-draw.
        int cardLayoutWidth = cardLayout.getWidth();
        // Scales the height by the layout-to-bitmap width ratio in integer math: a 600x300 bitmap
        // in a 900-pixel-wide layout gives 900 * 300 / 600 = 450; multiplying first keeps the
        // ratio from truncating to 0.
        int cardLayoutHeight = cardLayoutWidth * height / width;
        params.width = cardLayoutWidth;
        params.height = cardLayoutHeight;

        // When the layout has no width yet, or the computed height truncates to 0, nothing is
        // resized or drawn.
        if (cardLayoutWidth > 0 && cardLayoutHeight > 0) {
            // adjust layout size
            cardLayout.setLayoutParams(params);
            ImageView imageView = cardImageView;
            // Scales to exactly the layout size; filter false skips bilinear filtering.
            Bitmap scaledBmp = Bitmap.createScaledBitmap(image, cardLayoutWidth, cardLayoutHeight, false);

            // ARGB_8888 provides an alpha channel, so corners outside the rounded rectangle can
            // stay transparent.
            Bitmap finalBmp = Bitmap.createBitmap(cardLayoutWidth, cardLayoutHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBmp);

            Paint paint = new Paint();
            // The rectangle matches both the scaled bitmap and the output size, so source and
            // destination coincide and pixels are copied one to one.
            Rect rect = new Rect(0, 0, scaledBmp.getWidth(), scaledBmp.getHeight());
            RectF rectF = new RectF(rect);
            float roundPx = 10;
            // The corner radius is 10 dp, converted to pixels for the screen density.
            roundPx = DimensionUtils.dpToPx(roundPx, getResources().getDisplayMetrics());

            paint.setAntiAlias(true);
            // Clears the new bitmap to fully transparent before the mask is drawn.
            canvas.drawARGB(0, 0, 0, 0);
            // The opaque rounded rectangle acts as a mask for the next draw.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN keeps bitmap pixels only where the mask is opaque, so the card's corners come
            // out rounded and transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaledBmp, rect, rect, paint);
            // Shows the masked copy rather than the scaled bitmap itself.
            imageView.setImageBitmap(finalBmp);

        }
    }
}
