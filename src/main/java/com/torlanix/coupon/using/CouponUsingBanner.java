/*
 * Fills one of two coupon banners from a PhpCouponUseStatus. CodeBanner writes a title, an
 * optional PIN subtitle and the first serial number into text views, while BarcodeBanner renders
 * up to three serial numbers as barcode images. Each subclass looks up its views in the container
 * given to its constructor, so that container must come from the matching banner layout before
 * bind is called. BarcodeBanner starts one BarcodeGenerateTask per serial number and keeps its
 * container hidden until the number of returned callbacks equals serial_number_limit.
 */
package com.torlanix.coupon.using;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.coupon.CouponFilter;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.memberzone.BarcodeGenerateTask;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.webutil.Logger;

public abstract class CouponUsingBanner {
	/**
	 * Implementations read coupon.coupon and choose their texts by serial_number_origin_type
	 * through CouponFilter's static checks.
	 */
	public abstract void bind( PhpCouponUseStatus coupon, CouponFilter filter );

	/**
	 * Banner that shows the serial number as text, used for the TorlaNix and Family Famiport kinds.
	 */
	public final static class CodeBanner extends CouponUsingBanner {
		TextView titleText;
		TextView subtitleText;
		TextView codeText;

		public CodeBanner( View container ) {
			titleText = (TextView) container.findViewById (AppResources.IdResource.coupon_using_code_title);
			subtitleText = (TextView) container.findViewById (AppResources.IdResource.coupon_using_code_subtitle);
			codeText = (TextView) container.findViewById (AppResources.IdResource.coupon_using_code_code);
		}

