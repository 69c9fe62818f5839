/*
 * A checked exception carrying the server's message, so callers must catch or declare it.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

/**
 * A loyalty point request answered with a return code other than success; the message is the
 * server's.
 */
public class ApiErrorException extends Exception {

    public ApiErrorException(String message) {
        super(message);
    }
}
