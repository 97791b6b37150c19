/*
 * A Volley error listener for the Edit_profile screen that dismisses the helper's alert, shows a
 * long toast, finishes the activity and logs the error.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

/**
 * Closes the profile screen when its data could not be loaded.
 */
public final class ProfileLoadErrorHandler implements com.android.volley.Response.ErrorListener {

    public final Edit_profile activity;
    public final String tag;

    public ProfileLoadErrorHandler(Edit_profile activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        activity.alertHelper.dismissQuietly();
        Toast.makeText(
                activity.getApplicationContext(),
                "خطا در دریافت اطلاعات",
                Toast.LENGTH_LONG
        ).show();
        activity.finish();
        // The log tag is the caller's tag with "-er" appended, so tag "profile" logs under
        // "profile-er".
        String logTag = tag + "-er";
        Log.e(logTag, error.toString() + "-");
    }
}
