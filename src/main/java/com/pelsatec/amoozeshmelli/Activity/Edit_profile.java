/*
 * Lets the user edit and save a profile. The name, phone, city and grade fields start from values
 * kept in a private preferences file. City and grade are chosen from lists fetched with authorized
 * GETs, and a picked picture is uploaded on its own. onCreate fills the inputs, wires the click
 * listeners, then requests both lists, whose "data" ends up in cityJson and gradeJson for the
 * pickers. A tapped picker row goes to a delayed pick listener, and saveProfile then posts the
 * name with cityId and gradeId. The picture goes through StorageHelper's chooser, onActivityResult
 * and UploadCallback, which posts the raw bytes from a worker thread and reports progress back on
 * the UI thread.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiUtils;
import app.listeners.DelayedClickListener;
import app.listeners.DelayedPickItemClickListener;
import app.listeners.EditProfileDropdownClickListener;
import app.listeners.EditProfileResponseCallback;
import app.listeners.EditProfileSelectDialogClickListener;
import app.listeners.ProfileLoadErrorHandler;
import app.listeners.ProfileSaveCallback;
import app.listeners.ProfileSaveClickListener;
import app.listeners.ProfileUploadCallback;
import app.listeners.StoragePermissionClickListener;
import app.listeners.UploadErrorRunnable;
import app.signout.AlertHelper;
import app.upload.ProgressEntityWrapper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.network.RequestQueues;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.internal.ANRequestQueue;

/**
 * Profile screen: full name, phone, city, grade and picture. Started with the string extra "flag":
 * "first" when the profile is still incomplete after login, "normal" from the profile tab.
 */
public class Edit_profile extends AppCompatActivity {
    public static final String CITIES_URL = "https://api.app-backend.example/api/v2/cities";
    public static final String GRADES_URL = "https://api.app-backend.example/api/v2/grades";
    public static final String SAVE_URL = "https://api.app-backend.example/api/v2/update_profile";
    public static final String UPLOAD_URL = "https://api.app-backend.example/api/v2/upload_profile_pic";
    /**
     * Request code of the picture chooser; onActivityResult acts only on results that carry it.
     */
    public static final int PICK_IMAGE = 3671;

