/*
 * Shows the screen for using or reviewing a coupon. onCreate reads the coupon id and an
 * already-used flag from the arguments. onResume then either fetches the stored serial numbers for
 * a used coupon or calls the use-coupon API, sending the last location when LocationProvider has
 * one. Each of the three response handlers hides the progress bar and ends the activity through a
 * dialog on a non-success status or on an origin type that none of the five CouponFilter checks
 * accepts. Otherwise it inflates a code or barcode banner into codeBanner, adds kind-specific
 * content to descLayout and sets the buttons. For TorlaNix, shop and shop single-code coupons
 * being used, it starts a countdown whose finish reaches execute(), which shows a closing dialog.
 */
package com.torlanix.coupon.using;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.coupon.CouponCallback;
import com.torlanix.coupon.CouponFilter;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.location.LocationProvider;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.CountDownView;

public class CouponUsingFragment extends DisposableActivity implements CouponCallback {

	/**
	 * True when the coupon was used before. onResume then only fetches serial numbers, no
	 * countdown starts, the completed button stays hidden, and the back button is shown for every
	 * accepted kind.
	 */
	public boolean alreadyUsed;

	/**
	 * Read once in onCreate and sent with whichever request onResume makes.
	 */
	private int couponId;

	/**
	 * Holder that a response handler inflates the chosen banner layout into.
	 */
	CouponCodeBanner codeBanner;
	ProgressBar progressBar;
	Button completedButton;
	Button backToLastPageButton;
	ViewGroup descLayout;
	/**
	 * Set only when a handler inflates the countdown layout, which happens for an unused TorlaNix,
	 * shop or shop single-code coupon; it stays null otherwise, which the handlers and onDestroy
	 * check.
	 */
	CountDownView countDownView;
	/**
	 * Link that updateNotAtFamilyView shows only for unused family kinds.
	 */
	private TextView notAtFamilyText;

	/**
	 * getArguments() must be non-null here. Absent keys fall back to Bundle defaults, 0 for the id
	 * and false for the flag, and false sends a use request.
	 */
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		Bundle bundle = getArguments();
		couponId = bundle.getInt( "com.torlanix.coupon.couponId" );
		alreadyUsed = bundle.getBoolean( "com.torlanix.coupon.using.is.already.used" );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		// attachToRoot is false because the view is returned and attached by the fragment
		// machinery.
		View contentView = inflater.inflate( AppResources.LayoutResource.coupon_using_layout, container, false );

		codeBanner = (CouponCodeBanner) contentView.findViewById( AppResources.IdResource.coupon_using_code_banner );
		progressBar = (ProgressBar) contentView.findViewById( AppResources.IdResource.coupon_progressbar );

