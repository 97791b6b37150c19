/*
 * Shows a quiz of four-option questions as a scrolling list and records one chosen option per
 * question. onCreate reads the "flag" extra. For "jame" it takes the quiz id and count and calls
 * loadQuestions, which POSTs with a bearer token. For "custom" it sets quizId to "0" and queues a
 * QuizRequest. Both paths show the progress dialog first and hand the response to listener objects
 * built around this activity. QuestionAdapter binds each JSON question row, and toggleAnswer keeps
 * selectedAnswers and selectedQuestions in step and refreshes the status text through
 * updateStatus.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CreatePdfClickListener;
import app.listeners.ImageClickListener;
import app.listeners.OpenPhotoClick;
import app.listeners.PhotoOpenClickListener2;
import app.listeners.PhotoViewClickListener;
import app.listeners.PhotoViewOpenListener;
import app.listeners.QuizAnswerClick;
import app.listeners.QuizAnswerSelectClickListener;
import app.listeners.QuizAnswerSubmitClickListener;
import app.listeners.QuizChoiceClick;
import app.listeners.QuizDismissListener;
import app.listeners.QuizFinishListener;
import app.listeners.QuizLoadErrorHandler;
import app.listeners.QuizLoadListener;
import app.listeners.QuizNetworkErrorListener;
import app.listeners.QuizQuestionsCallback;
import app.listeners.QuizRequest;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsatec.amoozeshmelli.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import com.android.volley.Request;

public class Quiz extends AppCompatActivity {
    public SweetAlertDialog progressDialog;
    /**
     * quizMode holds the "flag" extra. questionCount stays a string until updateStatus parses it.
     * lessonId, sectionId and lessonName are read only in "custom" mode, where lessonName is the
     * fallback label for rows without a lesson_name key.
     */
    public String quizMode, quizId, quizTitle, questionCount, lessonId, lessonName, sectionId;
    public TextView headerTitle, timeText, statusText;
    public RecyclerView quizList;
    public FloatingActionButton endFab, pdfFab;
    public Timer timer;
    /**
     * These are parallel lists: index i of selectedAnswers holds the chosen option id for the
     * question id at index i of selectedQuestions. toggleAnswer keeps at most one entry per
     * question.
     */
    public ArrayList<String> selectedAnswers, selectedQuestions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz);
        // Asks for dark status-bar icons over the light layout.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The launching intent must carry extras with "flag". Any value other than "jame" or
        // "custom" leaves the dialog unshown and nothing loaded.
        quizMode = getIntent().getExtras().getString("flag");


        timer = new Timer();

        headerTitle = (TextView) findViewById(R.id.quiz_header_title);
        quizList = (RecyclerView) findViewById(R.id.quiz_list);
        endFab = (FloatingActionButton) findViewById(R.id.quiz_end);
        pdfFab = (FloatingActionButton) findViewById(R.id.quiz_pdf2);
        timeText = (TextView) findViewById(R.id.quiz_time_run);
        statusText = (TextView) findViewById(R.id.quiz_status);

        // These lists must exist before the adapter binds, because binding calls
        // selectedAnswers.contains to restore each radio button.
        selectedAnswers = new ArrayList<String>();
        selectedQuestions = new ArrayList<String>();

        endFab.setOnClickListener(new QuizFinishListener(this));
        pdfFab.setOnClickListener(new CreatePdfClickListener(this));

        // The dialog's views may not exist until it is shown. So each setting below is stored in
        // the dialog's field and copied to the view only when that view is already non-null.
        progressDialog = new SweetAlertDialog(this, 4);
        // dialog title text and its view
        progressDialog.titleText = "لطفا صبر کنید...";
        TextView progressTitle = progressDialog.titleTextView;
        if (progressTitle != null) {
            progressTitle.setText("لطفا صبر کنید...");
        }
        // questionCount has not been read at this point. Both handled modes replace this text
        // below.
        progressDialog.setContentText("در حال ساختن آزمون با " + questionCount + " پرسش... ");
        // custom icon drawable and its view
        Drawable icon = progressDialog.customImageDrawable = progressDialog.getContext().getResources().getDrawable(R.drawable.buld_icon);
        ImageView iconView = progressDialog.customImage;
        if (iconView != null && icon != null) {
            iconView.setVisibility(View.VISIBLE);
            progressDialog.customImage.setImageDrawable(progressDialog.customImageDrawable);
        }
        // cancel button text and its listener
        progressDialog.confirmText = "انصراف و خروج";
        Button cancelButton = progressDialog.confirmButton;
        if (cancelButton != null) {
            cancelButton.setText("انصراف و خروج");
        }
        // Stored on the field, so the listener applies whether or not the button view exists yet.
        progressDialog.confirmClickListener = new QuizDismissListener(this);

        if (quizMode.equals("jame")) {
            quizId = getIntent().getExtras().getString("qid");
            questionCount = getIntent().getExtras().getString("count");
            // The count extra may be the literal string "null". In that case a generic loading
            // text replaces the one that includes a count.
            if (questionCount.equals("null")) {
                progressDialog.setContentText("در حال دریافت آزمون ...");
            } else {
                progressDialog.setContentText("در حال ساختن آزمون با " + questionCount + " پرسش ...");
            }

            loadQuestions();
        } else if (quizMode.equals("custom")) {
            // quizId is fixed to "0" in this mode. The remaining extras are read before the
            // request is queued.
            quizId = "0";
            quizTitle = getIntent().getExtras().getString("qtitle");
            questionCount = getIntent().getExtras().getString("count");
            lessonId = getIntent().getExtras().getString("lid");
            sectionId = getIntent().getExtras().getString("sid");
            lessonName = getIntent().getExtras().getString("lesson_name");

            headerTitle.setText(quizTitle);
            progressDialog.setContentText("در حال ساختن آزمون با " + questionCount + " پرسش ");
            // Any exception from show() is ignored, so the request below is still sent.
            try {
                progressDialog.show();
            } catch (Exception e) {

            }

            // The response goes to QuizLoadListener and failures go to QuizLoadErrorHandler, both
            // built with this activity.
            QuizRequest loadRequest = new QuizRequest(
                    this,
                    Request.Method.POST,
                    "https://api.amoozeshmelli.com/api/v2/make_quiz",
                    new QuizLoadListener(this),
                    new QuizLoadErrorHandler(this)
            );

            support.network.RequestQueues.newQueue(this).add(loadRequest);
        }
    }

    /**
     * Shows the progress dialog and queues a POST for the questions of quizId. quizId must already
     * be set; onCreate sets it before calling this in "jame" mode.
     */
    public final void loadQuestions() {
        Log.e("qid", quizId);
        try {
            progressDialog.show();
        } catch (Exception e) {

        }
        // The URL ends in quizId. Success goes to QuizQuestionsCallback and errors to
        // QuizNetworkErrorListener.
        com.android.volley.toolbox.StringRequest loadRequest = new com.android.volley.toolbox.StringRequest(
                Request.Method.POST,
                "https://api.amoozeshmelli.com/api/v2/show_questions_of_quiz/" + quizId,
                new QuizQuestionsCallback(this),
                new QuizNetworkErrorListener(this)
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // The headers are rebuilt each time Volley asks for them. JSON is requested, and
                // the token is read from the static MainActivity.preferences at send time, falling
                // back to "-" when the key is absent.
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                return headers;
            }
        };

        support.network.RequestQueues.newQueue(this).add(loadRequest);
    }

    public final void updateStatus() {
        int answered = selectedAnswers.size();
        // questionCount must parse as an int. Example: with count "20" and three pairs stored,
        // this shows 3 answered and 17 remaining.
        int unanswered = Integer.parseInt(questionCount) - selectedAnswers.size();
        statusText.setText("سوالات پاسخ داده شده: " + answered + "\n" + "سوالات باقی مانده: " + unanswered);
    }


    /**
     * optionLabel1 is the tapped option and the other three are its siblings. Tapping a checked
     * option clears it and drops that question's pair; tapping an unchecked one replaces any
     * earlier pair. Example: answers [o1], questions [q1]; choosing o2 on q1 removes index 0 and
     * appends, giving [o2], [q1]; tapping o2 again empties both lists.
     */
    public static void toggleAnswer(Quiz quizInstance, RadioButton optionLabel1, RadioButton optionLabel2, RadioButton optionLabel3, RadioButton optionLabel4, String optionId, String questionId) {
        if (optionLabel1.isChecked()) {
            optionLabel1.setChecked(false);

            // The same index is used in both lists, so removing it from each keeps them aligned.
            int index = quizInstance.selectedQuestions.indexOf(questionId);
            if (index >= 0) {
                quizInstance.selectedAnswers.remove(index);
                quizInstance.selectedQuestions.remove(index);

            }
        } else {
            optionLabel1.setChecked(true);


            // Removing any earlier choice first keeps at most one pair per question.
            int index = quizInstance.selectedQuestions.indexOf(questionId);
            if (index >= 0) {
                quizInstance.selectedAnswers.remove(index);
                quizInstance.selectedQuestions.remove(index);

            }

            quizInstance.selectedAnswers.add(optionId);
            quizInstance.selectedQuestions.add(questionId);
        }
        // The siblings are cleared in both branches, so at most one of the four stays checked.
        optionLabel2.setChecked(false);
        optionLabel3.setChecked(false);
        optionLabel4.setChecked(false);
        // The comma-joined strings are built only for logging.
        StringBuilder answersText = new StringBuilder();
        StringBuilder questionsText = new StringBuilder();
        try {

            for (int i = 0; i < quizInstance.selectedAnswers.size(); i++)
                answersText.append(quizInstance.selectedAnswers.get(i)).append(",");

            for (int i = 0; i < quizInstance.selectedQuestions.size(); i++)
                questionsText.append(quizInstance.selectedQuestions.get(i)).append(",");
            // Strips the trailing comma. With empty lists, substring(0, -1) throws, the catch logs
            // it, and updateStatus below still runs.
            answersText = new StringBuilder(answersText.substring(0, answersText.length() - 1));
            questionsText = new StringBuilder(questionsText.substring(0, questionsText.length() - 1));
            Log.e("answers", answersText.append("--").toString());
            Log.e("questons", questionsText.append("--").toString());
        } catch (Exception e) {
            Log.e("errror", e.toString());
        }
        quizInstance.updateStatus();

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the context so views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Binds question rows to quiz_row views. Each row needs title, image_url and an options array
     * whose first four entries each have title, image_url and id; lesson_name is optional.
     */
    public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
        public final Quiz quiz = Quiz.this;
        public JSONArray rows;

        public QuestionAdapter(JSONArray rows) {
            this.rows = rows;
        }

        @Override
        public QuestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quiz_row, viewGroup, false);
            return new QuestionViewHolder(view);
        }


        @Override
        public void onBindViewHolder(QuestionViewHolder viewHolder, int i) {
            try {
                // Each entry is re-parsed from its string form into a fresh object.
                JSONObject row = new JSONObject(rows.getString(i));

                /*If Title Is Null Set Visibility Of This Gone And Else Set Text Title Value*/
                if (row.getString("title").equals("null")) {
                    viewHolder.questionText.setVisibility(View.GONE);
                } else {
                    viewHolder.questionText.setVisibility(View.VISIBLE);
                    viewHolder.questionText.setHtml(row.getString("title"));
                }
                // The literal "null" marks a missing value, because org.json's getString returns
                // it for a JSON null. The else branch clears any Glide load and click listener
                // left over from the row this recycled holder showed before.
                if (!row.getString("image_url").equals("null")) {
                    // Glide tied to the activity stops loads when the activity is destroyed.
                    Glide.with(Quiz.this)
                            .load(row.getString("image_url"))
                            .into(viewHolder.questionImage);

                    viewHolder.questionImage.setOnClickListener(new OpenPhotoClick(this,row));
                } else {
                    Glide.with(Quiz.this).clear(viewHolder.questionImage);
                    viewHolder.questionImage.setOnClickListener(null);
                }

                /*Set Counter Value*/
                viewHolder.counterText.setText("" + (i + 1));

                /*If This Row Has Tag Name Of Lesson Set Its Value To TextView And Else Set lessonname Value*/
                if (row.has("lesson_name")) {
                    // Rows from mixed-lesson quizzes carry their own lesson_name; otherwise the
                    // custom-mode lessonName extra is shown.
                    viewHolder.lessonLabel.setText(row.getString("lesson_name"));
                } else {
                    viewHolder.lessonLabel.setText(lessonName);
                }

                String options = row.getString("options");

                // The options field is itself a JSON array string. Indexes 0 to 3 are read, so a
                // shorter array throws and binding stops at that point.
                JSONArray aop = new JSONArray(options);

                final JSONObject option1 = new JSONObject(aop.getString(0));
                if (option1.getString("title").equals("null")) {
                    viewHolder.option1Label.setVisibility(View.GONE);
                } else {
                    viewHolder.option1Label.setVisibility(View.VISIBLE);
                    viewHolder.option1Label.setHtml(option1.getString("title"));
                }
                if (!option1.getString("image_url").equals("null")) {
                    Glide.with(Quiz.this)
                            .load(option1.getString("image_url"))
                            .into(viewHolder.option1Image);

                    // Each option image gets its own listener class, built from this adapter and
                    // that option's object.
                    viewHolder.option1Image.setOnClickListener(new ImageClickListener(this, option1));
                } else {
                    Glide.with(Quiz.this).clear(viewHolder.option1Image);
                    viewHolder.option1Image.setOnClickListener(null);
                }

                final JSONObject option2 = new JSONObject(aop.getString(1));

                if (option2.getString("title").equals("null")) {
                    viewHolder.option2Label.setVisibility(View.GONE);

                } else {
                    viewHolder.option2Label.setVisibility(View.VISIBLE);
                    viewHolder.option2Label.setHtml(option2.getString("title"));

                }
                if (!option2.getString("image_url").equals("null")) {
                    Glide.with(Quiz.this)
                            .load(option2.getString("image_url"))
                            .into(viewHolder.option2Image);
                    viewHolder.option2Image.setOnClickListener(new PhotoOpenClickListener2(this,option2));

                } else {
                    Glide.with(Quiz.this).clear(viewHolder.option2Image);
                    viewHolder.option2Image.setOnClickListener(null);
                }
                final JSONObject option3 = new JSONObject(aop.getString(2));

                if (option3.getString("title").equals("null")) {
                    viewHolder.option3Label.setVisibility(View.GONE);

                } else {
                    viewHolder.option3Label.setVisibility(View.VISIBLE);
                    viewHolder.option3Label.setHtml(option3.getString("title"));

                }
                if (!option3.getString("image_url").equals("null")) {
                    Glide.with(Quiz.this)
                            .load(option3.getString("image_url"))
                            .into(viewHolder.option3Image);

                    viewHolder.option3Image.setOnClickListener(new PhotoViewClickListener(this, option3));


                } else {
                    Glide.with(Quiz.this).clear(viewHolder.option3Image);
                    viewHolder.option3Image.setOnClickListener(null);
                }

                final JSONObject option4 = new JSONObject(aop.getString(3));

                if (option4.getString("title").equals("null")) {
                    viewHolder.option4Label.setVisibility(View.GONE);
                } else {
                    viewHolder.option4Label.setVisibility(View.VISIBLE);
                    viewHolder.option4Label.setHtml(option4.getString("title"));

                }
                if (!option4.getString("image_url").equals("null")) {
                    Glide.with(Quiz.this)
                            .load(option4.getString("image_url"))
                            .into(viewHolder.option4Image);
                    viewHolder.option4Image.setOnClickListener(new PhotoViewOpenListener(this,option4));

                } else {
                    Glide.with(Quiz.this).clear(viewHolder.option4Image);
                    viewHolder.option4Image.setOnClickListener(null);
                }
                // The checked state is set on every bind from selectedAnswers, because a recycled
                // holder still has the previous row's radio state.
                viewHolder.option1Radio.setChecked(selectedAnswers.contains(option1.getString("id")));
                // Each option layout gets a separate listener class that takes the adapter, the
                // holder, the option and the row.
                viewHolder.option1Layout.setOnClickListener(new QuizChoiceClick(this,viewHolder,option1,row));

                viewHolder.option2Radio.setChecked(selectedAnswers.contains(option2.getString("id")));
                viewHolder.option2Layout.setOnClickListener(new QuizAnswerClick(this,viewHolder,option2,row));

                viewHolder.option3Radio.setChecked(selectedAnswers.contains(option3.getString("id")));
                viewHolder.option3Layout.setOnClickListener(new QuizAnswerSubmitClickListener(this,viewHolder,option3,row));

                viewHolder.option4Radio.setChecked(selectedAnswers.contains(option4.getString("id")));
                viewHolder.option4Layout.setOnClickListener(new QuizAnswerSelectClickListener(this,viewHolder,option4,row));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            // One list item per entry in rows.
            return rows.length();
        }

        public class QuestionViewHolder extends RecyclerView.ViewHolder {

            public HtmlTextView questionText, option1Label, option2Label, option3Label, option4Label;
            public ImageView questionImage, option1Image, option2Image, option3Image, option4Image;
            public TextView lessonLabel, counterText;
            public RadioButton option1Radio, option2Radio, option3Radio, option4Radio;
            public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout;

            /**
             * Looks up every view once per holder, so binding does not search the view tree on
             * each bind.
             */
            public QuestionViewHolder(View itemView) {
                super(itemView);
                questionText = (HtmlTextView) itemView.findViewById(R.id.quiz_row_qu);
                questionImage = (ImageView) itemView.findViewById(R.id.quiz_row_quimg);
                counterText = (TextView) itemView.findViewById(R.id.quiz_row_counter);
                lessonLabel = (TextView) itemView.findViewById(R.id.quiz_row_lesson);
                option1Radio = (RadioButton) itemView.findViewById(R.id.quiz_row_item4_1);
                option1Layout = (LinearLayout) itemView.findViewById(R.id.quiz_row_item4_1layout);
                option1Label = (HtmlTextView) itemView.findViewById(R.id.quiz_row_item4_1label);
                option1Image = (ImageView) itemView.findViewById(R.id.quiz_row_item4_1img);

                option2Radio = (RadioButton) itemView.findViewById(R.id.quiz_row_item4_2);
                option2Layout = (LinearLayout) itemView.findViewById(R.id.quiz_row_item4_2layout);
                option2Label = (HtmlTextView) itemView.findViewById(R.id.quiz_row_item4_2label);
                option2Image = (ImageView) itemView.findViewById(R.id.quiz_row_item4_2img);

                option3Radio = (RadioButton) itemView.findViewById(R.id.quiz_row_item4_3);
                option3Layout = (LinearLayout) itemView.findViewById(R.id.quiz_row_item4_3layout);
                option3Label = (HtmlTextView) itemView.findViewById(R.id.quiz_row_item4_3label);
                option3Image = (ImageView) itemView.findViewById(R.id.quiz_row_item4_3img);

                option4Radio = (RadioButton) itemView.findViewById(R.id.quiz_row_item4_4);
                option4Layout = (LinearLayout) itemView.findViewById(R.id.quiz_row_item4_4layout);
                option4Label = (HtmlTextView) itemView.findViewById(R.id.quiz_row_item4_4label);
                option4Image = (ImageView) itemView.findViewById(R.id.quiz_row_item4_4img);
            }
        }
    }

}
