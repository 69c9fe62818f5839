/*
 * Shows a brand's member block: two custom link buttons, a point balance and a barcode entry, each
 * tap routed by the member's login state. A logged-out member, or a logged-in one who is not a
 * location VIP, gets a non-cancelable prompt to log in or to open member card settings. Before
 * that prompt, the tapped link or barcode is saved as a pending target in private
 * SharedPreferences through PendingTargetStore. The host must call bindBrand before any tap,
 * because it creates the loading helper the barcode dialog uses, and must forward onResume and
 * onPause so a saved target opens once the member qualifies.
 */
package com.torlanix.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.brand.CustomizeBrand;
import com.torlanix.data.model.brand.CustomizeBrandData;
import com.torlanix.data.model.brand.OuterPoint;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.memberzone.BarcodeLoader;
import com.torlanix.memberzone.MemberCardSettingFragment;
import com.torlanix.module.base.LoadingHelper;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.sidebar.member.MemberStore;
import com.torlanix.webutil.AppNavigator;

public class ShopBrandO2OView extends ConstraintLayout {

	TextView group1Text;

	TextView group2Text;

	TextView pointText;

	ImageView barcodeImage;

	/**
	 * Cached login state read by every click handler and by updatePointText; this class refreshes
	 * it in initViews and onResume, so a login that happens elsewhere is seen after the next
	 * onResume.
	 */
	public MemberStatus memberStatus;

	private MemberStore memberInfo;

	private BarcodeLoader barcodeManager;

	/**
	 * Point response passed to bindBrand and may be null; updatePointText then shows the generic
	 * point label and getSize gives location VIPs size 14.
	 */
	private OuterPoint outerPoint;

	/**
	 * Kept so onPause can dismiss the latest barcode dialog; each showBarcodeDialog call replaces
	 * it with a new dialog.
	 */
	public Dialog barcodeDialog;

	/**
	 * Created in bindBrand, so it is null until then; showBarcodeDialog and its dismiss and load
	 * callbacks call it without a check.
	 */
	public LoadingHelper loadingHelper;

	public PendingTargetStore pendingTargetStore;

	public ShopBrandO2OView(Context context) {
		super(context);
		initViews();
	}

