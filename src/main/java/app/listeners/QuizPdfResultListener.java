/*
 * Confirm handler for finishing a quiz in "pdf" mode. After closing the dialog, it joins the Quiz
 * activity's selected answer and question ids into comma-separated strings and starts quiz_result
 * with them. Unlike the normal handler it never stops on an empty selection.
 */
package app.listeners;

import android.content.Intent;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizPdfResultListener implements SweetAlertDialog.OnSweetClickListener {
    public final Quiz quiz;

    public QuizPdfResultListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
        // Placeholder ids when nothing was answered
        if (quiz.selectedQuestions.size() == 0 || quiz.selectedAnswers.size() == 0) {
            quiz.selectedQuestions.add("0");
            quiz.selectedAnswers.add("0");
        }
        String str = "";

        int size = quiz.selectedAnswers.size();
        for (int i = 0; i < size; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(quiz.selectedAnswers.get(i));
            sb.append(",");
            str = sb.toString();
        }
        int size2 = quiz.selectedQuestions.size();
        String str2 = "";
        for (int i = 0; i < size2; i++) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str2);
            sb2.append(quiz.selectedQuestions.get(i));
            sb2.append(",");
            str2 = sb2.toString();
        }
        // Both lists hold at least one id here, so each string ends in a comma and dropping the
        // last character leaves the plain list.
        String substring = str.substring(0, str.length() - 1);
        String substring2 = str2.substring(0, str2.length() - 1);
        // The placeholders go with this request only; the quiz's lists keep just what was answered.
        quiz.selectedQuestions.remove("0");
        quiz.selectedAnswers.remove("0");
        Intent intent = new Intent(quiz, quiz_result.class);
        intent.putExtra("lesson_name", quiz.lessonName);
        intent.putExtra("answers_id", substring);
        intent.putExtra("questions_id", substring2);
        intent.putExtra("ccount", quiz.questionCount);
        intent.putExtra("quiz_id", quiz.quizId);
        // No "qtitle" extra is sent here, "mode" is "pdf", and "lid" and "sid" are added only for
        // custom quizzes.
        intent.putExtra("flag", quiz.quizMode);
        intent.putExtra("mode", "pdf");
        if (quiz.quizMode.equals("custom")) {
            intent.putExtra("lid", quiz.lessonId);
            intent.putExtra("sid", quiz.sectionId);
        }
        quiz.startActivity(intent);
    }
}
