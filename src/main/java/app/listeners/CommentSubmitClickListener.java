/*
 * Submit action of the comment dialog. Text of at least two characters closes the dialog and goes
 * to the activity's postComment; shorter text shows a toast and leaves the dialog open for
 * editing.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.Single;

import java.util.Objects;

public final class CommentSubmitClickListener implements View.OnClickListener {
    public final Single activity;
    public final EditText input;
    public final AlertDialog dialog;
    @Override
    public final void onClick(View view) {
        Single single = CommentSubmitClickListener.this.activity;
        EditText editText = CommentSubmitClickListener.this.input;
        AlertDialog alertDialog = CommentSubmitClickListener.this.dialog;
        Objects.requireNonNull(single);


        // Every character counts, spaces included, so "a" is rejected while "ok" or two spaces
        // pass.
        if (editText.getText().toString().length() < 2) {

            Toast.makeText(single.getApplicationContext(), (CharSequence) "", Toast.LENGTH_LONG).show();
        } else {
            // Dismissing first means the dialog is already closed while postComment runs.
            alertDialog.dismiss();
            single.postComment(editText.getText().toString());
        }
    }

    public CommentSubmitClickListener(Single activity, EditText editText, AlertDialog alertDialog) {
        this.activity = activity;
        this.input = editText;
        this.dialog = alertDialog;
    }
}
