/*
 * Click handler that fills the given amount field with the fixed value 50000, replacing any text
 * already in it.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

public class AmountClickListener implements View.OnClickListener {
    public final EditText amountField;

    public AmountClickListener(ProfileFragment fragment, EditText amountField) {
        this.amountField = amountField;
    }

    @Override
    public void onClick(View view) {
        amountField.setText("50000");
    }
}
