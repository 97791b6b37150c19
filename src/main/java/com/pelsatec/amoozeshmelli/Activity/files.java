/*
 * Shows the user's PDF requests as a list, re-fetched every three seconds while the screen is in
 * the foreground, with download buttons on rows whose request is finished. onCreate binds the
 * views and makes the first fetch with initialLoad true. onResume starts a Timer that hops to the
 * main thread through a Handler and calls loadPdfRequests(false), and onPause cancels it. The
 * adapter reads its rows from the filesArray field. The static helpers openFile, downloadFile and
 * fileExists all map a URL to the same file name under Download/LearnHub on external storage, so a
 * download can later be found and opened from its URL alone.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AnswersClickListener;
import app.listeners.DismissClick;
import app.listeners.DownloadProgressListener;
import app.listeners.DownloadResultListener;
import app.listeners.FilesDeleteClickListener;
import app.listeners.FilesResponseListener;
import app.listeners.NetworkErrorRetryHandler;
import app.listeners.QuestionsClickListener;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.internal.ANRequestQueue;
import com.android.volley.Request;

public class files extends AppCompatActivity {

    public RecyclerView filesList;
    /**
     * Each element is read as a string and parsed as a JSON object when its row is bound, and
     * getItemCount reads its length, so it must be non-null whenever the adapter is attached to
     * the list.
     */
    public JSONArray filesArray;
    public FileListAdapter adapter;
    /**
     * A new Timer is created in every onResume because a cancelled Timer cannot be scheduled
     * again.
     */
    public Timer refreshTimer;
    public ElasticCardView deleteAllButton;


    /**
     * FileList Adapter
     */
    public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
        /**
         * Outer activity reference kept on the adapter, which is what the row click listeners
         * receive.
         */
        public final files filesActivity = files.this;

        /**
         * Caches the row's views once, so binding a recycled row does no view lookups.
         */
        public class FileViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public TextView descriptionView;
            public TextView statusView;
            public TextView questionsButton;
            public TextView answersButton;
            public LinearLayout downloadArea;
            public TextView dateView;

            public FileViewHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.row_files_title);
                descriptionView = v.findViewById(R.id.row_files_des);
                statusView = v.findViewById(R.id.row_files_status);
                questionsButton = v.findViewById(R.id.row_files_dlq);
                answersButton = v.findViewById(R.id.row_files_dla);
                downloadArea = v.findViewById(R.id.row_files_dlarea);
                dateView = v.findViewById(R.id.row_files_date);
            }
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {

            try {
                // Reading the element with getString and reparsing it works whether the array
                // holds JSON objects or JSON text.
                JSONObject entry = new JSONObject(filesArray.getString(position));
                holder.titleView.setText(entry.getString("lesson"));
                holder.descriptionView.setText(entry.getString("subject"));
                holder.dateView.setText(entry.getString("date"));
                // Visibility is reset on every bind because holders are recycled, and a row last
                // bound with status 3 would otherwise keep its download area showing.
                holder.statusView.setVisibility(View.VISIBLE);
                holder.downloadArea.setVisibility(View.GONE);
                // Status codes: 1 shows "waiting" in grey, 2 "being built" in blue, 3 hides the
                // status and shows the download buttons, and 4 shows "error" in red.
                if (entry.getInt("status") == 1) {
                    holder.statusView.setText("در انتظار");
                    holder.statusView.setTextColor(Color.parseColor("#777777"));
                }
                if (entry.getInt("status") == 2) {
                    holder.statusView.setText("در حال ساخت");
                    holder.statusView.setTextColor(Color.parseColor("#536DFE"));
                }
                if (entry.getInt("status") == 3) {
                    holder.statusView.setVisibility(View.GONE);
                    holder.downloadArea.setVisibility(View.VISIBLE);
                    // Both listeners get the whole entry, not just its URLs.
                    holder.questionsButton.setOnClickListener(new QuestionsClickListener(this, entry));
                    holder.answersButton.setOnClickListener(new AnswersClickListener(this, entry));
                }
                if (entry.getInt("status") == 4) {
                    holder.statusView.setText("بروز خطا");
                    holder.statusView.setTextColor(Color.parseColor("#f44336"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_files, parent, false);

            return new FileViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return filesArray.length();
        }
    }

    /**
     * The file name is the text after the last '/', for example ".../pdf/42.pdf" gives "42.pdf".
     * Without write permission it only asks for it (request code 5) and returns, so the user has
     * to tap again once it is granted. Otherwise it shares the file through a FileProvider content
     * URI and starts a viewer with read access granted to it.
     */
    public static void openFile(files activity, String url) {
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
        } else {
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/Download/LearnHub/" + fileName);
            try {
                // The authority is the package name plus ".provider", and it must match the
                // provider declared in the manifest or getUriForFile throws.
                String newAuthority = activity.getApplicationContext().getPackageName() + ".provider";
                Uri contentUri = FileProvider.getUriForFile(activity, newAuthority, file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setData(contentUri);
                activity.startActivity(intent);
            } catch (Exception e) {
                SweetAlertDialog errorDialog = new SweetAlertDialog(activity, 1);
                // Store the title and push it to the view if the dialog is already built
                errorDialog.titleText = "خطا در دسترسی به فایل";
                TextView titleText = errorDialog.titleTextView;
                if (titleText != null) {
                    titleText.setText("خطا در دسترسی به فایل");
                }
                errorDialog.setContentText("امکان باز کردن فایل از داخل برنامه وجود ندارد. لطفا به حافظه داخلی گوشی مراجعه و از داخل پوشه Download/LearnHub به فایل های خود دسترسی داشته باشید");
                errorDialog.confirmText = "بستن";
                Button closeButton = errorDialog.confirmButton;
                if (closeButton != null) {
                    closeButton.setText("بستن");
                }
                errorDialog.confirmClickListener = DismissClick.instance;

                errorDialog.show();
            }
        }
    }

    /**
     * It uses the same permission gate and request code as openFile. When permission is held it
     * creates the folder if needed, shows a progress dialog and queues an asynchronous download
     * that saves to the same path openFile and fileExists use, then returns without waiting.
     */
    public static void downloadFile(files activity, String url) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
        } else {
            File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Download/LearnHub");
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            final SweetAlertDialog progressTask = new SweetAlertDialog(activity, 5);
            progressTask.titleText = "در حال دانلود";
            TextView titleText = progressTask.titleTextView;
            if (titleText != null) {
                titleText.setText("در حال دانلود");
            }
            progressTask.setContentText("در حال دانلود فایل. لطفا صبر کنید ...");
            // A failure to show the dialog does not stop the download from being queued.
            try {
                progressTask.show();
            } catch (Exception e) {

            }


            String folderPath = folder.getAbsolutePath();
            ANRequest.DownloadBuilder downloadBuilder = new ANRequest.DownloadBuilder<>(url, folderPath, fileName);
            downloadBuilder.tag = "download";
            downloadBuilder.priority = Priority.MEDIUM;
            ANRequest downloadRequest = new ANRequest<>(downloadBuilder);
            // Both listeners receive the progress dialog so they can update or close it, and the
            // result listener also gets the URL.
            downloadRequest.downloadProgressListener = new DownloadProgressListener(activity,
                    progressTask);
            downloadRequest.downloadListener = new DownloadResultListener(activity,
                    progressTask, url);
            // Requests are tagged "download" and go through the shared ANRequestQueue singleton.
            ANRequestQueue.getInstance().addRequest(downloadRequest);
        }
    }

    /**
     * Only the last URL segment counts, so ".../a/x.pdf" and ".../b/x.pdf" both report the same
     * file. No permission check is made here.
     */
    public static Boolean fileExists(files c, String url) {
        String fileName = url.substring(url.lastIndexOf('/') + 1);

        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Download/LearnHub/" + fileName);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The first load passes initialLoad true, while the timed polls from onResume pass false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.files);
        // Asks for dark status bar icons to suit a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        filesList = findViewById(R.id.files_list);
        deleteAllButton = (ElasticCardView) findViewById(R.id.files_list_deleteall);
        deleteAllButton.setOnClickListener(new FilesDeleteClickListener(this));
        loadPdfRequests(true);


    }

    /**
     * GET of the request list. initialLoad is passed unchanged to both the success and the
     * error listener.
     */
    public final void loadPdfRequests(boolean initialLoad) {

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET,
                "https://api.learnhub.example/api/v2/pdf-requests",
                new FilesResponseListener(this, initialLoad), new NetworkErrorRetryHandler(this, initialLoad)) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));

                return headers;
            }
        };
        support.network.RequestQueues.newQueue(this).add(request);
    }


    /**
     * Wraps the context so ViewPump can intercept view inflation for this activity.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            refreshTimer.cancel();
        } catch (Exception e) {
            refreshTimer.cancel();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reload the request list every three seconds while visible
        final Handler handler = new Handler();
        final Runnable pollTask = new Runnable() {
            public void run() {
                loadPdfRequests(false);
            }
        };
        refreshTimer = new Timer();

        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(pollTask);
            }
        }, 3000, 3000);

    }
}
