/*
 * Click handler on the Single screen's buy control. If the answered flag is set, it starts the
 * Quiz activity in "jame" mode, using the section name as the quiz id. Otherwise it builds a
 * purchase dialog from the dialog_buy_product layout and fills the title and price text from
 * fields of the Single activity. It then wires the submit card to a SingleOptionClickListener that
 * receives the id, the title and the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import me.grantland.widget.AutofitTextView;
import android.graphics.Color;

public final class SingleBuyClickListener implements View.OnClickListener {

    public final Single single;

    public SingleBuyClickListener(Single single) {
        this.single = single;
    }

    @Override
    public final void onClick(View view) {
        // Open the quiz directly when it is available, otherwise show the purchase dialog.
        if (single.answered) {
            // "count" is the literal text "null", not a null extra.
            single.startActivity(new Intent(single, Quiz.class)
                    .putExtra("qid", single.sectionName)
                    .putExtra("flag", "jame")
                    .putExtra("qtitle", single.sectionDescription)
                    .putExtra("count", "null")
                    );
            return;
        }
        // The values are copied to locals once, so the dialog reflects the activity state at tap
        // time. The price comes from sectionVideoUrl and the gift amount from sectionImageUrl.
        final String temptitle = single.sectionDescription;
        final String tempprice = single.sectionVideoUrl;
        final String gift = single.sectionImageUrl;
        final String id = single.sectionName;
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(single);
        View view_dialog = single.getLayoutInflater().inflate(R.layout.dialog_buy_product, null);
        dialog_builder.setView(view_dialog);
        final AlertDialog dialog = dialog_builder.create();

        // The submit card is looked up through ApiUtils.findViewInWindow, which is given a
        // transparent color, the dialog window and the inflated view.
        ElasticCardView dismiss = (ElasticCardView) app.util.ApiUtils.findViewInWindow(Color.TRANSPARENT, dialog.getWindow(),
                view_dialog, R.id.dialog_buy_product_submit);
        final AutofitTextView tvtitle = view_dialog.findViewById(R.id.dialog_buy_product_title);
        final TextView tvprice = view_dialog.findViewById(R.id.dialog_buy_product_price);
        final TextView tvsubmit = view_dialog.findViewById(R.id.dialog_buy_product_submitlabel);
        final TextView tvheader = view_dialog.findViewById(R.id.dialog_buy_product_header);
        tvtitle.setText(temptitle);
        Log.e("price", "-" + tempprice + "-");
        Log.e("gift", "-" + gift + "-");
        // Both strings must equal "0" exactly. "0.0", "", or a price of "0" with a gift of "5000"
        // all take the priced branch, and a null price throws here.
        if (tempprice.equals("0") && gift.equals("0")) {
            tvprice.setText("برای دریافت رایگان این آزمون روی کلید زیر کلیک کنید");
            tvsubmit.setText("\u062f\u0631\u06cc\u0640\u0640\u0627\u0641\u0640\u062a \u0622\u0632\u0645\u0640\u0640\u0648\u0646");
            tvheader.setText("\u062f\u0631\u06cc\u0640\u0640\u0627\u0641\u0640\u062a \u0622\u0632\u0645\u0640\u0640\u0640\u0648\u0646");
        } else {
            tvsubmit.setText("\u062e\u0631\u06cc\u0640\u0640\u0640\u062f \u0622\u0632\u0645\u0640\u0640\u0640\u0640\u0648\u0646");
            tvheader.setText("\u062e\u0631\u06cc\u0640\u0640\u0640\u0640\u0640\u062f \u0622\u0632\u0645\u0640\u0640\u0640\u0640\u0640\u0640\u0648\u0646");
            // Both amounts go through helper.formatNumber and are shown on separate lines.
            tvprice.setText("\u0645\u0640\u0628\u0640\u0640\u0644\u063a \u0627\u0635\u0640\u0640\u0640\u0640\u0644\u0640\u06cc : " + MainActivity.helper.formatNumber(tempprice) + "\n" + "مبلغ کیف پول هدیه : " + MainActivity.helper.formatNumber(gift));
        }
        dismiss.setOnClickListener(new SingleOptionClickListener(single, id, temptitle, dialog));

        // The dialog is shown last, after the submit listener is attached, so the handler is wired
        // before the user can tap.
        dialog.show();

    }
}
