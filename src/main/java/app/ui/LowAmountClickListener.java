/*
 * Click handler that puts the fixed value 10000 into the given amount field and replaces any text
 * the field held before.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

public class LowAmountClickListener implements View.OnClickListener {
    public final EditText amountText;

    public LowAmountClickListener(ProfileFragment profileFragment, EditText editText) {
        this.amountText = editText;
    }

    @Override
    public void onClick(View view) {
        this.amountText.setText("10000");
    }
}
