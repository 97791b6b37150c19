/*
 * Starts the PDF download of a quiz answer file on click. The file is named from the quiz title
 * and id joined by a hyphen, so title "Math" and id "42" give "Math-42".
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

public class DownloadClickListener implements View.OnClickListener {

    public final quiz_result quizResult;
    public final String answerFileUrl;

    public DownloadClickListener(quiz_result quizResult, String answerFileUrl) {
        this.quizResult = quizResult;
        this.answerFileUrl = answerFileUrl;
    }

    @Override
    public void onClick(View v) {
        quiz_result.downloadPdf(quizResult, answerFileUrl, quizResult.quizTitle + "-" + quizResult.quizId);
    }
}
