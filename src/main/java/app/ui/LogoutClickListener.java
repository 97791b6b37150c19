/*
 * Confirms sign-out from the profile page with a type 3 SweetAlertDialog on the fragment's
 * activity. On confirm, SignOutListener receives the shared MainActivity.helper and that activity.
 * Cancel just dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.signout.AlertHelper;
import app.signout.SignOutListener;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.util.Objects;

public class LogoutClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public LogoutClickListener(ProfileFragment profileFragment) {

        fragment = profileFragment;
    }
    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        AlertHelper alertHelper = MainActivity.helper;
        // Fails fast with a NullPointerException, before any dialog is built, if
        // MainActivity.helper is null. This keeps SignOutListener from ever receiving a null
        // helper.
        Objects.requireNonNull(alertHelper);
        SweetAlertDialog dia = new SweetAlertDialog(activity, 3);
        // The title and confirm label go both to the dialog fields and, when present, to their
        // views, because a field write alone cannot update a view that already exists.
        dia.titleText = "خروج از حساب کاربری";
        TextView titleView = dia.titleTextView;
        if (titleView != null) {
            titleView.setText("خروج از حساب کاربری");
        }
        dia.setContentText("آیا مطمئنید که میخواهید از حساب کاربری خود خارج شوید؟ تمامی اطلاعات شما ذخیره شده است و با ورود مجدد به حساب خود به آنها دسترسی خواهید داشت");
        dia.confirmText = "بله خارج شو";
        Button confirmButton = dia.confirmButton;
        if (confirmButton != null) {
            confirmButton.setText("بله خارج شو");
        }
        dia.setCancelText("انصراف");
        dia.confirmClickListener = (new SignOutListener(alertHelper, activity));

        // Dialog::dismiss fits OnSweetClickListener here because SweetAlertDialog is a Dialog, so
        // no separate cancel class is needed.
        dia.cancelClickListener = Dialog::dismiss;
        dia.show();
    }
}
