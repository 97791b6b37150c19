/*
 * Asks for confirmation before leaving an advertisement with a type 3 SweetAlertDialog. Its
 * confirm button runs ResetDialogClick on the fragment, and its cancel button uses the shared
 * CancelDialogListener.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;


public final class ExitAdClickListener implements View.OnClickListener {

    public final AdsFragment fragment;

    public ExitAdClickListener(AdsFragment adsFragment) {
        fragment = adsFragment;
    }

    @Override
    public final void onClick(View it) {
        SweetAlertDialog dia = new SweetAlertDialog(fragment.getActivity(), 3);
        // The title is written to the dialog field and also pushed to the title view when that
        // view exists. A plain field write runs no code, so it cannot refresh a view that was
        // already created.
        dia.titleText = "خروج از تبلیغات؟";
        TextView titleView = dia.titleTextView;
        if (titleView != null) {
            titleView.setText("خروج از تبلیغات؟");
        }
        dia.setContentText("با انصراف از نمایش تبلیغ اعتبار هدیه به حساب شما تخصیص داده نمی شود؟");
        // The confirm label follows the same pattern: first the field, then the button text only
        // when the button is non-null.
        dia.confirmText = "خروج";
        Button confirmButton = dia.confirmButton;
        if (confirmButton != null) {
            confirmButton.setText("خروج");
        }
        dia.setCancelText("ادامه تبلیغ");

        dia.confirmClickListener = (new ResetDialogClick(fragment));
        dia.cancelClickListener = CancelDialogListener.INSTANCE;
        dia.show();
    }
}
