package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.newticket;

/**
 * Shared handler that only passes the error, tagged "ticket-subject_er", to a_2.n. Use the single
 * instance.
 */
public final class TicketSubjectErrorHandler implements c.a.b.p.a_2 {

    public static final TicketSubjectErrorHandler instance = new TicketSubjectErrorHandler();

    @Override
    public final void a(c.a.b.t error) {
        // Reads the static field; the value is not used.
        int dismissDialogsFlag = newticket.status;
        c.a.a.a.a_2.n(error, new StringBuilder(), "-", "ticket-subject_er");
    }
}
