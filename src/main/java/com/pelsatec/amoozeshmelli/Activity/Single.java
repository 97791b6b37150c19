/*
 * Runs one course section as a sequence of parts. Each part is either a video or a four-option
 * question, and the parts are read from sectionsArray at the static currentPartIndex. onCreate
 * binds the views and starts loadPartInfo. displayData then hands off to showPart, which lays out
 * the current part and moves to the next one or ends the section after a video finishes or an
 * answer is confirmed. The correct and wrong counters set during answering feed the percentage
 * that submitSection posts. Two nested adapters render the section and comment lists, and further
 * requests post comments and buy the quiz.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import support.network.RequestQueues;

import com.bumptech.glide.Glide;

import app.listeners.AnswerCheckedListener;
import app.listeners.AnswerCheckedListener2;
import app.listeners.AnswerCheckedListener3;
import app.listeners.AuthorizedRequest;
import app.listeners.BuyQuizResponseHandler;
import app.listeners.CommentErrorListener;
import app.listeners.CommentSubmitListener;
import app.listeners.ConnectionErrorListener;
import app.listeners.ConnectionErrorListener2;
import app.listeners.DelayedClickListener2;
import app.listeners.BuyItemClickListener;
import app.listeners.PhotoOpenClickListener3;
import app.listeners.SeekOnPreparedListener;
import app.listeners.SingleBuyClickListener;
import app.listeners.SingleClickListener;
import app.listeners.SingleCorrectCheckListener;
import app.listeners.SingleConnectionErrorListener;
import app.listeners.SingleDropdownClickListener;
import app.listeners.SingleListSuccessHandler;
import app.listeners.SingleLoadErrorHandler;
import app.listeners.SinglePhotoClickListener;
import app.listeners.SinglePhotoClickListener2;
import app.listeners.SinglePhotoOpenClickListener;
import app.listeners.SinglePhotoPreviewClickListener;
import app.listeners.SingleRefreshClickListener;
import app.listeners.SingleResponseListener;
import app.listeners.SingleResponseListener2;
import app.listeners.SingleRetryClick;
import app.listeners.SingleStartClick;

import app.signout.AlertHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.Request;

public class Single extends AppCompatActivity {
    /**
     * Only partId and teacherName are read from the launching intent here; partId also keys the
     * comment, end-of-section and part-info requests. displayData overwrites the four section*
     * fields with the quiz* values.
     */
    public String partId,
            teacherName,
            partTitle,
            sectionName,
            quizId,
            quizPrice, quizTitle, giftPrice, earlyPrice, sectionDescription, sectionVideoUrl, sectionImageUrl;
    /**
     * Static, so the position is shared by every instance of this activity and survives its
     * recreation on rotation. onBackPressed resets it to 0 when the activity is actually left.
     */
    public static int currentPartIndex;
    public AutofitTextView titleView,
            sectionTitle;
    public HtmlTextView questionTitle,
            option1Label,
            option2Label,
            option3Label,
            option4Label;
    public ImageView questionImage,
            option1Image,
            option2Image,
            option3Image,
            option4Image;
    /**
     * Each element is a JSON object string that is parsed again on every read. It carries at least
     * is_video, plus video_url and has_ended for videos or a question object for quiz parts.
     */
    public JSONArray sectionsArray;
    public UniversalVideoView videoView;
    public UniversalMediaController mediaController;
    public TextView levelLabel;
    /**
     * These params are built once in onCreate and swapped onto the main layout, video frame and
     * quiz scroll view by showPart, depending on the current orientation.
     */
    public LinearLayout.LayoutParams fullFrameLayoutParams,
            portraitFrameLayoutParams,
            quizLayoutParams;
    public RelativeLayout.LayoutParams fullVideoLayoutParams,
            portraitVideoLayoutParams;
    public AlertHelper alertHelper;
    public TextView videoStatusText;
    public FloatingActionButton newCommentButton;
    public ElasticCardView quizCard,
            quizSubmitCard;
    public ScrollView quizScrollView;
    /**
     * Read once in onCreate and applied only to the section-list rows of question parts.
     */
    public int questionTextColor;
    /**
     * Playback position in milliseconds, captured in onPause. It is static like currentPartIndex,
     * and it is set to 0 whenever a different part or a replay is started, so playback does not
     * resume mid-video.
     */
    public static int savedVideoPosition;
    public RecyclerView commentList;
    public FrameLayout videoFrame;
    public RadioButton option1Radio,
                option2Radio,
                option3Radio,
                option4Radio;
    public LinearLayout option1Row,
            option2Row,
            option3Row,
            option4Row,
            mainPartLayout;
    // 1 = correct option chosen, 0 = wrong option chosen, 2 = nothing chosen
    public int selectedOption = 2;
    /**
     * displayData sets answered from hasPaid.
     */
    public boolean answered = false, hasPaid;
    public AlertDialog alertDialog;
    /**
     * correctCount and wrongCount are incremented only when the user confirms moving on from an
     * answer dialog. submitSection combines them with totalCount into the posted percentage.
     */
    public int correctCount = 0,
            wrongCount = 0,
            totalCount = 0;


    /**
     * Treats the first radio as the one the user touched and makes it act like a radio group that
     * can be cleared. If it was already checked it is unchecked and selectedOption returns to 2;
     * otherwise it becomes checked and selectedOption is left for others to set. The other three
     * radios are always unchecked.
     */
    public final void selectOption(RadioButton optionRadio, RadioButton optionRadio1,
                              RadioButton optionRadio2, RadioButton optionRadio3) {
        if (optionRadio.isChecked())
        {
            optionRadio.setChecked(false);
            selectedOption=2;
        }else
            optionRadio.setChecked(true);
        optionRadio1.setChecked(false);
        optionRadio2.setChecked(false);
        optionRadio3.setChecked(false);

    }
    /**
     * In landscape, back only forces portrait and the activity stays. Only a back press in
     * portrait leaves it and clears the static index and position, so the next opening starts at
     * part one from zero.
     */
    @Override
    public void onBackPressed() {

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
            savedVideoPosition = 0;
            currentPartIndex = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single);
        // The light status bar flag replaces all other system UI flags on the decor view, because
        // the value is set rather than combined.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        alertHelper = new AlertHelper(Single.this);
        videoView = findViewById(R.id.single_video);
        mediaController = findViewById(R.id.single_controller);
        titleView = findViewById(R.id.single_title);
        sectionTitle = findViewById(R.id.single_section);
        commentList = findViewById(R.id.single_comment_list);
        videoFrame = findViewById(R.id.single_frame);
        newCommentButton = findViewById(R.id.single_newcomment);
        quizCard = findViewById(R.id.single_azmoon);
        levelLabel = findViewById(R.id.single_label_level);
        mainPartLayout = findViewById(R.id.single_main_part);
        videoStatusText = findViewById(R.id.video_status_text);
        questionTextColor = Single.this.getResources().getColor(R.color.Abi0);

        // The landscape params fill the parent. In portrait the frame is a fixed 300dp converted
        // to pixels for the screen density, so a density of 2.0 gives 600 px, and the quiz area
        // wraps its content.
        fullVideoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fullFrameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        portraitVideoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        portraitFrameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightInPixels);

        quizLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);



        // getExtras() is dereferenced directly, so the activity expects to be started with an
        // extras bundle.
        partId = (getIntent().getExtras().getString("partid"));
        teacherName = (getIntent().getExtras().getString("teacher_name"));
        quizScrollView = findViewById(R.id.single_quiz_frame);

        questionTitle = findViewById(R.id.single_quiz_title);
        questionImage = findViewById(R.id.single_quiz_mimg);
        option1Row = findViewById(R.id.single_quiz_row_item4_1layout);
        option2Row = findViewById(R.id.single_quiz_row_item4_2layout);
        option3Row = findViewById(R.id.single_quiz_row_item4_3layout);
        option4Row = findViewById(R.id.single_quiz_row_item4_4layout);
        

        option1Image = findViewById(R.id.single_quiz_row_item4_1img);
        option2Image = findViewById(R.id.single_quiz_row_item4_2img);
        option3Image = findViewById(R.id.single_quiz_row_item4_3img);
        option4Image = findViewById(R.id.single_quiz_row_item4_4img);
        option1Label = findViewById(R.id.single_quiz_row_item4_1label);
        option2Label = findViewById(R.id.single_quiz_row_item4_2label);
        option3Label = findViewById(R.id.single_quiz_row_item4_3label);
        option4Label = findViewById(R.id.single_quiz_row_item4_4label);
        option1Radio = findViewById(R.id.single_quiz_row_item4_1);
        option2Radio = findViewById(R.id.single_quiz_row_item4_2);
        option3Radio = findViewById(R.id.single_quiz_row_item4_3);
        option4Radio = findViewById(R.id.single_quiz_row_item4_4);
        quizSubmitCard = findViewById(R.id.single_quiz_submit);
        
        // Every view field is assigned before loadPartInfo starts its request, so any listener
        // that receives this activity finds the fields already bound.
        Log.e("oncreate", "onreate");
        ///LOAD INFO
        loadPartInfo();

        // Each listener is given the activity itself, so the click handling can reach its fields
        // and methods such as buyQuiz and postComment.
        newCommentButton.setOnClickListener(new BuyItemClickListener (this));
        
        quizCard.setOnClickListener(new SingleBuyClickListener (this));
        levelLabel.setOnClickListener(new SingleDropdownClickListener (this));
    }

    /**
     * Shows the progress dialog and posts to the part-info endpoint for partId. The outcome goes
     * to SingleResponseListener2 or SingleLoadErrorHandler, each of which receives this activity.
     */
    public final void loadPartInfo() {
        try {
            // A failure to show the progress dialog is ignored so the request is still sent.
            alertHelper.dialog.show();
        } catch (Exception e) {
        }
        
        com.android.volley.toolbox.StringRequest apiRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, "https://api.learning.example/api/v2/user_part/" + partId, new SingleResponseListener2 (this), new SingleLoadErrorHandler (this)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                // The bearer token comes from MainActivity's shared preferences under a fixed key;
                // if the key is absent, "-" is sent. The same header pair is repeated in every
                // StringRequest in this class.
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                return headers;
            }
        };
        RequestQueues.newQueue(this).add(apiRequest);
    }

    /**
     * Hands the section's quiz to the quiz card, which reads it under other names
     * (SingleBuyClickListener), and shows the current part.
     */
    public final void displayData() {
        // answered takes the paid flag, and the quiz values are copied into the section fields
        // before the part is drawn.
        answered = hasPaid;
        sectionName = quizId;
        sectionDescription = quizTitle;
        sectionVideoUrl = quizPrice;
        sectionImageUrl = giftPrice;
        showPart();
    }

    /**
     * Redraws the part at currentPartIndex from scratch, and it runs again each time the index
     * changes or a part is replayed. It resets the answer state, applies the layout for the
     * current orientation, then fills either the video branch or the question branch. Finally it
     * always re-requests the comment list for partId, even if reading the part's JSON failed.
     */
    public final void showPart() {
        // Clears any choice left over from the previous part, so submitting without touching an
        // option takes the 2 branch.
        selectedOption = 2;
        option1Radio.setChecked(false);
        option2Radio.setChecked(false);
        option3Radio.setChecked(false);
        option4Radio.setChecked(false);

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mainPartLayout.setLayoutParams(fullVideoLayoutParams);
            videoFrame.setLayoutParams(fullFrameLayoutParams);
            quizScrollView.setLayoutParams(fullFrameLayoutParams);
            newCommentButton.setVisibility(View.GONE);
        } else {
            mainPartLayout.setLayoutParams(portraitVideoLayoutParams);
            videoFrame.setLayoutParams(portraitFrameLayoutParams);
            quizScrollView.setLayoutParams(quizLayoutParams);
            newCommentButton.setVisibility(View.VISIBLE);
        }
        try {

            // The label shows the one-based part number and the total. With currentPartIndex 0 and
            // five parts, it shows 1 and 5.
            levelLabel.setText("قسمت " + (currentPartIndex + 1) + " از " + sectionsArray.length());
            
            final JSONObject part = new JSONObject(sectionsArray.getString(currentPartIndex));
            // A missing is_video key or an index past the end throws JSONException. That skips the
            // rest of the try block to the catch below, leaving the previous part's views in
            // place.
            if (part.getBoolean("is_video")) {

                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    newCommentButton.setVisibility(View.VISIBLE);
                } else {
                    newCommentButton.setVisibility(View.GONE);
                }
                videoFrame.setVisibility(View.VISIBLE);
                videoStatusText.setText("در حال اتصال ...");
                videoStatusText.setVisibility(View.VISIBLE);
                quizScrollView.setVisibility(View.GONE);
                // Two notices are queued on the main thread, at 10 and 25 seconds, to update the
                // connecting text. Both handlers are handed to SeekOnPreparedListener along with
                // the activity.
                final Handler slowNoticeHandler = new Handler();
                slowNoticeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoStatusText.setText("در حال اتصال ...\nیکم داره طول میکشه!!\nاگه VPN یا فیلتر شکن وصله حتما خاموشش کن");                    }
                }, 10000);

                final Handler slowerNoticeHandler = new Handler();
                slowerNoticeHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        videoStatusText.setText("در حال اتصال ...\nهنوز دارم سعی میکنم\nسرعت اینترنت مناسبه برای پخش ویدیو؟");
                    }
                }, 25000);
                
                // videoView is assigned in onCreate; the null check re-finds the view rather than
                // failing on setVideoPath.
                if (videoView == null)
                    videoView = findViewById(R.id.single_video);
                videoView.setVideoPath(part.getString("video_url"));
                
                videoView.setMediaController(mediaController);
                
                // A fresh ProgressBar is created on each call and given to the controller as its
                // loading view.
                final ProgressBar progressBar = new ProgressBar(this);
                mediaController.setOnLoadingView(progressBar);
                videoView.setOnPreparedListener(new SeekOnPreparedListener (this, slowNoticeHandler, slowerNoticeHandler));
                // The listener closes over this part's JSON, so has_ended is read from the part
                // that was playing when the video finished.
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            // When has_ended is false, a dialog offers the next part (index plus
                            // one) or a replay (same index); both reset the position and call
                            // showPart. When it is true, the section is submitted at once without
                            // a dialog.
                            if (!part.getBoolean("has_ended")) {
                                // The dialog title and confirm label are stored in the dialog's
                                // fields and also written into its views when those views already
                                // exist.
                                SweetAlertDialog endDialog = new SweetAlertDialog(Single.this, 2);
                                endDialog.titleText = "پایان این بخش";
                                TextView endTitleView = endDialog.titleTextView;
                                if (endTitleView != null) {
                                    endTitleView.setText("پایان این بخش");
                                }
                                endDialog.setContentText("آیا میخواهید قسمت بعد را مشاهده کنید؟");
                                endDialog.confirmText = "قسمت بعد";
                                Button endConfirmButton = endDialog.confirmButton;
                                if (endConfirmButton != null) {
                                    endConfirmButton.setText("قسمت بعد");
                                }
                                endDialog.setCancelText("مشاهده مجدد");
                                endDialog.confirmClickListener = new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        dialog.dismiss();
                                        // No bounds check is made here. An index equal to
                                        // sectionsArray.length() makes showPart's getString throw,
                                        // and the catch handles it.
                                        currentPartIndex++;
                                        savedVideoPosition = 0;
                                        showPart();
                                    }
                                };
                                endDialog.cancelClickListener = new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        dialog.dismiss();
                                        savedVideoPosition = 0;
                                        showPart();
                                    }
                                };
                                endDialog.show();
                            } else {
                                submitSection();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                
            } else {
                
                // Leaving video mode stops and closes the player, swaps the frame for the quiz
                // scroll view and hides the comment button.
                newCommentButton.setVisibility(View.GONE);
                videoView.stopPlayback();
                videoView.closePlayer();
                videoFrame.setVisibility(View.GONE);
                quizScrollView.setVisibility(View.VISIBLE);
                
                // This parses the same array element as part again; the question object is itself
                // stored as a string and parsed once more.
                final JSONObject partQuizJSON = new JSONObject(sectionsArray.getString(currentPartIndex));
                
                final JSONObject questionJson = new JSONObject(partQuizJSON.getString("question"));
                
                // Android's org.json getString turns a JSON null into the text "null", so
                // comparing with that string hides the title for both a null value and a literal
                // "null".
                if (questionJson.getString("title").equals("null")) {
                    questionTitle.setVisibility(View.GONE);
                } else {
                    questionTitle.setVisibility(View.VISIBLE);
                    questionTitle.setHtml(questionJson.getString("title"));

                }
                
                if (!questionJson.getString("image_url").equals("null")) {
                    questionImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(questionJson.getString("image_url")).into(questionImage);
                    questionImage.setOnClickListener(new SinglePhotoClickListener (this, questionJson));
                } else {
                    questionImage.setVisibility(View.GONE);
                    questionImage.setOnClickListener(null);
                }
                
                // Exactly four options are read by index 0 to 3. With fewer than four, getString
                // throws at the first missing index. The options before it are already drawn, and
                // the later rows keep the previous question's content.
                JSONArray options = new JSONArray(questionJson.getString("options"));
                
                // Each option repeats the same pattern. The title is hidden when it is "null". The
                // image is loaded with Glide and given a click listener when present, and
                // otherwise hidden with the listener cleared so a stale listener from an earlier
                // question cannot fire.
                final JSONObject answer1 = new JSONObject(options.getString(0));
                if (answer1.getString("title").equals("null")) {
                    option1Label.setVisibility(View.GONE);
                } else {
                    option1Label.setVisibility(View.VISIBLE);
                    option1Label.setHtml(answer1.getString("title"));
                }
                if (!answer1.getString("image_url").equals("null")) {
                    option1Image.setVisibility(View.VISIBLE);
                    Glide.with(this).load(answer1.getString("image_url")).into(option1Image);
                    option1Image.setOnClickListener(new SinglePhotoClickListener2 (this, answer1));
                } else {
                    option1Image.setVisibility(View.GONE);
                    option1Image.setOnClickListener(null);
                }
                // Each radio gets its own checked-change listener class bound to that option's
                // JSON, and each row gets its own click listener bound to the activity. Both are
                // replaced every time showPart draws a question.
                option1Radio.setOnCheckedChangeListener(new AnswerCheckedListener3 (this, answer1));
                option1Row.setOnClickListener(new SingleRetryClick(this));
                
                final JSONObject answer2 = new JSONObject(options.getString(1));
                if (answer2.getString("title").equals("null")) {
                    option2Label.setVisibility(View.GONE);
                } else {

                    option2Label.setVisibility(View.VISIBLE);
                    option2Label.setHtml(answer2.getString("title"));
                }
                if (!answer2.getString("image_url").equals("null")) {
                    option2Image.setVisibility(View.VISIBLE);
                    Glide.with(this).load(answer2.getString("image_url")).into(option2Image);
                    option2Image.setOnClickListener(new SinglePhotoOpenClickListener (this, answer2));

                } else {
                    option2Image.setVisibility(View.GONE);
                    option2Image.setOnClickListener(null);
                }
                option2Radio.setOnCheckedChangeListener(new AnswerCheckedListener (this, answer2));
                option2Row.setOnClickListener(new SingleRefreshClickListener(this));
                
                final JSONObject answer3 = new JSONObject(options.getString(2));
                if (answer3.getString("title").equals("null")) {
                    option3Label.setVisibility(View.GONE);
                } else {
                    option3Label.setVisibility(View.VISIBLE);
                    option3Label.setHtml(answer3.getString("title"));
                }
                if (!answer3.getString("image_url").equals("null")) {
                    option3Image.setVisibility(View.VISIBLE);
                    Glide.with(this).load(answer3.getString("image_url")).into(option3Image);
                    option3Image.setOnClickListener(new SinglePhotoPreviewClickListener (this, answer3));
                } else {
                    option3Image.setVisibility(View.GONE);
                    option3Image.setOnClickListener(null);
                }
                option3Radio.setOnCheckedChangeListener(new SingleCorrectCheckListener (this, answer3));
                option3Row.setOnClickListener(new SingleClickListener(this));


                final JSONObject answer4 = new JSONObject(options.getString(3));
                if (answer4.getString("title").equals("null")) {
                    option4Label.setVisibility(View.GONE);
                } else {
                    option4Label.setVisibility(View.VISIBLE);
                    option4Label.setHtml(answer4.getString("title"));
                }
                if (!answer4.getString("image_url").equals("null")) {
                    option4Image.setVisibility(View.VISIBLE);
                    Glide.with(this).load(answer4.getString("image_url")).into(option4Image);
                    option4Image.setOnClickListener(new PhotoOpenClickListener3 (this, answer4));
                } else {
                    option4Image.setVisibility(View.GONE);
                    option4Image.setOnClickListener(null);
                }
                option4Radio.setOnCheckedChangeListener(new AnswerCheckedListener2 (this, answer4));
                option4Row.setOnClickListener(new SingleStartClick(this));

                // Reads selectedOption, which showPart reset to 2, and branches on 1, 0 or 2 as
                // described on the field. Any other value does nothing.
                quizSubmitCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedOption == 1) {
                            // The correct and wrong branches build the same two-button dialog and
                            // differ only in the texts, the dialog type number and which counter
                            // is incremented.
                            SweetAlertDialog answerDialog = new SweetAlertDialog(Single.this, 2);
                            answerDialog.titleText = "پاسخ صحیح";
                            TextView answerTitleView = answerDialog.titleTextView;
                            if (answerTitleView != null) {
                                answerTitleView.setText("پاسخ صحیح");
                            }
                            answerDialog.setContentText("پاسخ شما صحیح بود آیا مایلید قسمت بعد را مشاهده کنید و یا همین قسمت را مجدد ببینید؟");
                            answerDialog.confirmText = "قسمت بعد";
                            Button answerConfirmButton = answerDialog.confirmButton;
                            if (answerConfirmButton != null) {
                                answerConfirmButton.setText("قسمت بعد");
                            }
                            answerDialog.setCancelText("مشاهده مجدد");
                            answerDialog.confirmClickListener = new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    // Each counter increases only on confirm. Choosing the cancel
                                    // button leaves both counters unchanged.
                                    correctCount++;
                                    currentPartIndex++;
                                    savedVideoPosition = 0;
                                    // After advancing, the section ends once the index reaches the
                                    // count. With five parts, confirming at index 4 makes it 5,
                                    // which is not less than 5, so submitSection runs instead of
                                    // showPart.
                                    if (currentPartIndex < sectionsArray.length()) showPart(); else submitSection();
                                }
                            };
                            answerDialog.cancelClickListener = new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    // The cancel path steps back one part unless already at the
                                    // first, then redraws; at index 0 it redraws the same part.
                                    if (currentPartIndex > 0) currentPartIndex--;
                                    savedVideoPosition = 0;
                                    showPart();
                                }
                            };
                            answerDialog.show();
                        } else if (selectedOption == 0) {
                            SweetAlertDialog answerDialog = new SweetAlertDialog(Single.this, 1);
                            answerDialog.titleText = "پاسخ اشتباه";
                            TextView answerTitleView = answerDialog.titleTextView;
                            if (answerTitleView != null) {
                                answerTitleView.setText("پاسخ اشتباه");
                            }
                            answerDialog.setContentText("پاسخ شما اشتباه بود آیا مایلید قسمت بعد را مشاهده کنید و یا همین قسمت را مجدد ببینید؟");
                            answerDialog.confirmText = "قسمت بعد";
                            Button answerConfirmButton = answerDialog.confirmButton;
                            if (answerConfirmButton != null) {
                                answerConfirmButton.setText("قسمت بعد");
                            }
                            answerDialog.setCancelText("مشاهده مجدد");
                            answerDialog.confirmClickListener = new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    wrongCount++;
                                    currentPartIndex++;
                                    savedVideoPosition = 0;
                                    if (currentPartIndex < sectionsArray.length()) showPart(); else submitSection();
                                }
                            };
                            answerDialog.cancelClickListener = new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    if (currentPartIndex > 0) currentPartIndex--;
                                    savedVideoPosition = 0;
                                    showPart();
                                }
                            };
                            answerDialog.show();
                        } else if (selectedOption == 2) {
                            // getApplicationContext() is used for the toast, so it does not depend
                            // on this activity's window.
                            Toast.makeText(getApplicationContext(), "لطفا یک گزینه را انتخاب نمایید", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent on every showPart call after the try block, so the comment list refreshes for each
        // part and also after a JSON failure.
        AuthorizedRequest apiRequest = new AuthorizedRequest(this, Request.Method.GET, "https://api.learning.example/api/v2/comment/" + partId, new SingleListSuccessHandler (this), new SingleConnectionErrorListener (this));
        RequestQueues.newQueue(this).add(apiRequest);
    }

    /**
     * Lists the section's parts by number, labelled by whether each is a video or a question. It
     * holds its own reference to the array it was built with, separate from the activity's
     * sectionsArray field.
     */
    public class SectionListAdapter extends RecyclerView.Adapter {
        public JSONArray sectionsArray;
        public final Single single = Single.this;

        public SectionListAdapter(JSONArray sectionsArray) {
            this.sectionsArray = sectionsArray;
        }

        @Override
        public int getItemCount() {
            return sectionsArray.length();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type gives every row a distinct type.
            // RecyclerView therefore never reuses a holder across positions, so the text colour
            // set only for question rows cannot carry over to a video row.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_citygrade, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            try {
                // A row whose JSON fails to parse keeps its inflated default text and gets no
                // click listener, because the exception is swallowed.
                if (new JSONObject(sectionsArray.getString(position)).getBoolean("is_video")) {
                    sectionViewHolder.titleView.setText("قسمت " + (position + 1) + ": آموزش");
                } else {
                    sectionViewHolder.titleView.setText("قسمت " + (position + 1) + ": پرسش");
                    sectionViewHolder.titleView.setTextColor(Single.this.questionTextColor);
                    
                }
                // The listener receives this adapter and the row's zero-based position.
                sectionViewHolder.itemView.setOnClickListener(new DelayedClickListener2 (this, position));
            } catch (JSONException e) {
            }
        }

        
        public class SectionViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public SectionViewHolder(View itemView) {
                super(itemView);
                this.titleView = itemView.findViewById(R.id.row_list_cg_name);
            }
        }
    }

    /**
     * Renders comments whose user object supplies fullName and optionally profile_pic, and whose
     * reply is either the text "null" or a nested object with its own user and text.
     */
    public class CommentListAdapter extends RecyclerView.Adapter {
        public JSONArray commentsArray;

        public CommentListAdapter(JSONArray commentsArray) {
            this.commentsArray = commentsArray;
        }

        @Override
        public int getItemCount() {
            return commentsArray.length();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comments, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            try {

                JSONObject commentJson = new JSONObject(commentsArray.getString(position));
                JSONObject userJson = new JSONObject(commentJson.getString("user"));
                commentViewHolder.nameView.setText(userJson.getString("fullName"));
                commentViewHolder.textView.setHtml(commentJson.getString("text"));
                
                // The avatar is loaded only when the key exists, from the fixed media URL plus the
                // file name, at 70 by 70 pixels. The same placeholder is used while loading and on
                // error.
                if (userJson.has("profile_pic")) {
                    Glide.with(Single.this)
                            .load("http://media.example/users/images/" + userJson.getString("profile_pic"))
                            .placeholder(R.drawable.avatar_tmp1)
                            .override(70, 70)
                            .error(R.drawable.avatar_tmp1)
                            .into(commentViewHolder.avatarImage);
                }
                
                // A reply of "null" hides both reply views. They are shown again explicitly in the
                // else branch, so a holder bound earlier without a reply displays correctly.
                if (commentJson.getString("reply").equals("null")) {
                    commentViewHolder.replyNameView.setVisibility(View.GONE);
                    commentViewHolder.replyTextView.setVisibility(View.GONE);
                } else {
                    JSONObject replyJson = new JSONObject(commentJson.getString("reply"));
                    JSONObject replyUserJson = new JSONObject(replyJson.getString("user"));
                    commentViewHolder.replyNameView.setVisibility(View.VISIBLE);
                    commentViewHolder.replyTextView.setVisibility(View.VISIBLE);
                    commentViewHolder.replyTextView.setHtml(replyJson.getString("text"));
                    // A reply author name of one character or fewer falls back to a fixed label.
                    // For example, "A" gets the label, while "Ali" is shown as "Ali : ".
                    if (replyUserJson.getString("fullName").length() > 1) {
                        commentViewHolder.replyNameView.setText(replyUserJson.getString("fullName") + " : ");
                    } else {
                        commentViewHolder.replyNameView.setText("پاسخ: ");
                    }
                    
                }
                
            } catch (JSONException e) {
                // JSON errors and any other exception are both only printed, so a bad comment
                // leaves its row partly bound rather than crashing the list.
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        
        public class CommentViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView,
                    replyNameView;
            public HtmlTextView textView,
                    replyTextView;
            public ImageView avatarImage;

            public CommentViewHolder(View itemView) {
                super(itemView);
                this.nameView = itemView.findViewById(R.id.row_comments_name);
                this.textView = itemView.findViewById(R.id.row_comments_text);
                this.avatarImage = itemView.findViewById(R.id.row_comments_img);
                this.replyTextView = itemView.findViewById(R.id.row_comments_replay);
                this.replyNameView = itemView.findViewById(R.id.row_comments_replay_name);
            }
        }
    }

    /**
     * Posts form fields section_id and text with the same bearer header as the other requests. The
     * error listener receives the comment text as well as the activity.
     */
    public final void postComment(final String commentText) {
        try {
            alertHelper.dialog.show();
        } catch (Exception e) {
        }
        
        com.android.volley.toolbox.StringRequest apiRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, "https://api.learning.example/api/v2/comment", new CommentSubmitListener (this), new CommentErrorListener (this, commentText)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                data.put("section_id", Single.this.partId);
                data.put("text", commentText);
                return data;
            }
        };
        RequestQueues.newQueue(this).add(apiRequest);
    }

    /**
     * Posts the score for partId to the end-of-section endpoint. The response goes to
     * SingleResponseListener and failures to ConnectionErrorListener.
     */
    public final void submitSection() {
        try {
            alertHelper.dialog.show();
        } catch (Exception e) {
        }
        
        // Each correct answer is worth 3, each wrong answer costs 1, and the result is scaled
        // against 3 per question. With 4 correct, 2 wrong and 6 total, (12 − 2) / 18 × 100 ≈
        // 55.56. The cast makes this float division, so a totalCount of 0 gives NaN or Infinity
        // rather than throwing.
        final float percent = (correctCount * 3 - wrongCount) / (float) (totalCount * 3) * 100;
        Log.e("correct", correctCount + "-");
        Log.e("wrong", wrongCount + "-");
        Log.e("total", totalCount + "-");
        Log.e("fomula", percent + "-");

        try {
            alertHelper.dialog.show();
        } catch (Exception e) {
        }
        
        com.android.volley.toolbox.StringRequest apiRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, "https://api.learning.example/api/v2/end_section", new SingleResponseListener (this), new ConnectionErrorListener (this)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                data.put("section_id", Single.this.partId);
                // The float is sent as its decimal string form under the key darsad.
                data.put("darsad", "" + percent);
                return data;
            }
        };
        RequestQueues.newQueue(this).add(apiRequest);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wrapping the base context routes every view inflated by this activity through ViewPump's
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is stored in the static field, so it survives rotation and recreation of
        // the activity.
        savedVideoPosition = videoView.getCurrentPosition();
        Log.e("curent_position3", savedVideoPosition + "-");

    }

    /**
     * Posts only quiz_id; price is passed to the error listener alone. Unlike the other requests,
     * this one does not show the progress dialog.
     */
    public final void buyQuiz(final String quizId, final String price) {
        com.android.volley.toolbox.StringRequest apiRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, "https://api.learning.example/api/v2/buy_quiz", new BuyQuizResponseHandler (this), new ConnectionErrorListener2 (this, quizId, price)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                data.put("quiz_id", quizId);
                return data;
            }
        };
        RequestQueues.newQueue(this).add(apiRequest);
    }
}
