package com.pelsatec.amoozeshmelli.Activity;

import android.app.Activity;

/**
 * Closes the app on the main screen's second back press: finishes MainActivity and every activity
 * below it in its task.
 */
public final class ExitHelper {

    private ExitHelper() {
    }

    public static void exitApp() {
        ((Activity) MainActivity.context).finishAffinity();
    }
}
