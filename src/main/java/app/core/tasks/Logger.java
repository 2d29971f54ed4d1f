package app.core.tasks;

import android.util.Log;

/**
 * Logger is a wrapper around android Log calls. Output is emitted only when logging is enabled
 * and the current log level allows it.
 */
public class Logger {

    public static boolean loggingEnabled;

    /**
     * Levels are cumulative: 1 info, 2 errors, 4 debug, 5 verbose; the default 2 shows errors
     * only.
     */
    public static int logLevel = 2;

    // Messages longer than 4000 characters are written in chunks.
    public static void logVerbose(String msg) {
        if(loggingEnabled && logLevel >= 5) {
            // Splits recursively, e.g. a 9000 character message becomes writes of 4000, 4000 and
            // 1000.
            if(msg.length() > 4000) {
                Log.v("MoEngage_v10003", msg.substring(0, 4000));
                logVerbose(msg.substring(4000));
            } else {
                Log.v("MoEngage_v10003", msg);
            }
        }
    }

    public static void logInfo(String msg) {
        // Info is gated by level 1 or higher, so it shows at every level the other methods use.
        if(loggingEnabled && logLevel >= 1) {
            Log.i("MoEngage_v10003", msg);
        }
    }

    public static void logException(String msg, Throwable t) {
        if(loggingEnabled && logLevel >= 2) {
            Log.e("MoEngage_v10003", msg, t);
        }
    }

    public static void logFailure(String msg) {
        if(loggingEnabled && logLevel >= 2) {
            Log.e("MoEngage_v10003", msg);
        }
    }

    public static void logThrowable(String msg, Throwable t) {
        if(loggingEnabled && logLevel >= 2) {
            Log.e("MoEngage_v10003", msg, t);
        }
    }

    public static void logDebug(String msg) {
        if(loggingEnabled && logLevel >= 4) {
            Log.d("MoEngage_v10003", msg);
        }
    }

    public static void logError(String msg) {
        if(loggingEnabled && logLevel >= 2) {
            Log.e("MoEngage_v10003", msg);
        }
    }
}
