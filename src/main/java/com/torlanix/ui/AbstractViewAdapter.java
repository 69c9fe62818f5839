/*
 * Base for adapters that build a child view per index, report an item width and collect views;
 * subclasses share one LayoutInflater built from the context.
 */
package com.torlanix.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class AbstractViewAdapter {
	public abstract int getItemWidth();
	public abstract View createView(LayoutInflater inflater, int index);
	protected LayoutInflater inflater;
	
	public AbstractViewAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	public abstract void addView(View v);
	
	public abstract List<View> getViews();
}
