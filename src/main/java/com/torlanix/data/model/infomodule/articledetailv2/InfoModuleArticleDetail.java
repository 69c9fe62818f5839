/*
 * Envelope of the article detail answer: a return code and a message beside the Data body. Each
 * field carries Expose, which matters only when Gson is built to honour that annotation. A field
 * whose key is absent stays null.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the article detail response.
 */
public class InfoModuleArticleDetail {

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;
    @Expose
    @SerializedName("Data")
    private InfoModuleArticleDetailData data;
    @Expose
    @SerializedName("Message")
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public InfoModuleArticleDetailData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
