/*
 * Application subclass whose startup runs only the platform's default initialisation.
 */
package mnc.apos.android;

import android.app.Application;

public class AposApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