    /**
     * Read from the "flag" extra; null when the screen is started without that extra.
     */
    public String mode;
    public SharedPreferences preferences;
    public AlertHelper alertHelper;
    public StorageHelper storageHelper;
    // The picker dialog of the city and grade lists.
    public AlertDialog dialog;
    // The "data" of the list answers, read by the pickers.
    public String cityJson;
    public String gradeJson;
    public EditText nameInput;
    public EditText phoneInput;
    // The city field and the picked city's id.
    public TextView cityText;
    /**
     * Starts from preferences, as "" when nothing is stored, and is sent as city_id by
     * saveProfile; gradeId works the same way for grade_id.
     */
    public String cityId;
    public TextView gradeText;
    public String gradeId;
    public boolean gradeChanged;
    public ImageView profileImage;
    public ProgressBar uploadProgress;
    public TextView uploadErrorText;
    public ElasticButton saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getStringExtra("flag");
        setContentView(R.layout.edit_profile);
        // The same preferences file as MainActivity.preferences, which is still unset when Login
        // opens this screen directly.
        preferences = getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);
        alertHelper = new AlertHelper(this);
        storageHelper = new StorageHelper();

        // The views exist only after setContentView, so these lookups must follow it.
        profileImage = findViewById(R.id.edit_profile_img);
        uploadProgress = findViewById(R.id.edit_profile_upload_prg);
        uploadErrorText = findViewById(R.id.edit_profile_upload_error);
        nameInput = findViewById(R.id.edit_profile_name);
        phoneInput = findViewById(R.id.edit_profile_phone);
        cityText = findViewById(R.id.edit_profile_city);
        gradeText = findViewById(R.id.edit_profile_grade);
        saveButton = findViewById(R.id.edit_profile_save);

        // Each input starts from the stored profile, and a value that was never stored shows as an
        // empty string.
        nameInput.setText(preferences.getString("a2nc9wbc82u7cvwu7fb5ignrid", ""));
        phoneInput.setText(preferences.getString("jjg873gsvsct94hhgwe243dect", ""));
        cityText.setText(preferences.getString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", ""));
        cityId = preferences.getString("xzsaq318cdv985gxxq245u6bj0hwboyce", "");
        gradeText.setText(preferences.getString("jhgftrfeyd73rfr7t3fydu8ygw", ""));
        gradeId = preferences.getString("c237f9ebsnvsgdf23536243gduw72rte", "");

        // Saving, both pickers and the picture chooser each get a listener holding this activity,
        // which works on its public fields.
        saveButton.setOnClickListener(new ProfileSaveClickListener(this));
        cityText.setOnClickListener(new EditProfileDropdownClickListener(this));
        gradeText.setOnClickListener(new EditProfileSelectDialogClickListener(this));
        profileImage.setOnClickListener(new StoragePermissionClickListener(this));

        // The waiting dialog is shown before the list requests go out. Any exception from showing
        // it is swallowed, so the loads still start.
        try {
            alertHelper.dialog.show();
        } catch (Exception e) {
        }
        // Both requests go out at once and may answer in either order; the key tells each callback
        // which field it fills.
        loadList("city", CITIES_URL);
        loadList("grade", GRADES_URL);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // GET of a list; the answer's "data" is stored under key ("city" or "grade").
    public final void loadList(String key, String url) {
        // Both the success handler and the error handler get the key, so one pair of classes
        // serves both lists.
        StringRequest request = new StringRequest(Request.Method.GET, url, new EditProfileResponseCallback(this, key),
                new ProfileLoadErrorHandler(this, key)) {
            // Volley calls getHeaders when it sends the request, so the token is read at that
            // moment rather than when loadList ran.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", bearer());
                return headers;
            }
        };
        // RequestQueues returns its shared queue while the application context stays the same, and
        // that queue's stack rewrites the URL when api.base is set.
        RequestQueues.newQueue(this).add(request);
    }

    // Sends name, city and grade; ProfileSaveCallback stores them and moves on.
    /** The Authorization value, "Bearer " and the stored token, as the other screens send it. */
    String bearer() {
        // With no token stored the value becomes "Bearer -", because the default "-" is appended
        // after the prefix.
        return ApiUtils.appendPreference(preferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", ApiUtils.newBuilder("Bearer "));
    }

    public void saveProfile(String fullName) {
        try {
            alertHelper.dialog.show();
        } catch (Exception e) {
        }
        // The save goes through the Android Networking queue instead of Volley, but sends the same
        // Accept and Authorization headers as loadList.
        ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder(SAVE_URL);
        builder.addHeaders("Accept", "application/json");
        builder.addHeaders("Authorization", bearer());
        // The ids are sent as they stand, for example "" when nothing was ever stored or picked.
        builder.bodyParameterMap.put("fullName", fullName);
        builder.bodyParameterMap.put("city_id", cityId);
        builder.bodyParameterMap.put("grade_id", gradeId);
        ANRequest request = new ANRequest(builder);
        // The answer is parsed as a JSON object and handed to ProfileSaveCallback.
        request.responseType = ResponseType.JSON_OBJECT;
        request.jsonObjectRequestListener = new ProfileSaveCallback(this);
        ANRequestQueue.getInstance().addRequest(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (not RESULT_OK) or a result without a URI leaves the screen unchanged.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Any earlier upload's error text is hidden, and the bar restarts at 0 before the new
            // upload.
            uploadErrorText.setVisibility(View.GONE);
            uploadProgress.setProgress(0);
            uploadProgress.setVisibility(View.VISIBLE);
            // Reading the file and the HTTP call run on a new thread, because Android forbids
            // network calls on the main thread.
            new Thread(new UploadCallback(data.getData())).start();
        }
    }

    public void finishUpload() {
        // Only hides the bar; the bar keeps the last progress value that was set.
        uploadProgress.setVisibility(View.GONE);
    }

    /**
     * Asks the system for a picture; the result comes back to onActivityResult.
     */
    public static class StorageHelper {
        public void requestStorage(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, PICK_IMAGE);
        }
    }

    /**
     * Uploads the chosen picture (raw bytes, POST) on its own thread and reports the progress.
     */
    public class UploadCallback implements Runnable {
        /**
         * The outer activity, exposed so that helpers handed this runnable can reach its views.
         */
        public final Edit_profile editProfile = Edit_profile.this;
        public final Uri image;

        public UploadCallback(Uri image) {
            this.image = image;
        }

        /**
         * Called from the upload thread, so the bar is updated on the UI thread. The cast
         * truncates, so 99.9 shows as 99.
         */
        public void updateProgress(final float percent) {
            editProfile.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    editProfile.uploadProgress.setProgress((int) percent);
                }
            });
        }

        @Override
        public void run() {
            try {
                // The whole picture is read into memory first, because the request needs its total
                // length up front. For example, 20000 bytes take reads of 8192, 8192 and 3616, and
                // the loop stops when read returns -1.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                InputStream in = editProfile.getContentResolver().openInputStream(image);
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                // The URL goes through RequestQueues.rewrite here because this connection does not
                // use the Volley stack, which does the rewrite on its own.
                HttpURLConnection connection = (HttpURLConnection) new URL(RequestQueues.rewrite(UPLOAD_URL)).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Fixed-length mode sends a Content-Length of bytes.size() and streams the body
                // instead of buffering it a second time.
                connection.setFixedLengthStreamingMode(bytes.size());
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("Authorization", bearer());
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                OutputStream out = connection.getOutputStream();
                // ProgressEntityWrapper writes the bytes to the connection, and
                // ProfileUploadCallback, given this runnable, receives the progress.
                new ProgressEntityWrapper(new ByteArrayEntity(bytes.toByteArray()), new ProfileUploadCallback(this)).writeTo(out);
                out.close();
                // getResponseCode waits for the server's answer. Codes of 400 and above become an
                // IOException, so they take the same error path as a failed read or connection.
                int code = connection.getResponseCode();
                connection.disconnect();
                if (code >= 400) {
                    throw new IOException("HTTP " + code);
                }
                editProfile.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editProfile.finishUpload();
                    }
                });
            } catch (IOException e) {
                // Any IOException, the HTTP one included, is shown through UploadErrorRunnable on
                // the UI thread.
                editProfile.runOnUiThread(new UploadErrorRunnable(this, e));
            }
        }
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public RowHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.row_list_cg_name);
        }
    }

    /**
     * Rows of a picker list: each row shows its "key" field; a tap hands the row to pick(item).
     */
    public abstract static class PickAdapter extends RecyclerView.Adapter<RowHolder> {
        public final JSONArray items;
        final String key;

        /**
         * key names the JSON field whose text each row shows.
         */
        PickAdapter(JSONArray items, String key) {
            this.items = items;
            this.key = key;
        }

        abstract View.OnClickListener pick(JSONObject item);

        @Override
        public int getItemCount() {
            return items.length();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the list itself.
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_citygrade, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            try {
                // The element is read back as a string and parsed into its own JSONObject, so each
                // bind hands the listener a fresh object.
                JSONObject item = new JSONObject(items.getString(position));
                holder.nameView.setText(item.getString(key));
                // A new listener is set on every bind, so a reused row carries the item at its
                // current position.
                holder.itemView.setOnClickListener(pick(item));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * City rows {id, name}; a tap picks the city.
     */
    public class CityAdapter extends PickAdapter {
        public final Edit_profile screen = Edit_profile.this;

        public CityAdapter(JSONArray items) {
            // City rows show their "name" field.
            super(items, "name");
        }

        @Override
        View.OnClickListener pick(JSONObject item) {
            // The listener gets this adapter and the tapped item.
            return new DelayedPickItemClickListener(this, item);
        }
    }

    /**
     * Grade rows {id, title}; a tap picks the grade.
     */
    public class RankAdapter extends PickAdapter {
        public final Edit_profile editProfile = Edit_profile.this;

        public RankAdapter(JSONArray items) {
            // Grade rows show their "title" field.
            super(items, "title");
        }

        @Override
        View.OnClickListener pick(JSONObject item) {
            return new DelayedClickListener(this, item);
        }
    }

    // The grade picker's name for RankAdapter.
    public class GradeAdapter extends RankAdapter {
        public GradeAdapter(JSONArray items) {
            super(items);
        }
    }
}
