/*
 * Pairs a parsed block of any type with the CmsEnum value naming its kind, so callers can check
 * getType before casting getData.
 */
package com.torlanix.data.model.cms.model;

import com.torlanix.data.model.cms.CmsEnum;

public class CmsThemeWrapper<T> {
    private T mData;
    private CmsEnum mType;

    public CmsThemeWrapper(T mData, CmsEnum mType) {
        this.mData = mData;
        this.mType = mType;
    }

    public T getData() {
        return mData;
    }

    public CmsEnum getType() {
        return mType;
    }
}
