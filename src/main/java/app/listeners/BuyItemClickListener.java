/*
 * Opens a comment-entry dialog for the current section when a view is clicked. It inflates
 * dialog_newcomment and titles it from the activity's title and section text. The submit card is
 * wired to a CommentSubmitClickListener holding the same activity, text field and dialog, so
 * submitting can close the dialog and post the text.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import me.grantland.widget.AutofitTextView;
import android.graphics.Color;

public final class BuyItemClickListener implements View.OnClickListener {
    public final Single activity;
    @Override
    public final void onClick(View view) {
        Single it = BuyItemClickListener.this.activity;
        // The two texts are joined with " - ", so "Algebra" and "Part 2" give "Algebra - Part 2".
        String str = it.titleView.getText().toString() + " - " + it.sectionTitle.getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(it);
        View inflate = it.getLayoutInflater().inflate(R.layout.dialog_newcomment, null);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        // Transparent, so only the inflated layout's own background is visible.
        create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ElasticCardView findView = (ElasticCardView) inflate.findViewById(R.id.dialog_newcomment_submit);
        TextView textView = (AutofitTextView) inflate.findViewById(R.id.dialog_newcomment_title);
        EditText editText = (EditText) inflate.findViewById(R.id.dialog_newcomment_text);
        textView.setText(str);
        // The dialog is created before this listener so that the listener can later dismiss it.
        findView.setOnClickListener(new CommentSubmitClickListener(it, editText, create));
        create.show();
    }


    public BuyItemClickListener(Single activity) {
        this.activity = activity;
    }
}
