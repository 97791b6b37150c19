/*
 * Builds the profile tab. It inflates the layout, fills the text views and the avatar from values
 * in MainActivity.preferences, and gives each action layout its own click listener holding this
 * fragment. The views sit in static fields, so each onCreateView overwrites them and all instances
 * share the last set. startPayment posts an amount to the wallet endpoint through the Fast Android
 * Networking queue while MainActivity.helper's dialog is shown. Its listener, a PaymentAction
 * subclass, opens the returned URL or shows an error dialog whose retry listener resends the same
 * amount.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.YoYo;
import com.bumptech.glide.Glide;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticLayout;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.signout.AlertHelper;
import app.util.ApiUtils;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.internal.ANRequestQueue;

public class ProfileFragment extends Fragment{
    /**
     * Static, so these are shared by every instance and hold the views of the most recent
     * onCreateView call.
     */
    public static TextView fullName, phone, wallet, walletGift, province, rank;
    public static ImageView profileImage;
    public static YoYo.YoYoString animator;
    public static ElasticLayout eventsLayout, pdfLayout, ticketLayout;
    public static ElasticLayout rulesLayout, contactUsLayout, editProfileLayout, exitAppLayout, addBalanceLayout;
    /**
     * Root of the inflated tab_profile layout, returned from onCreateView.
     */
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle; without one, getArguments returns
        // null and this call throws.
        getArguments().getInt("position");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.tab_profile, container, false);

        fullName = (TextView) rootView.findViewById(R.id.tab_profile_full_name);
        profileImage = (ImageView) rootView.findViewById(R.id.tab_profile_proimg);
        phone = (TextView) rootView.findViewById(R.id.tab_profile_phone);
        province = (TextView) rootView.findViewById(R.id.tab_profile_ostan);
        rank = (TextView) rootView.findViewById(R.id.tab_profile_paye);
        wallet = (TextView) rootView.findViewById(R.id.tab_profile_wallet);
        walletGift = (TextView) rootView.findViewById(R.id.tab_profile_wallet_gift);
        addBalanceLayout = (ElasticLayout) rootView.findViewById(R.id.tab_profile_addbalance);
        eventsLayout = (ElasticLayout) rootView.findViewById(R.id.tab_profile_events);
        editProfileLayout = (ElasticLayout) rootView.findViewById(R.id.tab_profile_editprofile);
        pdfLayout = (ElasticLayout) rootView.findViewById(R.id.tab_profile_pdf);
        ticketLayout = (ElasticLayout) rootView.findViewById(R.id.tab_profile_btn_ticket);
        rulesLayout = (ElasticLayout) rootView.findViewById(R.id.tab_profile_ruls);
        contactUsLayout = (ElasticLayout) rootView.findViewById(R.id.tab_profile_contactus);
        exitAppLayout = (ElasticLayout) rootView.findViewById(R.id.tab_profile_exitapp);

        // The avatar URL is a fixed prefix plus a stored preference value, with "-" when none is
        // saved. The same placeholder drawable shows while loading and on failure, and the image
        // is requested at 250 by 250 pixels.
        Glide.with(getActivity())
                .load(ApiUtils.newBuilder("http://media.example/users/images/")
                        .append(MainActivity.preferences.getString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "-")).toString())
                .placeholder(R.drawable.avatar_tmp1)
                .override(250, 250)
                .error(R.drawable.avatar_tmp1)
                .into(profileImage);

        // Each field shows a stored preference value, with a single space as the default when the
        // key is missing.
        fullName.setText(MainActivity.preferences.getString("a2nc9wbc82u7cvwu7fb5ignrid", " "));
        phone.setText(MainActivity.preferences.getString("jjg873gsvsct94hhgwe243dect", " "));
        // Both wallet values pass through MainActivity.helper.formatNumber before display, so that
        // helper must already be set here.
        wallet.setText(MainActivity.helper.formatNumber(MainActivity.preferences.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
        walletGift.setText(MainActivity.helper.formatNumber(MainActivity.preferences.getString("zasqe243dey36rwdfwdw7tdw", " ")));
        province.setText(MainActivity.preferences.getString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", " "));
        rank.setText(MainActivity.preferences.getString("jhgftrfeyd73rfr7t3fydu8ygw", " "));

        addBalanceLayout.setOnClickListener(new AddBallClick(this));

        editProfileLayout.setOnClickListener(new EditProfileClickListener(this));

        pdfLayout.setOnClickListener(new FilesClickListener(this));
        ticketLayout.setOnClickListener(new TicketsClickListener(this));
        eventsLayout.setOnClickListener(new EventsClickListener(this));
        rulesLayout.setOnClickListener(new RulesClickListener(this));
        contactUsLayout.setOnClickListener(new AboutUsClickListener(this));
        exitAppLayout.setOnClickListener(new LogoutClickListener(this));

        return rootView;
    }

    /**
     * Sends the amount to the increase_wallet endpoint and opens the "url" field of the JSON reply
     * with ACTION_VIEW.
     */
    public final void startPayment(final String amount) {
        // requireNonNull fails fast with NullPointerException, before any dialog or request, when
        // the helper is not set.
        AlertHelper helper = MainActivity.helper;
        Objects.requireNonNull(helper);
        try {
            // A failure to show the progress dialog is swallowed so the request is still sent.
            helper.dialog.show();
        } catch (Exception ignored) {
        }
        final ANRequest.PostRequestBuilder req = new ANRequest.PostRequestBuilder("https://api.service.example/api/v2/increase_wallet");
        req.priority = Priority.HIGH;
        req.addHeaders("Accept", "application/json");
        // The Authorization header is built by ApiUtils.appendPreference from the "Bearer " prefix
        // and a stored preference, with "-" as its default.
        req.addHeaders("Authorization", ApiUtils.appendPreference(MainActivity.preferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", new StringBuilder().append("Bearer ")));
        // The amount is sent unchanged as the body parameter "amount".
        req.bodyParameterMap.put("amount", amount);
        final ANRequest request = new ANRequest(req);
        // A new listener is created per call, so it captures this call's amount for any retry.
        JSONObjectRequestListener listener = new PaymentAction() {

            @Override public void onError(ANError error) {
                // Logs the library's error detail and error code.
                Log.e("error", error.errorDetail + " / " + error.errorCode);
                AlertHelper errorHelper = MainActivity.helper;
                Objects.requireNonNull(errorHelper);
                try {
                    // The progress dialog is dismissed before the error dialog opens, and any
                    // failure to dismiss it is ignored.
                    errorHelper.dialog.dismiss();
                } catch (Exception ignored) {
                }

                // A request failure shows an error dialog of type 1 with code 45 plus the error
                // text, and a retry button.
                final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), 1);
                dialog.titleText = "بروز خطا";
                TextView title = dialog.titleTextView;
                if (title != null) {
                    title.setText("بروز خطا");
                }
                dialog.setContentText(ApiUtils.newBuilder("امکان پرداخت وجود ندارد. کد خطا 45\n").append(error.toString()).toString());
                dialog.confirmText = "تلاش مجدد";
                Button button = dialog.confirmButton;
                if (button != null) {
                    button.setText("تلاش مجدد");
                }
                // Inside the anonymous class, this refers to the listener, not the fragment. amount is
                // captured, so a retry sends the same amount.
                dialog.confirmClickListener = new ConfirmClick(this, amount

                );
                dialog.show();
            }

            // A successful reply must carry a "url" string, which is opened with ACTION_VIEW in
            // whatever app handles the link. A missing url shows the same kind of retry dialog,
            // but with code 42 instead of 45, which tells the two failures apart.
            @Override public void onResponse(JSONObject response) {
                AlertHelper responseHelper = MainActivity.helper;
                Objects.requireNonNull(responseHelper);
                try {
                    responseHelper.dialog.dismiss();
                } catch (Exception ignored) {
                }
                Log.e("data", response.toString());
                try {
                    final String s = response.getString("url");
                    final Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(s));
                    startActivity(browserIntent);
                } catch (JSONException e) {
                    final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), 1);
                    dialog.titleText = "بروز خطا";
                    TextView title = dialog.titleTextView;
                    if (title != null) {
                        title.setText("بروز خطا");
                    }
                    dialog.setContentText(ApiUtils.newBuilder("امکان پرداخت وجود ندارد. کد خطا 42\n").append(e.toString()).toString());
                    dialog.confirmText = "تلاش مجدد";
                    Button button = dialog.confirmButton;
                    if (button != null) {
                        button.setText("تلاش مجدد");
                    }
                    // Same retry wiring as the error path, using DialogConfirmListener instead of
                    // ConfirmClick.
                    dialog.confirmClickListener = new DialogConfirmListener(this, amount

                    );
                    dialog.show();
                }
            }
        };
        // The response type and listener are set on the request before it is queued, so the queue
        // has both when it delivers the reply.
        request.responseType=ResponseType.JSON_OBJECT;
        request.jsonObjectRequestListener=listener;
        ANRequestQueue.getInstance().addRequest(request);
    }

    /**
     * Listener of one wallet payment request. Its retry dialogs (ConfirmClick, DialogConfirmListener)
     * start the payment again through the fragment.
     */
    public abstract class PaymentAction extends ConfirmHost.ConfirmCallback implements JSONObjectRequestListener {
        /**
         * Exposes the enclosing fragment to code that holds only the listener.
         */
        public final ProfileFragment fragment = ProfileFragment.this;

        public PaymentAction() {
            // startPayment of the enclosing fragment is handed to ConfirmHost.ConfirmCallback as a
            // method reference.
            super(ProfileFragment.this::startPayment);
        }
    }
}
