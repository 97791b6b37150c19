package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;

public final class SingleRetryClick implements View.OnClickListener {
    public final Single activity;

    public SingleRetryClick(Single activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Single act = this.activity;
        // Hands all four option radios to selectOption in order, one to four.
        act.selectOption(act.option1Radio, act.option2Radio, act.option3Radio, act.option4Radio);
    }
}
