/*
 * Links basket layout animation events to the fragment. A collapsed basket becomes invisible and
 * an expanding one visible, and a tapped basket item opens its sale page.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.view.View;

import com.torlanix.module.infomodule.ui.detail.item.CommonDetailItem;
import com.torlanix.module.infomodule.ui.detail.ui.InfoBasketLayout;
import com.torlanix.webutil.AppNavigator;

final class InfoBasketAnimateListener implements InfoBasketLayout.OnInfoBasketAnimateListener {
		private final InfoModuleDetailFragment fragment;

		InfoBasketAnimateListener(InfoModuleDetailFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onCollapsed() {
			// INVISIBLE rather than GONE keeps the layout's space, and the fragment's scroll
			// listener tests for INVISIBLE before fading the basket back in.
			fragment.basketLayout.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onExpanding() {
			fragment.basketLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public void onItemClicked(CommonDetailItem item) {
			AppNavigator.openSalePage(fragment.getContext(), item.commonData.getSalePageId());
		}
	}
