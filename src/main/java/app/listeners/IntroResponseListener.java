package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;
import com.rubengees.introduction.IntroductionActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds intro slides from the server's JSON array and launches the introduction screen. It then
 * records in preferences that the intro was shown.
 */
public final class IntroResponseListener implements com.android.volley.Response.Listener {

    public final MainActivity mainActivity;

    public IntroResponseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onResponse(Object response) {
        MainActivity activity = mainActivity;
        String str = (String) response;

        Log.e("get_intro", str + "-");
        ArrayList allSlides = new ArrayList();

        try {
            JSONArray jsonArray = new JSONArray(str);

            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is re-read from its string form, so it must be a JSON object. A
                // missing "title" or "description" aborts the whole intro.
                JSONObject item = new JSONObject(jsonArray.getString(i));
                c.m.a.n_2 slide = new c.m.a.n_2();
                slide.c = item.getString("title");
                slide.d = null;
                slide.m = null;
                slide.f = item.getString("description");
                slide.g = null;
                slide.l = null;
                slide.m = null;
                slide.k = R.color.banafsh;
                slide.j = null;
                slide.i = R.drawable.intro1;
                slide.m = null;
                allSlides.add(slide);
            }

            ArrayList validSlides = new ArrayList();
            // An empty array throws here, before any screen starts or the preference is written.
            if (allSlides.isEmpty()) {
                throw new c.m.a.q.a_2("You must add at least one slide.");
            }
            validSlides.addAll(new ArrayList(allSlides));

            ActivityArrayHolder holder = new ActivityArrayHolder(activity, jsonArray);
            c.m.a.i_2 creator = c.m.a.i_2.a();
            creator.a = holder;

            c.m.a.s.b_2 style = new c.m.a.s.b_2();
            int orientation = 2;

            Intent intent = new Intent(activity, IntroductionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("introduction_slides", validSlides);
            bundle.putSerializable("introduction_style", style);
            bundle.putInt("introduction_orientation", orientation);
            bundle.putBoolean("introduction_show_previous_button", true);
            bundle.putBoolean("introduction_show_indicator", true);
            String skipText = null;
            bundle.putString("introduction_skip_string", skipText);
            bundle.putBoolean("introduction_allow_back_press", false);
            intent.putExtras(bundle);

            // When the activity is embedded, starting from the parent makes the result come back
            // to the parent with request code 32142.
            Activity parent = activity.getParent();

            if (parent == null) {
                parent = activity;
            }

            parent.startActivityForResult(intent, 32142);

            // Written only after the launch. A parse failure skips this, so the flag stays unset.
            SharedPreferences.Editor editor = MainActivity.preferences.edit();
            editor.putString("vdg81bwo2nfiyppppppooeiiwuwyweedaas", "1");
            editor.commit();
        } catch (JSONException | c.m.a.q.a_2 e) {
            e.printStackTrace();
        }
    }
}
