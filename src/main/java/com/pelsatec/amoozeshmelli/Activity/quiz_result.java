/*
 * Shows the questions of a finished quiz as a list that marks each correct option and the user's
 * wrong pick, and lets the user pick questions for a PDF request. onCreate reads the submitted
 * answer and question ids and other quiz details from the intent extras. It then fills the list
 * with ReviewAdapter, or with the selectable QuestionAdapter when mode is "pdf". The two id lists
 * are paired by index: the answer at position i belongs to the question at position i. In "normal"
 * mode the answers are also posted for correction. Picked ids collect in selectedQuestionIds
 * through toggleQuestionSelection and are sent by requestPdf, while downloadPdf saves a remote
 * file under the external Download folder behind a progress dialog.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DismissProgressRunnable2;
import app.listeners.DownloadCallback;
import app.listeners.DownloadProgressListener2;
import app.listeners.ImagePhotoClickListener;
import app.listeners.AnswerPhotoClickListener;
import app.listeners.PhotoClick;
import app.listeners.PhotoOpenClickListener;
import app.listeners.QuizPhotoOpenClickListener;
import app.listeners.QuizResultErrorHandler;
import app.listeners.ResultFinishListener;
import app.listeners.QuizResultPhotoListener;
import app.listeners.PdfCreateClickListener;
import app.listeners.QuizResultClickListener;
import app.listeners.QuizResultButtonListener;
import app.listeners.QuizCorrectionResponseListener;
import app.listeners.QuizConnectionErrorHandler;
import app.listeners.QuizResultItemClickListener;
import app.listeners.QuizResultRetryClickListener;
import app.listeners.QuizResultSilentClickListener;
import app.listeners.PdfRequestListener;
import app.listeners.QuizResultRetryListener;
import app.listeners.QuizResultActionListener;
import app.listeners.ResultItemClick;

import app.signout.AlertHelper;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import app.util.ApiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.internal.ANRequestQueue;
import com.android.volley.Request;

public class quiz_result extends AppCompatActivity{
    public RecyclerView resultList;
    /**
     * Parsed question rows. Both list adapters read each element as a string and parse it again
     * into a JSONObject. Its length is also the fallback total in SummaryAdapter.
     */
    public JSONArray resultArray;
    public ElasticCardView makePdfCard;
    /**
     * Submitted answer ids, index-aligned with questionIds. ReviewAdapter looks up a question's
     * position in questionIds and reads the chosen option id at that same position here.
     */
    public ArrayList<String> answerIds;
    /**
     * Submitted question ids, in the same order as answerIds. ReviewAdapter uses a question's
     * index in this list both as its "answered" test (-1 means not answered) and as its index into
     * answerIds.
     */
    public ArrayList<String> questionIds;
    public String lessonName;
    /**
     * The raw comma-separated id texts are sent unchanged as the "answers" and "questions"
     * parameters of the correction request. The split lists above exist only for the per-row
     * lookup.
     */
    public String answersIdsText,questionsIdsText,quizType,quizId,questionCount,quizTitle;
    public ElasticCardView endSelectCard;
    public AutofitTextView endSelectLabel;
    /**
     * Ids picked in PDF mode, capped at 20 by toggleQuestionSelection. It is created inside
     * onCreate's JSON try block, so it stays null when the stored rows fail to parse.
     */
    public ArrayList<Integer> selectedQuestionIds;
    /**
     * One progress dialog is shared by requestCorrection and requestPdf. Each request shows it
     * before the network call.
     */
    public SweetAlertDialog progressDialog;
    public AlertHelper helper;
    /**
     * They stay empty unless the flag extra is "custom". They are sent as-is in the PDF request.
     */
    public String subjectId="",lessonId="";

    /**
     * "normal" triggers the correction request and "pdf" opens the selection list. Any other value
     * just shows the review list.
     */
    public String mode="";

    /**
     * Resolved once in onCreate from color resources. The adapters reuse them for every row
     * instead of looking them up per bind.
     */
    public int wrongColor;
    public int correctColor;
    public int selectColor;

    /**
     * Holds the JSON text of the question rows. It is read from preferences in onCreate and parsed
     * into resultArray.
     */
    public String resultJson;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity pass
        // through its inflation interceptors.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_result);
        // Asks for dark status bar icons so they stay readable on a light status bar background.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        helper=new AlertHelper(this);

        // Every extra is read without a null check, so the launching intent must carry extras. The
        // flag, mode, answer and question id extras are dereferenced right away.
        lessonName=getIntent().getExtras().getString("lesson_name");
        answersIdsText=getIntent().getExtras().getString("answers_id");
        questionsIdsText=getIntent().getExtras().getString("questions_id");
        quizType=getIntent().getExtras().getString("flag");
        mode=getIntent().getExtras().getString("mode");
        if(quizType.equals("custom")){
            lessonId=getIntent().getExtras().getString("lid");
            subjectId=getIntent().getExtras().getString("sid");
        }
        quizId=getIntent().getExtras().getString("quiz_id");
        // The answer sheet is saved as "quiz title-quiz id" (DownloadClickListener).
        quizTitle=getIntent().getExtras().getString("qtitle");
        questionCount=getIntent().getExtras().getString("ccount");

        // String.split on commas: answers "21,40" and questions "5,9" give ["21","40"] and
        // ["5","9"], so question "9" pairs with answer "40".
        answerIds=new ArrayList<>(Arrays.asList(answersIdsText.split(",")));
        questionIds=new ArrayList<>(Arrays.asList(questionsIdsText.split(",")));

        wrongColor= getResources().getColor(R.color.ghermez);
        correctColor=getResources().getColor(R.color.sabz2);
        selectColor=getResources().getColor(R.color.selectcolor);

        resultList=findViewById(R.id.quiz_rezult_list);
        makePdfCard=findViewById(R.id.quiz_result_makepdf);
        endSelectCard=findViewById(R.id.quiz_result_endselect);
        endSelectLabel=findViewById(R.id.quiz_result_endselectlabel);

        // The PDF card is hidden for "jame" and enabled with its click handler for "custom". For
        // any other flag it keeps whatever visibility the layout gives it.
        if(quizType.equals("jame")){
            makePdfCard.setVisibility(View.GONE);
        }else if(quizType.equals("custom")){
            makePdfCard.setVisibility(View.VISIBLE);
            makePdfCard.setOnClickListener(new PdfCreateClickListener(this));
        }

        // progress dialog; title and cancel text are written to the dialog's fields directly
        progressDialog=new SweetAlertDialog(this,5);
        // The title is stored in the dialog field and also pushed to the title view when that view
        // already exists. The confirm button text below follows the same pattern.
        progressDialog.titleText="لطفا صبر کنید...";
        TextView titleView=progressDialog.titleTextView;
        if(titleView!=null){
            titleView.setText("لطفا صبر کنید...");
        }
        progressDialog.setContentText("در حال دریافت اطلاعات ... ");
        progressDialog.confirmText="انصراف";
        Button cancelButton=progressDialog.confirmButton;
        if(cancelButton!=null){
            cancelButton.setText("انصراف");
        }
        // The confirm button carries the cancel label and uses ResultFinishListener as its click
        // handler.
        progressDialog.confirmClickListener=new ResultFinishListener(this);

        // The correction request is sent before the rows are read from preferences. Its response
        // is handled asynchronously by QuizCorrectionResponseListener.
        if(mode.equals("normal")){
            requestCorrection();
        }

        Log.e("res",resultJson+"-");

        // Rows come from the stored "tmpres" preference, not from the intent. If nothing is
        // stored, the default is an empty array, handled like a quiz without questions.
        resultJson=MainActivity.preferences.getString("tmpres","[]");

        try {
            // If the stored text is not a JSON array, the catch only prints the trace. No adapter
            // is set and selectedQuestionIds stays null.
            resultArray=new JSONArray(resultJson);
            if(resultArray.length()==0) {
                Toast.makeText(getApplicationContext(), "هیچ سوالی یافت نشد", Toast.LENGTH_LONG).show();
                finish();
            }
            selectedQuestionIds=new ArrayList<>();
            LinearLayoutManager llm=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            resultList.setLayoutManager(llm);
            resultList.setItemAnimator(new DefaultItemAnimator());
            resultList.setHasFixedSize(true);
            // Keeps up to 300 off-screen rows bound. Rows that scroll back into view are then
            // reused without rebinding their HTML and Glide images.
            resultList.setItemViewCacheSize(300);
            resultList.setDrawingCacheEnabled(true);
            resultList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            // The review list is always installed first. In "pdf" mode it is replaced a few lines
            // below by showPdfMode.
            resultList.setAdapter(new ReviewAdapter(resultArray));
            // DismissProgressRunnable2 is posted to run 500 ms after the adapter is set, on the
            // list's handler.
            resultList.postDelayed(new DismissProgressRunnable2(this),500);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Runs only after the review setup above, because showPdfMode clears selectedQuestionIds
        // and reuses resultArray, both created in the try block.
        if(mode.equals("pdf")){
            showPdfMode();
        }

    }

    /**
     * Switches the screen into question-selection mode. It empties the current selection, hides
     * the PDF card, shows the bottom confirm card and rebinds the same resultArray through
     * QuestionAdapter. The confirm card starts dimmed with the "pick at least one" prompt, and
     * toggleQuestionSelection later replaces its listener and alpha.
     */
    public final void showPdfMode(){
        selectedQuestionIds.clear();
        makePdfCard.setVisibility(View.INVISIBLE);
        endSelectCard.setVisibility(View.VISIBLE);
        // Old row views are dropped before the adapter swap, so no review-styled rows stay
        // attached while QuestionAdapter inflates its own.
        resultList.removeAllViews();
        resultList.setAdapter(new QuestionAdapter(resultArray));
        endSelectLabel.setText("حداقل یک سوال برای ساخت PDF انتخاب کنید");
        endSelectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // 0.3 alpha marks the card as not yet usable. toggleQuestionSelection sets it to 1 once at
        // least one question is picked.
        endSelectCard.setAlpha(0.3f);
    }

    /**
     * Posts the picked question ids with the subject and lesson ids to the PDF request endpoint
     * using Volley. PdfRequestListener receives the response and QuizResultErrorHandler receives
     * failures. Volley calls getHeaders and getParams when the request is sent, so the selection
     * is read at send time and not when this method is called.
     */
    public final void requestPdf(){
        // show() can throw if the activity window is no longer valid. The exception is swallowed
        // so the request is still queued.
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
        com.android.volley.toolbox.StringRequest request=new com.android.volley.toolbox.StringRequest(
                Request.Method.POST,
                "https://api.quizapp.example/api/v2/request/pdf",
                new PdfRequestListener(this),
                new QuizResultErrorHandler(this)){
            @Override
            public Map<String,String> getHeaders(){
                Map<String,String> headers= ApiUtils.newHeaderMap("Accept","application/json");
                headers.put("Authorization",ApiUtils.appendPreference(MainActivity.preferences,"bcvxcsdf374yrhdczsq327t9087gav","-", ApiUtils.newBuilder("Bearer ")));
                return headers;
            }
            @Override
            public Map<String,String> getParams(){
                Map<String,String> params=new HashMap<>();
                // subjectId and lessonId are read from the extras only when flag is "custom", so
                // for any other flag they stay empty here.
                params.put("subject_id",subjectId);
                params.put("lesson_id",lessonId);
                // selected ids as a comma separated list without the brackets
                String questions=new JSONArray(selectedQuestionIds).toString();
                // JSONArray of [3,17] prints "[3,17]", and cutting the first and last character
                // sends "3,17". An empty selection would send an empty string.
                params.put("q",questions.substring(1,questions.length()-1));
                return params;
            }
        };
        // Each call adds the request to the queue returned by RequestQueues.newQueue for this
        // activity.
        support.network.RequestQueues.newQueue(this).add(request);
    }

    /**
     * Confirmation callback that only starts the PDF request. It sends whatever
     * selectedQuestionIds holds at that moment.
     */
    public final void onDialogConfirmed(){
        requestPdf();
    }

    /**
     * Posts the submitted answers for grading, with the same header scheme as requestPdf.
     * QuizCorrectionResponseListener handles the response and QuizConnectionErrorHandler handles
     * failures. It is called only from onCreate in "normal" mode.
     */
    public final void requestCorrection(){
        // Log.e throws on a null message, so these lines need the answer, question and quiz id
        // extras to be present.
        Log.e("answers",answersIdsText);
        Log.e("questions",questionsIdsText);
        Log.e("quizid",quizId);

        try {
            progressDialog.show();
        } catch (Exception e) {
        }
        com.android.volley.toolbox.StringRequest request=new com.android.volley.toolbox.StringRequest(
                Request.Method.POST,
                "https://api.quizapp.example/api/v2/quiz_correction",
                new QuizCorrectionResponseListener(this),
                new QuizConnectionErrorHandler(this)){
            @Override
            public Map<String,String> getHeaders(){
                Map<String,String> headers= ApiUtils.newHeaderMap("Accept","application/json");
                headers.put("Authorization",ApiUtils.appendPreference(MainActivity.preferences,"bcvxcsdf374yrhdczsq327t9087gav","-",ApiUtils.newBuilder("Bearer ")));
                return headers;
            }
            @Override
            public Map<String,String> getParams(){
                Map<String,String> params=new HashMap<>();
                params.put("answers",answersIdsText);
                params.put("questions",questionsIdsText);
                params.put("quiz_id",quizId);
                // The question count comes from the "ccount" extra as text. It is not the length
                // of the split question list.
                params.put("count",questionCount);
                return params;
            }
        };
        support.network.RequestQueues.newQueue(this).add(request);
    }

    /**
     * Row adapter for selection mode. It shows each question with its options and marks only the
     * correct option, without the user's answers. Every row and option label gets a click handler
     * that receives this adapter, the row JSON and the holder.
     */
    public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>{
        public final quiz_result activity = quiz_result.this;
        public JSONArray items;
        public QuestionAdapter(JSONArray items) {
            this.items = items;
        }
        @Override
        public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= ApiUtils.inflate(parent,R.layout.quiz_result_row,parent,false);
            return new QuestionViewHolder(v);
        }
        @Override
        public void onBindViewHolder(final QuestionViewHolder holder, final int position) {
            try{
                // getString followed by a parse accepts an element stored either as a JSON object
                // or as a JSON string holding an object.
                final JSONObject item=new JSONObject(items.getString(position));
                // The whole row, the question text and each of the four option labels get separate
                // handler classes. All of them are built with the same adapter, item and holder.
                holder.itemView.setOnClickListener(new QuizResultItemClickListener(this,item,holder));
                holder.questionView.setOnClickListener(new QuizResultRetryClickListener(this,item,holder));

                holder.option1Label.setOnClickListener(new QuizResultSilentClickListener(this,item,holder));

                holder.option2Label.setOnClickListener(new QuizResultRetryListener(this,item,holder));

                holder.option3Label.setOnClickListener(new QuizResultActionListener(this,item,holder));

                holder.option4Label.setOnClickListener(new ResultItemClick(this,item,holder));

                // org.json returns a JSON null as the text "null", so this compare catches both a
                // null title and the literal string.
                if(item.getString("title").equals("null"))holder.questionView.setVisibility(View.GONE);
                else holder.questionView.setHtml(item.getString("title"));

                // Glide loads the question image bound to the activity's lifecycle. The URL is
                // skipped when the field is "null".
                if(!item.getString("image_url").equals("null"))
                    com.bumptech.glide.Glide.with(quiz_result.this).load(item.getString("image_url")).into(holder.questionImage);

                // The counter is 1-based, so position 0 shows "1".
                holder.counterView.setText(""+(position+1));
                // A per-row lesson_name wins. Otherwise the lesson name from the intent is shown.
                if(item.has("lesson_name"))holder.lessonView.setText(item.getString("lesson_name"));
                else holder.lessonView.setText(lessonName);

                if(item.has("answer_file"))com.bumptech.glide.Glide.with(quiz_result.this).load(item.getString("answer_file")).into(holder.answerImage);

                // Options arrive as a JSON string inside the row and are parsed again. Exactly
                // indexes 0 to 3 are read, so fewer than four options throws and the catch ends
                // binding for that row.
                String optionsText=item.getString("options");
                JSONArray options=new JSONArray(optionsText);

                JSONObject o1=new JSONObject(options.getString(0));

                if(o1.getString("title").equals("null"))holder.option1Label.setVisibility(View.GONE);
                else holder.option1Label.setHtml(o1.getString("title"));

                if(!o1.getString("image_url").equals("null"))
                    com.bumptech.glide.Glide.with(quiz_result.this).load(o1.getString("image_url")).into(holder.option1Image);

                questionIds.indexOf(item.getString("id"));

                // In this adapter an option is marked only when is_correct is the text "1": the
                // icon is shown and the label is tinted with the correct color.
                if(o1.getString("is_correct").equals("1")) {
                    holder.option1Icon.setVisibility(View.VISIBLE);
                    holder.option1Label.setTextColor(correctColor);
                }

                JSONObject o2=new JSONObject(options.getString(1));

                if(o2.getString("title").equals("null"))holder.option2Label.setVisibility(View.GONE);
                else holder.option2Label.setHtml(o2.getString("title"));

                if(!o2.getString("image_url").equals("null"))
                    com.bumptech.glide.Glide.with(quiz_result.this).load(o2.getString("image_url")).into(holder.option2Image);

                if(o2.getString("is_correct").equals("1")) {
                    holder.option2Icon.setVisibility(View.VISIBLE);
                    holder.option2Label.setTextColor(correctColor);
                }

                JSONObject o3=new JSONObject(options.getString(2));

                if(o3.getString("title").equals("null"))holder.option3Label.setVisibility(View.GONE);
                else holder.option3Label.setHtml(o3.getString("title"));

                if(!o3.getString("image_url").equals("null"))
                    com.bumptech.glide.Glide.with(quiz_result.this).load(o3.getString("image_url")).into(holder.option3Image);

                if(o3.getString("is_correct").equals("1")) {
                    holder.option3Icon.setVisibility(View.VISIBLE);
                    holder.option3Label.setTextColor(correctColor);
                }

                JSONObject o4=new JSONObject(options.getString(3));

                if(o4.getString("title").equals("null"))holder.option4Label.setVisibility(View.GONE);
                else holder.option4Label.setHtml(o4.getString("title"));

                if(!o4.getString("image_url").equals("null"))
                    com.bumptech.glide.Glide.with(quiz_result.this).load(o4.getString("image_url")).into(holder.option4Image);

                if(o4.getString("is_correct").equals("1")) {
                    holder.option4Icon.setVisibility(View.VISIBLE);
                    holder.option4Label.setTextColor(correctColor);
                }

            }catch (JSONException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        @Override
        public int getItemCount()
        {
            return items.length();
        }
        /**
         * Only this holder keeps the row's main layout as a field. It is reachable by the click
         * handlers, which receive the holder.
         */
        public class QuestionViewHolder extends RecyclerView.ViewHolder{
            public LinearLayout layout;
            public TextView counterView;
            public TextView lessonView;
            public HtmlTextView questionView;
            public ImageView questionImage;
            public MaterialIconView option1Icon;
            public HtmlTextView option1Label;
            public ImageView option1Image;
            public MaterialIconView option2Icon;
            public HtmlTextView option2Label;
            public ImageView option2Image;
            public MaterialIconView option3Icon;
            public HtmlTextView option3Label;
            public ImageView option3Image;
            public MaterialIconView option4Icon;
            public HtmlTextView option4Label;
            public ImageView option4Image;
            public ImageView answerImage;
            public QuestionViewHolder(final View view)
            {
                super(view);
                questionView=view.findViewById(R.id.quiz_result_row_qu);
                questionImage=view.findViewById(R.id.quiz_result_row_quimg);
                counterView=view.findViewById(R.id.quiz_result_row_counter);
                lessonView=view.findViewById(R.id.quiz_result_row_lesson);
                answerImage=view.findViewById(R.id.quiz_resultanswer);

                layout=view.findViewById(R.id.quiz_result_row_mainll);
                option1Icon=view.findViewById(R.id.quiz_result_row_item4_icon1);
                LinearLayout option1Layout=view.findViewById(R.id.quiz_result_row_item4_1layout);
                option1Label=view.findViewById(R.id.quiz_result_row_item4_1label);
                option1Image=view.findViewById(R.id.quiz_result_row_item4_1img);
                option2Icon=view.findViewById(R.id.quiz_result_row_item4_icon2);
                LinearLayout option2Layout=view.findViewById(R.id.quiz_result_row_item4_2layout);
                option2Label=view.findViewById(R.id.quiz_result_row_item4_2label);
                option2Image=view.findViewById(R.id.quiz_result_row_item4_2img);
                option3Icon=view.findViewById(R.id.quiz_result_row_item4_icon3);
                LinearLayout option3Layout=view.findViewById(R.id.quiz_result_row_item4_3layout);
                option3Label=view.findViewById(R.id.quiz_result_row_item4_3label);
                option3Image=view.findViewById(R.id.quiz_result_row_item4_3img);
                option4Icon=view.findViewById(R.id.quiz_result_row_item4_icon4);
                LinearLayout option4Layout=view.findViewById(R.id.quiz_result_row_item4_4layout);
                option4Label=view.findViewById(R.id.quiz_result_row_item4_4label);
                option4Image=view.findViewById(R.id.quiz_result_row_item4_4img);
            }
        }
    }

    /**
     * Row adapter for the normal review. It shows each question with images and, per option, marks
     * the correct answer and the user's wrong choice. Question, answer and option images get click
     * handlers built from the adapter and the row or option JSON.
     */
    public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>{
        public final quiz_result activity = quiz_result.this;
        public JSONArray items;
        public ReviewAdapter(JSONArray items) {
            this.items = items;
        }
        @Override
        public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= ApiUtils.inflate(parent,R.layout.quiz_result_row,parent,false);
            return new ReviewViewHolder(v);
        }
        @Override
        public void onBindViewHolder(final ReviewViewHolder holder, final int position) {
            try{
                final JSONObject item=new JSONObject(items.getString(position));

                if(item.getString("title").equals("null"))holder.questionView.setVisibility(View.GONE);
                else holder.questionView.setHtml(item.getString("title"));

                if(!item.getString("image_url").equals("null")) {
                    com.bumptech.glide.Glide.with(quiz_result.this).load(item.getString("image_url")).into(holder.questionImage);
                    // The image click handler is attached only when an image URL exists.
                    holder.questionImage.setOnClickListener(new PhotoClick(this,item));
                }

                holder.counterView.setText(""+(position+1));
                if(item.has("lesson_name"))holder.lessonView.setText(item.getString("lesson_name"));
                else holder.lessonView.setText(lessonName);

                if(item.has("answer_file")){
                    com.bumptech.glide.Glide.with(quiz_result.this).load(item.getString("answer_file")).into(holder.answerImage);
                    // The answer_file image and its click handler are set only when the row has
                    // that key.
                    holder.answerImage.setOnClickListener(new AnswerPhotoClickListener(this,item));
                }

                String optionsText=item.getString("options");
                JSONArray options=new JSONArray(optionsText);

                JSONObject o1=new JSONObject(options.getString(0));

                if(o1.getString("title").equals("null"))holder.option1Label.setVisibility(View.GONE);
                else holder.option1Label.setHtml(o1.getString("title"));

                if(!o1.getString("image_url").equals("null")) {
                    com.bumptech.glide.Glide.with(quiz_result.this).load(o1.getString("image_url")).into(holder.option1Image);
                    holder.option1Image.setOnClickListener(new QuizPhotoOpenClickListener(this,o1));
                }

                // position of this question in the submitted answers, -1 if it was not answered
                int pos=questionIds.indexOf(item.getString("id"));

                // Worked case: questions "5,9" and answers "21,40", row id "9" gives pos 1, so the
                // chosen option id is "40". The correct option turns green. Option "40", if it is
                // not the correct one, gets the CLOSE icon in the wrong color. If answerIds is
                // shorter than pos, get throws and the catch stops binding the row.
                if(pos>=0) {
                    if(o1.getString("is_correct").equals("1")){
                        holder.option1Icon.setVisibility(View.VISIBLE);
                        holder.option1Label.setTextColor(correctColor);
                    }else if(o1.getString("id").equals(answerIds.get(pos))) {
                        holder.option1Icon.setVisibility(View.VISIBLE);
                        holder.option1Icon.setColor(wrongColor);
                        holder.option1Label.setTextColor(wrongColor);
                        holder.option1Icon.setIcon(MaterialDrawableBuilder.IconValue.CLOSE);
                    }
                }else if(o1.getString("is_correct").equals("1")){
                    holder.option1Icon.setVisibility(View.VISIBLE);
                    holder.option1Label.setTextColor(correctColor);
                }


                // Options 2 to 4 repeat option 1's rules. Only the image click handler class
                // differs for each option.
                JSONObject o2=new JSONObject(options.getString(1));

                if(o2.getString("title").equals("null"))holder.option2Label.setVisibility(View.GONE);
                else holder.option2Label.setHtml(o2.getString("title"));

                if(!o2.getString("image_url").equals("null")) {
                    com.bumptech.glide.Glide.with(quiz_result.this).load(o2.getString("image_url")).into(holder.option2Image);
                    holder.option2Image.setOnClickListener(new ImagePhotoClickListener(this,o2));
                }

                if(pos>=0) {

                    if(o2.getString("is_correct").equals("1")){
                        holder.option2Icon.setVisibility(View.VISIBLE);
                        holder.option2Label.setTextColor(correctColor);
                    }else if(o2.getString("id").equals(answerIds.get(pos))) {
                        holder.option2Icon.setVisibility(View.VISIBLE);
                        holder.option2Icon.setColor(wrongColor);
                        holder.option2Icon.setIcon(MaterialDrawableBuilder.IconValue.CLOSE);
                        holder.option2Label.setTextColor(wrongColor);
                    }
                }else if(o2.getString("is_correct").equals("1")){
                    holder.option2Icon.setVisibility(View.VISIBLE);
                    holder.option2Label.setTextColor(correctColor);
                }

                JSONObject o3=new JSONObject(options.getString(2));

                if(o3.getString("title").equals("null"))holder.option3Label.setVisibility(View.GONE);
                else holder.option3Label.setHtml(o3.getString("title"));

                if(!o3.getString("image_url").equals("null")) {
                    com.bumptech.glide.Glide.with(quiz_result.this).load(o3.getString("image_url")).into(holder.option3Image);
                    holder.option3Image.setOnClickListener(new PhotoOpenClickListener(this,o3));
                }

                if(pos>=0) {
                    if(o3.getString("is_correct").equals("1")){
                        holder.option3Icon.setVisibility(View.VISIBLE);
                        holder.option3Label.setTextColor(correctColor);
                    }else if(o3.getString("id").equals(answerIds.get(pos))) {
                        holder.option3Icon.setVisibility(View.VISIBLE);
                        holder.option3Icon.setColor(wrongColor);
                        holder.option3Icon.setIcon(MaterialDrawableBuilder.IconValue.CLOSE);
                        holder.option3Label.setTextColor(wrongColor);
                    }
                }else if(o3.getString("is_correct").equals("1")){
                    holder.option3Icon.setVisibility(View.VISIBLE);
                    holder.option3Label.setTextColor(correctColor);
                }

                JSONObject o4=new JSONObject(options.getString(3));

                if(o4.getString("title").equals("null"))holder.option4Label.setVisibility(View.GONE);
                else holder.option4Label.setHtml(o4.getString("title"));

                if(!o4.getString("image_url").equals("null")) {
                    com.bumptech.glide.Glide.with(quiz_result.this).load(o4.getString("image_url")).into(holder.option4Image);
                    holder.option4Image.setOnClickListener(new QuizResultPhotoListener(this,o4));
                }

                if(pos>=0) {
                    if(o4.getString("is_correct").equals("1")){
                        holder.option4Icon.setVisibility(View.VISIBLE);
                        holder.option4Label.setTextColor(correctColor);
                    }else{
                        if(o4.getString("id").equals(answerIds.get(pos))) {
                            holder.option4Icon.setVisibility(View.VISIBLE);
                            holder.option4Icon.setColor(wrongColor);
                            holder.option4Icon.setIcon(MaterialDrawableBuilder.IconValue.CLOSE);
                            holder.option4Label.setTextColor(wrongColor);
                        }
                    }
                }else if(o4.getString("is_correct").equals("1")){
                    holder.option4Icon.setVisibility(View.VISIBLE);
                    holder.option4Label.setTextColor(correctColor);
                }

            }catch (JSONException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        @Override
        public int getItemCount()
        {
            return items.length();
        }
        /**
         * Holds the same view ids as QuestionViewHolder, since both adapters inflate
         * quiz_result_row.
         */
        public class ReviewViewHolder extends RecyclerView.ViewHolder{
            public TextView counterView;
            public TextView lessonView;
            public HtmlTextView questionView;
            public ImageView questionImage;
            public MaterialIconView option1Icon;
            public HtmlTextView option1Label;
            public ImageView option1Image;
            public MaterialIconView option2Icon;
            public HtmlTextView option2Label;
            public ImageView option2Image;
            public MaterialIconView option3Icon;
            public HtmlTextView option3Label;
            public ImageView option3Image;
            public MaterialIconView option4Icon;
            public HtmlTextView option4Label;
            public ImageView option4Image;
            public ImageView answerImage;
            public ReviewViewHolder(final View view)
            {
                super(view);
                questionView=view.findViewById(R.id.quiz_result_row_qu);
                questionImage=view.findViewById(R.id.quiz_result_row_quimg);
                counterView=view.findViewById(R.id.quiz_result_row_counter);
                lessonView=view.findViewById(R.id.quiz_result_row_lesson);
                answerImage=view.findViewById(R.id.quiz_resultanswer);

                // The main layout and the per-option layouts are looked up but kept only as
                // locals. This holder exposes no layout field.
                LinearLayout mainLayout=view.findViewById(R.id.quiz_result_row_mainll);
                option1Icon=view.findViewById(R.id.quiz_result_row_item4_icon1);
                LinearLayout option1Layout=view.findViewById(R.id.quiz_result_row_item4_1layout);
                option1Label=view.findViewById(R.id.quiz_result_row_item4_1label);
                option1Image=view.findViewById(R.id.quiz_result_row_item4_1img);
                option2Icon=view.findViewById(R.id.quiz_result_row_item4_icon2);
                LinearLayout option2Layout=view.findViewById(R.id.quiz_result_row_item4_2layout);
                option2Label=view.findViewById(R.id.quiz_result_row_item4_2label);
                option2Image=view.findViewById(R.id.quiz_result_row_item4_2img);
                option3Icon=view.findViewById(R.id.quiz_result_row_item4_icon3);
                LinearLayout option3Layout=view.findViewById(R.id.quiz_result_row_item4_3layout);
                option3Label=view.findViewById(R.id.quiz_result_row_item4_3label);
                option3Image=view.findViewById(R.id.quiz_result_row_item4_3img);
                option4Icon=view.findViewById(R.id.quiz_result_row_item4_icon4);
                LinearLayout option4Layout=view.findViewById(R.id.quiz_result_row_item4_4layout);
                option4Label=view.findViewById(R.id.quiz_result_row_item4_4label);
                option4Image=view.findViewById(R.id.quiz_result_row_item4_4img);
            }
        }
    }

    /**
     * Row adapter for a per-lesson score table. Each item is JSON text holding lesson_name,
     * correct, wrong, darsad and, optionally, main_count, and each value is shown as given.
     */
    public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder>{
        public ArrayList<String> items;
        public SummaryAdapter(ArrayList<String> items) {
            this.items = items;
        }
        @Override
        public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= ApiUtils.inflate(parent,R.layout.dialog_show_quiz_result_row,parent,false);
            return new SummaryViewHolder(v);
        }
        @Override
        public void onBindViewHolder(final SummaryViewHolder holder, final int position) {
            try {
                JSONObject item=new JSONObject(items.get(position));
                holder.nameView.setText(item.getString("lesson_name"));
                holder.correctView.setText(item.getString("correct"));
                holder.wrongView.setText(item.getString("wrong"));
                // When main_count is absent, the total falls back to the number of question rows
                // in resultArray.
                if(item.has("main_count")){
                    holder.totalView.setText(item.getString("main_count"));
                }else {
                    holder.totalView.setText(""+resultArray.length());
                }
                holder.percentView.setText(item.getString("darsad"));
            }catch (JSONException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        @Override
        public int getItemCount()
        {
            return items.size();
        }
        /**
         * Binds the five text fields of dialog_show_quiz_result_row.
         */
        public class SummaryViewHolder extends RecyclerView.ViewHolder{
            public TextView correctView,wrongView,totalView;
            public AutofitTextView nameView,percentView;
            public SummaryViewHolder(final View view)
            {
                super(view);
                correctView=view.findViewById(R.id.dsqrr_corect);
                wrongView=view.findViewById(R.id.dsqrr_wrong);
                totalView=view.findViewById(R.id.dsqrr_total);
                nameView=view.findViewById(R.id.dsqrr_name);
                percentView=view.findViewById(R.id.dsqrr_darsad);
            }
        }
    }

    /**
     * Adds or removes one question id from the selection, sets the row highlight and updates the
     * confirm card. Adding is refused with a toast once 20 ids are held. With zero ids the card is
     * dimmed and gets QuizResultClickListener. With one or more it is opaque and gets
     * QuizResultButtonListener, so the card's label, alpha and listener always follow the current
     * count.
     */
    public static void toggleQuestionSelection(quiz_result activity, int selectedQuestionId, LinearLayout mainLayout){
        ColorDrawable highlight=null;
        // The int is boxed, and indexOf compares by equals, so it finds the id by value.
        int index=activity.selectedQuestionIds.indexOf(selectedQuestionId);
        if(index==-1){
            // The cap applies only to additions: with 20 held, a 21st pick shows the toast and
            // returns before any highlight or card change, while removals still work.
            if(activity.selectedQuestionIds.size()>=20){
                Toast.makeText(activity.getApplicationContext(),"نهایتا مجاز به انتخاب 20 سوال هستید",Toast.LENGTH_LONG).show();
                return;
            }
            activity.selectedQuestionIds.add(selectedQuestionId);
            highlight=new ColorDrawable(activity.selectColor);
        }else {
            // Removing by the found index calls remove(int). Passing the id itself would also pick
            // remove(int) and treat the id as a position.
            activity.selectedQuestionIds.remove(activity.selectedQuestionIds.indexOf(selectedQuestionId));
        }

        // On removal highlight is still null, and setting a null foreground clears the selection
        // tint.
        mainLayout.setForeground(highlight);
        if(activity.selectedQuestionIds.size()<1) {
            activity.endSelectLabel.setText("حداقل یک سوال انتخاب کنید");
            activity.endSelectCard.setOnClickListener(new QuizResultClickListener(activity));
            activity.endSelectCard.setAlpha(0.3f);
        }else {
            activity.endSelectLabel.setText("ثبت درخواست ساخت PDF");
            activity.endSelectCard.setOnClickListener(new QuizResultButtonListener(activity));
            activity.endSelectCard.setAlpha(1f);
        }
    }

    /**
     * Downloads url into the external Download/LearningApp folder as the title plus the URL's
     * extension. A progress dialog stays open while the file downloads. DownloadProgressListener2
     * receives progress and DownloadCallback receives the result, each given the activity and the
     * dialog.
     */
    public static void downloadPdf(final quiz_result activityContext, String url, String title) {
        final String folderName = "LearningApp";
        // Downloads go to Download/LearningApp under external storage (where the open action looks), created on first use.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + folderName);
        // mkdirs also creates any missing parent folders. Its result is not checked.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        String externalRoot = folder.getAbsolutePath();
        final String path = externalRoot;


        // Takes everything from the last dot, so ".../sheet.pdf" gives ".pdf". A URL with no dot
        // makes lastIndexOf return -1, and substring then throws.
        String ext = url.substring(url.lastIndexOf('.'));
        // This dialog has no confirm text or listener set here. It is passed to both download
        // listeners.
        final SweetAlertDialog dialog = new SweetAlertDialog(activityContext, 5);
        dialog.titleText = "در حال دانلود";
        TextView titleView = dialog.titleTextView;
        if (titleView != null) {
            titleView.setText("در حال دانلود");
        }
        dialog.setContentText("در حال دانلود فایل. لطفا صبر کنید ...");

        // As in requestPdf, a failed show() is swallowed so the download still starts.
        try {
            dialog.show();
        } catch (Exception e) {
        }

        Log.e("Download","onProgress : "+url);

        // The builder takes the URL, the target folder and the file name from ApiUtils.concat of
        // the title and extension. The request is tagged "download" with medium priority.
        ANRequest.DownloadBuilder downloadBuilder = new ANRequest.DownloadBuilder<>(url, path, ApiUtils.concat(title, ext));
        downloadBuilder.tag = "download";
        downloadBuilder.priority = Priority.MEDIUM;
        ANRequest task = new ANRequest<>(downloadBuilder);
        task.downloadProgressListener=new DownloadProgressListener2(activityContext,dialog);
        task.downloadListener=new DownloadCallback(activityContext,dialog,url,title);
        // The request runs on the shared queue of the networking library's singleton, not on the
        // Volley queues used by the other requests.
        ANRequestQueue.getInstance().addRequest(task);
    }
}
