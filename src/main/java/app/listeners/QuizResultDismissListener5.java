/*
 * Stateless, shared dialog button handler that only dismisses the dialog it is clicked in; reuse
 * INSTANCE rather than creating new objects.
 */
package app.listeners;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizResultDismissListener5 implements SweetAlertDialog.OnSweetClickListener {

    public static final QuizResultDismissListener5 INSTANCE = new QuizResultDismissListener5();


    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
    }
}
