/*
 * Turns failed messaging-endpoint calls into MessagingException subtypes, and also parses UTC
 * timestamps and measures JSON size. toException reads the error body through parseErrorBody, then
 * picks an exception from the HTTP status and the body's code string. toNetworkException handles
 * calls that got no response at all. A single DateParser is shared, and parseTimestamp is
 * synchronized so callers take turns on its SimpleDateFormat, which keeps mutable parse state.
 */
package io.privobex.android.sdk.messaging;

import com.jalderio.android.http.error.ErrorClassifier;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import io.privobex.android.sdk.messaging.http.MessagingEndpoint;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

class MessagingUtils {

    static class DateParser {
        /**
         * The pattern requires milliseconds and has no zone designator. The constructor fixes the
         * zone to UTC, so the text is read as UTC wall time.
         */
        private final SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

        DateParser() {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        /**
         * Returns epoch milliseconds, or 0L when the text doesn't match the pattern, so a parse
         * failure can't be told apart from the epoch itself.
         */
        long parse(String s) {
            try {
                return format.parse(s).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return 0L;
        }
    }

    private static final DateParser dateParser = new DateParser();

    /**
     * Serializes the entity with a Moshi adapter for its runtime class and returns the character
     * count of the JSON text, not its byte count; entity must be non-null because getClass is
     * called on it.
     */
    static <T> int jsonLength(T entity) {
        Moshi moshi = new Moshi.Builder().build();
        @SuppressWarnings("unchecked")
        JsonAdapter<T> adapter = (JsonAdapter<T>) moshi.adapter(entity.getClass());
        String json = adapter.toJson(entity);
        return json.length();
    }

    static synchronized long parseTimestamp(String timestamp) {
        return dateParser.parse(timestamp);
    }

    static DateParser getDateParser() {
        return dateParser;
    }

    /**
     * Falls back to an empty ErrorResponse when the body can't be read or doesn't match the
     * expected shape, so toException gets an object instead of an exception.
     */
    private static MessagingEndpoint.ErrorResponse parseErrorBody(ResponseBody errorBody) {
        Moshi moshi = new Moshi.Builder().build();

        try {
            return moshi.adapter(MessagingEndpoint.ErrorResponse.class).fromJson(errorBody.source());
        } catch (IOException | JsonDataException e) {
            e.printStackTrace();
            return new MessagingEndpoint.ErrorResponse();
        }
    }

    /**
     * Only classification 6 from ErrorClassifier becomes an InterruptedIOException with the
     * message canceled; every other value wraps the throwable in NetworkException.
     */
    static Exception toNetworkException(Call call, Throwable t) {
        switch (ErrorClassifier.classifyError(call, t)) {
            case 6:
                return new InterruptedIOException("canceled");
            default:
                return new MessagingException.NetworkException(t);
        }
    }

    static Exception toException(Response response) {
        int status = response.code();
        MessagingEndpoint.ErrorResponse errorResponse = parseErrorBody(response.errorBody());
        // Checked before the status, except for 429 and 5xx answers, which are classified by
        // status alone.
        if ((errorResponse == null || errorResponse.code == null)
                && status != 429 && (status < 500 || status > 505)) {
            // For example, a 404 whose body carries no code ends here, while a 503 without a code
            // skips this and becomes ServerException(503).
            return new MessagingException.InternalException("Unknown error");
        }

        // A 401, 403, 404 or 409 maps to a specific exception only when the body code matches.
        // Otherwise it breaks out to the generic InternalException at the end, e.g. a 403 with
        // code EntityNotFoundError. A 400 maps by status alone.
        switch (status) {
            case 401:
                if (errorResponse.code.equals("UnauthorizedError")) {
                    return new MessagingException.UnauthorizedException();
                }
                break;
            case 403:
                if (errorResponse.code.equals("PermissionViolationError")) {
                    return new MessagingException.PermissionException();
                }
                break;
            case 404:
                if (errorResponse.code.equals("EntityNotFoundError")) {
                    return new MessagingException.NotFoundException(errorResponse.message);
                }
                break;
            case 409:
                if (errorResponse.code.equals("DuplicateEntityError") ||
                        errorResponse.code.equals("InvalidRequestError")) {
                    // Both codes give the same result: an InternalException whose message is the
                    // status text 409.
                    return new MessagingException.InternalException(Integer.toString(status));
                }
                break;
            case 429:
                return new MessagingException.TooManyRequestsException();
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
                return new MessagingException.ServerException(status);
            case 400:
                return new MessagingException.InternalException(Integer.toString(status));
        }

        return new MessagingException.InternalException();
    }
}
