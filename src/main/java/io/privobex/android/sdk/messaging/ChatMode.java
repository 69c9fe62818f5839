package io.privobex.android.sdk.messaging;

public enum ChatMode {
    ALL,
    LOGIN,
    ANCHOR;

    /**
     * a constant string for ALL mode
     */
    public static final String MODE_ALL = "ALL";
    /**
     * a constant string for LOGIN mode
     */
    public static final String MODE_LOGIN = "LOGIN";
    /**
     * a constant string for ANCHOR mode
     */
    public static final String MODE_ANCHOR = "ANCHOR";

    /**
     * Determine the chat mode enum value from string
     *
     * @param str the string to describe the chat mode; unknown values map to ALL.
     * @return {@link ChatMode}
     */
    public static ChatMode fromString(String str) {
        // A null str throws NullPointerException from the switch.
        switch (str) {
            case MODE_ALL:
                return ALL;
            case MODE_LOGIN:
                return LOGIN;
            case MODE_ANCHOR:
                return ANCHOR;
            default:
                return ALL;
        }
    }

    @Override
    public final String toString() {
        // Constants are already upper case, so this returns the constant name unchanged.
        return super.toString().toUpperCase();
    }
}
