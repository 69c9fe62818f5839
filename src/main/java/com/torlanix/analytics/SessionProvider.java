/*
 * Hands out a random UUID session id and keeps it while calls come no more than SESSION_TIMEOUT
 * apart. Each call both reads the id and refreshes the last hit time.
 */
package com.torlanix.analytics;

import java.util.UUID;

/**
 * The analytics session: one id per run of the app, renewed after half an hour without hits.
 */
public final class SessionProvider {

    /**
     * 30 minutes, that is 1,800,000 ms.
     */
    static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    private String sessionId;
    private long lastHitTime;

    public synchronized String getSessionId() {
        long now = System.currentTimeMillis();
        // The gap must exceed the timeout for a new id: a call exactly 30 minutes after the last
        // keeps the id, while one at 31 minutes gets a new one.
        if (sessionId == null || now - lastHitTime > SESSION_TIMEOUT) {
            sessionId = UUID.randomUUID().toString();
        }
        lastHitTime = now;
        return sessionId;
    }
}
