package app.ui;

import java.util.Objects;

public final class AdvertiseEndListener implements c.a.b.p.a_2 {
    public final AdsFragment owner;

    public AdvertiseEndListener(AdsFragment owner) {
        this.owner = owner;
    }

    @Override public final void a(c.a.b.t error) {
        AdsFragment owner = this.owner;
        Objects.requireNonNull(owner);
        c.a.a.a.a_2.n(error, new StringBuilder(), "-", "end_advertise");
        // Visibility 0 is VISIBLE, so the play button comes back after an error.
        owner.playButton.setVisibility(0);
    }
}
