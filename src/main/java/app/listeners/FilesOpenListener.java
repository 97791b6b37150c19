/*
 * Dialog confirm handler that closes the quiz result screen and opens the files screen in its
 * place.
 */
package app.listeners;

import android.content.Intent;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class FilesOpenListener implements SweetAlertDialog.OnSweetClickListener {
    public final quiz_result resultActivity;

    public FilesOpenListener(quiz_result quizResult) {
        this.resultActivity = quizResult;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        // finish() only marks the activity for closing, so it can still start the files screen.
        // The result screen is then not left behind it.
        resultActivity.finish();
        resultActivity.startActivity((new Intent(resultActivity, files.class)));
    }
}
