/*
 * Binds coupon list rows through one bind method, so the adapter can bind any row without checking
 * its kind. The section holder ignores its arguments. The item holder fills picture, title,
 * quantity, usage dates and a status mask from the coupon, using the mode and click listener fixed
 * at creation. A used coupon is always masked; in mode 1, a disabled coupon, or one whose
 * count_limit does not exceed usage_limit, is masked too. Taps pass the bound coupon to the
 * listener.
 */
package com.torlanix.coupon.list;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.ui.DimensionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Coupon ViewHolder
 */
public abstract class CouponViewHolder extends RecyclerView.ViewHolder {

	public CouponViewHolder(View itemView) {
		super(itemView);
	}

	/**
	 * Receives null for header rows, whose holder reads nothing.
	 */
	public abstract void bind(PhpCouponItem couponItem, ImageLoader imageLoader);

	public static final class SectionViewHolder extends CouponViewHolder {

		/**
		 * Header rows show fixed content, so binding leaves them as inflated.
		 */
		@Override
		public final void bind(PhpCouponItem couponItem, ImageLoader imageLoader) {
		}

		public SectionViewHolder(View itemView) {
			super(itemView);
		}
	}

	public static final class ItemViewHolder extends CouponViewHolder {

		private ImageView pictureView;

		private TextView titleView;

		private TextView quantityView;

		private TextView statusView;

		private TextView timeView;

		private View rootView;

		private ImageView disableMaskView;

		private CouponListAdapter.OnCouponClickListener clickListener;

		/**
		 * 0 for the member's list and 1 for any other list, as set by the screen through the
		 * adapter.
		 */
		private int mode;

		public ItemViewHolder(View itemView, CouponListAdapter.OnCouponClickListener clickListener, int mode) {
			super(itemView);
			pictureView = (ImageView) itemView.findViewById(R.id.coupon_list_item_pic);
			titleView = (TextView) itemView.findViewById(R.id.coupon_list_item_title);
			quantityView = (TextView) itemView.findViewById(R.id.coupon_list_item_qty);
			disableMaskView = (ImageView) itemView.findViewById(R.id.coupon_list_item_disable_mask);
			statusView = (TextView) itemView.findViewById(R.id.coupon_list_item_status_mask);
			timeView = (TextView) itemView.findViewById(R.id.coupon_list_item_time);

			this.clickListener = clickListener;
			this.mode = mode;
			this.rootView = itemView;
		}

		@Override
		public final void bind(final PhpCouponItem couponItem, ImageLoader imageLoader) {
			// A blank content id is passed to the loader as an empty string.
			imageLoader.load(StringUtils.defaultIfBlank(couponItem.content.uuid, ""), pictureView);

			titleView.setText(couponItem.coupon.name);

			// Checked first, so a used coupon shows the already-used tick in either mode.
			if (couponItem.getCoupon().user_usage_status) {

				disableMaskView.setVisibility(View.VISIBLE);

				statusView.setVisibility(View.VISIBLE);
				statusView.setText(R.string.coupon_list_alreadyuse);
				statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_coupon_tick, 0, 0, 0);
                statusView.setCompoundDrawablePadding(DimensionUtils.dpToPx(3.0f, TorlaNixApp.getAppResources().getDisplayMetrics()));

			} else if (mode == 1) {
                // in the all-coupons list, disabled or sold-out coupons are masked
                boolean f = couponItem.coupon.isEnabled &&
                        couponItem.coupon.count_limit > couponItem.coupon.usage_limit;

				// Example: count_limit 10 and usage_limit 10 is not greater, so the coupon is
				// masked as out of tickets; a disabled coupon is masked whatever the counts.
				if (!f) {

					disableMaskView.setVisibility(View.VISIBLE);

					statusView.setVisibility(View.VISIBLE);
					statusView.setText(R.string.coupon_already_out_of_ticket);
					// Clears any tick a recycled holder kept from a used coupon.
					statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

				} else {
					disableMaskView.setVisibility(View.GONE);
					statusView.setVisibility(View.GONE);
				}
            } else {
				// Each branch sets both views, so a recycled holder never keeps the previous row's
				// mask.
				disableMaskView.setVisibility(View.GONE);
				statusView.setVisibility(View.GONE);
			}

			// INVISIBLE hides the count for unlimited coupons but keeps its space; the text below
			// is still set.
			if (couponItem.coupon.type.equals(TorlaNixApp.getAppContext().getString(R.string.coupon_type_unlimited))) {
                quantityView.setVisibility(View.INVISIBLE);
            } else {
                quantityView.setVisibility(View.VISIBLE);
            }

			// Html.fromHtml renders markup held in the count string.
			quantityView.setText(Html.fromHtml(TorlaNixApp.getAppResources().getString(R.string.coupon_total_count,
					couponItem.coupon.count_limit)));

            timeView.setText(TorlaNixApp.getAppResources().getString(R.string.coupon_list_use_time,
					formatDate(couponItem.coupon.use_start_date), formatDate(couponItem.coupon.use_end_date)));

			// Set on every bind so a recycled row reports the coupon now shown, not an earlier
			// one.
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onCouponClick(couponItem);
					}
				}
			});
		}

		/**
		 * Shortens a date-time to its date using the two resource patterns; text that does not
		 * parse is returned unchanged.
		 */
		private static String formatDate(String dateStrIn) {
			try {
				SimpleDateFormat inFormatter = new SimpleDateFormat(
						TorlaNixApp.getAppResources().getString(R.string.date_format_yyyy_mm_dd_hh_mm_ss));
				SimpleDateFormat outFormatter = new SimpleDateFormat(
						TorlaNixApp.getAppResources().getString(R.string.date_format_yyyy_mm_dd));

				return outFormatter.format(inFormatter.parse(dateStrIn));
			} catch (ParseException e) {
				return dateStrIn;
			}
		}
	}
}
