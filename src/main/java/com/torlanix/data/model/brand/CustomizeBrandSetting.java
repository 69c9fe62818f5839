package com.torlanix.data.model.brand;

/**
 * One configurable brand feature: its label text and its target url.
 */
public class CustomizeBrandSetting {

    // 該功能顯示文字
    public String DisplayText;
    // 該功能 url
    public String Url;

}
