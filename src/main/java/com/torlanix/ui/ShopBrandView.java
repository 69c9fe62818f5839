/*
 * Brand intro banner that inflates shopbrandlayout into this LinearLayout, wires its two link
 * buttons and sets its own height from its width. Both buttons share one routing, which needs an
 * activity given through setNavigatorActivity. onMeasure keeps the banner at a fixed
 * width-to-height ratio whatever height the parent offers.
 */
package com.torlanix.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.deeplink.ActivityHelper;
import com.torlanix.intent.NavigatorFactory;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.web.ExternalLinkHelper;
import com.torlanix.webutil.AdUrlChecker;
import com.torlanix.webutil.AppNavigator;

/**
 * 商家簡介樣式
 */
@SuppressWarnings("JavadocReference")
public class ShopBrandView extends LinearLayout {

	/**
	 * Null until setNavigatorActivity is called; the button handlers pass it to every navigation
	 * call.
	 */
	private FragmentActivity activity;

	public ShopBrandView(Context context) {

		super(context);
		initButtons();
	}

	public ShopBrandView(Context context, AttributeSet attrs) {

		super(context, attrs);
		initButtons();
	}

	@TargetApi(11)
	public ShopBrandView(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		initButtons();
	}

	private void initButtons(){

		LayoutInflater factory = LayoutInflater.from(getContext());
		View brandLayout = factory.inflate(AppResources.LayoutResource.shopbrandlayout, this);
		Button btn1 = (Button) brandLayout.findViewById(AppResources.IdResource.brand_link_btn1);

		btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "";
                if (!url.isEmpty()) {
					// A URL goes first to the activity's navigator factory; if that yields no
					// navigator, ad URLs open as external links and any other URL opens through
					// AppNavigator. Without a factory nothing opens.
					NavigatorFactory navigatorFactory =
						ActivityHelper.getNavigatorFactory(getActivity());
					if (null != navigatorFactory) {
						Navigator navigator = navigatorFactory.forUrl(url);
						if (null != navigator) {
							navigator.navigate(getActivity());
						} else if (AdUrlChecker.isAdUrl(url, false)) {
							ExternalLinkHelper.openExternalUrl(getActivity(), url);
						} else {
							AppNavigator.openUrl((Context) getActivity(), url);
						}
					}
                }
            }
        });

		Button btn2 = (Button) brandLayout.findViewById(AppResources.IdResource.brand_link_btn2);
		btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String url = "";
                if (!url.isEmpty()) {
					NavigatorFactory navigatorFactory =
						ActivityHelper.getNavigatorFactory(getActivity());
					if (null != navigatorFactory) {
						Navigator navigator = navigatorFactory.forUrl(url);
						if (null != navigator) {
							navigator.navigate(getActivity());
						} else if (AdUrlChecker.isAdUrl(url, false)) {
							ExternalLinkHelper.openExternalUrl(getActivity(), url);
						} else {
							AppNavigator.openUrl((Context) getActivity(), url);
						}
					}
                }
            }
        });

	}
	
	/**
	 * 紀錄傳入的 FragmentActivity instance, 供連結導頁使用
	 */
	public void setNavigatorActivity (FragmentActivity activity) {
		this.activity = activity;
	}

	public FragmentActivity getActivity () {
		return activity;
	}
	
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Height is width divided by 4.740741 and forced EXACTLY, while the width spec passes
		// through; a 1080 px width gives about 227.8, rounded to 228.
		float ratio = 4.740741f;
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int width = parentWidth;
		int height = Math.round(width / ratio);
		
		final int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
				MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
	}
}