		completedButton = (Button)contentView.findViewById( AppResources.IdResource.coupon_using_completed_btn);
		// Tapping completed asks for confirmation; confirming ends the activity, and cancel only
		// closes the dialog.
		completedButton.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showExchangeConfirm();
			}
		});
		TintHelper.setButtonLayerColor(completedButton, AppResources.IdResource.coupon_finish_item, ColorStyleHelper.getRelatedSalesColor());
		descLayout = (ViewGroup) contentView.findViewById( AppResources.IdResource.coupon_using_desc_layout );
        notAtFamilyText = (TextView) contentView.findViewById( AppResources.IdResource.coupon_using_not_at_family );
		// Made visible by the handlers and updateNotAtFamilyView only for already-used coupons;
		// tapping it ends the hosting activity.
		backToLastPageButton = (Button)contentView.findViewById( AppResources.IdResource.coupon_using_backtolastpage );
		backToLastPageButton.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View view ) {
				getActivity().finish();
			}
		} );

		TintHelper.setViewBackgroundColor(contentView.findViewById(AppResources.IdResource.coupon_using_line), ColorStyleHelper.getCouponExchangeBarColor());

		TintHelper.setViewBackgroundColor(backToLastPageButton, ColorStyleHelper.getCouponExchangeBarColor());
		return contentView;
	}

	@Override
	public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menuController.updateVisibility(false, false);
	}

	/**
	 * The title reflects the mode: coupon_check when reviewing a used coupon, coupon_using
	 * otherwise.
	 */
	@Override
	public void onActivityCreated( Bundle savedInstanceState ) {
		super.onActivityCreated( savedInstanceState );

		if( this.alreadyUsed ) {
			setActionBarTitle(getString(AppResources.AppStringIds.coupon_check));
		} else {
			setActionBarTitleRes( AppResources.AppStringIds.coupon_using );
		}
	}

	/**
	 * Sends one analytics event per onStart, so coming back to the screen logs the event again.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if( this.alreadyUsed ) {
			AnalyticsTrackerProxy.getInstance().trackEvent(getString(AppResources.AppStringIds.ga_coupon_using_check));
		} else {
			AnalyticsTrackerProxy.getInstance().trackEvent(getString(AppResources.AppStringIds.ga_coupon_using_use));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Load only while the progress bar is still in its initial invisible state
		if( progressBar != null & progressBar.getVisibility() == ProgressBar.INVISIBLE ) {
			// A request in flight leaves the bar VISIBLE and a finished one leaves it GONE, so a
			// later resume sends no second request; for an unused coupon that second request would
			// be another useCoupon call. This branch is the review path, which reads the serial
			// numbers by id and sends no location.
			if( this.alreadyUsed ) {
				progressBar.setVisibility( View.VISIBLE );

				addDisposable(TorlaNixApiClient.fetchCouponSerialNumber( this.couponId).subscribeWith(new ErrorSubscriber<PhpCouponUseStatus>() {
					@Override
					public void onNext(PhpCouponUseStatus phpCouponUseStatus) {
						// Set to GONE on every response, which makes later onResume calls skip
						// loading.
						progressBar.setVisibility (View.GONE);
						// Any status other than "success" goes to the failure dialog at the end,
						// which shows the server's msg.
						if(phpCouponUseStatus.status.equals("success")) {
							CouponFilter filter = new CouponFilter();
							// An origin type that none of the five checks accepts gets a message
							// dialog with no title whose OK ends the activity; the return leaves
							// the banner, description and buttons untouched.
							if(!filter.isTorlaNixKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isShopKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isFamilyFamiportKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isFamilyCouponKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isShopSingleCodeKind(phpCouponUseStatus.coupon.serial_number_origin_type)){
								showResultDialog(null, getString(
										AppResources.AppStringIds.coupon_unknown_type_dialog_msg),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												getActivity().finish();
											}
										}, false);
								return;
							}
							// Fill the banner with a code or barcode view depending on the coupon type
							CouponFilter bannerFilter = new CouponFilter();
							String bannerType = phpCouponUseStatus.coupon.serial_number_origin_type;
							// TorlaNix and Famiport kinds use the text banner. The next check picks
							// the barcode banner, and the two sets do not overlap, so at most one
							// banner is inflated.
							if (CouponFilter.isTorlaNixKind(bannerType) || CouponFilter.isFamilyFamiportKind(bannerType)) {
								// With attachToRoot true, inflate returns codeBanner itself, so
								// the banner's view lookups search codeBanner's whole subtree.
								View bannerView = LayoutInflater.from(codeBanner.getContext()).inflate(AppResources.LayoutResource.coupon_using_banner_code, codeBanner, true);
								new CouponUsingBanner.CodeBanner(bannerView).bind(phpCouponUseStatus, bannerFilter);
							}
							if (CouponFilter.isShopKind(bannerType) || CouponFilter.isFamilyCouponKind(bannerType) || CouponFilter.isShopSingleCodeKind(bannerType)) {
								View bannerView = LayoutInflater.from(codeBanner.getContext()).inflate(AppResources.LayoutResource.coupon_using_banner_barcode, codeBanner, true);
								new CouponUsingBanner.BarcodeBanner(bannerView).bind(phpCouponUseStatus, bannerFilter);
							}
							// Description area built as an else-if chain, so at most one branch
							// adds content. TorlaNix and the two shop kinds get a countdown or the
							// back button, Famiport gets two explanation sections, and family
							// coupon gets one line of text. Example: an unused shop coupon ends
							// with a barcode banner, a countdown starting at 600 and a visible
							// completed button.
							String serialNumberOriginType = phpCouponUseStatus.coupon.serial_number_origin_type;
							LayoutInflater descInflater = LayoutInflater.from (getActivity());
							if( CouponFilter.isTorlaNixKind(serialNumberOriginType) || CouponFilter.isShopKind(serialNumberOriginType) || CouponFilter.isShopSingleCodeKind(serialNumberOriginType)){
								if (alreadyUsed){
									backToLastPageButton.setVisibility(View.VISIBLE);
								} else {
									// Inflated with a null parent, so the layout's own root
									// parameters are dropped; the 300 dp wide, wrap-height params
									// with 20 dp top and bottom margins set below replace them.
									View countDownLayout = descInflater.inflate( AppResources.LayoutResource.coupon_using_countdown, null );
									countDownView = (CountDownView) countDownLayout.findViewById (AppResources.IdResource.coupon_using_countdown);
									// Only the start value is set here; the finish callback is
									// attached and the countdown started at the end of the
									// handler, after the buttons are set.
									countDownView.setStartTime(600);
									DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
									LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (DimensionUtils.dpToPx( 300, dm ), LinearLayout.LayoutParams.WRAP_CONTENT);
									layoutParams.setMargins(0, DimensionUtils.dpToPx(20, dm), 0, DimensionUtils.dpToPx(20, dm));
									countDownLayout.setLayoutParams(layoutParams);
									descLayout.addView (countDownLayout);
								}
							} else if (CouponFilter.isFamilyFamiportKind (serialNumberOriginType)) {
								View newView = descInflater.inflate( AppResources.LayoutResource.coupon_using_desc, null );
								// Both sections reuse the same title and message ids, so each
								// lookup is scoped to its own parent, coupon_using_explain or
								// coupon_using_howtoget.
								View couponUsingExplain = newView.findViewById (AppResources.IdResource.coupon_using_explain);
								TextView explainTitle = (TextView)couponUsingExplain.findViewById( AppResources.IdResource.coupon_using_desc_title );
								TintHelper.tintTextViewBackground(explainTitle, ColorStyleHelper.getCommonHeaderColor(), ColorStyleHelper.getCommonHeaderColor());
								TextView explainMsg = (TextView)couponUsingExplain.findViewById (AppResources.IdResource.coupon_using_desc_msg);
								View couponUsingHowToGet = newView.findViewById (AppResources.IdResource.coupon_using_howtoget);
								TextView howToGetTitle = (TextView)couponUsingHowToGet.findViewById( AppResources.IdResource.coupon_using_desc_title );
								TintHelper.tintTextViewBackground(howToGetTitle, ColorStyleHelper.getCommonHeaderColor(), ColorStyleHelper.getCommonHeaderColor());
								TextView howToGetMsg = (TextView)couponUsingHowToGet.findViewById (AppResources.IdResource.coupon_using_desc_msg);
								explainTitle.setText (getString(AppResources.AppStringIds.coupon_using_family_explain_title));
								explainMsg.setText (getString (AppResources.AppStringIds.coupon_using_family_explain_msg));
								howToGetTitle.setText(getString (AppResources.AppStringIds.coupon_using_family_howtoget_title));
								// The how-to-get text is formatted with the coupon's
								// family_famiport_button_name as its argument.
								howToGetMsg.setText (getString (AppResources.AppStringIds.coupon_using_family_howtoget_msg, phpCouponUseStatus.coupon.family_famiport_button_name));
								descLayout.addView (newView);
								// For an unused coupon this shows the not-at-family link and hides
								// the back button; for a used one it does the reverse.
								updateNotAtFamilyView ();
							} else if (CouponFilter.isFamilyCouponKind(serialNumberOriginType)) {
								// Family coupon kind: a plain TextView with wrap size, a 20 dp top
								// margin and a text size of 15, which the one-argument setTextSize
								// reads as sp.
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								layoutParams.setMargins( 0, DimensionUtils.dpToPx( 20, getActivity().getResources().getDisplayMetrics() ), 0, 0 );
								TextView showScreenToShop = new TextView( getActivity() );
								showScreenToShop.setText( getString( AppResources.AppStringIds.coupon_using_show_screen_to_shop ) );
								showScreenToShop.setTextColor( getResources().getColor(AppResources.ColorRes.coupon_desc_black) );
								showScreenToShop.setTextSize( 15 );
								showScreenToShop.setLayoutParams( layoutParams );
								descLayout.addView( showScreenToShop );
								updateNotAtFamilyView();
							}

							// The completed button is shown only for an unused coupon that is not
							// Famiport; every other case hides it.
							if (alreadyUsed){
								completedButton.setVisibility(View.GONE);
							} else {
								if (CouponFilter.isFamilyFamiportKind (serialNumberOriginType)) {
									completedButton.setVisibility(View.GONE);
								} else {
									completedButton.setVisibility(View.VISIBLE);
								}
							}

							// Null unless the countdown branch ran, so used coupons and both
							// family kinds stop here without a timer.
							if(countDownView == null ){
								return;
							}
							// The fragment registers itself as the finish callback; its execute()
							// shows a closing dialog whose OK ends the activity.
							countDownView.setCountDownFinishedCallback(CouponUsingFragment.this);
							countDownView.start();
						}else{
							// The failure dialog is titled coupon_exchange_failed_dialog_title and
							// shows the server's msg; it has no cancel, and OK ends the activity.
							showResultDialog(getString(AppResources.AppStringIds.coupon_exchange_failed_dialog_title), phpCouponUseStatus.msg, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									getActivity().finish();
								}
							}, false);
						}
					}
				}));

				// Keeps the review path from falling through to the use-coupon request below.
				return;
			}

			// Use path. The bar is shown before branching so both location cases display progress
			// and are covered by the onResume guard.
			progressBar.setVisibility( View.VISIBLE );

			// Coordinates are sent only when a location is known; otherwise useCoupon receives
			// null latitude and longitude.
			if (LocationProvider.getInstance().hasLocation()){
				Location lastLocation = LocationProvider.getInstance().getLastLocationOrDefault();
				// This handler follows the review handler step for step; only the request that
				// feeds it differs.
				addDisposable(TorlaNixApiClient.useCoupon(couponId, lastLocation.getLatitude(), lastLocation.getLongitude()).subscribeWith(new ErrorSubscriber<PhpCouponUseStatus>() {
					@Override
					public void onNext(PhpCouponUseStatus phpCouponUseStatus) {
						progressBar.setVisibility (View.GONE);
						if(phpCouponUseStatus.status.equals("success")) {
							CouponFilter filter = new CouponFilter();
							// The same five-kind check as in the review handler; an unaccepted
							// type ends the screen even though the use request was already sent.
							if(!filter.isTorlaNixKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isShopKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isFamilyFamiportKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isFamilyCouponKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isShopSingleCodeKind(phpCouponUseStatus.coupon.serial_number_origin_type)){
								showResultDialog(null, getString(
										AppResources.AppStringIds.coupon_unknown_type_dialog_msg),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												getActivity().finish();
											}
										}, false);
								return;
							}
							// Fill the banner with a code or barcode view depending on the coupon type
							CouponFilter bannerFilter = new CouponFilter();
							String bannerType = phpCouponUseStatus.coupon.serial_number_origin_type;
							// Same banner choice as in the review handler: the text banner for
							// TorlaNix and Famiport, the barcode banner for the other three kinds.
							if (CouponFilter.isTorlaNixKind(bannerType) || CouponFilter.isFamilyFamiportKind(bannerType)) {
								View bannerView = LayoutInflater.from(codeBanner.getContext()).inflate(AppResources.LayoutResource.coupon_using_banner_code, codeBanner, true);
								new CouponUsingBanner.CodeBanner(bannerView).bind(phpCouponUseStatus, bannerFilter);
							}
							if (CouponFilter.isShopKind(bannerType) || CouponFilter.isFamilyCouponKind(bannerType) || CouponFilter.isShopSingleCodeKind(bannerType)) {
								View bannerView = LayoutInflater.from(codeBanner.getContext()).inflate(AppResources.LayoutResource.coupon_using_banner_barcode, codeBanner, true);
								new CouponUsingBanner.BarcodeBanner(bannerView).bind(phpCouponUseStatus, bannerFilter);
							}
							String serialNumberOriginType = phpCouponUseStatus.coupon.serial_number_origin_type;
							LayoutInflater descInflater = LayoutInflater.from (getActivity());
							if( CouponFilter.isTorlaNixKind(serialNumberOriginType) || CouponFilter.isShopKind(serialNumberOriginType) || CouponFilter.isShopSingleCodeKind(serialNumberOriginType) ){
								// alreadyUsed was false when onResume sent this request, so the
								// countdown branch is the one normally taken here.
								if (alreadyUsed){
									backToLastPageButton.setVisibility(View.VISIBLE);
								} else {
									// Built here but started only at the end of the handler, once
									// the completed button is visible.
									View countDownLayout = descInflater.inflate( AppResources.LayoutResource.coupon_using_countdown, null );
									countDownView = (CountDownView) countDownLayout.findViewById (AppResources.IdResource.coupon_using_countdown);
									countDownView.setStartTime(600);
									DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
									LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (DimensionUtils.dpToPx( 300, dm ), LinearLayout.LayoutParams.WRAP_CONTENT);
									layoutParams.setMargins(0, DimensionUtils.dpToPx(20, dm), 0, DimensionUtils.dpToPx(20, dm));
									countDownLayout.setLayoutParams(layoutParams);
									descLayout.addView (countDownLayout);
								}
							} else if (CouponFilter.isFamilyFamiportKind (serialNumberOriginType)) {
								View newView = descInflater.inflate( AppResources.LayoutResource.coupon_using_desc, null );
								View couponUsingExplain = newView.findViewById (AppResources.IdResource.coupon_using_explain);
								TextView explainTitle = (TextView)couponUsingExplain.findViewById( AppResources.IdResource.coupon_using_desc_title );
								TintHelper.tintTextViewBackground(explainTitle, ColorStyleHelper.getCommonHeaderColor(), ColorStyleHelper.getCommonHeaderColor());
								TextView explainMsg = (TextView)couponUsingExplain.findViewById (AppResources.IdResource.coupon_using_desc_msg);
								View couponUsingHowToGet = newView.findViewById (AppResources.IdResource.coupon_using_howtoget);
								TextView howToGetTitle = (TextView)couponUsingHowToGet.findViewById( AppResources.IdResource.coupon_using_desc_title );
								TintHelper.tintTextViewBackground(howToGetTitle, ColorStyleHelper.getCommonHeaderColor(), ColorStyleHelper.getCommonHeaderColor());
								TextView howToGetMsg = (TextView)couponUsingHowToGet.findViewById (AppResources.IdResource.coupon_using_desc_msg);
								explainTitle.setText (getString(AppResources.AppStringIds.coupon_using_family_explain_title));
								explainMsg.setText (getString (AppResources.AppStringIds.coupon_using_family_explain_msg));
								howToGetTitle.setText(getString (AppResources.AppStringIds.coupon_using_family_howtoget_title));
								howToGetMsg.setText (getString (AppResources.AppStringIds.coupon_using_family_howtoget_msg, phpCouponUseStatus.coupon.family_famiport_button_name));
								descLayout.addView (newView);
								// Normally shows the not-at-family link here, because this path
								// starts only when alreadyUsed is false.
								updateNotAtFamilyView();
							} else if (CouponFilter.isFamilyCouponKind (serialNumberOriginType)) {
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								layoutParams.setMargins( 0, DimensionUtils.dpToPx( 20, getActivity().getResources().getDisplayMetrics() ), 0, 0 );
								TextView showScreenToShop = new TextView( getActivity() );
								showScreenToShop.setText( getString( AppResources.AppStringIds.coupon_using_show_screen_to_shop ) );
								showScreenToShop.setTextColor( getResources().getColor(AppResources.ColorRes.coupon_desc_black) );
								showScreenToShop.setTextSize( 15 );
								showScreenToShop.setLayoutParams( layoutParams );
								descLayout.addView( showScreenToShop );
								updateNotAtFamilyView();
							}

							if (alreadyUsed){
								completedButton.setVisibility(View.GONE);
							} else {
								// Famiport coupons never show the completed button, even while
								// they are being used.
								if (CouponFilter.isFamilyFamiportKind (serialNumberOriginType)) {
									completedButton.setVisibility(View.GONE);
								} else {
									completedButton.setVisibility(View.VISIBLE);
								}
							}

							// Only the three countdown kinds get past this point and start the
							// timer.
							if(countDownView == null ){
								return;
							}
							countDownView.setCountDownFinishedCallback(CouponUsingFragment.this);
							countDownView.start();
						}else{
							// Failure on the use request: the same dialog as in the review path,
							// ending the activity on OK.
							showResultDialog(getString(AppResources.AppStringIds.coupon_exchange_failed_dialog_title), phpCouponUseStatus.msg, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									getActivity().finish();
								}
							}, false);
						}
					}
				}));
			}else{
				// No known location: the same use request with null coordinates, handled exactly
				// like the located request.
				addDisposable(TorlaNixApiClient.useCoupon(couponId, null, null).subscribeWith(new ErrorSubscriber<PhpCouponUseStatus>() {

					@Override
					public void onNext(PhpCouponUseStatus phpCouponUseStatus) {
						progressBar.setVisibility (View.GONE);
						if(phpCouponUseStatus.status.equals("success")) {
							CouponFilter filter = new CouponFilter();
							// An unaccepted origin type is rejected before anything is inflated.
							if(!filter.isTorlaNixKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isShopKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isFamilyFamiportKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isFamilyCouponKind(phpCouponUseStatus.coupon.serial_number_origin_type) &&
									!filter.isShopSingleCodeKind(phpCouponUseStatus.coupon.serial_number_origin_type)){
								showResultDialog(null, getString(
										AppResources.AppStringIds.coupon_unknown_type_dialog_msg),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												getActivity().finish();
											}
										}, false);
								return;
							}
							// Fill the banner with a code or barcode view depending on the coupon type
							CouponFilter bannerFilter = new CouponFilter();
							String bannerType = phpCouponUseStatus.coupon.serial_number_origin_type;
							if (CouponFilter.isTorlaNixKind(bannerType) || CouponFilter.isFamilyFamiportKind(bannerType)) {
								// The text banner goes into codeBanner for TorlaNix and Famiport
								// kinds.
								View bannerView = LayoutInflater.from(codeBanner.getContext()).inflate(AppResources.LayoutResource.coupon_using_banner_code, codeBanner, true);
								new CouponUsingBanner.CodeBanner(bannerView).bind(phpCouponUseStatus, bannerFilter);
							}
							if (CouponFilter.isShopKind(bannerType) || CouponFilter.isFamilyCouponKind(bannerType) || CouponFilter.isShopSingleCodeKind(bannerType)) {
								// The barcode banner goes into codeBanner for shop, family coupon
								// and shop single-code kinds.
								View bannerView = LayoutInflater.from(codeBanner.getContext()).inflate(AppResources.LayoutResource.coupon_using_banner_barcode, codeBanner, true);
								new CouponUsingBanner.BarcodeBanner(bannerView).bind(phpCouponUseStatus, bannerFilter);
							}
							String serialNumberOriginType = phpCouponUseStatus.coupon.serial_number_origin_type;
							LayoutInflater descInflater = LayoutInflater.from (getActivity());
							if( CouponFilter.isTorlaNixKind(serialNumberOriginType) || CouponFilter.isShopKind(serialNumberOriginType) || CouponFilter.isShopSingleCodeKind(serialNumberOriginType) ){
								if (alreadyUsed){
									backToLastPageButton.setVisibility(View.VISIBLE);
								} else {
									// The countdown layout gets explicit params because inflating
									// it without a parent drops the params from its layout file.
									View countDownLayout = descInflater.inflate( AppResources.LayoutResource.coupon_using_countdown, null );
									countDownView = (CountDownView) countDownLayout.findViewById (AppResources.IdResource.coupon_using_countdown);
									countDownView.setStartTime(600);
									DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
									LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (DimensionUtils.dpToPx( 300, dm ), LinearLayout.LayoutParams.WRAP_CONTENT);
									layoutParams.setMargins(0, DimensionUtils.dpToPx(20, dm), 0, DimensionUtils.dpToPx(20, dm));
									countDownLayout.setLayoutParams(layoutParams);
									descLayout.addView (countDownLayout);
								}
							} else if (CouponFilter.isFamilyFamiportKind (serialNumberOriginType)) {
								View newView = descInflater.inflate( AppResources.LayoutResource.coupon_using_desc, null );
								View couponUsingExplain = newView.findViewById (AppResources.IdResource.coupon_using_explain);
								TextView explainTitle = (TextView)couponUsingExplain.findViewById( AppResources.IdResource.coupon_using_desc_title );
								TintHelper.tintTextViewBackground(explainTitle, ColorStyleHelper.getCommonHeaderColor(), ColorStyleHelper.getCommonHeaderColor());
								TextView explainMsg = (TextView)couponUsingExplain.findViewById (AppResources.IdResource.coupon_using_desc_msg);
								View couponUsingHowToGet = newView.findViewById (AppResources.IdResource.coupon_using_howtoget);
								TextView howToGetTitle = (TextView)couponUsingHowToGet.findViewById( AppResources.IdResource.coupon_using_desc_title );
								TintHelper.tintTextViewBackground(howToGetTitle, ColorStyleHelper.getCommonHeaderColor(), ColorStyleHelper.getCommonHeaderColor());
								TextView howToGetMsg = (TextView)couponUsingHowToGet.findViewById (AppResources.IdResource.coupon_using_desc_msg);
								explainTitle.setText (getString(AppResources.AppStringIds.coupon_using_family_explain_title));
								explainMsg.setText (getString (AppResources.AppStringIds.coupon_using_family_explain_msg));
								howToGetTitle.setText(getString (AppResources.AppStringIds.coupon_using_family_howtoget_title));
								howToGetMsg.setText (getString (AppResources.AppStringIds.coupon_using_family_howtoget_msg, phpCouponUseStatus.coupon.family_famiport_button_name));
								descLayout.addView (newView);
								// Sets the footer of the Famiport screen according to alreadyUsed.
								updateNotAtFamilyView();
							} else if (CouponFilter.isFamilyCouponKind (serialNumberOriginType)) {
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								layoutParams.setMargins( 0, DimensionUtils.dpToPx( 20, getActivity().getResources().getDisplayMetrics() ), 0, 0 );
								TextView showScreenToShop = new TextView( getActivity() );
								showScreenToShop.setText( getString( AppResources.AppStringIds.coupon_using_show_screen_to_shop ) );
								showScreenToShop.setTextColor( getResources().getColor(AppResources.ColorRes.coupon_desc_black) );
								showScreenToShop.setTextSize( 15 );
								showScreenToShop.setLayoutParams( layoutParams );
								descLayout.addView( showScreenToShop );
								// Sets the footer of the family coupon screen according to
								// alreadyUsed.
								updateNotAtFamilyView();
							}

							// The completed button stays hidden for a used coupon or a Famiport
							// coupon and is shown otherwise.
							if (alreadyUsed){
								completedButton.setVisibility(View.GONE);
							} else {
								if (CouponFilter.isFamilyFamiportKind (serialNumberOriginType)) {
									completedButton.setVisibility(View.GONE);
								} else {
									completedButton.setVisibility(View.VISIBLE);
								}
							}

							// Family kinds end here without a countdown.
							if(countDownView == null ){
								return;
							}
							// Registering before start() makes the fragment's execute() the target
							// of the countdown's finish.
							countDownView.setCountDownFinishedCallback(CouponUsingFragment.this);
							countDownView.start();
						}else{
							// The server's msg is shown, and OK closes the screen.
							showResultDialog(getString(AppResources.AppStringIds.coupon_exchange_failed_dialog_title), phpCouponUseStatus.msg, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									getActivity().finish();
								}
							}, false);
						}
					}
				}));
			}
		}
	}

	/**
	 * Stops a countdown started by a response handler; countDownView is null when none was
	 * created.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		if(countDownView != null){
			countDownView.stop();
		}
	}

	/**
	 * Sets the footer for both family kinds: a used coupon shows only the back button, while an
	 * unused one shows the not-at-family link instead and hides the back button.
	 */
	final void updateNotAtFamilyView(){
		if (alreadyUsed){
			notAtFamilyText.setVisibility(View.GONE);
			backToLastPageButton.setVisibility(View.VISIBLE);
		} else {
			notAtFamilyText.setVisibility(View.VISIBLE);
			notAtFamilyText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Information dialog that cannot be cancelled, with a single OK button whose
					// null listener only closes it.
					AlertDialog.Builder alt = new AlertDialog.Builder(getActivity());
					alt.setMessage(getString(AppResources.AppStringIds.coupon_using_not_at_family_msg));
					alt.setCancelable(false);
					alt.setPositiveButton (getString(AppResources.AppStringIds.coupon_using_not_at_family_ok), null);
					alt.create().show();
				}
			});
			backToLastPageButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Confirmation with OK and Cancel: OK dismisses the dialog and ends the activity, while Cancel
	 * has a null listener and only closes it. Returns isShowing() read right after show().
	 */
	public boolean showExchangeConfirm(   ) {
		Dialog dialog = this.createDialog(
			null,
			getString(AppResources.AppStringIds.coupon_exchange_confirm_dialog_desc),
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which ) {
					dialog.dismiss();
					CouponUsingFragment.this.getActivity().finish();
				}
			},
			true
		);

		dialog.show();
		return dialog.isShowing();
	}

	/**
	 * Builds a dialog that back presses or outside taps cannot dismiss, so only its buttons close
	 * it. A null title, as the unknown-type dialog passes, leaves no title text, and the cancel
	 * button appears only when showCancel is true.
	 */
	final Dialog createDialog(String title, String msg, DialogInterface.OnClickListener onClickListener, boolean showCancel){
		AlertDialog.Builder alt = new AlertDialog.Builder(getActivity());
		alt.setTitle(title);
		alt.setMessage(msg);
		alt.setCancelable(false);
		alt.setPositiveButton (getString(AppResources.AppStringIds.ok), onClickListener);
		if(showCancel){
			alt.setNegativeButton (getString(AppResources.AppStringIds.cancel), null);
		}
		return alt.create ();
	}

	/**
	 * Creates a dialog through createDialog and shows it without keeping a reference.
	 */
	void showResultDialog( final String title, final String msg, final DialogInterface.OnClickListener onClickListener, final boolean showCancel ) {
		final Dialog dialog = createDialog(title, msg, onClickListener, showCancel);
		dialog.show();
		dialog.isShowing();
	}

	/**
	 * CouponCallback entry point that the handlers register on the countdown. It shows the
	 * coupon_exchange_dialog_ok_title dialog with no message and no cancel, and OK ends the
	 * activity.
	 */
	@Override
	public void execute(  ) {
		showResultDialog(
			getString(AppResources.AppStringIds.coupon_exchange_dialog_ok_title),
			null,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which ) {
					dialog.dismiss();
					CouponUsingFragment.this.getActivity().finish();
				}
			},
			false
			);
	}
}
