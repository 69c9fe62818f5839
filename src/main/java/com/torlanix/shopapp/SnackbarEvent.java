package com.torlanix.shopapp;

import android.support.design.widget.Snackbar;

/**
 * Published through a ReplaySubject each time the location Snackbar is shown or dismissed.
 */
public final class SnackbarEvent {

	/**
	 * 該 Snackbar, 主要是給 LocationPermissionHelper 檢查是否顯示相關的 RuntimePermission 用的
	 */
	public Snackbar snackbar;

	/**
	 * 表示當前 Snackbar 的狀態, 用來判定 LocationPermissionHelper 是否可以去顯示 RuntimePermission 彈窗
	 * true : Snackbar 顯示中
	 * false : Snackbar 已 dismiss
	 */
	public boolean shown;

	public SnackbarEvent(Snackbar snackbar, boolean shown) {
		this.snackbar = snackbar;
		this.shown = shown;
	}

}
