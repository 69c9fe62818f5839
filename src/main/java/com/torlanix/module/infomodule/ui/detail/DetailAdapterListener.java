/*
 * Handles clicks and link loads from the detail adapter for the fragment. A product tap opens its
 * sale page, and an image tap opens the full-screen picture pager. WebView URLs are routed through
 * RouteOnlyAction instead of being loaded in place.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.webkit.WebView;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.product.LargePicturePagerActivity;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.web.action.RouteOnlyAction;
import com.torlanix.web.action.UrlRule;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;

import java.util.ArrayList;

final class DetailAdapterListener implements InfoModuleDetailAdapter.Callback {
		private final InfoModuleDetailFragment fragment;

		DetailAdapterListener(InfoModuleDetailFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onDetailItemClick(InfoModuleCommonDetailDataItemList item) {
			AppNavigator.openSalePage((Context) fragment.getActivity(), item.getSalePageId());
		}

		@Override
		public void onImagesClick(ArrayList<String> imageArray, int pageCurrent) {
			// The extras carry the image list and the start index, with no description. Request
			// code 1 is what the fragment's onActivityResult matches to restore the album page.
			Intent intent = new Intent(fragment.getActivity(), LargePicturePagerActivity.class);
			intent.putExtra("com.torlanix.product.extra.imageUrls", imageArray);
			intent.putExtra("com.torlanix.product.extra.imageIndex", pageCurrent);
			intent.putExtra("com.torlanix.product.extra.pictureDescription", (Parcelable) null);
			fragment.startActivityForResult(intent, 1);
		}

		@Override
		public boolean shouldOverrideUrl(WebView view, String url) {

			new UrlRule();
			UrlInterceptor actionRouter = new RouteOnlyAction();

			// A URL that routes without throwing counts as handled, so the WebView does not load
			// it. On an exception the message is logged and false lets the WebView load the URL
			// itself.
			try {
				actionRouter.handleUrl(fragment.getActivity(), null, view, url);
				return true;

			} catch (Exception e) {
				Logger.log(e.getMessage());
			}

			return false;
		}
	}
