/*
 * Lazily creates one shared logger for the whole process, which appends newline-terminated text to
 * a shared buffer only while enabled is set; clear empties the buffer so it can be reused.
 */
package com.torlanix.retrofit;

public class DebugLogger {

    /**
     * Volatile, so the unlocked first check in getInstance never sees a half-built object.
     */
    private static volatile DebugLogger instance;

    public boolean enabled = false;
    public StringBuffer buffer = new StringBuffer();

    private DebugLogger() {
    }

    public static DebugLogger getInstance() {
        if (DebugLogger.instance == null)
        {
            synchronized (DebugLogger.class)
            {
                if (DebugLogger.instance == null)
                {
                    DebugLogger.instance = new DebugLogger();
                }
            }
        }
        return DebugLogger.instance;
    }

    public final void clear() {
        buffer.setLength(0);
    }

    public final void log(String txt) {
        if (enabled) {
            buffer.append(txt).append("\n");
        }
    }
}
