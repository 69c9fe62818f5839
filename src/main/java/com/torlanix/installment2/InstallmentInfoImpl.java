/*
 * Adapts a Parcelable installment list to the InstallmentInfo interface. Each getter forwards
 * straight to the wrapped InstallmentShopInstallmentList, so values always reflect that object's
 * current state.
 */
package com.torlanix.installment2;

import android.os.Parcelable;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

import java.util.List;

public final class InstallmentInfoImpl implements InstallmentInfo {
	
	public InstallmentShopInstallmentList installmentList;
	/**
	 * The cast fails with ClassCastException unless data is an InstallmentShopInstallmentList; a
	 * null data is accepted here and fails later on the first getter call.
	 */
	public InstallmentInfoImpl(Parcelable data) {
		installmentList=(InstallmentShopInstallmentList)data;
	}
	@Override
	public final int getInstallmentDef() {
		return installmentList.getInstallmentDef();
	}
	@Override
	public final List<String> getBankList() {
		return installmentList.getBankList();
	}
	@Override
	public final boolean isHasInterest() {
		return installmentList.isHasInterest();
	}
	@Override
	public final String getInterestDisplayName() {
		return installmentList.getInterestDisplayName();
	}

}
