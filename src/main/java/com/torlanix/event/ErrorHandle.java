/*
 * Immutable event: the message is fixed at construction and returned unchanged, null included.
 */
package com.torlanix.event;

/**
 * Posted when a background task fails, with its message.
 */
public final class ErrorHandle {
    private final String message;

    public ErrorHandle(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
