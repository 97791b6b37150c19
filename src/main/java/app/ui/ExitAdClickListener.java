package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import c.j.a.a.a.a.e_2;

import java.util.Objects;

/**
 * Asks the user to confirm before leaving an ad. Leaving forfeits the gift credit, as the message
 * warns.
 */
public final class ExitAdClickListener implements View.OnClickListener {

    public final AdsFragment fragment;

    public ExitAdClickListener(AdsFragment adsFragment) {
        fragment = adsFragment;
    }

    @Override
    public final void onClick(View it) {
        AdsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        e_2 dia = new e_2(fragment.getActivity(), 3);
        dia.l = "خروج از تبلیغات؟";
        TextView titleView = dia.j;
        if (titleView != null) {
            titleView.setText("خروج از تبلیغات؟");
        }
        dia.e("با انصراف از نمایش تبلیغ اعتبار هدیه به حساب شما تخصیص داده نمی شود؟");
        dia.q = "خروج";
        Button confirmButton = dia.B;
        if (confirmButton != null) {
            confirmButton.setText("خروج");
        }
        // The second button keeps the ad running. Its handler, set below, only dismisses.
        dia.c("ادامه تبلیغ");

        // Confirming exits through ResetDialogClick with this fragment.
        dia.G = (new ResetDialogClick(fragment));
        dia.F = CancelDialogListener.INSTANCE;
        dia.show();
    }
}
