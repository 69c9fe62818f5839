/*
 * Shows one store's detail screen: a header with name, phone, mobile, address and picture, then
 * business-hours, introduction and note sections and a row of feature tags. The store comes from
 * the "o2oStore" argument, or, when that is absent, from an API fetch by shop id. onCreateView
 * caches the section views and hides the parts of the shared section layout each section does not
 * use. onResume then calls bindData, directly or from the fetch callback, so bindData relies on
 * onAttach and onCreateView having set context and the views. Tapping the address opens a map list
 * holding only this store, and phone numbers become links that dial.
 */
package com.torlanix.o2oshop.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.WebViewConfigurator;
import com.torlanix.data.model.newo2o.LocationDetailRoot;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.intent.DialerLauncher;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.text.PlayServicesUtils;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.StackLayout;
import com.torlanix.webutil.AppNavigator;

import java.util.ArrayList;

public class StoreDetailFragment extends DisposableActivity implements View.OnClickListener {
    private static final String TAG = StoreDetailFragment.class.getCanonicalName();
    /**
     * Set in onAttach and used by bindData, onClick and the image loads, so it must be set before
     * any of them runs.
     */
    private Context context;

    /**
     * Only appends tag views, so bindData clears tagLayout before each call.
     */
    private final StoreTagHelper tagHelper = new StoreTagHelper();

    private View rootView;

    /**
     * The three sections share one sub-layout with a title, a web view and an open-time block,
     * which is why views in them are looked up by the same ids within each section.
     */
    private View bizHoursSection;
    private View introSection;
    private View noteSection;

    /**
     * Inflated from the ViewStub inside the introduction section in onCreateView; hidden as a
     * whole when the store has no gallery URLs.
     */
    private View gallerySection;

    private ImageView headerPic;

    private StackLayout tagLayout;
    /**
     * Top, middle and bottom slots; their count caps how many gallery URLs loadGalleryImages
     * shows.
     */
    private ImageView[] galleryImages = new ImageView[3];

    /**
     * Null until onResume reads the arguments or the fetch emits; onClick and bindData depend on
     * it.
     */
    LocationListDataList store;

    private int shopId;

