package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.tickets;

import java.util.Objects;

import app.util.ApiUtils;

public final class TicketsErrorListener implements c.a.b.p.a_2 {
    public final tickets tickets;

    public TicketsErrorListener(tickets tickets) {
        this.tickets = tickets;
    }

    @Override
    public final void a(c.a.b.t vError) {
        tickets outer = this.tickets;
        Objects.requireNonNull(outer);
        ApiUtils.logError(vError, new StringBuilder(), "-", "tickets_er");
        // Only the text changes here. The status text keeps whatever visibility it already had.
        outer.statusText.setText("تلاش مجدد");
    }
}
