/*
 * Holder of an oldest date, a latest date and a message type string, each set once by the
 * constructor.
 */
package io.privobex.android.sdk.messaging.message;

public class ArchivedMessagesMeta {
    public final long oldestDate;
    public final long latestDate;
    public final String msgType;

    public ArchivedMessagesMeta(long oldestDate, long latestDate, String msgType) {
        this.oldestDate = oldestDate;
        this.latestDate = latestDate;
        this.msgType = msgType;
    }
}
