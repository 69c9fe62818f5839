/*
 * Holds one lazily built OkHttpClient and sets its TLS options by Android version before building.
 * getClient builds a default client on first use. initClient can be called before that, or later,
 * to replace the client with one built from a caller's builder, which gets the same TLS settings.
 * getStorageSize and withCache help size a disk response cache and attach it to such a builder.
 */
package com.jalderio.android.http;

import android.os.Build;
import android.os.StatFs;

import java.io.File;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * Builds and holds the shared {@link OkHttpClient}.
 */
public final class HttpClientFactory {
    private static OkHttpClient client;

    /**
     * Get the total size of the file system holding the given path
     *
     * @param path a writable path on the file system; otherwise 0 is returned
     */
    public static long getStorageSize(File path) {
        long size = 0;

        if (path != null && path.canWrite()) {
            StatFs stat = new StatFs(path.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                size = stat.getBlockSizeLong() * stat.getBlockCountLong();
            } else {
                // The cast comes before the multiply: 4096-byte blocks times 1,000,000 blocks is
                // 4,096,000,000 bytes, above the int maximum of 2,147,483,647.
                size = (long) stat.getBlockSize() * stat.getBlockCount();
            }
        }

        return size;
    }

    public static OkHttpClient.Builder withCache(OkHttpClient.Builder builder, File dir, long size) {
        return builder.cache(new Cache(dir, size));
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            initClient(new OkHttpClient.Builder());
        }

        return client;
    }

    public static void initClient(OkHttpClient.Builder builder) {
        // Overwrites any earlier client; code already holding the previous instance keeps using
        // it.
        client = enableModernTls(builder).build();
    }

    private static OkHttpClient.Builder enableModernTls(OkHttpClient.Builder builder) {
        // API 16 through 21 get TLS 1.2 forced through a wrapped socket factory, API 22 and up get
        // TLS 1.3 and 1.2 specs, and older versions keep OkHttp's defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sslContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName());
                // Null arguments select the default key managers, trust managers and random
                // source.
                sslContext.init(null, null, null);
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                // OkHttp needs a single X509TrustManager alongside the socket factory; any other
                // result aborts this branch through the catch below.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }

                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                builder.sslSocketFactory(new TlsSocketFactory(sslContext.getSocketFactory()), trustManager);

                ConnectionSpec enableTls1_2 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();
                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(enableTls1_2);
                // CLEARTEXT is kept so plain http URLs still connect.
                specs.add(ConnectionSpec.CLEARTEXT);
                builder.connectionSpecs(specs);
            } catch (Exception e) {
                // Fail silently
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            builder.connectionSpecs(Collections.unmodifiableList(Arrays.asList(new ConnectionSpec
                    .Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2)
                    .build(), ConnectionSpec.CLEARTEXT)));
        }

        return builder;
    }
}
