/*
 * Relative layout carrying a handle flag, true by default, that callers set and read; this class
 * never reads the flag itself.
 */
package com.torlanix.module.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TouchDetectRelativeLayout extends RelativeLayout{
    private boolean handle = true;
    
	/**
	 * This is the only constructor, so creating the view needs an AttributeSet, as XML inflation
	 * supplies.
	 */
	public TouchDetectRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    
    
    public void setIsHandle(boolean value){    	
    	handle = value;   	
    }

    public boolean getIsHandle(){
    	return handle;
    }
    
    
}
