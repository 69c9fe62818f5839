/*
 * Contract for turning one Data module and an image path into a list of CmsThemeWrapper items.
 */
package com.torlanix.data.model.cms;

import com.torlanix.data.model.cms.model.CmsThemeWrapper;

import java.util.List;

public interface ICmsDataParser {
   List<CmsThemeWrapper> parseData(Data data, String imageRoutPath);
}
