/*
 * Confirm handler for finishing a quiz in "normal" mode. It closes the dialog and joins the Quiz
 * activity's selected answer ids and question ids into comma-separated strings. It then starts
 * quiz_result with those strings and the quiz's details as extras. When either list is empty it
 * shows a toast instead.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class QuizNormalResultListener implements SweetAlertDialog.OnSweetClickListener {
    public final Quiz quiz;

    public QuizNormalResultListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
        // Both lists must be non-empty, because cutting the trailing comma from an empty string
        // below would call substring(0, -1) and throw.
        if (quiz.selectedQuestions.size() > 0 && quiz.selectedAnswers.size() > 0) {
            String str = "";

            // Each id is followed by a comma, so answers ["3","7"] build "3,7,", and the substring
            // below trims this to "3,7".
            for (int i = 0; i < quiz.selectedAnswers.size(); i++) {
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(quiz.selectedAnswers.get(i));
                sb.append(",");
                str = sb.toString();
            }

            String str2 = "";

            for (int i = 0; i < quiz.selectedQuestions.size(); i++) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str2);
                sb2.append(quiz.selectedQuestions.get(i));
                sb2.append(",");
                str2 = sb2.toString();
            }

            String substring = str.substring(0, str.length() - 1);
            String substring2 = str2.substring(0, str2.length() - 1);
            Intent intent = new Intent(quiz, quiz_result.class);
            intent.putExtra("lesson_name", quiz.lessonName);
            intent.putExtra("answers_id", substring);
            intent.putExtra("questions_id", substring2);
            intent.putExtra("ccount", quiz.questionCount);
            intent.putExtra("quiz_id", quiz.quizId);
            // Unlike the pdf handler, this one also sends the header title as "qtitle".
            intent.putExtra("qtitle", quiz.headerTitle.getText().toString());
            intent.putExtra("flag", quiz.quizMode);
            intent.putExtra("mode", "normal");
            // "flag" carries quizMode; only for "custom" are the lesson and section ids added as
            // "lid" and "sid".
            if (quiz.quizMode.equals("custom")) {
                intent.putExtra("lid", quiz.lessonId);
                intent.putExtra("sid", quiz.sectionId);
            }
            quiz.startActivity(intent);
        } else {
            // The dialog is already dismissed, so the user stays on the quiz.
            Toast.makeText(quiz.getApplicationContext(), "لطفا حداقل به یک سوال پاسخ دهید", Toast.LENGTH_LONG).show();
        }
    }
}
