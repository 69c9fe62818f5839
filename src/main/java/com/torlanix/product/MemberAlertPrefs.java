package com.torlanix.product;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.memberzone.v2.MemberZoneDataCache;

/**
 * Alert record
 */
public final class MemberAlertPrefs {

	Context context;
	VipMemberDataRoot vipMemberData;

	private ProductContextHolder productContext;

	/**
	 * Reads the cached VIP member data once, at construction.
	 */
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
		editor.commit();
	}

	public final long getMemberLaunchCount()
	{
		// Launch count, defaulting to 0 when it has never been stored.
		return this.getPrefs().getLong("productMemberLaunchCount", 0);
	}

	public final long getAlertTriggerCount()
	{
		// The trigger threshold defaults to 8 until one of the dialog buttons writes a new value.
		return this.getPrefs().getLong("alertTriggerCount", 8);
	}

	/**
	 * 取得參數設定
	 *
	 * @return data
	 */
	SharedPreferences getPrefs()
	{
		// Every instance shares this one private preference file.
		return this.context.getSharedPreferences("com.torlanix.product.member.data", Context.MODE_PRIVATE);
	}

}
