/*
 * Handles a tap on one row of the city list dialog. After a 300 ms delay it copies the row's name
 * and id into the screen and closes the dialog held in screen.dialog.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayedPickItemClickListener 
implements View.OnClickListener {
    
    public DelayedPickItemClickListener(
            Edit_profile.CityAdapter adapter, JSONObject item) {
        this.adapter=adapter;
        this.item=item;
    }
    
    public final Edit_profile.CityAdapter adapter;
    public final JSONObject  item;
    
    @Override
    public void onClick(View view) {
        Handler handler
                = new Handler();
        // The no-argument Handler binds to the calling thread's looper. For a click that is the UI
        // thread, so the Runnable runs there 300 ms later and can touch views.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    adapter.screen.cityText
                            .setText(""
                                    + item.getString(
                                            "name"));
                    // getString returns the id as text even when the JSON holds it as a number.
                    adapter.screen.cityId = item
                            .getString("id");
                    adapter.screen.dialog
                            .dismiss();
                } catch (JSONException e) {
                    // A row with no name leaves everything unchanged. A row with no id still sets
                    // the text but not cityId. In both cases the dialog stays open.
                    e.printStackTrace();
                }
            }
        },300L);
    }
    
}
