/*
 * Holds a single process-wide debugMode flag, which stays false until some code sets it.
 */
package debug;

/**
 * Debug switches of the running app.
 */
public final class DebugConfig {

    private static final DebugConfig instance = new DebugConfig();

    public boolean debugMode;

    public static DebugConfig getInstance() {
        return instance;
    }
}