		@Override
		public final void bind( PhpCouponUseStatus coupon, CouponFilter filter ) {
			// The resolved title picked here is set again by the if/else below from the same
			// resource ids, so that branch decides which title remains.
			titleText.setText( CouponFilter.isTorlaNixKind(coupon.coupon.serial_number_origin_type) ?
					TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.coupon_using_code_title_torlanix) :
					TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.coupon_using_code_title_family_famiport)
					);
			// Only Famiport coupons make the PIN subtitle visible; other kinds leave it at the
			// visibility the layout gives it.
			if(CouponFilter.isFamilyFamiportKind(coupon.coupon.serial_number_origin_type)){
				titleText.setText(AppResources.AppStringIds.coupon_using_code_title_family_famiport);
				subtitleText.setText(AppResources.AppStringIds.coupon_using_code_title_family_famiport_pin);
				subtitleText.setVisibility(View.VISIBLE);
			} else {
				titleText.setText(AppResources.AppStringIds.coupon_using_code_title_torlanix);
			}
			// Only serial_number1 is shown here; serial_number2 and serial_number3 are read only
			// by BarcodeBanner.
			codeText.setText( coupon.coupon.serial_number1 );
		}
	}//CodeBanner

	/**
	 * Barcode banner for shop, shop single-code and family coupon kinds, with three fixed slots
	 * that each hold an image and a code text.
	 */
	public static final class BarcodeBanner extends CouponUsingBanner {
		View container;

		TextView titleText;

		ImageView barcodeImage1;
		TextView codeText1;

		ImageView barcodeImage2;
		TextView codeText2;

		ImageView barcodeImage3;
		TextView codeText3;

		/**
		 * Counts every callback, including those without a bitmap, so a failed barcode does not
		 * keep the banner hidden; it is never reset.
		 */
		int loadedCount = 0;
		int serialNumberLimit;

		public BarcodeBanner( View container ) {
			this.container = container;
			// Hidden from construction so that the slots are not seen filling in one by one.
			container.setVisibility( View.GONE );

			titleText = (TextView) container.findViewById (AppResources.IdResource.coupon_using_barcode_title);

			barcodeImage1 = (ImageView) container.findViewById (AppResources.IdResource.coupon_using_barcode_barcode1);
			barcodeImage2 = (ImageView) container.findViewById (AppResources.IdResource.coupon_using_barcode_barcode2);
			barcodeImage3 = (ImageView) container.findViewById (AppResources.IdResource.coupon_using_barcode_barcode3);

			codeText1 = (TextView) container.findViewById (AppResources.IdResource.coupon_using_barcode_code1);
			codeText2 = (TextView) container.findViewById (AppResources.IdResource.coupon_using_barcode_code2);
			codeText3 = (TextView) container.findViewById (AppResources.IdResource.coupon_using_barcode_code3);
		}

		@Override
		public final void bind( PhpCouponUseStatus coupon, CouponFilter filter ) {
			// Stored before any task starts, because each callback compares loadedCount with it.
			serialNumberLimit = coupon.coupon.serial_number_limit;
			String type = coupon.coupon.serial_number_origin_type;
			if(CouponFilter.isShopKind(type) || CouponFilter.isShopSingleCodeKind(type)){
				titleText.setText(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.coupon_using_code_title_shop));
			} else {
				titleText.setText(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.coupon_using_code_title_family_coupon));
			}

			// Indices 1 to 3 each start one task with their own serial number and the shared
			// barcode type, and an index above 3 matches no case. Example: a limit of 2 starts
			// slots 1 and 2, and the banner appears on the second callback, whichever slot it
			// belongs to.
			for( int i = 1; i <= coupon.coupon.serial_number_limit; i += 1 ) {
				switch( i ) {
					case 1:
						loadBarcode( coupon.coupon.serial_number1, coupon.coupon.serial_number_barcode_type, 1 );
						break;
					case 2:
						loadBarcode( coupon.coupon.serial_number2, coupon.coupon.serial_number_barcode_type, 2 );
						break;
					case 3:
						loadBarcode( coupon.coupon.serial_number3, coupon.coupon.serial_number_barcode_type, 3 );
						break;
				}
			}

		}

		/**
		 * The type string is upper-cased and looked up with BarcodeFormat.valueOf, so "qr_code"
		 * becomes QR_CODE. A name that is not in that enum throws IllegalArgumentException before
		 * any task starts. The label goes with the task and comes back in onBarcodeReady to pick
		 * the slot.
		 */
		private void loadBarcode( String code, String format, int label ) {
			BarcodeFormat barcodeFormat = BarcodeFormat.valueOf(format.toUpperCase());
			// Converted from dp to pixels with the app's display metrics before it is handed to
			// the task.
			float heightInDP = 150;
			BarcodeGenerateTask.BarcodeCallback cb = new BarcodeGenerateTask.BarcodeCallback() {

				// This callback's own label parameter selects the slot, so each result lands in
				// the right slot whatever order the results arrive in.
				@Override
				public void onBarcodeReady( Bitmap bitmap, String barcode, int label ) {
					if( bitmap != null ) {
						switch( label ) {
							case 1:
								codeText1.setVisibility( View.VISIBLE );
								barcodeImage1.setVisibility( View.VISIBLE );
								codeText1.setText( barcode );

								// setBackground is used from Jelly Bean on, and
								// setBackgroundDrawable before that; the bitmap is shown as the
								// view's background rather than as its image.
								if( DeviceUtils.isAtLeastJellyBean() ) {
									barcodeImage1.setBackground (null);
									barcodeImage1.setBackground (new BitmapDrawable( bitmap ));
								}else{
									barcodeImage1.setBackgroundDrawable (null);
									barcodeImage1.setBackgroundDrawable (new BitmapDrawable( bitmap ));
								}
								break;
							case 2:
								codeText2.setVisibility( View.VISIBLE );
								barcodeImage2.setVisibility( View.VISIBLE );
								codeText2.setText( barcode );

								if( DeviceUtils.isAtLeastJellyBean() ) {
									barcodeImage2.setBackground (null);
									barcodeImage2.setBackground (new BitmapDrawable( bitmap ));
								}else{
									barcodeImage2.setBackgroundDrawable (null);
									barcodeImage2.setBackgroundDrawable (new BitmapDrawable( bitmap ));
								}
								break;
							case 3:
								codeText3.setVisibility( View.VISIBLE );
								barcodeImage3.setVisibility( View.VISIBLE );
								codeText3.setText( barcode );

								if( DeviceUtils.isAtLeastJellyBean() ) {
									barcodeImage3.setBackground (null);
									barcodeImage3.setBackground (new BitmapDrawable( bitmap ));
								}else{
									barcodeImage3.setBackgroundDrawable (null);
									barcodeImage3.setBackgroundDrawable (new BitmapDrawable( bitmap ));
								}
								break;
						}
					}

					// The container is revealed on the callback whose count reaches
					// serialNumberLimit.
					loadedCount += 1;
					if( serialNumberLimit == loadedCount ) {
						container.setVisibility( View.VISIBLE );
					}
				}
			};
			BarcodeGenerateTask task = new BarcodeGenerateTask(
					Logger.getInstance(),
					DimensionUtils.dpToPx( heightInDP, TorlaNixApp.getAppResources().getDisplayMetrics() ),
					barcodeFormat,
					label
				);
			// Assigned before execute so the callback is already in place when the task reports
			// back.
			task.callback = cb;
			task.execute( code );

		}
	}//BarcodeBanner
}
