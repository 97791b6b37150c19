/*
 * Starts a custom quiz from the quiz maker fragment's inputs once the count, lesson and subject
 * are all filled in. Otherwise it shows a toast for the first missing one.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

public class StartQuizClickListener implements View.OnClickListener {
    
    public final QuizMakerFragment owner;
    
    public StartQuizClickListener(final QuizMakerFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View view) {
        Context context;
        String string;
        // Checks run in order: count, then lesson, then subject. Only the first failure is
        // reported. The count check rejects just "" and "0", so "00" passes.
        if (this.owner.countEdit.getText().toString().equals("") || this.owner.countEdit.getText().toString().equals("0")) {
            context = this.owner.getActivity();
            string = "لطفا تعداد سوالات درخواستی را وارد کنید";
        } else if (this.owner.lessonId.equals("")) {
            context = this.owner.getActivity();
            string = "لطفا درس مورد نظر را انتخاب کنید";
        } else if (this.owner.subjectId.equals("")) {
            context = this.owner.getActivity();
            string = "لطفا فصل مورد نظر را انتخاب کنید";
        } else {
            // The quiz title joins the two labels. Lesson "A" and subject "B" give "A - B". The
            // count is passed as the text typed, not a number.
            final Intent intent = new Intent(this.owner.getActivity(), Quiz.class);
            intent.putExtra("flag", "custom");
            intent.putExtra("qtitle", this.owner.lessonText.getText().toString() + " - " + this.owner.subjectText.getText().toString());
            intent.putExtra("count", this.owner.countEdit.getText().toString());
            intent.putExtra("lid", this.owner.lessonId);
            intent.putExtra("sid", this.owner.subjectId);
            intent.putExtra("lesson_name", this.owner.lessonText.getText().toString());
            this.owner.startActivity(intent);
            return;
        }
        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
    }
}
