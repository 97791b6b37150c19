/*
 * Handles the user-lessons response for the home tab. It hides the progress bar and keeps the raw
 * text in the static lessonsJson. Then it fills the main list from the response's "data" array and
 * fades out the splash view, after which HideTabListener runs. If the JSON can't be read, it shows
 * an error dialog instead, whose retry button calls loadUserLessons again.
 */
package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.Response;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.github.florent37.expectanim.core.alpha.AlphaAnimExpectationValue;
import com.github.florent37.expectanim.core.AnimExpectation;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.StartRunnable;
import com.github.florent37.expectanim.ViewExpectation;
import android.view.View;

public final class LessonsResponseListener implements Response.Listener {
    
    public final Tab_home homeTab;
    
    public LessonsResponseListener(final Tab_home homeTab) {
        this.homeTab = homeTab;
    }
    
    @Override
    public final void onResponse(final Object o) {
        final String s = (String)o;
        Log.e("user_lessons", s + "-");
        homeTab.listProgress.setVisibility(View.GONE);
        // The raw text is stored before parsing, so lessonsJson holds even a response that later
        // fails.
        Tab_home.lessonsJson = s;
        try {
            final JSONObject jsonObject = new JSONObject(s);
            // "data" is read as text and then parsed again as an array.
            final JSONArray array = new JSONArray(jsonObject.getString("data"));
            // The grid has three columns.
            final Tab_home.RtlGridLayoutManager layoutManager = homeTab.new RtlGridLayoutManager(homeTab.getActivity(), 3);
            // Nested scrolling is turned off so the list scrolls with mainScroll instead of on its
            // own.
            homeTab.mainList.setNestedScrollingEnabled(false);
            homeTab.mainList.setLayoutManager(layoutManager);
            homeTab.mainList.setItemAnimator(new DefaultItemAnimator());
            homeTab.mainList.setAdapter(homeTab.new MainListAdapter(array));
            // After 700 ms the outer scroll view returns to the top of the newly filled list.
            homeTab.mainList.postDelayed(new DelayedNavigateRunnable(homeTab), 700L);
            // animate the splash view: 1000 ms long, starting after 500 ms
            final ExpectAnim slideShow = new ExpectAnim();
            // The animation is built by hand on MainActivity.splashView, which must be a
            // LinearLayout or this cast throws.
            final LinearLayout container = (LinearLayout)(slideShow.anyView = MainActivity.splashView);
            final ViewExpectation builder = new ViewExpectation(slideShow, container);
            slideShow.expectationList.add(builder);
            // The only expectation is a fade to alpha 0.
            final AnimExpectation[] effects = { new AlphaAnimExpectationValue(0.0f) };
            builder.animExpectations.addAll(Arrays.asList(effects));
            final ExpectAnim slideShow2 = builder.expectAnim;
            // With these values the fade starts 1000 ms after posting and lasts 500 ms.
            slideShow2.startDelay = 1000L;
            slideShow2.duration = 500L;
            slideShow2.endListeners.add(new HideTabListener(homeTab));
            // The start is posted after max(5, startDelay) ms, which is 1000 ms here, so a zero
            // delay still waits 5 ms.
            slideShow2.anyView.postDelayed(new StartRunnable(slideShow2), Math.max(5L, slideShow2.startDelay));
        }
        catch (JSONException ex) {
            // Type 1 is passed to the SweetAlertDialog constructor. The parse error text is added
            // after code 45.
            final SweetAlertDialog dialog = new SweetAlertDialog(homeTab.getActivity(), 1);
            dialog.titleText = "بروز خطا";
            // Each text is set both as a field and on its view, and the view only when it already
            // exists. A dialog whose views are not built yet still shows the field values.
            final TextView titleView = dialog.titleTextView;
            if (titleView != null) {
                titleView.setText("بروز خطا");
            }
            dialog.setContentText(ApiUtils.newBuilder("خطایی به وجود آمده است. کد 45\n").append(ex.toString()).toString());
            dialog.confirmText = "تلاش مجدد";
            final Button button = dialog.confirmButton;
            if (button != null) {
                button.setText("تلاش مجدد");
            }
            dialog.confirmClickListener = new RetryLoadCallback(homeTab);
            dialog.show();
        }
    }
}
