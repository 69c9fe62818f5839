/*
 * Holds the parameters of one search request in a nested Params object, which the constructor
 * fills with defaults and the setters change field by field. Pay and shipping types are lists that
 * the text getters join into comma-separated strings, and toString flattens every parameter into
 * one line.
 */
package com.torlanix.category;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Search request parameters such as keyword, category id and sort order.
 */

@SuppressWarnings("unused")
public final class SearchCondition {

	/**
	 * Public and mutable: the setters write into it, and callers can also change its public fields
	 * directly.
	 */
	public Params params;

    public static final class Params {
		int shopId;
		String keyword;
		OrderType orderBy;
		int startIndex;
		int maxCount;
		boolean displayScore;
		String shopCategoryId;
		public String minPrice;
		public String maxPrice;
		public ArrayList<String> payTypes;
		public ArrayList<String> shippingTypes;
		double scoreThreshold;
		boolean isResearch;

		/**
		 * Defaults give a first page from index 0 with up to 50 results, sorted by OrderType.c,
		 * with empty text filters, empty type lists, a score threshold of 0.8 and isResearch on.
		 */
		public Params() {
			shopId = 0;
			keyword = "";
			orderBy = OrderType.c;
			startIndex = 0;
			maxCount = 50;
			displayScore = false;
			shopCategoryId = "";
			minPrice = "";
			maxPrice = "";
            payTypes = new ArrayList<>();
            shippingTypes = new ArrayList<>();
			scoreThreshold = 0.8;
			isResearch = true;
		}
	}

	public SearchCondition() {
		this.params = new Params();
	}

    public final void setOrderBy(OrderType orderBy) {
		this.params.orderBy = orderBy;
	}

    public final void setShopCategoryId(String shopCategoryId) {
        this.params.shopCategoryId = shopCategoryId;
    }
	
	/**
	 * With payTypes ["A", "B"] this gives "A, B"; an empty list gives "".
	 */
	public final String getPayTypeText() {
		
		if (this.params.payTypes.isEmpty())
			return "";
		
		return TextUtils.join(", ", this.params.payTypes);
	}

	public final String getShippingTypeText() {
		
		if (this.params.shippingTypes.isEmpty())
			return "";
		
		return TextUtils.join(", ", this.params.shippingTypes);
	}
	
	public final void setScoreThreshold(double param) {
		this.params.scoreThreshold = param;
	}

	public final void setResearch(boolean isResearch) {
		this.params.isResearch = isResearch;
	}

	/**
	 * Checks only for null, so the default empty keyword counts as present.
	 */
	public final boolean hasKeyword() { return this.params.keyword != null; }

    @Override
	public final String toString() {
		// Fields are separated by ", " with none after the last; orderBy prints as the enum name
		// and the type lists through the text getters.
		String str = "";
		str += "shopId: " + this.params.shopId + ", ";
		str += "keyword: " + this.params.keyword + ", ";
		str += "orderBy: " + this.params.orderBy + ", ";
		str += "startIndex: " + this.params.startIndex + ", ";
		str += "maxCount: " + this.params.maxCount + ", ";
		str += "displayScore: " + this.params.displayScore + ", ";
		str += "shopCategoryId: " + this.params.shopCategoryId + ", ";
		str += "minPrice: " + this.params.minPrice + ", ";
		str += "maxPrice: " + this.params.maxPrice + ", ";
		str += "payType: " + getPayTypeText() + ", ";
		str += "shippingType: " + getShippingTypeText() + ", ";
		str += "scoreThreshold: " + this.params.scoreThreshold + ", ";
		str += "isResearch: " + this.params.isResearch;
		return str;
	}
}
