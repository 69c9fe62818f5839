package io.privobex.android.sdk.messaging.user;

/**
 * Type of a user.
 */
public enum UserType {
    ONLINE_USER,

    SUPERVISOR,

    BLOCKED}
