/*
 * Holds the articles of one page. The list starts empty, so a missing List key still yields an
 * empty list, and the getter returns that list itself.
 */
package com.torlanix.data.model.infomodule.articlelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The articles of one article list page.
 */
public class ArticleModuleData {

	@Expose
	@SerializedName("List")
	private ArrayList<ArticleModuleDataList> list = new ArrayList<ArticleModuleDataList>();

	public ArrayList<ArticleModuleDataList> getList() {
		return list;
	}
}
