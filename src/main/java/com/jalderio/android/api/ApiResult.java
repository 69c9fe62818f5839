/*
 * Marker interface that adds no members to the TokenProvider contract it extends.
 */
package com.jalderio.android.api;

import com.jalderio.android.http.auth.TokenProvider;

public interface ApiResult extends TokenProvider {
}
