/*
 * Shows an upload failure on the profile screen: a fixed message followed by the exception text,
 * then ends the upload.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import java.io.IOException;

public class UploadErrorDisplayRunnable implements Runnable {
    public final IOException exception;
    public final Edit_profile.UploadCallback owner;

    public UploadErrorDisplayRunnable(Edit_profile.UploadCallback owner, IOException exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        // The exception's toString() is added after the message's newline. The code touches views,
        // so it must run on the main thread.
        owner.editProfile.uploadErrorText.setText(app.util.ApiUtils.newBuilder("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u0622\u067e\u0644\u0648\u062f\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f\n").append(exception.toString()).toString());
        owner.editProfile.uploadErrorText.setVisibility(View.VISIBLE);
        // finishUpload runs only after the error text is visible.
        owner.editProfile.finishUpload();
    }
}
