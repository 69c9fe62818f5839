/*
 * Stores how often a member alert dialog appears, in the private preferences file
 * "com.torlanix.product.member.data": a launch count, a trigger threshold that defaults to 8, and
 * a closed flag. The two nested listeners are the dialog's button handlers and reach that file
 * through getPrefs. Both set the launch count back to zero. The positive one also restores the
 * threshold to 8 and opens the member level list, while the negative one raises the threshold by 5
 * and cancels the dialog.
 */
package com.torlanix.product;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.memberzone.v2.MemberZoneDataCache;
import com.torlanix.webutil.AppNavigator;

/**
 * Alert record
 */
public final class MemberAlertPrefs {

	Context context;
	VipMemberDataRoot vipMemberData;

	private ProductContextHolder productContext;

	public MemberAlertPrefs(Context context) {
		this.context = context;
		this.productContext = new ProductContextHolder(this.context);
		this.vipMemberData = new MemberZoneDataCache().loadDataRoot();
	}

	/**
	 * 關閉 event , ex.:不再顯示
	 */
	public final void setAlertClosed()
	{
		SharedPreferences.Editor editor = this.getPrefs().edit();
		editor.putBoolean("closeAlertDialog", true);
		// commit writes synchronously, so the flag is stored before the method returns.
		editor.commit();
	}

	public final long getMemberLaunchCount()
	{
		return this.getPrefs().getLong("productMemberLaunchCount", 0);
	}

	public final long getAlertTriggerCount()
	{
		// The default 8 matches the value the positive button writes back, so an unset threshold
		// and a reset one behave alike.
		return this.getPrefs().getLong("alertTriggerCount", 8);
	}

	/**
	 * 取得參數設定
	 *
	 * @return data
	 */
	SharedPreferences getPrefs()
	{
		return this.context.getSharedPreferences("com.torlanix.product.member.data", Context.MODE_PRIVATE);
	}

	static final class PositiveClickListener implements DialogInterface.OnClickListener {

		final MemberAlertPrefs alertPrefs;
		final Context  context;

		PositiveClickListener(MemberAlertPrefs alertPrefs, Context context) {
			this.alertPrefs = alertPrefs;
			this.context = context;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which)
		{
			//重置計數器
			SharedPreferences.Editor editor = this.alertPrefs.getPrefs().edit();
			editor.putLong("productMemberLaunchCount", 0);
			editor.putLong("alertTriggerCount", 8);
			editor.commit();

			AppNavigator.openMemberLevelList(this.context);
		}
	}

	static final class NegativeClickListener implements DialogInterface.OnClickListener {

		final MemberAlertPrefs alertPrefs;

		NegativeClickListener(MemberAlertPrefs alertPrefs) {
			this.alertPrefs = alertPrefs;
		}

		@Override
		public final void onClick(DialogInterface dialogInterface, int which)
		{
			// The stored value is read before the edit, so each dismissal adds 5 to it: 8 becomes
			// 13, then 18.
			long alertTriggerCount = this.alertPrefs.getAlertTriggerCount() + 5L;
			//重置計數器
			SharedPreferences.Editor editor = this.alertPrefs.getPrefs().edit();
			editor.putLong("productMemberLaunchCount", 0);
			editor.putLong("alertTriggerCount", alertTriggerCount);
			editor.commit();

			dialogInterface.cancel();
		}
	}
}
