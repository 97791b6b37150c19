/*
 * Reloads the events screen's notifications each time the attached view is clicked.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.events;

public final class EventsClickListener implements View.OnClickListener {

    public final events events;

    public EventsClickListener(events events) {
        this.events = events;
    }

    @Override
    public final void onClick(View view) {
        events.loadNotifications();
    }
}
