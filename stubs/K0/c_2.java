package K0;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/** Stand-in for the API 31+ splash screen: s() installs it (core-splashscreen). */
public final class c_2 {
    private final Activity activity;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    public void s() {
        SplashScreen.installSplashScreen(activity);
    }
}
