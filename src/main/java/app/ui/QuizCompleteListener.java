package app.ui;

import java.util.Objects;

public final class QuizCompleteListener implements c.a.b.p.a_2 {
    public final QuizFragment owner;

    public QuizCompleteListener(QuizFragment owner) {
        this.owner = owner;
    }

    @Override public final void a(c.a.b.t error) {
        QuizFragment owner = this.owner;
        Objects.requireNonNull(owner);
        c.a.a.a.a_2.n(error, new StringBuilder(), "-", "complete_quiz_er");
        // The error is only logged; the label text is the only visible change.
        owner.tryLabel.setText("تلاش مجدد");
    }
}
