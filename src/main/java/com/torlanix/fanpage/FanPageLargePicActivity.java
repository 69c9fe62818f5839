/*
 * Shows every image of one Facebook photo post in a swipeable gallery with a "current/total"
 * counter. The post id and access token come from the intent extras written by FanPageFragment.
 * The photos response is parsed as FBPhotos; a post without sub-attachments is parsed again as
 * FBSubPhoto for its single image. The resulting URLs feed a UrlPagerAdapter, and a tap on a
 * picture closes the screen.
 */
package com.torlanix.fanpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.fanpage.FBPhotos;
import com.torlanix.data.model.fanpage.FBSubPhoto;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.retrofit.ToolbarActivity;
import com.torlanix.proximity.BeaconData;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

import truba.touchgallery.UrlPagerAdapter;

public class FanPageLargePicActivity extends ToolbarActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView pageText;
    private String token;
    private ProgressBar progressBar;

    private UrlPagerAdapter galleryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResource.product_salepage_large_picture_viewpager);

        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        String id = intent.getStringExtra("id");

        pageText = (TextView) this.findViewById(AppResources.IdResource.PageText);
        progressBar = (ProgressBar) this.findViewById(AppResources.IdResource.notify_list_progressbar);
        progressBar.setVisibility(View.VISIBLE);
        viewPager = (ViewPager) this.findViewById(AppResources.IdResource.product_salepage_large_picture_pager);
        // Page selection rewrites the counter, e.g. position 2 of 5 shows "3/5"; galleryAdapter
        // exists by then because the pager gets it only after loading.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // This method will be invoked when a new page becomes selected.
            @Override
            public void onPageSelected(int position) {
                pageText.setText((position + 1) + "/" + galleryAdapter.getCount());
                galleryAdapter.notifyDataSetChanged();
            }

            // This method will be invoked when the current page is scrolled
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The response arrives as a raw String and is parsed here, so both model classes can read
        // the same JSON.
        this.addDisposable(TorlaNixApiClient.fetchFacebookPhotos(id, token).subscribeWith(new ErrorSubscriber() {
            @Override
            public void onNext(Object o) {
                final String result = (String) o;
                List<String> data = new ArrayList<>();
                BeaconData accessInfo = new BeaconData();
                accessInfo.value = token;

                FBPhotos fbPhotos = ApiUrls.gson.fromJson(result, FBPhotos.class);
                // No sub-attachment means a single photo: the same JSON is reparsed and the first
                // entry's image source taken; otherwise every sub-attachment's image source is
                // added in response order.
                if (fbPhotos.getData().get(0).getSubAttachment() == null) {
                    FBSubPhoto fbSubPhoto = ApiUrls.gson.fromJson(result, FBSubPhoto.class);
                    data.add(fbSubPhoto.getData().get(0).getMedia().getImage().getSrc());
                } else {
                    for (int i = 0; i < fbPhotos.getData().get(0).getSubAttachment().getData().size(); i++) {
                        data.add(fbPhotos.getData().get(0).getSubAttachment().getData().get(i).getMedia().getImage().getSrc());
                    }
                }
                // The activity is passed as the click listener, so tapping a picture runs onClick
                // and goes back.
                galleryAdapter = new UrlPagerAdapter(FanPageLargePicActivity.this, data, FanPageLargePicActivity.this);
                // Starts at page one, e.g. "1/4" for four images.
                pageText.setText((0 + 1) + "/" + galleryAdapter.getCount());
                viewPager.setAdapter(galleryAdapter);
                progressBar.setVisibility(View.GONE);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Pages are removed from the pager before the activity is torn down.
        if (viewPager != null)
            viewPager.removeAllViews();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        FanPageLargePicActivity.this.onBackPressed();
    }
}
