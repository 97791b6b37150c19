package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

/**
 * Starts the PDF download of the answer file for this result.
 */
public class DownloadClickListener implements View.OnClickListener {

    public final quiz_result quizResult;
    public final String fileName;

    public DownloadClickListener(quiz_result quizResult, String fileName) {
        this.quizResult = quizResult;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        // The saved name is the title and the code joined by a dash, for example "Math-12".
        quiz_result.downloadPdf(quizResult, fileName, quizResult.quizTitle + "-" + quizResult.quizCode);
    }
}
