// Stand-in for Firebase Performance's FirebasePerfUrlConnection (com.google.firebase:firebase-perf),
// which no registry serves: instrument hands the connection on unchanged, without measuring it.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
