/*
 * Confirm handler for a dialog raised from FilesDeleteClickListener. It closes the dialog, then
 * sends an authorised GET request from the files screen through a new queue from RequestQueues,
 * with a FilesSuccessHandler for the reply.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import support.network.RequestQueues;

import java.util.Objects;
import com.android.volley.Request;

public final class ClearPdfListDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final FilesDeleteClickListener owner;

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {

        FilesDeleteClickListener filesDeleteClickListener = ClearPdfListDialogListener.this.owner;
        // A null owner throws here, before the dialog is dismissed.
        Objects.requireNonNull(filesDeleteClickListener);
        // The dialog closes before the request is built, so it is gone whatever the request's
        // outcome.
        answerDialog.dismiss();
        files files = filesDeleteClickListener.files;
        Objects.requireNonNull(files);

        FilesSuccessHandler responseListener = new FilesSuccessHandler(files);
        ErrorLogListener errorListener = ErrorLogListener.INSTANCE;

        // The reply goes to a ResponseListener bound to the same files screen, and errors go to
        // the shared ErrorLogListener.
        AuthorizedJsonRequest request = new AuthorizedJsonRequest(files, Request.Method.GET, "https://api.school-app.example/api/v2/clear-pdf-list", responseListener, errorListener);


        RequestQueues.newQueue(files).add(request);
    }

    public ClearPdfListDialogListener(FilesDeleteClickListener it) {

        owner = it;
    }
}
