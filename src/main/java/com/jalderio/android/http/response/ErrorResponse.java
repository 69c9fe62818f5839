/*
 * Data holder for two integer codes; the annotation keeps its fields from shrinking.
 */
package com.jalderio.android.http.response;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class ErrorResponse {
    public int errorCode;
    public int returnCode;
}
