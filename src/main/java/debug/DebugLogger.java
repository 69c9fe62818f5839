/*
 * Shows a message as a long toast, but only while DebugConfig's flag is on and a context is given.
 */
package debug;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows debug messages of a screen (such as the id of the page shown) while the app runs in debug
 * mode.
 */
public final class DebugLogger {

    private static final DebugLogger instance = new DebugLogger();

    public static DebugLogger getInstance() {
        return instance;
    }

    public void log(Context context, String message) {
        // With debug mode off or a null context, the message is dropped without any error.
        if (DebugConfig.getInstance().debugMode && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
