/*
 * Reports a refreshed push token to the backend when Logger.isEnabled is true for the app context
 * and the app config is enabled. The token is sent with the settings name and advertising id, and
 * is stored locally only after the backend answers with API0001; other replies and a null result
 * are logged to Crashlytics instead.
 */
package com.torlanix.firebase;

import android.provider.Settings;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.torlanix.AppSettings;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AdvertisingIdProvider;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.webutil.Logger;

public class TorlaNixFirebaseInstanceIDListenerService extends FirebaseInstanceIdService {
	@Override
	public void onTokenRefresh() {
		super.onTokenRefresh();
		if (Logger.isEnabled(TorlaNixApp.getAppContext())) {
			final String mToken = FirebaseInstanceId.getInstance().getToken();
			String adId = AdvertisingIdProvider.getInstance().getAdvertisingId();
			if (adId.isEmpty()) {
				Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			}
			if (TorlaNixApp.getAppConfig().isEnabled()) {
				TorlaNixApiClient.updateNotifyToken((new AppSettings()).getName(),
						mToken, adId, "2.33.5").subscribeWith(new ErrorSubscriber() {
					@Override
					public final void onNext(Object result) {
						ReturnCode returnCode = (ReturnCode) result;
						// The null check comes first so a missing reply falls through to the last
						// branch instead of throwing.
						if (returnCode != null && ApiCode.API0001.toString().equals(returnCode.ReturnCode)) {
							(new AppSettings()).saveGcmToken(mToken);
						} else if (returnCode != null) {
							Crashlytics.logException(new Exception("onRequestFinished update error, " +
									"ReturnCode: " + returnCode.ReturnCode + ", msg: " + returnCode.Message));
						} else {
							Crashlytics.logException(new Exception("onRequestFinished register error, result is null"));
						}

					}
				});
			}
		}
	}

}
