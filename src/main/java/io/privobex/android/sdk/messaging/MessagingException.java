package io.privobex.android.sdk.messaging;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Locale;

/**
 * Indicates an exception of the messaging SDK.
 */
public interface MessagingException {

    /**
     * This exception is unchecked because it extends UnsupportedOperationException, while most of
     * the other exceptions here are checked.
     */
    class PermissionException extends UnsupportedOperationException {

        public PermissionException() {
            super();
        }

        public PermissionException(String detailMessage) {
            super(detailMessage);
        }

    }

    class InternalException extends Exception {

        public InternalException() {
            super();
        }

        public InternalException(String message) {
            super(message);
        }

        public InternalException(Throwable cause) {
            super(cause);
        }

    }

    class NetworkException extends IOException {

        public NetworkException(Throwable cause) {
            super(cause);
        }

    }

    class UnauthorizedException extends GeneralSecurityException {

        public UnauthorizedException() {
            super();
        }

    }
    /**
     * Indicates the server responds error.
     */
    class ServerException extends Exception {

        /**
         * Stays 0 unless the int constructor is used, so 0 means no HTTP status was recorded.
         */
        private int mStatusCode;

        /**
         * Construct class.
         */
        public ServerException() {
            super();
        }

        /**
         * Construct class.
         * @param code the status code of http response
         */
        public ServerException(int code) {
            // Locale.ENGLISH keeps the digits in the message the same under any device locale; for
            // example, code 404 gives "HTTP status code: 404".
            super(String.format(Locale.ENGLISH, "HTTP status code: %d", code));
            mStatusCode = code;
        }

        /**
         * Construct class.
         * @param throwable the original exception
         */
        public ServerException(Throwable throwable) {
            super(throwable);
        }

        /**
         * The status code of server response.
         * @return the status code of http response
         */
        public int getStatusCode() {
            return mStatusCode;
        }

    }

    /**
     * Indicates the chatroom name is unavailable.
     */
    class ChatroomNameNotFoundException extends NotFoundException {

        public ChatroomNameNotFoundException() {
            super();
        }

        public ChatroomNameNotFoundException(String detailMessage) {
            super(detailMessage);
        }

    }

    class NotFoundException extends Exception {

        public NotFoundException() {
            super();
        }

        public NotFoundException(String detailMessage) {
            super(detailMessage);
        }

    }

    class UserNotFoundException extends NotFoundException {

        public UserNotFoundException() {
            super();
        }

        public UserNotFoundException(String detailMessage) {
            super(detailMessage);
        }

    }

    /**
     * Indicates the request is rejected.
     */
    class RequestRejectedException extends Exception {

        public RequestRejectedException(String detailMessage) {
            super(detailMessage);
        }

        public RequestRejectedException(Throwable throwable) {
            super(throwable);
        }

    }

    /**
     * Indicates that too many requests were sent.
     */
    class TooManyRequestsException extends Exception {

    }

}
