/*
 * Stand-in for the analytics service: event logging and the online config. Events go to the log.
 * The "online" config is a local store on this machine, the shared preferences file "online_config"
 * of the app, which a user or a test fills (string values by key); nothing is fetched.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import config.OnConfigLoadedListener;

public final class AnalyticsHelper {

    public static final String CONFIG_STORE = "online_config";

    private static final String TAG = "AnalyticsHelper";

    private static OnConfigLoadedListener configListener;

    private AnalyticsHelper() {
    }

    public static void logEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    public static void logEvent(Context context, String event, String value) {
        Log.i(TAG, "event " + event + " = " + value);
    }

    public static void onEvent(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void setOnConfigLoadedListener(OnConfigLoadedListener listener) {
        configListener = listener;
    }

    /** Loads the config from the local store on the main thread, then tells the listener set by then. */
    public static void updateOnlineConfig(final Context context) {
        final Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int count = store(appContext).getAll().size();
                Log.i(TAG, "online config loaded: " + count + " values");
                if (configListener != null) {
                    configListener.onConfigLoaded();
                }
            }
        });
    }

    /** The stored value of key, or "" when the store has none. */
    public static String getConfigParam(Context context, String key) {
        return store(context).getString(key, "");
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(CONFIG_STORE, Context.MODE_PRIVATE);
    }
}
