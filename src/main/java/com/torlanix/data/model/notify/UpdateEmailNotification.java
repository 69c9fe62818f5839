/*
 * Result of updating the e-mail notification settings: Gson fills the return code and message from
 * the ReturnCode and Messagae keys, and the two getters expose them read-only since no setters
 * exist.
 */
package com.torlanix.data.model.notify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateEmailNotification {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("Messagae")
    @Expose
    private String messagae;


    /**
     * @return The returnCode
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * @return The messagae
     */
    public String getMessagae() {
        return messagae;
    }
}
