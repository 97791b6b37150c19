/*
 * Shows the subjects of one lesson and the teachers of the chosen subject. onCreate reads the
 * lesson id, title, image URL and color resource from the intent extras and fills the header. It
 * then calls loadSubjects, which POSTs lesson_id and hands the reply to SubjectsResponseHandler.
 * When SubjectAdapter binds row 0 before any subject is chosen, it records sectionId and
 * sectionName and calls loadTeachers. loadTeachers hides provinceList, nationalList and the
 * divider, shows the progress bar and POSTs subject_id. The adapters and listeners share the
 * activity's public fields, chiefly sectionId, selectedSubjectView and colorRes, and each request
 * reads the bearer token from MainActivity.preferences when Volley builds its headers.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import support.network.RequestQueues;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.listeners.SubjectImageListener;
import app.listeners.SubjectItemClick;
import app.listeners.SubjectsConnectionErrorListener;
import app.listeners.SubjectsErrorListener;
import app.listeners.SubjectsResponseHandler;
import app.listeners.SubjectsResponseListener;
import app.listeners.VideoListClickListener;
import app.signout.AlertHelper;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelsatec.amoozeshmelli.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

public class Subjects extends AppCompatActivity {
    public ImageView logoView;
    public TextView title;
    public RecyclerView subjectList;
    /**
     * subjectTitle, lessonId and imageUrl are set once from the intent extras in onCreate;
     * lessonId is read again later, when Volley calls getParams.
     */
    public String subjectTitle;
    public String lessonId;
    public String imageUrl;
    public TextView countView;
    /**
     * sectionName and sectionId stay null until the first subject row is bound; once sectionId is
     * set, row 0 is not auto-selected again, and sectionId decides which rebound row gets the
     * highlight.
     */
    public String sectionName;
    public String sectionId;
    public RecyclerView provinceList;
    public RecyclerView nationalList;
    public AlertHelper alertHelper;
    public View dividerView;
    public ProgressBar progressBar;
    /**
     * The title view currently drawn as highlighted; it is replaced whenever a highlighted row is
     * bound, so it can point at a view that a recycled holder now shows.
     */
    public TextView selectedSubjectView;
    public CircleView logoFrame;
    /**
     * A color resource id taken from the "color" extra, resolved through getResources().getColor
     * for the logo border and for the highlighted row background.
     */
    public int colorRes;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation for this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subjects);
        // dark status bar icons
        View decorView = getWindow().getDecorView();

        // Setting the visibility to this single flag also clears any other system UI visibility
        // flags on the decor view.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        title = (TextView)findViewById(R.id.subject_title);
        countView = (TextView)findViewById(R.id.subject_count);
        logoView = (ImageView)findViewById(R.id.subjects_logo);
        logoFrame = (CircleView)findViewById(R.id.subjects_logo_frame);
        subjectList = (RecyclerView) findViewById(R.id.subjects_subjectlist);
        provinceList = (RecyclerView)findViewById(R.id.subjects_ostanilist);
        nationalList = (RecyclerView)findViewById(R.id.subjects_keshvarilist);
        progressBar = (ProgressBar)findViewById(R.id.subjects_prog1);
        dividerView = findViewById(R.id.subjects_line1);
        alertHelper = new AlertHelper(this);
        // The launching intent must carry extras with these keys; a missing "color" key reads as
        // 0, which is not a resource id that getColor can resolve.
        lessonId = getIntent().getExtras().getString("id");
        subjectTitle = getIntent().getExtras().getString("title");
        imageUrl = getIntent().getExtras().getString("imgurl");
        colorRes = getIntent().getExtras().getInt("color");
        // The wait dialog is shown before the subjects request is queued; any error from show() is
        // ignored so loading still goes ahead.
        try {
            alertHelper.dialog.show();
        } catch (Exception e) {
        }
        title.setText(subjectTitle);
        // The logo shows R.drawable.blank until imageUrl loads and is decoded at 200 by 200
        // pixels; SubjectImageListener receives Glide's success or failure callback.
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).load(imageUrl).placeholder(R.drawable.blank).override(200, 200);
        request.listener(new SubjectImageListener(this));
        request.into(logoView);
        logoFrame.setBorderColor(getResources().getColor(colorRes));
        // Runs last, after id is read, because getParams() sends id as lesson_id.
        loadSubjects();
    }

    /**
     * The maps are built only when the request calls getHeaders() and getParams(), so the stored token and id are
     * read at that point, not when the request is constructed.
     */
    public final void loadSubjects() {
        // Volley sends the getParams map as a form-encoded POST body; a reply goes to
        // SubjectsResponseHandler and a failure goes to SubjectsConnectionErrorListener, and both
        // are given this activity.
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST,"https://api.school.example/api/v2/subjects_of_lesson_of_user",new SubjectsResponseHandler(this), new SubjectsConnectionErrorListener(this)) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>headers=new HashMap<>();
                headers.put("Accept","application/json");
                // With no stored token the header becomes "Bearer -", and the request is still
                // sent.
                headers.put("Authorization","Bearer "+MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav","-"));
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String>params=new HashMap<>();
                params.put("lesson_id",lessonId);

                return params;
            }
        };
        RequestQueues.newQueue(this).add(request);
    }
     /**
      * Can be called again for another subject; each call hides the result views again and queues
      * a fresh request whose reply goes to SubjectsResponseListener.
      */
     public final void loadTeachers(final String subjectId) {

        // subjectId also goes to the error listener, so a failure is tied to the subject that was
        // requested.
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST,"https://api.school.example/api/v2/user_search_teacher_with_sub",new SubjectsResponseListener(this),new SubjectsErrorListener(this,subjectId)){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>headers=new HashMap<>();
                headers.put("Accept","application/json");
                headers.put("Authorization","Bearer "+MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav","-"));
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String>params=new HashMap<>();
                params.put("subject_id",subjectId);

                return params;
            }
        };
         // The result views are hidden and the progress bar shown before the request is queued, so
         // the previous subject's lists are not visible while the new ones load.
         provinceList.setVisibility(View.GONE);
         nationalList.setVisibility(View.GONE);
         dividerView.setVisibility(View.GONE);
         progressBar.setVisibility(View.VISIBLE);
        RequestQueues.newQueue(this).add(request);
    }




    /**
     * Binds the subject rows. Binding row 0 while no subject is chosen selects it and starts
     * loading its teachers; a rebound row shows whether it is the chosen subject.
     */
    public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {
        /**
         * Each element is read with getString and parsed again, so an element may be a JSONObject
         * or a string holding JSON text.
         */
        public JSONArray items;
        /**
         * Lets listeners that receive the adapter reach the activity's shared fields.
         */
        public final Subjects subjects = Subjects.this;
        public class SubjectViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;

            public SubjectViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView)itemView.findViewById(R.id.row_subjects_title);
            }
        }

        public SubjectAdapter(JSONArray items) {
            this.items = items;
        }

        @Override
        public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subjects, parent, false);
            return new SubjectViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SubjectViewHolder holder, final int position) {
            try {
                final JSONObject subject = new JSONObject(items.getString(position));
                holder.titleView.setText(subject.getString("title"));
                // the first subject starts selected and its teachers are loaded
                if (position==0 && sectionId==null){
                    holder.titleView.setBackgroundColor(getResources().getColor(colorRes));
                    holder.titleView.setTextColor(getResources().getColor(R.color.sefid));
                    try {
                        // Example: with items [{"id":"7","title":"A"},{"id":"9","title":"B"}], the
                        // first bind of row 0 sets sectionId to "7" and loads teachers for 7. Row
                        // 1 then falls through to the last branch, and a later rebind of row 0
                        // takes the else-if branch instead of reloading.
                        sectionName = subject.getString("title");
                        Log.e("sectionname",sectionName);
                        sectionId = subject.getString("id");
                        Log.e("secid",sectionId);
                        loadTeachers(subject.getString("id"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Keeps the list scrolled to the selected row; position is always 0 in this
                    // branch.
                    subjectList.scrollToPosition(position);
                    // On the first selection selectedSubjectView is null, and that exception is
                    // swallowed. The identity check stops a rebound row 0 from clearing the
                    // highlight it was just given.
                    try {
                        if (holder.titleView != selectedSubjectView) {
                            selectedSubjectView.setBackgroundColor(getResources().getColor(R.color.sefid));
                            selectedSubjectView.setTextColor(getResources().getColor(R.color.tire0));
                        }
                    } catch (Exception e) {

                    }
                    selectedSubjectView=holder.titleView;
                } else if (subject.getString("id").equals(sectionId)) {
                    holder.titleView.setBackgroundColor(getResources().getColor(colorRes));
                    holder.titleView.setTextColor(getResources().getColor(R.color.sefid));
                    selectedSubjectView=holder.titleView;
                } else {
                    // Unselected rows are reset explicitly because a recycled holder may still
                    // carry a previous row's highlight colors.
                    holder.titleView.setBackgroundColor(getResources().getColor(R.color.sefid));
                    holder.titleView.setTextColor(getResources().getColor(R.color.tire0));
                }
                // A new listener is set on each bind so it carries this row's subject and
                // position, not those the recycled holder held before.
                holder.itemView.setOnClickListener(new SubjectItemClick(this,holder,subject,position));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return items.length();
        }
    }



    /**
     * Binds teacher rows from a JSONArray; each row shows the teacher's fullName and hands the
     * parsed teacher object to a VideoListClickListener set on clickArea.
     */
    public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.TeacherViewHolder> {
        public JSONArray items;
        public final Subjects subjects = Subjects.this;
        public class TeacherViewHolder extends RecyclerView.ViewHolder {

            public AutofitTextView name;
            public LinearLayout clickArea;

            public TeacherViewHolder(View itemView) {
                super(itemView);
                // AutofitTextView shrinks the name text so it fits the view's width.
                name=(AutofitTextView)itemView.findViewById(R.id.row_teacher1_name);
                clickArea=(LinearLayout)itemView.findViewById(R.id.row_teacher1_ll);
            }
        }

        public TeacherAdapter(JSONArray items) {
            this.items = items;
        }

        @Override
        public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_teacher1, parent, false);
            return new TeacherViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(TeacherViewHolder holder, int position) {
            try {
                // This uses the same re-parse as the subject rows. A missing "fullName" skips
                // setting the listener, so clickArea keeps the one from the holder's previous item.
                final JSONObject teacher = new JSONObject(items.getString(position));
                holder.name.setText(teacher.getString("fullName"));
                // Only clickArea is clickable, not the whole row, and this is the adapter.
                holder.clickArea.setOnClickListener(new VideoListClickListener(this,teacher));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return items.length();
        }
    }
}
