/*
 * Holds the SDK's login state in static fields: the application context, which InitProvider sets
 * at startup, and the key and account id that validate obtains from the app server. validate reads
 * the client id and secret from the manifest meta-data, signs the id with sign, and stores the
 * server's answer; isAuthorized reports whether both values are present. Parceling a Credential
 * copies the static key and account id into the parcel, and unparceling overwrites them in the
 * receiving process, so instances carry no state of their own.
 */
package io.privobex.android.sdk.base.credential;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.privobex.android.sdk.base.internal.AppApiEndpoint;
import io.privobex.android.sdk.base.internal.Utils;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's SDK credential: the app key and account id that the app server hands out for the
 * client id and secret in the manifest's meta-data, and the application context. A Credential
 * parcel carries the key and account id to the media service; reading it back restores them.
 */
public final class Credential implements Parcelable {
    /**
     * Meta-data names read by validate; both entries must be present and non-empty.
     */
    public static final String META_CLIENT_ID = "io.privobex.sdk.CLIENT_ID";
    public static final String META_CLIENT_SECRET = "io.privobex.sdk.CLIENT_SECRET";

    private static Context context;
    /**
     * Volatile because the response callback writes these fields while other threads may read
     * them.
     */
    private static volatile String key;
    private static volatile String accountId;

    public Credential() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Falls back to the given context when that context reports no application context.
        Credential.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static String getKey() {
        return key;
    }

    public static String getAccountId() {
        return accountId;
    }

    public static boolean isAuthorized() {
        // Both values must be non-empty; a null or "" in either one means not authorized.
        return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(accountId);
    }

    /**
     * Succeeds at once when already authorized; otherwise asks the app server for the key with the
     * client id and its signature (HMAC-SHA256 of the client id with the secret, in hex).
     */
    public static Task<Void> validate() {
        // Once both values are held, no request is made.
        if (isAuthorized()) {
            return Tasks.forResult(null);
        }
        final String clientId;
        final String secret;
        // Any failure while reading the package's own meta-data, including a null context, ends in
        // a failed task instead of a thrown exception.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            clientId = metaData == null ? null : metaData.getString(META_CLIENT_ID);
            secret = metaData == null ? null : metaData.getString(META_CLIENT_SECRET);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(secret)) {
            return Tasks.forException(new IllegalStateException("Missing " + META_CLIENT_ID + " or " + META_CLIENT_SECRET));
        }

        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // sign runs here on the calling thread, so its IllegalStateException is thrown from
        // validate rather than delivered through the task.
        Utils.createAppRetrofit().create(AppApiEndpoint.class).validate(clientId, sign(clientId, secret))
                .enqueue(new Callback<AppApiEndpoint.ValidateResponse>() {
                    @Override
                    public void onResponse(Call<AppApiEndpoint.ValidateResponse> call,
                                           Response<AppApiEndpoint.ValidateResponse> response) {
                        AppApiEndpoint.ValidateResponse body = response.body();
                        // Success needs a 2xx status, a body and a non-empty token. account_id is
                        // stored exactly as sent, so an empty one leaves isAuthorized false and
                        // the next validate asks the server again.
                        if (response.isSuccessful() && body != null && !TextUtils.isEmpty(body.token)) {
                            key = body.token;
                            accountId = body.account_id;
                            // trySet ignores a second completion instead of throwing.
                            source.trySetResult(null);
                        } else {
                            source.trySetException(new SecurityException("Credential refused: " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<AppApiEndpoint.ValidateResponse> call, Throwable t) {
                        // TaskCompletionSource accepts only Exception, so an Error or other
                        // Throwable is wrapped first.
                        source.trySetException(t instanceof Exception ? (Exception) t : new Exception(t));
                    }
                });
        return source.getTask();
    }

    /**
     * The secret's UTF-8 bytes form the key and the client id's UTF-8 bytes form the message. The
     * 32-byte MAC becomes 64 lowercase hex digits, because %02x formats a byte as unsigned: 0x0a
     * gives "0a" and -1 gives "ff".
     */
    static String sign(String clientId, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(Charset.forName("UTF-8")), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(clientId.getBytes(Charset.forName("UTF-8")))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A missing algorithm or an unusable key is rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the static values, not instance state; createFromParcel must read them back in
        // this same order.
        dest.writeString(key);
        dest.writeString(accountId);
    }

    /**
     * Parcelable requires this static field to be named CREATOR.
     */
    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel source) {
            // Reading a parcel replaces the process-wide key and account id, then returns an
            // instance that holds nothing itself.
            key = source.readString();
            accountId = source.readString();
            return new Credential();
        }

        @Override
        public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };

    /**
     * Registered in the manifest so that the SDK has the application context before any of its
     * entry points (ChatroomManager.initialize, PrivobexMediaCore) runs.
     */
    public static final class InitProvider extends ContentProvider {
        /**
         * Content providers are created before Application.onCreate runs, so the context is set
         * here.
         */
        @Override
        public boolean onCreate() {
            // getContext() here is ContentProvider's inherited method, which shadows the outer
            // static Credential.getContext, so the provider's own context is passed.
            setContext(getContext());
            return false;
        }

        /**
         * The provider serves no data: query, getType and insert return null, and delete and
         * update report zero rows.
         */
        @Nullable
        @Override
        public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                            @Nullable String[] selectionArgs, @Nullable String sortOrder) {
            return null;
        }

        @Nullable
        @Override
        public String getType(@NonNull Uri uri) {
            return null;
        }

        @Nullable
        @Override
        public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
            return null;
        }

        @Override
        public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                          @Nullable String[] selectionArgs) {
            return 0;
        }
    }
}
