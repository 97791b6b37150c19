/*
 * Runnable that stores pageIndex in the static Single.currentPartIndex, closes the adapter's
 * activity's alertDialog and then calls showPart; the index is set before showPart is called.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

public final class SinglePageRunnable implements Runnable {
    public final Single.SectionListAdapter adapter;
    public final int pageIndex;

    public SinglePageRunnable(Single.SectionListAdapter adapter, int pageIndex) {
        this.adapter = adapter;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        Single.currentPartIndex = this.pageIndex;
        try {
            // Failures while dismissing are ignored, so showPart still runs.
            adapter.single.alertDialog.dismiss();
        } catch (Exception unused) {
        }
        adapter.single.showPart();
    }
}
