/*
 * Sizes rows in the two-span detail grid. Type 5 items take one span, so they sit two per row.
 * Every other item, and any position past the end of detailItems, takes the full width of 2.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.support.v7.widget.GridLayoutManager;

final class DetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
		private final InfoModuleDetailFragment fragment;

		DetailSpanSizeLookup(InfoModuleDetailFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public int getSpanSize(int position) {
			if(fragment.detailItems == null || fragment.detailItems.size() <= position) return 2;
			return (fragment.detailItems.get(position).getItemType() == 5 ? 1 : 2);
		}
	}
