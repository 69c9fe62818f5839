/*
 * Builds one Button per SKU property and keeps the built views for a caller. The constructor
 * measures the widest property name at 13 sp and fixes width bounds from the screen width and
 * margins. createView sizes each button to its own text within those bounds, while getItemWidth
 * picks a three-, two- or one-column width from the available width reported by
 * SkuWidthCalculator.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlanix.AppResources.DimenResource;
import com.torlanix.AppResources.DrawableResource;
import com.torlanix.AppResources.LayoutResource;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.salepage.SKUProperty;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.Logger;

import java.util.ArrayList;
import java.util.List;

public final class SkuButtonAdapter extends AbstractViewAdapter {
	private List<View> buttons;
	private SkuWidthCalculator skuWidthCalculator;
    private ArrayList<SKUProperty> skuProperties;
    /**
     * Widest property name in pixels at 13 sp; stays 0 for an empty list.
     */
    private int maxTextWidth = 0;
    private int itemPadding;
    private final int minItemWidth;
    private final int maxItemWidth;
    
	public SkuButtonAdapter(Context context, ArrayList<SKUProperty> skuProperties) {
		super(context);
		
		buttons = new ArrayList<View>();
		skuWidthCalculator = new SkuWidthCalculator(context);
    	this.skuProperties = skuProperties;
    	
      	Paint textPaint = new Paint();
    	textPaint.setTextSize(DimensionUtils.spToPx(13f, TorlaNixApp.getAppResources().getDisplayMetrics()));

      	for (int index =0 ; index < skuProperties.size(); index++){
      		int textWidth = (int) textPaint.measureText(skuProperties.get(index).Name);
    		if(textWidth>maxTextWidth){
    			maxTextWidth = textWidth;
    		}
    	}
    	itemPadding = DimensionUtils.dpToPx(4, TorlaNixApp.getAppResources().getDisplayMetrics());
    	
    	int marginLeft = DimensionUtils.getDimenPixelSize(DimenResource.middle_margin_left);
        int marginRight = DimensionUtils.getDimenPixelSize(DimenResource.middle_margin_right);
        int smallMargin = DimensionUtils.getDimenPixelSize(DimenResource.small_margin_right);
        // A button may be as wide as the screen minus both side margins.
        maxItemWidth = Logger.getScreenWidth() - marginLeft - marginRight;
        // The narrowest button is a quarter of the maximum after three small gaps. For example, a
        // width of 984 and a gap of 12 give (984 - 36) / 4 = 237.
        minItemWidth = (maxItemWidth - (smallMargin * 3))/4;
    }

    /**
    * 取得Item的寬度
     * @return 寬度
    */
    public final int getItemWidth() {
        int padding = DimensionUtils.dpToPx(4, TorlaNixApp.getAppResources().getDisplayMetrics());
        int avaWidth = skuWidthCalculator.getAvailableWidth();
        int maxWidth = (maxTextWidth + (padding * 2));
        // Uses three columns when three of the widest names plus padding fit. For example, an
        // available width of 1000, padding 8 and a widest name of 200 give 216 * 3 = 648 < 1000,
        // so the result is 333 - 16 = 317.
        if((maxWidth * 3) < avaWidth){
            return (avaWidth/3 )- (padding*2);
        }
        if((maxWidth * 2) < avaWidth){
            return (avaWidth/2 )- (padding * 2);
        }
        return avaWidth - (padding * 2);
    }

    public final View createView(LayoutInflater inflater, int index) {
        // Inflated without a parent, so the layout params are set explicitly below.
        Button btn = (Button) inflater.inflate(LayoutResource.btn_sku_layout, null);

        TintHelper.applySkuSelectedTextColor(btn);

        String text = skuProperties.get(index).Name;
        Context ctx = btn.getContext();
        int textHorPadding = DimensionUtils.dpToPx(8, ctx.getResources().getDisplayMetrics());
        int width = (int) btn.getPaint().measureText(text)
                + textHorPadding + textHorPadding;
        // Text width plus 8 dp on each side, clamped to between minItemWidth and maxItemWidth.
        width = width >= maxItemWidth ? maxItemWidth : width;
        width = width < minItemWidth ? minItemWidth : width;
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnLp.setMargins(0, 0, 0, 0);
        btnLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        btn.setLayoutParams(btnLp);
        btn.setText(text);
        // The tag carries the property's PropertyNameSet, so a selected button can be matched to
        // its SKU.
        btn.setTag(skuProperties.get(index).PropertyNameSet);
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundResource(DrawableResource.btn_sku_selector);
        return btn;
    }
    
    @Override
	public void addView(View v) {
		buttons.add(v);
	}

	@Override
	public List<View> getViews() {
		// Returns the internal list itself, so changes by the caller affect this adapter.
		return buttons;
	}
}
