package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the YandexMetrica analytics SDK: activation and activity auto-tracking are
 * reported as log lines instead of being sent.
 */
public class YandexMetrica {
    private static final String TAG = "YandexMetrica";

    /**
     * The context argument is ignored here, whereas the real SDK uses it to initialise itself.
     */
    public static void activate(Context context, String apiKey) {
        Log.i(TAG, "activated with key " + apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                Log.i(TAG, "activity resumed: " + activity.getClass().getSimpleName());
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