	public ShopBrandO2OView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ShopBrandO2OView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), AppResources.LayoutResource.brand_o2o_layout, this);
		this.group1Text = (TextView) findViewById(AppResources.IdResource.brand_o2o_layout_group1_text);
		this.group2Text = (TextView) findViewById(AppResources.IdResource.brand_o2o_layout_group2_text);
		this.pointText = (TextView) findViewById(AppResources.IdResource.brand_o2o_layout_point_text);
		this.barcodeImage = (ImageView) findViewById(AppResources.IdResource.brand_o2o_layout_barcode_img);
		this.memberInfo = new MemberStore(getContext());
		this.barcodeManager = new BarcodeLoader();
		// Must run after memberInfo is assigned above, because getMemberStatus asks memberInfo for
		// the VIP flag whenever the member is logged in.
		this.memberStatus = getMemberStatus();
		this.pendingTargetStore = new PendingTargetStore(getContext());
	}

	public final void bindBrand(Activity activity, final CustomizeBrand brand,
			OuterPoint outerPoint) {
		loadingHelper = new LoadingHelper(activity);
		this.outerPoint = outerPoint;

		// brand.Data and both link groups are dereferenced without null checks, so the brand
		// passed in must carry both groups.
		final CustomizeBrandData brandData = brand.Data;

		group1Text.setText(brandData.VipMemberCustomLinkGroup01.DisplayText);
		// The tag holds the localized group label, later passed as the format argument of the
		// prompt message.
		group1Text.setTag(getResources().getString(AppResources.AppStringIds.o2o_point));
		group1Text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AnalyticsTracker.trackEvent(getResources().getString(AppResources.AppStringIds.ga_category_o2o_block),
						getResources().getString(AppResources.AppStringIds.ga_action_o2o_custom),
						getResources().getString(AppResources.AppStringIds.ga_label_o2o_group1));

				// NotLogin and Login save the group's URL as the pending target before prompting,
				// so onResume can open it once the member logs in and becomes a location VIP;
				// LocationVip opens the URL at once.
				switch (memberStatus) {
				case NotLogin:
					pendingTargetStore.savePendingTargetWithUrl(PendingTargetStore.VALUE_TARGET_URL, memberStatus,
							brandData.VipMemberCustomLinkGroup01.Url);
					showNotLoginDialog(getResources()
							.getString(AppResources.AppStringIds.shop_brand_o2o_not_login_msg_group,
									group1Text.getTag().toString()));
					break;
				case Login:
					pendingTargetStore.savePendingTargetWithUrl(PendingTargetStore.VALUE_TARGET_URL, memberStatus,
							brandData.VipMemberCustomLinkGroup01.Url);
					showNotSettingDialog(getResources()
							.getString(AppResources.AppStringIds.shop_brand_o2o_not_setting_msg_group,
							group1Text.getTag().toString()));
					break;
				case LocationVip:
					openUrl(brandData.VipMemberCustomLinkGroup01.Url);
					break;
				}

			}
		});

		group2Text.setText(brandData.VipMemberCustomLinkGroup02.DisplayText);
		group2Text.setTag(getResources().getString(AppResources.AppStringIds.o2o_preorder));
		group2Text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AnalyticsTracker.trackEvent(getResources().getString(AppResources.AppStringIds.ga_category_o2o_block),
						getResources().getString(AppResources.AppStringIds.ga_action_o2o_custom),
						getResources().getString(AppResources.AppStringIds.ga_label_o2o_group2));

				// Same routing as group 1, using group 2's URL and label.
				switch (memberStatus) {
				case NotLogin:
					pendingTargetStore.savePendingTargetWithUrl(PendingTargetStore.VALUE_TARGET_URL, memberStatus,
							brandData.VipMemberCustomLinkGroup02.Url);
					showNotLoginDialog(getResources()
							.getString(AppResources.AppStringIds.shop_brand_o2o_not_login_msg_group,
									group2Text.getTag().toString()));
					break;
				case Login:
					pendingTargetStore.savePendingTargetWithUrl(PendingTargetStore.VALUE_TARGET_URL, memberStatus,
							brandData.VipMemberCustomLinkGroup02.Url);
					showNotSettingDialog(getResources()
							.getString(AppResources.AppStringIds.shop_brand_o2o_not_setting_msg_group,
									group2Text.getTag().toString()));
					break;
				case LocationVip:
					openUrl(brandData.VipMemberCustomLinkGroup02.Url);
					break;
				}

			}
		});

		updatePointText();
		barcodeImage.setOnClickListener(barcodeClickListener);
	}

	public void updatePointText() {
		String pointString;
		switch (memberStatus) {
		case NotLogin:
			pointString = getContext().getString(AppResources.AppStringIds.shop_brand_o2o_point_register);
			break;
		case Login:
			pointString = getContext().getString(AppResources.AppStringIds.shop_brand_o2o_point_write_data);
			break;
		case LocationVip:
			// For location VIPs the balance appears only when point data arrived; 1234567 (seven
			// characters) gets the out-of-range string, while 123456 is formatted into the points
			// string.
			if (outerPoint != null && outerPoint.Data != null) {
				// More than six digits do not fit in the point text
				if (String.valueOf(outerPoint.Data.Point).length() > 6) {
					pointString = getContext().getString(AppResources.AppStringIds.shop_brand_o2o_points_out_of_range);
				} else {
					pointString = getContext().getString(AppResources.AppStringIds.shop_brand_o2o_points,
							Integer.valueOf(outerPoint.Data.Point));
				}
			} else {
				pointString = getContext().getString(AppResources.AppStringIds.shop_brand_o2o_point);
			}
			break;
		default:
			pointString = getContext().getString(AppResources.AppStringIds.shop_brand_o2o_point);
			break;
		}
		pointText.setText(pointString);

		// setTextSize with a plain number uses sp, so the sizes from getSize are scaled pixels.
		pointText.setTextSize(getSize());
		// The point text shares the barcode listener, so tapping the balance behaves like tapping
		// the barcode image.
		pointText.setOnClickListener(barcodeClickListener);
	}

	/**
	 * Location VIPs with a point response whose code maps to API0001 get 13 for six or more
	 * characters, 14 for five and 15 for shorter, so 123456 gives 13 and 987 gives 15; other VIP
	 * cases get 14 and the other states 11.
	 */
	private int getSize() {
		if (memberStatus == MemberStatus.LocationVip) {
			if (outerPoint != null && !isErrorApi()) {
				// Longer point values get a smaller text size
				String point = String.valueOf(outerPoint.Data.Point);
				if (point.length() >= 6) {
					return 13;
				}
				if (point.length() >= 5) {
					return 14;
				}
				return 15;
			}
			return 14;
		} else {
			return 11;
		}
	}

	/**
	 * Returns true unless a point response exists and its ReturnCode maps to ApiCode.API0001; a
	 * null response counts as an error.
	 */
	private boolean isErrorApi() {
		boolean isGetPointApiWorking = false;
		if (outerPoint != null) {
			ApiCode apiCode = ApiCode.fromCode(outerPoint.ReturnCode);
			isGetPointApiWorking = apiCode == ApiCode.API0001;
		}

		return !isGetPointApiWorking;
	}

    /**
     * The dialog is not cancelable, so OK is its only way out and it opens login; the pending
     * target saved by the caller waits for onResume.
     */
    private void showNotLoginDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                NavigatorHelper.openLogin(getContext(), null, null);
            }
        });
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.show();
    }
	
	/**
	 * Same prompt shape as the login dialog, but OK opens MemberCardSettingFragment so a logged-in
	 * member can set up the card that makes them a location VIP.
	 */
	private void showNotSettingDialog(String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				ContentFragmentLauncher.forTarget(MemberCardSettingFragment.class)
						.navigate(getContext());
			}
		});
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Back on the screen (as after a login): the point balance is read again, and a target the
	 * member tapped before logging in (the barcode or a link) opens once the member is logged in.
	 */
	public void onResume() {
		// Status is re-read first because login or card settings may have changed while away; the
		// point text and the ready check below both depend on it.
		this.memberStatus = getMemberStatus();
		updatePointText();
		String target = pendingTargetStore.preferences.getString(PendingTargetStore.KEY_PENDING_TARGET, "");
		if (target.isEmpty() || !TorlaNixApp.getInstance().getLoginManager().isLogin()) {
			return;
		}
		// A barcode target waits until both barcode value and type exist; a URL target waits for
		// LocationVip. Until then the target stays stored for a later resume.
		boolean ready = PendingTargetStore.VALUE_TARGET_BARCODE.equals(target)
				? hasBarcodeValue() : memberStatus == MemberStatus.LocationVip;
		if (!ready) {
			return;
		}
		// The URL is read before clearPendingTarget blanks it, and the target is cleared before
		// acting so a later resume does not open it a second time.
		String url = pendingTargetStore.preferences.getString(PendingTargetStore.KEY_PENDING_TARGET_URL_VALUE, "");
		pendingTargetStore.clearPendingTarget();
		if (PendingTargetStore.VALUE_TARGET_BARCODE.equals(target)) {
			showBarcodeDialog();
		} else if (PendingTargetStore.VALUE_TARGET_URL.equals(target) && !url.isEmpty()) {
			openUrl(url);
		}
	}

	/** Leaving the screen closes the barcode dialog. */
	public void onPause() {
		if (barcodeDialog != null && barcodeDialog.isShowing()) {
			barcodeDialog.dismiss();
		}
	}

	public void openUrl(String urlString) {
		AppNavigator.openUrl(getContext(), urlString);
	}

	/**
	 * Builds a fresh dialog each call, shows it with the loading helper, then asks BarcodeLoader
	 * for the image of the member's barcode; bindBrand must have run so loadingHelper exists.
	 */
	public void showBarcodeDialog() {
		barcodeDialog = new Dialog(getContext());
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View barcodeDialogLayout = inflater.inflate(AppResources.LayoutResource.dialog_member_bar_code, null);
		final ImageView barcodeImageView = (ImageView) barcodeDialogLayout.findViewById(AppResources.IdResource.bar_code_image);
		final ProgressBar progressBar = (ProgressBar) barcodeDialogLayout.findViewById(AppResources.IdResource.progressbar);
		TextView barcodeTextView = (TextView) barcodeDialogLayout.findViewById(AppResources.IdResource.bar_code_value);
		barcodeTextView.setText(this.memberInfo.getBarcode());
		barcodeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Window features must be requested before setContentView, which Android rejects in the
		// other order.
		barcodeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		barcodeDialog.setContentView(barcodeDialogLayout);
		barcodeDialog.setCanceledOnTouchOutside(true);
		// Closing the dialog mid-load also hides the loading helper, so it is not left showing.
		barcodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				loadingHelper.hide();
			}
		});
		barcodeDialog.show();
		loadingHelper.show();

		BarcodeLoader.LoadCallback callback = new BarcodeLoader.LoadCallback() {
			@Override
			public void onLoadSuccess(Bitmap bitmap, String barcodeValue, int barcodeType) {
				loadingHelper.hide();
				// If either view is missing from the dialog layout, the bitmap is dropped after
				// the loading helper hides.
				if (barcodeImageView == null || progressBar == null) return;
				barcodeImageView.setImageBitmap(bitmap);
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadError() {
				// A failed load closes the dialog, whose dismiss listener hides the loading
				// helper, and reports the error in a long toast.
				if (barcodeDialog != null) barcodeDialog.dismiss();
				Toast.makeText(
						getContext(),
						getContext().getString(AppResources.AppStringIds.memberzone_code_error),
						Toast.LENGTH_LONG).show();
			}
		};
		// Uses the same barcode value and type from MemberStore that hasBarcodeValue checks.
		barcodeManager.loadBarcode(callback, 300, 80, memberInfo.getBarcode(), memberInfo.getBarcodeType(), 1);

	}
	
	/**
	 * Any member with a stored barcode sees it at once, whatever the status; without one, the tap
	 * is saved as a pending barcode target and the matching prompt is shown. A location VIP with
	 * no barcode gets only the analytics event.
	 */
	View.OnClickListener barcodeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			AnalyticsTracker.trackEvent(getResources().getString(AppResources.AppStringIds.ga_category_o2o_block),
					getResources().getString(AppResources.AppStringIds.ga_action_o2o_barcode),
					getResources().getString(AppResources.AppStringIds.ga_label_o2o_show_barcode));

			if (hasBarcodeValue()) {
				showBarcodeDialog();
			} else {
				if (memberStatus == MemberStatus.NotLogin) {
					pendingTargetStore.savePendingTarget(memberStatus, PendingTargetStore.VALUE_TARGET_BARCODE);

					showNotLoginDialog(getResources()
							.getString(AppResources.AppStringIds.shop_brand_o2o_not_login_msg_point));

				} else if (memberStatus == MemberStatus.Login) {
					pendingTargetStore.savePendingTarget(memberStatus, PendingTargetStore.VALUE_TARGET_BARCODE);

					showNotSettingDialog(getResources()
							.getString(AppResources.AppStringIds.shop_brand_o2o_not_setting_msg_point));
				}
			}
		}
	};

	/**
	 * True only when both the barcode string and its type are non-empty in MemberStore.
	 */
	public boolean hasBarcodeValue() {
		return !TextUtils.isEmpty(this.memberInfo.getBarcode()) &&
               !TextUtils.isEmpty(this.memberInfo.getBarcodeType());
	}

	/**
	 * Login is checked first, so a logged-out member is NotLogin whatever MemberStore reports; a
	 * logged-in member is LocationVip or else Login.
	 */
	public MemberStatus getMemberStatus(){
		if(!TorlaNixApp.get().getLoginMember().isLogin()){
			return MemberStatus.NotLogin;
		}else if(memberInfo.isLocationVip()){
			return MemberStatus.LocationVip;
		}else{
			return MemberStatus.Login;
		}
	}

	/**
	 * Order of checks in getMemberStatus decides the state; only LocationVip lets links and
	 * pending URL targets open directly.
	 */
	public enum MemberStatus {
		NotLogin, Login, LocationVip
	}

	/**
	 * Holds at most one pending target in its own private preferences file; each save overwrites
	 * the previous target, and onResume reads the keys directly through preferences.
	 */
	public static final class PendingTargetStore {

		private static final String PENDING_TARGET_PREFERENCES_NAME = "com.torlanix.brand.o2o.view.target";

		public static final String KEY_PENDING_TARGET = "pending.target";

		public static final String VALUE_TARGET_BARCODE = "target.barcode";

		public static final String VALUE_TARGET_URL = "target.url";

		private static final String KEY_PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN
				= "pending.target.member.status.before.login";

		public SharedPreferences preferences;

		static final String KEY_PENDING_TARGET_URL_VALUE = "target.url.value";

        public PendingTargetStore(Context context) {
			this.preferences = context.getSharedPreferences(PENDING_TARGET_PREFERENCES_NAME, Context.MODE_PRIVATE);
		}

		/**
		 * Takes status before target, the reverse of savePendingTargetWithUrl; the stored URL
		 * value is left as it was, and a barcode target ignores it.
		 */
		public final void savePendingTarget(MemberStatus memberStatus, String target) {
			SharedPreferences.Editor preferencesEditor = this.preferences.edit();
			preferencesEditor.putString(KEY_PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN, memberStatus.name());
			preferencesEditor.putString(KEY_PENDING_TARGET, target);
			// apply updates the in-memory preferences at once and writes to disk later, so a
			// following onResume already sees the target.
			preferencesEditor.apply();
		}

		public final void savePendingTargetWithUrl(String target, MemberStatus memberStatus, String url) {
			SharedPreferences.Editor preferencesEditor = this.preferences.edit();
			preferencesEditor.putString(KEY_PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN, memberStatus.name());
			preferencesEditor.putString(KEY_PENDING_TARGET, target);
			preferencesEditor.putString(KEY_PENDING_TARGET_URL_VALUE, url);
			preferencesEditor.apply();
		}

		/**
		 * Writes empty strings instead of removing keys; onResume treats an empty target as none
		 * pending.
		 */
		public final void clearPendingTarget() {
			SharedPreferences.Editor preferencesEditor = this.preferences.edit();
			preferencesEditor.putString(KEY_PENDING_TARGET, "");
			preferencesEditor.putString(KEY_PENDING_TARGET_URL_VALUE, "");
			preferencesEditor.putString(KEY_PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN, "");
			preferencesEditor.apply();
		}
	}

}
