/*
 * Confirm-click handler that only dismisses its dialog. The Quiz passed to the constructor is not
 * kept.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class DismissListener implements SweetAlertDialog.OnSweetClickListener {
    public DismissListener(Quiz quiz) {
    }

    @Override
    public void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
    }
}
