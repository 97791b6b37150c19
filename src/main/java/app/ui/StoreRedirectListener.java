/*
 * Sends the user to an app store page chosen by the "Market_url " field of the given JSON.
 * "bazaar" and "google" each try a store app link first and fall back to a web page. Any other
 * value is opened as a URL itself.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import org.json.JSONException;
import org.json.JSONObject;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class StoreRedirectListener implements SweetAlertDialog.OnSweetClickListener {
    
    public final Tab_home homeTab;
    public final JSONObject marketInfo;
    
    public StoreRedirectListener(final Tab_home home, final JSONObject mandatoryJson) {
        this.homeTab = home;
        this.marketInfo = mandatoryJson;
    }
    
    @Override
    public final void onClick(final SweetAlertDialog answerDialog) {
        try {
            // For "bazaar", the intent is limited to the store's package. If that app isn't
            // installed, ActivityNotFoundException leads to the web page instead.
            if (marketInfo.getString("Market_url ").equals("bazaar")) {
                try {
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("bazaar://details?id=com.pelsatec.amoozeshmelli"));
                    intent.setPackage("com.farsitel.bazaar");
                    homeTab.startActivity(intent);
                    return;
                }
                catch (ActivityNotFoundException ex) {
                    homeTab.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://cafebazaar.ir/app/com.pelsatec.amoozeshmelli")));
                    return;
                }
            }
            // This check runs only when the value isn't "bazaar", because that branch returns.
            if (marketInfo.getString("Market_url ").equals("google")) {
                try {
                    homeTab.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.pelsatec.amoozeshmelli")));
                }
                catch (ActivityNotFoundException ex2) {
                    homeTab.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.pelsatec.amoozeshmelli")));
                }
            }
            else {
                // Any other value, for example a full https address, is handed straight to
                // ACTION_VIEW.
                homeTab.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(marketInfo.getString("Market_url "))));
            }
        }
        catch (JSONException ex3) {
            // When reading the field fails, the same read is tried once more to open it as a URL.
            // A second failure is only logged.
            try {
                homeTab.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(marketInfo.getString("Market_url "))));
            }
            catch (JSONException ex4) {
                ex4.printStackTrace();
            }
        }
    }
}