    /**
     * Puts the store under "o2oStore", the key onResume reads back; the shop id key is not set
     * here.
     */
    public static final StoreDetailFragment newInstance(LocationListDataList o2oStore) {
        StoreDetailFragment fragment = new StoreDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("o2oStore", o2oStore);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach (Activity act) {
        super.onAttach(act);
        this.context = act;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container for this
        // screen, not here.
        this.rootView = inflater.inflate(
                AppResources.LayoutResource.o2o_store_detail, container, false);

        View rootView = this.rootView;

        this.headerPic = (ImageView) rootView.findViewById(AppResources.IdResource.o2o_store_detail_header_pic);
        this.bizHoursSection = rootView.findViewById(AppResources.IdResource.o2o_store_detail_bizhours_section);
        this.introSection = rootView.findViewById(AppResources.IdResource.o2o_store_detail_intro_section);
        this.noteSection = rootView.findViewById(AppResources.IdResource.o2o_store_detail_note_section);
        this.tagLayout = (StackLayout) rootView.findViewById(AppResources.IdResource.o2o_detail_tag);

        // Each title is found within its own section, since all three use the same id.
        TextView textView = (TextView) this.bizHoursSection.findViewById(AppResources.IdResource.o2o_store_detail_section_title);
        textView.setText(this.getResources().getString(AppResources.AppStringIds.business_hours));
        TintHelper.setTextTint(textView, ColorStyleHelper.getCommonHeaderColor(), ColorStyleHelper.getCommonHeaderColor());

        TextView textView2 = (TextView) this.introSection.findViewById(AppResources.IdResource.o2o_store_detail_section_title);
        textView2.setText(this.getResources().getString(AppResources.AppStringIds.store_intro));
        TintHelper.setTextTint(textView2, ColorStyleHelper.getCommonHeaderColor(), ColorStyleHelper.getCommonHeaderColor());

        TextView textView3 = (TextView) this.noteSection.findViewById(AppResources.IdResource.o2o_store_detail_section_title);
        textView3.setText(this.getResources().getString(AppResources.AppStringIds.note));
        TintHelper.setTextTint(textView3, ColorStyleHelper.getCommonHeaderColor(), ColorStyleHelper.getCommonHeaderColor());


        //hide the parts of each section that are not used here.
        this.bizHoursSection.findViewById(AppResources.IdResource.o2o_store_detail_section_wv).setVisibility(View.GONE);
        // The introduction and note sections show HTML only, so their open-time block is hidden,
        // while business hours keep it but drop the web view.
        this.introSection.findViewById(AppResources.IdResource.o2o_store_detail_section_open_time).setVisibility(View.GONE); // remove open time
        this.noteSection.findViewById(AppResources.IdResource.o2o_store_detail_section_open_time).setVisibility(View.GONE);

        //(Gallery images)
        final ViewStub viewStub = (ViewStub) this.introSection.findViewById(AppResources.IdResource.o2o_store_detail_section_gallery);
        // Inflating replaces the stub in the hierarchy; the gallery slots can only be found after
        // this.
        this.gallerySection = viewStub.inflate();
        this.galleryImages[0] = (ImageView) this.gallerySection.findViewById(AppResources.IdResource.id_img_shop_section_pic_top);
        this.galleryImages[1] = (ImageView) this.gallerySection.findViewById(AppResources.IdResource.id_img_shop_section_pic_middle);
        this.galleryImages[2] = (ImageView) this.gallerySection.findViewById(AppResources.IdResource.id_img_shop_section_pic_bottom);

        // Handled by onClick, which ignores taps until a store is available.
        rootView.findViewById(AppResources.IdResource.o2o_store_detail_addr)
        .setOnClickListener(this);

        return this.rootView;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        String screenName = this.getString(AppResources.AppStringIds.ga_screen_name_o2o_location_detail);
        AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The arguments are read again on every resume, so -1 is used when the id key is absent,
        // and a store fetched earlier is replaced by the argument value, which repeats the fetch
        // when that value is null.
        this.shopId = getArguments().getInt("com.torlanix.o2oshop.shopDetail", -1);
        this.store = getArguments().getParcelable("o2oStore");
        FragmentArgs.setTitle(getString(AppResources.AppStringIds.actionbar_title_physicalstore_info), getActivity());

        Boolean needRefresh = false;

        //if store is null, then call API to get store data
        if (this.store == null) {
            needRefresh = true;
        }

        if (needRefresh) {
            // Fetches the detail for shopId and binds its datum; the subscription is handed to
            // addDisposable.
            addDisposable(TorlaNixApiClient.fetchLocationDetail(this.shopId)
                    .subscribeWith(new ErrorSubscriber<LocationDetailRoot>() {
                        @Override
                        public void onNext(LocationDetailRoot locationDetailRoot) {
                            store = locationDetailRoot.getDatum();
                            bindData();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Only the ErrorSubscriber handling runs, so store stays null and
                            // nothing is bound.
                            super.onError(t);
                        }
                    }));

        } else {
            bindData();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == AppResources.IdResource.o2o_store_detail_addr) {
            // A tap that comes before binding or a finished fetch does nothing.
            if (this.store == null) {
                return;
            }
            // Without Play Services the tap does nothing; otherwise a one-item list is passed with
            // the detail shop type.
            if (PlayServicesUtils.isAvailable(this.context)) {
                ArrayList<LocationListDataList> locationLists = new ArrayList<>();
                locationLists.add(this.store);
                AppNavigator.openO2oShopList(getActivity(), locationLists, StoreMapFragment.ShopType.SHOP_TYPE_DETAIL.type);
            }
        }
    }

    /**
     * Fills every view from store, which must be non-null; onResume can run it more than once, so
     * the phone, mobile and operation-time lines set their visibility in both branches.
     */
    final void bindData() {

        // store title
        ((TextView) this.rootView.findViewById(AppResources.IdResource.o2o_store_detail_header_title)
                ).setText(this.store.getName());

        // store telephone
        TextView view = (TextView) this.rootView.findViewById(AppResources.IdResource.o2o_store_detail_header_tel);
        // The line is hidden when tel is blank even if a prefix exists; otherwise the prefix is
        // wrapped in parentheses, so prefix "02" and tel "1234" show as "(02)1234".
        if (StringUtils.isBlank(this.store.getTel())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            LocationListDataList loc = this.store;
            StringBuffer sl = new StringBuffer ();
            if (null != loc) {
                if (!StringUtils.isBlank(loc.getTelPrepend())) {
                    sl.append("(" + loc.getTelPrepend() + ")");
                }
                if (!StringUtils.isBlank(loc.getTel())) {
                    sl.append(loc.getTel());
                }
            }
            String telNumber = (sl.length() > 0 ) ? sl.toString() : "";
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            view.setText(makeLinkText(telNumber));
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // store mobile
        view = (TextView) this.rootView.findViewById(AppResources.IdResource.o2o_store_detail_header_mobile);
        if (StringUtils.isBlank(this.store.getMobile())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(makeLinkText(this.store.getMobile()));
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // address
        String address = (StringUtils.isBlank(this.store.getAddress()) ? "" : this.store.getAddress());
        TextView tvShopDetailAddr = (TextView) this.rootView.findViewById(AppResources.IdResource.o2o_store_detail_addr);
        tvShopDetailAddr.setText(address);

        TintHelper.setTextTint(tvShopDetailAddr, Color.parseColor("#428bca"), Color.parseColor("#428bca"));

        //bizhour
        String normalTime = (StringUtils.isBlank(
                this.store.getNormalTime()) ? "" : this.store.getNormalTime());

        String weekendTime = (StringUtils.isBlank(
                this.store.getWeekendTime()) ? "" : this.store.getWeekendTime());

        // bind operation time into bizhoursview
        String operationTime = (StringUtils.isBlank(this.store.getOperationTime()) ? "" : this.store.getOperationTime());

        ((TextView)this.bizHoursSection.findViewById(AppResources.IdResource.id_tv_o2o_shop_normal_time
                )).setText(this.context.getString(AppResources.AppStringIds.o2o_shop_normal_time) + normalTime);
        ((TextView)this.bizHoursSection.findViewById(AppResources.IdResource.id_tv_o2o_shop_weekend_time
                )).setText(this.context.getString(AppResources.AppStringIds.o2o_shop_weekend_time)+ weekendTime);
        ((TextView)this.bizHoursSection.findViewById(AppResources.IdResource.id_tv_o2o_shop_operation_time
                )).setText(this.context.getString(AppResources.AppStringIds.o2o_shop_others_time)+ operationTime);

        //intro. section
        WebView wv = (WebView) this.introSection.findViewById(AppResources.IdResource.o2o_store_detail_section_wv);
        // JavaScript is off and the HTML is loaded with no base URL; WebViewConfigurator then
        // applies its own settings to the view.
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setSupportZoom(false);
        wv.getSettings().setJavaScriptEnabled(false);
        wv.loadDataWithBaseURL(null, this.store.getIntroduction(), "text/html", "UTF-8", null);
        WebViewConfigurator.configure(wv);

        // note section, hidden if there is no remark
        if (!StringUtils.isBlank(this.store.getRemark())) {
            wv = (WebView) this.noteSection.findViewById(AppResources.IdResource.o2o_store_detail_section_wv);
            wv.getSettings().setBuiltInZoomControls(true);
            wv.getSettings().setSupportZoom(false);
            wv.getSettings().setJavaScriptEnabled(false);
            wv.loadDataWithBaseURL(null, this.store.getRemark(), "text/html", "UTF-8", null);
            WebViewConfigurator.configure(wv);
        } else {
            // The note section is hidden from the root view when the remark is blank.
            this.rootView.findViewById(AppResources.IdResource.o2o_store_detail_note_section).setVisibility(View.GONE);
        }

        // operation time, hide if it is blank
        if (StringUtils.isBlank(this.store.getOperationTime())) {
            this.bizHoursSection.findViewById(AppResources.IdResource.id_tv_o2o_shop_operation_time).setVisibility(View.GONE);
        } else {
            this.bizHoursSection.findViewById(AppResources.IdResource.id_tv_o2o_shop_operation_time).setVisibility(View.VISIBLE);
        }

        // image
        ImageLoader.getInstance(context).load(this.store.getImageUrl(), headerPic);
        loadGalleryImages(this.store.getGalleryLists());

        //tag
        this.tagLayout.removeAllViews();
        this.tagHelper.addTags(context, tagLayout, this.store);
    }

    /**
     * Loads each URL into the slot with the same index, then hides the unused trailing slots. URLs
     * beyond the three slots are ignored.
     */
    private void loadGalleryImages(ArrayList<String> gallery) {

        // no images, then hide this section
        if (gallery == null || gallery.size() == 0) {
            gallerySection.setVisibility(View.GONE);
            return;
        }

        // Stops at whichever ends first, so five URLs fill the three slots and the last two are
        // dropped.
        for (int i = 0; i < gallery.size() && i < galleryImages.length; i++) {
            ImageLoader.getInstance(context).load(gallery.get(i), galleryImages[i]);
        }

        // Counts down from the last slot to the URL count; with one URL slots 2 and 1 are hidden,
        // and with three or more nothing is.
        for (int i = galleryImages.length - 1; i > gallery.size() - 1; i--) {
            galleryImages[i].setVisibility(View.GONE);
        }
    }

    /**
     * Underlines the whole text and makes it clickable; a tap dials the full text of the tapped
     * TextView, including any "(prefix)".
     */
    private SpannableString makeLinkText(String telNumber) {
        final SpannableString linkText = new SpannableString(telNumber);
        linkText.setSpan(new UnderlineSpan(), 0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (textView instanceof TextView) {
                    TextView tv = (TextView) textView;
                    DialerLauncher dialer = new DialerLauncher(tv.getText());
                    dialer.dial(getActivity());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // ClickableSpan's default drawing colors the text with linkColor and underlines
                // it, so linkColor is set before calling it.
                ds.linkColor = Color.parseColor("#428bca");
                super.updateDrawState(ds);
            }
        };

        // Both spans cover the full text; the exclusive flags keep text inserted at either edge
        // outside them.
        linkText.setSpan(clickableSpan, 0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return linkText;
    }
}
