/*
 * Opens a lesson picker when its view is clicked. It hides the keyboard, inflates a list dialog
 * and fills its RecyclerView with a QuizMakerFragment.GradeAdapter built from the "data" array in
 * Tab_home.lessonsJson. The created dialog is stored in the fragment's dialog field before it is
 * shown, so code holding the fragment can reach it.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.graphics.Color;

public class LessonPickerClickListener implements View.OnClickListener {
    public final QuizMakerFragment fragment;

    public LessonPickerClickListener(QuizMakerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        MainActivity.helper.hideKeyboard(fragment.getActivity());
        LayoutInflater inflater = fragment.getLayoutInflater();
        // If the fragment's inflater is null, one is obtained directly through
        // onGetLayoutInflater.
        if (inflater == null) {
            inflater = fragment.onGetLayoutInflater(null);
        }
        View rootView = inflater.inflate(R.layout.dialog_drop1, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.dialog_drop1_list);
        TextView title = rootView.findViewById(R.id.dialog_drop1_title);
        title.setText("\u0627\u0646\u062a\u0640\u0640\u0640\u062e\u0627\u0628 \u062f\u0631\u0633");
        rootView.setLayoutParams(fragment.layoutParams);
        try {
            // lessonsJson must be an object whose "data" value is an array; it is read as a string
            // and parsed again. On a JSONException the stack trace is printed and the dialog still
            // opens, but its list has no adapter and shows no rows.
            JSONObject jSONObject = new JSONObject(Tab_home.lessonsJson);
            JSONArray data = new JSONArray(jSONObject.getString("data"));
            // GradeAdapter is an inner class of QuizMakerFragment, so it has to be instantiated
            // through the fragment instance.
            QuizMakerFragment.GradeAdapter adapter = fragment.new GradeAdapter(data);
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        builder.setView(rootView);
        fragment.dialog = builder.create();
        Window window = fragment.dialog.getWindow();
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        ApiUtils.setWindowBackground(Color.TRANSPARENT, window);
        fragment.dialog.show();
    }
}
