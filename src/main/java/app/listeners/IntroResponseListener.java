/*
 * Builds intro screens from a server response. Each JSON element becomes a Slide with its own
 * title and description and a fixed color and image. The slides and display options are packed
 * into a Bundle, and IntroductionActivity is started for a result. The parsed array is wrapped in
 * ActivityArrayHolder and set as the slide listener on the shared IntroductionConfiguration. After
 * a successful launch, a preference is committed with the value "1".
 */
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
import com.rubengees.introduction.exception.IntroductionConfigurationException;
import com.rubengees.introduction.style.TranslucentStyle;
import com.rubengees.introduction.Slide;
import com.rubengees.introduction.IntroductionConfiguration;

public final class IntroResponseListener implements com.android.volley.Response.Listener {

    public final MainActivity mainActivity;

    public IntroResponseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;

        Log.e("get_intro", str + "-");
        ArrayList allSlides = new ArrayList();

        try {
            JSONArray jsonArray = new JSONArray(str);

            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is read as a string and parsed again, so an element may be a JSON
                // object or a string holding object text. A missing title or description aborts
                // the whole intro.
                JSONObject item = new JSONObject(jsonArray.getString(i));
                Slide slide = new Slide();
                slide.title = item.getString("title");
                slide.titleResource = null;
                slide.customViewBuilder = null;
                slide.description = item.getString("description");
                slide.descriptionResource = null;
                slide.option = null;
                slide.customViewBuilder = null;
                slide.colorResource = R.color.banafsh;
                slide.color = null;
                slide.imageResource = R.drawable.intro1;
                slide.customViewBuilder = null;
                allSlides.add(slide);
            }

            ArrayList validSlides = new ArrayList();
            // An empty array throws here, before anything starts. The catch below takes it, so no
            // intro opens and the preference is not written.
            if (allSlides.isEmpty()) {
                throw new IntroductionConfigurationException("You must add at least one slide.");
            }
            validSlides.addAll(new ArrayList(allSlides));

            ActivityArrayHolder holder = new ActivityArrayHolder(mainActivity, jsonArray);
            IntroductionConfiguration creator = IntroductionConfiguration.getInstance();
            // The listener is set on the configuration singleton rather than in the Bundle, and it
            // is set before the activity is launched.
            creator.onSlideListener = holder;

            TranslucentStyle style = new TranslucentStyle();
            int orientation = 2;

            Intent intent = new Intent(mainActivity, IntroductionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("introduction_slides", validSlides);
            bundle.putSerializable("introduction_style", style);
            bundle.putInt("introduction_orientation", orientation);
            bundle.putBoolean("introduction_show_previous_button", true);
            bundle.putBoolean("introduction_show_indicator", true);
            String skipText = null;
            // The skip string is stored as an explicit null.
            bundle.putString("introduction_skip_string", skipText);
            bundle.putBoolean("introduction_allow_back_press", false);
            intent.putExtras(bundle);

            // When MainActivity has a parent, the parent starts the intro, so the result with
            // request code 32142 goes to the parent rather than to MainActivity.
            Activity parent = mainActivity.getParent();

            if (parent == null) {
                parent = mainActivity;
            }

            parent.startActivityForResult(intent, 32142);

            // commit writes synchronously. Because it comes after startActivityForResult inside
            // the try, any earlier failure leaves the preference unset.
            SharedPreferences.Editor editor = MainActivity.preferences.edit();
            editor.putString("vdg81bwo2nfiyppppppooeiiwuwyweedaas", "1");
            editor.commit();
        } catch (JSONException | IntroductionConfigurationException e) {
            e.printStackTrace();
        }
    }
}
