package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.graphics.Color;

/**
 * Opens the chapter picker, but only after a lesson's data has been loaded into
 * owner.subjectsJson.
 */
public class LessonPickerClickListener2 implements View.OnClickListener {
    
    public final QuizMakerFragment owner;
    
    @Override
    public void onClick(View view) {
        Context context;
        String string;
        // An empty subjectsJson means no lesson response is held yet, so the click only shows a
        // toast.
        if (this.owner.subjectsJson.equals("")) {
            context = this.owner.getActivity();
            string = "لطفا ابتدا درس را انتخاب کنید";
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
            MainActivity.helper.hideKeyboard(owner.getActivity());
            view = owner.getLayoutInflater().inflate(R.layout.dialog_drop1, null);
            final RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.dialog_drop1_list);
            ((TextView)view.findViewById(R.id.dialog_drop1_title)).setText("انتــخاب فــصل");
            view.setLayoutParams(owner.layoutParams);
            try {
                // subjectsJson is a JSON object whose "data" is read as text and parsed again as
                // an array. On bad JSON the dialog still opens, with no adapter.
                final QuizMakerFragment.SubjectAdapter adapter = owner.new SubjectAdapter(new JSONArray(new JSONObject(owner.subjectsJson).getString("data")));
                recyclerView.setLayoutManager(new LinearLayoutManager(owner.getActivity()));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
            builder.setView(view);
            // The dialog is stored in owner.dialog so a selection handler can dismiss it later.
            ApiUtils.setWindowBackground(Color.TRANSPARENT, (owner.dialog = builder.create()).getWindow());
            owner.dialog.show();
            return;
        }
        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
    }
    
    public LessonPickerClickListener2(final QuizMakerFragment owner) {
        this.owner = owner;
    }
}
