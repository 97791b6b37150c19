/*
 * Volley listener that builds the home tab's SliderAdapter from the response's "data" array,
 * attaches it to slidePager and starts a repeating timer. Every 9000 ms the timer runs a
 * PostRunnableTimerTask built with a Handler and an AutoScrollStepRunnable. That runnable holds
 * the step state shared between runs.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class SliderResponseHandler implements Response.Listener {
    public final Tab_home home;

    public SliderResponseHandler(Tab_home tab_home) {
        this.home = tab_home;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        Log.e("get_slider", response + "-");
        try {
            JSONObject json = new JSONObject(response);
            JSONArray slides = new JSONArray(json.getString("data"));
            Tab_home.SliderAdapter adapter = home.new SliderAdapter(slides);
            // lastIndex is the highest slide index. For 4 slides it is 3, and for an empty array
            // it is -1.
            int lastIndex = adapter.getCount() - 1;
            // One-element arrays let the runnable change position and state between runs, while
            // every run shares the same array objects.
            int[] position = {0};
            String[] state = {"jolo"};
            // The Handler binds to the looper of the thread running this callback, which for
            // Volley's default delivery is the main thread.
            Handler handler = new Handler();
            home.timer = new Timer();
            home.timer.schedule(new PostRunnableTimerTask(home, handler, new AutoScrollStepRunnable(home, position, state, lastIndex)), 9000, 9000);
            home.slidePager.setAdapter(adapter);
        } catch (JSONException e) {
            Log.e("errrrr", e.toString() + "-");
        }
    }
}
