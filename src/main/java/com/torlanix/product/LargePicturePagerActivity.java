/*
 * Shows a full-screen, swipeable gallery of image URLs taken from an intent extra. A page counter
 * in "current/total" form follows each page change, and an optional description panel shows name,
 * color/size, and original and discounted prices. The starting page is the saved instance index if
 * one exists, otherwise the index given in the intent. Both the back button and a tap on an image
 * finish with RESULT_OK and return the current page under "resultExtraPageIndex".
 */
package com.torlanix.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;

import java.util.ArrayList;

import truba.touchgallery.NineyiGalleryViewPager;
import truba.touchgallery.UrlPagerAdapter;

public class LargePicturePagerActivity extends Activity implements View.OnClickListener {

    private NineyiGalleryViewPager galleryPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(AppResources.LayoutResource.large_picture_pager);

        galleryPager = (NineyiGalleryViewPager)findViewById(AppResources.IdResource.large_picture_pager);

        final TextView pageText = (TextView)findViewById(AppResources.IdResource.page_text);

        // When this extra is missing, no adapter is set and the page text stays as the layout
        // defines it.
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("com.torlanix.product.extra.imageUrls");
        if (imageUrls != null) {
            // Final so that the page-change listener below can capture the total.
            final int count = imageUrls.size();
            if (count > 0) {
                //current page is page #1
                pageText.setText("1/"+count);
            }

            // The activity is passed as the click listener, so tapping an image reaches onClick
            // and closes the gallery.
            UrlPagerAdapter adapter = new UrlPagerAdapter(
                    this, imageUrls, this);
            galleryPager.setAdapter(adapter);

            galleryPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                // Positions start at zero, so the text adds one; for example, position 2 of 5
                // images shows "3/5".
                @Override
                public void onPageSelected(int position) {
                    //display selected page number text
                    pageText.setText((position+1)+"/"+count);
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            });

            // A saved index from a recreated activity takes priority over the index in the intent.
            if (savedInstanceState != null) {
                galleryPager.setCurrentItem(savedInstanceState.getInt("savedStateSelectedPageIndex"));
            } else {
                // 若有夾帶進來的圖片 index, 則從指定的圖開始 show
                int imageIndex = getIntent().getIntExtra("com.torlanix.product.extra.imageIndex", -1);
                // Both the default of -1 and an index of 0 skip this call and leave the first page
                // showing; an index of 3 opens the fourth image.
                if (imageIndex > 0) {
                    galleryPager.setCurrentItem(imageIndex);
                }
            }
        }

        // Set picture description
        PictureDescription pictureDescription = getIntent().getParcelableExtra("com.torlanix.product.extra.pictureDescription");
        // The description stub is shown only when the caller passed this parcelable.
        if (pictureDescription != null) {
            View stubPictureDescription = findViewById(AppResources.IdResource.stub_picture_description);
            stubPictureDescription.setVisibility(View.VISIBLE);
            ((TextView) stubPictureDescription.findViewById(AppResources.IdResource.name_result)).setText(pictureDescription.name);
            ((TextView) stubPictureDescription.findViewById(AppResources.IdResource.colorsize_result)).setText(pictureDescription.colorSize);
            TextView priceOrigin = ((TextView) stubPictureDescription.findViewById(AppResources.IdResource.price_origin_result));
            // ORs the strike-through flag into the existing flags so that the other paint flags
            // are kept.
            priceOrigin.setPaintFlags(priceOrigin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceOrigin.setText(String.format(getString(AppResources.AppStringIds.price_format_with_dollar_sign), pictureDescription.priceOrigin));
            ((TextView) stubPictureDescription.findViewById(AppResources.IdResource.price_discount_result)).setText(String.format(getString(AppResources.AppStringIds.price_format_with_dollar_sign), pictureDescription.priceDiscount));
        }


    }

    /**
     * Back pressed from gestures (including back button)
     * 要把 current index 回傳到 prev listener
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Any caller that started this for a result reads the last viewed page under this key.
        data.putExtra("resultExtraPageIndex", galleryPager.getCurrentItem());
        setResult(RESULT_OK, data);
        finishWithResult();
    }

    private void finishWithResult() {
        // Prevents a second super.onBackPressed if a tap and a back press both arrive while the
        // activity is already finishing.
        if (!this.isFinishing()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate to restore the same page after recreation.
        outState.putInt("savedStateSelectedPageIndex", galleryPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.clearScreenName();
    }

    @Override
    public void onClick(View v) {
        // A tap returns the same result as a back press.
        Intent data = new Intent();
        data.putExtra("resultExtraPageIndex", galleryPager.getCurrentItem());
        setResult(RESULT_OK, data);
        finishWithResult();
    }

    /**
     * Carries the description text and prices in the intent; all four fields are public and may be
     * left at their defaults.
     */
    public static final class PictureDescription implements Parcelable {
        public String colorSize;
        public String name;
        public double priceOrigin;
        public double priceDiscount;

        public PictureDescription() {

        }

        /* everything below here is for implementing Parcelable */

        @Override
        public int describeContents() {
            return 0;
        }

        // write your object's data to the passed-in Parcel
        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The fields must be written in the same order that the private Parcel constructor
            // reads them.
            out.writeString(colorSize);
            out.writeString(name);
            out.writeDouble(priceOrigin);
            out.writeDouble(priceDiscount);
        }

        /**
         * Parcelable requires this static field for getParcelableExtra to rebuild the object.
         */
        public static final Parcelable.Creator<PictureDescription> CREATOR = new Parcelable.Creator<PictureDescription>() {
            public PictureDescription createFromParcel(Parcel in) {
                return new PictureDescription(in);
            }

            public PictureDescription[] newArray(int size) {
                return new PictureDescription[size];
            }
        };

        private PictureDescription(Parcel in) {
            colorSize = in.readString();
            name = in.readString();
            priceOrigin = in.readDouble();
            priceDiscount = in.readDouble();
        }
    }

}
