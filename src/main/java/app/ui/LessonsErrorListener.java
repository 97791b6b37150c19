/*
 * Handles a failed lessons request for Tab_home. It hides the list's progress view and logs the
 * error, then branches on the error's string form. An authentication failure blanks a set of
 * stored preference values, writes "out" to one key and starts Login, finishing the current
 * activity. Any other error shows a dialog whose confirm listener is a HomeDialogListener holding
 * the same fragment.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class LessonsErrorListener implements Response.ErrorListener {

    public final Tab_home fragment;

    public LessonsErrorListener(Tab_home fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.listProgress.setVisibility(View.GONE);
        Log.e("user_lessons_er", "--" + error.toString() + "---");
        // The match is on the exact toString(). For an AuthFailureError with no message that is
        // just the class name. One that carries a message prints as "name: message", fails this
        // test and gets the generic dialog instead.
        if (error.toString().equals("com.android.volley.AuthFailureError")) {
            Toast.makeText(fragment.getActivity(), "لطفا مجددا وارد حساب کاربری خود شوید", Toast.LENGTH_LONG).show();
            // clear the stored session values and mark the user as logged out
            SharedPreferences.Editor editor = MainActivity.preferences.edit();
            editor.putString("a2nc9wbc82u7cvwu7fb5ignrid", "");
            editor.putString("jjg873gsvsct94hhgwe243dect", "");
            editor.putString("bcvxcsdf374yrhdczsq327t9087gav", "");
            editor.putString("pourycvwt364htbvdtdtwghruf", "");
            editor.putString("nvbe73524wdyc8rgto95ht9h6it", "");
            editor.putString("zasqe243dey36rwdfwdw7tdw", "");
            editor.putString("c237f9ebsnvsgdf23536243gduw72rte", "");
            editor.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", "");
            editor.putString("vdg81bwo2nfiyvfjvinkv0y654dfcqedaas", "");
            editor.putString("bcrws5428867574ehbeyrhjt664hyy7", "out");
            editor.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "");
            editor.putString("jhgftrfeyd73rfr7t3fydu8ygw", "");
            // commit() writes synchronously, so the cleared values are saved before Login starts.
            editor.commit();

            fragment.startActivity(new Intent(fragment.getActivity(), Login.class));
            // Finishing the current activity removes it from the back stack, so pressing back from
            // Login does not return to it.
            fragment.getActivity().finish();
        } else {
            SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), 1);
            // store the title and update its view if it has already been created
            dialog.titleText = "اینترنت وصله؟";
            TextView titleView = dialog.titleTextView;
            if (titleView != null) {
                titleView.setText("اینترنت وصله؟");
            }
            dialog.setContentText("به نظر میاد مشکلی در ارتباط با اینترنت و سرور آموزش ملی وجود داره!!");
            // same for the confirm button text
            dialog.confirmText = "تلاش مجدد";
            Button confirmButton = dialog.confirmButton;
            if (confirmButton != null) {
                confirmButton.setText("تلاش مجدد");
            }
            // Like the title and button text, the listener is assigned as a field. The same
            // Tab_home instance goes to HomeDialogListener, so pressing confirm acts on this
            // fragment.
            dialog.confirmClickListener = new HomeDialogListener(fragment);
            dialog.show();
        }
    }
}
