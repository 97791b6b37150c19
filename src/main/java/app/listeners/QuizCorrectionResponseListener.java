/*
 * Shows a quiz's correction summary in a dialog once the server replies. The reply's partial
 * object supplies the summary lines for a SummaryAdapter. Its answer_file value decides what the
 * download button does: download that file, start the PDF-building prompt for custom quizzes, or
 * disappear. The close button and the dialog are wired and shown even when parsing fails, and the
 * quiz result screen's progress dialog is dismissed last.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Color;

public final class QuizCorrectionResponseListener implements Response.Listener {

    public final quiz_result quizResult;

    public QuizCorrectionResponseListener(quiz_result quizResult) {
        this.quizResult = quizResult;
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        Log.e("quiz_correction", s + "-");
        AlertDialog.Builder builder = new AlertDialog.Builder(quizResult);
        View view = quizResult.getLayoutInflater().inflate(R.layout.dialog_show_quiz_result, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Transparent, so only the inflated layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView resultList = (RecyclerView) view.findViewById(R.id.dialog_show_quiz_result_list);
        ElasticCardView closeButton = (ElasticCardView) view.findViewById(R.id.dialog_show_quiz_result_close);
        ElasticCardView downloadButton = (ElasticCardView) view.findViewById(R.id.dialog_show_quiz_result_download);
        resultList.setLayoutManager(new LinearLayoutManager(quizResult, RecyclerView.VERTICAL, false));
        resultList.setItemAnimator(new DefaultItemAnimator());
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(s);
            JSONObject partial = new JSONObject(object.getString("partial"));
            // Keys are read as the numbers 0 to 999 in order, so gaps are skipped and larger keys
            // are ignored. For example, partial {"0":"a","2":"c","1500":"z"} yields [a, c].
            for (int i = 0; i < 1000; i++) {
                if (partial.has("" + i)) {
                    list.add(partial.getString("" + i));
                }
            }
            resultList.setAdapter(quizResult.new SummaryAdapter(list));
            String answerFile = object.getString("answer_file");
            // getString returns a JSON null as the text "null", so this check covers both a null
            // value and that literal string.
            if (!answerFile.equals("null")) {
                downloadButton.setEnabled(true);
                downloadButton.setOnClickListener(new DownloadClickListener(quizResult, answerFile));
            } else if (quizResult.quizType.equals("custom")) {
                downloadButton.setOnClickListener(new PdfCreateClickListener2(quizResult, dialog));
            } else {
                downloadButton.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A parse failure is only printed; the list then has no adapter and the download
            // button keeps its default state.
            e.printStackTrace();
        }
        closeButton.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
        try {
            quizResult.progressDialog.dismiss();
        } catch (Exception e) {}
    }
}
