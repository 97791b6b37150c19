/*
 * Click handler that puts the fixed value 20000 into the given amount field and replaces any text
 * the field held before.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

public class HighAmountClickListener implements View.OnClickListener {
    public final EditText amountText;

    public HighAmountClickListener(ProfileFragment profileFragment, EditText editText) {
        this.amountText = editText;
    }

    @Override
    public void onClick(View view) {
        this.amountText.setText("20000");
    }
}
