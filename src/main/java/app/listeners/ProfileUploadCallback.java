/*
 * Progress listener for a profile image upload, tied to the upload callback that creates it.
 */
package app.listeners;

import app.upload.ProgressEntityWrapper;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

public final class ProfileUploadCallback implements ProgressEntityWrapper.ProgressListener {

    /**
     * The class keeps only this owner and defines no methods besides its constructor.
     */
    public final Edit_profile.UploadCallback owner;

    public ProfileUploadCallback(Edit_profile.UploadCallback owner) {
        this.owner = owner;
    }
}
