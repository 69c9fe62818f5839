package com.torlanix.fanpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppConstants;
import com.torlanix.AppResources;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A fan page post's large pictures: the post's photos from the replacement server's Graph API, one
 * page each in the pager, with the first page's label.
 */
@RunWith(RobolectricTestRunner.class)
public class FanPageLargePicActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        AppConstants.localServer = server.hostAndPort();
        FacebookApiService facebook = new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl("graph.facebook.com") + "/")
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                            Retrofit retrofit) {
                        return new Converter<ResponseBody, String>() {
                            @Override
                            public String convert(ResponseBody body) throws IOException {
                                return body.string();
                            }
                        };
                    }
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FacebookApiService.class);
        TorlaNixApiClient.initialize(null, null, null, null, null, facebook, null, null);
    }

    @After
    public void tearDown() {
        AppConstants.localServer = null;
        server.stop();
    }

    @Test
    public void aPhotoPostShowsOnePagePerPhoto() {
        Intent intent = new Intent().putExtra("id", "5001").putExtra("token", "app|secret");
        ActivityController<FanPageLargePicActivity> controller =
                Robolectric.buildActivity(FanPageLargePicActivity.class, intent).setup();
        FanPageLargePicActivity activity = controller.get();
        ViewPager pager = (ViewPager) activity.findViewById(AppResources.IdResource.product_salepage_large_picture_pager);
        long end = System.currentTimeMillis() + 10000;
        while (pager.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1/2", ((TextView) activity.findViewById(AppResources.IdResource.PageText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(AppResources.IdResource.notify_list_progressbar).getVisibility());
    }
}
