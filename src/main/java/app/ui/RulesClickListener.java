package app.ui;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import support.network.RequestQueues;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.Request;

/**
 * Click handler of the profile page's rules row: loads the rules' text ("data" of the rules
 * endpoint) and shows it in a dialog. A failed request shows the profile tab's error dialog, whose
 * button tries again.
 */
public class RulesClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public RulesClickListener(ProfileFragment profileFragment) {
        fragment = profileFragment;
    }

    @Override
    public void onClick(final View v) {
        AuthorizedRequest request = new AuthorizedRequest(fragment, Request.Method.GET, "https://api.service.example/api/v2/rules", response -> {
            try {
                SweetAlertDialog d = new SweetAlertDialog(fragment.getActivity(), 0);
                d.titleText = "قوانین";
                d.setContentText(new JSONObject((String) response).getString("data"));
                d.confirmText = "باشه";
                d.show();
            } catch (JSONException e) {
                showError(v, e.toString());
            }
        }, error -> showError(v, error.toString()));
        RequestQueues.newQueue(fragment.getActivity()).add(request);
    }

    public final void showError(final View v, String error) {
        SweetAlertDialog d = new SweetAlertDialog(fragment.getActivity(), 1);
        d.titleText = "بروز خطا";
        d.setContentText("امکان دریافت قوانین وجود ندارد.\n" + error);
        d.confirmText = "تلاش مجدد";
        d.confirmClickListener = dialog -> {
            dialog.dismiss();
            onClick(v);
        };
        d.show();
    }
}
