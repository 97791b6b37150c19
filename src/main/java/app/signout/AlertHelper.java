/*
 * Dialog and text helpers for one activity. The constructor builds a type-5 dialog with fixed
 * title and content, which dismissQuietly later closes. showExitDialog builds a separate type-1
 * dialog whose confirm button finishes the activity through CloseActivityListener. The other
 * methods group digits and write them as Persian digits, check the storage write permission, and
 * hide the soft keyboard.
 */
package app.signout;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

/**
 * Dialog and formatting helpers; the constructor casts its context to AppCompatActivity, so it must be given an
 * activity of that type.
 */
public class AlertHelper {
    public AppCompatActivity activity;
    public Context context;
    public SweetAlertDialog dialog;

    public AlertHelper(Context context) {
        this.context = context;
        this.activity = (AppCompatActivity) context;
        context.getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);
        this.dialog = new SweetAlertDialog(this.context, 5);
        // The title goes into both the field and, only when it is non-null, the existing title
        // view, so a dialog whose views are not yet created still gets it.
        this.dialog.titleText = "\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f";
        TextView titleView = this.dialog.titleTextView;
        if (titleView != null) {
            titleView.setText("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f");
        }
        this.dialog.setContentText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a...");
    }

    public void showExitDialog(String title, String message) {
        SweetAlertDialog answerDialog = new SweetAlertDialog(this.context, 1);
        answerDialog.titleText = title;
        TextView titleView = answerDialog.titleTextView;
        if (titleView != null) {
            titleView.setText(title);
        }
        answerDialog.setContentText(message);
        // Confirm text follows the same field-plus-view pattern as the title above.
        answerDialog.confirmText = "\u062e\u0631\u0648\u062c";
        Button button = answerDialog.confirmButton;
        if (button != null) {
            button.setText("\u062e\u0631\u0648\u062c");
        }
        // Confirming finishes this helper's activity; nothing here dismisses the dialog first.
        answerDialog.confirmClickListener = new CloseActivityListener(this);
        answerDialog.show();
    }

    // Groups the digits of a whole number and writes them as Persian digits
    public String formatPrice(String str) {
        // Long.parseLong rejects null, empty, decimal and out-of-range input, and any such failure
        // returns a single Persian zero. Example: "1234567" formats to "1,234,567", and then each
        // ASCII digit is swapped. The separator comes from the default locale's symbols, and the
        // pattern's fraction part never applies to a long.
        try {
            DecimalFormat format = new DecimalFormat("#,###.###");
            format.setGroupingSize(3);
            String formatted = format.format(Long.parseLong(str));
            char[] persianDigits = {'\u06f0', '\u06f1', '\u06f2', '\u06f3', '\u06f4', '\u06f5', '\u06f6', '\u06f7', '\u06f8', '\u06f9'};
            // Replacing one digit at a time is order-independent, because the Persian digits
            // inserted are never ASCII digits.
            return formatted.replace("0", "" + persianDigits[0]).replace("1", "" + persianDigits[1]).replace("2", "" + persianDigits[2]).replace("3", "" + persianDigits[3]).replace("4", "" + persianDigits[4]).replace("5", "" + persianDigits[5]).replace("6", "" + persianDigits[6]).replace("7", "" + persianDigits[7]).replace("8", "" + persianDigits[8]).replace("9", "" + persianDigits[9]);
        } catch (Exception e) {
            return "\u06f0";
        }
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted to this context.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Gives the same result as formatPrice, including the zero fallback.
     */
    public String formatNumber(String str) {
        return formatPrice(str);
    }

    // Dismisses the progress dialog; any failure (e.g. not showing) is ignored.
    public void dismissQuietly() {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
        }
    }


    /**
     * Only ASCII digits change and all other characters are kept; unlike formatPrice there is no
     * catch, so a null str throws.
     */
    public String toPersianDigits(String str) {
        char[] persianDigits = {'\u06f0', '\u06f1', '\u06f2', '\u06f3', '\u06f4', '\u06f5', '\u06f6', '\u06f7', '\u06f8', '\u06f9'};
        return str.replace("0", "" + persianDigits[0]).replace("1", "" + persianDigits[1]).replace("2", "" + persianDigits[2]).replace("3", "" + persianDigits[3]).replace("4", "" + persianDigits[4]).replace("5", "" + persianDigits[5]).replace("6", "" + persianDigits[6]).replace("7", "" + persianDigits[7]).replace("8", "" + persianDigits[8]).replace("9", "" + persianDigits[9]);
    }

    public void hideKeyboard(Activity activity) {
        // With no focused view, getCurrentFocus returns null, and the resulting exception is
        // swallowed, so nothing happens.
        try {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
