/*
 * Handles the sign-out confirmation. It deletes one shared-preferences file by path and logs
 * whether the delete succeeded. It then overwrites a fixed set of values in
 * MainActivity.preferences, dismisses the dialog, starts Login from the helper's context, and
 * finishes both the helper's activity and the given context's activity.
 */
package app.signout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.io.File;

/**
 * Confirm handler for the sign-out dialog; both helper.context and context must be AppCompatActivity instances,
 * or the casts at the end throw.
 */
public final class SignOutListener implements SweetAlertDialog.OnSweetClickListener {
    public final AlertHelper helper;
    public final Context context;

    public SignOutListener(AlertHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void onClick(SweetAlertDialog alertDialog) {
        // Remove the stored preferences file, then clear the session values
        Log.e("signout", String.valueOf(new File("/data/data/com.pelsatec.amoozeshmelli/shared_prefs/gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr.xml").delete()));
        // Every listed key is set to an empty string except one, and the editor is committed
        // before the dialog closes or Login starts.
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
        // The only key given a non-empty value, "out".
        editor.putString("bcrws5428867574ehbeyrhjt664hyy7", "out");
        editor.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "");
        editor.putString("jhgftrfeyd73rfr7t3fydu8ygw", "");
        // commit() writes synchronously, so the cleared values are stored before Login is started;
        // its boolean result is ignored.
        editor.commit();
        alertDialog.dismiss();
        // If helper.context and context are the same activity, finish is called on it twice.
        helper.context.startActivity(new Intent(helper.context, Login.class));
        ((AppCompatActivity) helper.context).finish();
        ((AppCompatActivity) this.context).finish();
    }
}
