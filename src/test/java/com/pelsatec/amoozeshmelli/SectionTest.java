/*
 * Robolectric tests that walk the app from a logged-in MainActivity through Subjects to a
 * teacher's section list (videolist), and from there into the section player (Single). They run
 * against the server fake inherited from ServerTestBase. Tests edit that fake's data (api.state)
 * before launching a screen and read the user record (user()) afterwards to check wallet debits,
 * purchases and stored results. The helpers form a chain: teacherRow clicks through to the list's
 * intent, sectionsOf starts the list, and playerOf presses a row's button and starts Single from
 * the captured intent. Single keeps its current part and video position in static fields, which
 * the tests read directly.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.Subjects;
import com.pelsatec.amoozeshmelli.Activity.photo_view;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;


/** Sections of a teacher (videolist) and the section player (Single): jobs J19–J30 (and J70). */
@RunWith(RobolectricTestRunner.class)
public class SectionTest extends ServerTestBase {

    /**
     * WATCH is the label of a bought section's row button and NEXT is the dialog button that
     * advances to the next part; both are matched by exact text.
     */
    static final String WATCH = "مشاهـده", NEXT = "قسمت بعد";

    MainActivity main;

    @Before
    public void logIn() {
        // Runs before every test, so each test starts logged in with a fresh MainActivity.
        loginAs(USER_PHONE);
        // commit() writes synchronously, so the INTRO value is stored before MainActivity is built
        // on the next line.
        prefs().edit().putString(INTRO, "1").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The videolist intent as the app hands it on (J16–J18): the home tab's first lesson (ریاضی),
     * the subject row tapped in Subjects (0 تابع, 1 مشتق, 2 انتگرال), its national teacher (رضا کریمی).
     */
    Intent teacherRow(int subjectRow) {
        // The home list fills asynchronously; clicking row 0 before its adapter exists would find
        // no row.
        waitFor(() -> MainScreenTest.home(main).mainList.getAdapter() != null);
        row(MainScreenTest.home(main).mainList, 0).performClick();
        // getNextStartedActivity consumes the intent MainActivity started, and Subjects is built
        // from it so it receives the lesson's extras.
        Subjects subjects = Robolectric.buildActivity(Subjects.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Readiness is judged by the teacher list's adapter, not the subject list's, because the
        // teacher list is what the later clicks need.
        waitFor(() -> subjects.nationalList.getAdapter() != null);
        row(subjects.subjectList, subjectRow).performClick();
        // Clicking a subject row is what makes the teacher list visible, so that list must be
        // shown before its first row is used.
        waitFor(() -> subjects.nationalList.getVisibility() == View.VISIBLE);
        // The click goes to the inner row_teacher1_ll view rather than the row itself.
        row(subjects.nationalList, 0).findViewById(R.id.row_teacher1_ll).performClick();
        return shadowOf(subjects).getNextStartedActivity();
    }

    /**
     * Returns the controller, not the activity, so tests can drive the lifecycle later (resume,
     * configuration change).
     */
    ActivityController<videolist> sectionsOf(int subjectRow) {
        ActivityController<videolist> controller = Robolectric.buildActivity(videolist.class, teacherRow(subjectRow)).setup();
        // The wait also ends when the list is finishing, because a teacher with no sections closes
        // the screen and no adapter ever appears; waiting only for the adapter would time out.
        waitFor(() -> controller.get().recyclerView.getAdapter() != null || controller.get().isFinishing());
        return controller;
    }

    videolist sections() {
        // Subject row 1's teacher has the seven sections that most tests assert on.
        return sectionsOf(1).get();
    }

    /**
     * The section player as the "watch" button of a bought section's row opens it (107: three
     * pairs of a video and a question, then the closing video: 7 parts).
     */
    ActivityController<Single> playerOf(int subjectRow, int row) {
        // The whole path from home to list is rebuilt on each call, so every player starts from
        // freshly loaded server data.
        videolist list = sectionsOf(subjectRow).get();
        button(list, row).performClick();
        ActivityController<Single> player = Robolectric.buildActivity(Single.class, shadowOf(list).getNextStartedActivity()).setup();
        // Part data and comments arrive separately, so the wait needs both before tests touch
        // either.
        waitFor(() -> player.get().sectionsArray != null && player.get().commentList.getAdapter() != null);
        return player;
    }

    Single player(int subjectRow, int row) {
        return playerOf(subjectRow, row).get();
    }

    Single player() {
        // Row 6 is the bought section 107, whose row shows WATCH.
        return player(1, 6);
    }

    static View button(videolist list, int row) {
        return row(list.recyclerView, row).findViewById(R.id.row_videolist_btnmain);
    }

    static String buttonText(videolist list, int row) {
        return ((TextView) row(list.recyclerView, row).findViewById(R.id.row_videolist_btntext)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static boolean ownedBy(Dialog dialog, Activity screen) {
        // A dialog's context may be a wrapper around the activity, such as a theme wrapper.
        Context context = dialog.getContext();
        while (context != screen && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context == screen;
    }

    /** Waits for the screen's showing alert dialog with this title. */
    static SweetAlertDialog dialog(Activity screen, String title) {
        // A one-element array lets the lambda set a result, because a captured local must be
        // effectively final.
        SweetAlertDialog[] found = new SweetAlertDialog[1];
        waitFor(() -> {
            // Dialogs dismissed in earlier steps stay in the shown list, hence the isShowing
            // check. If several showing dialogs share the title, the loop keeps the last one in
            // shown order.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof SweetAlertDialog && ownedBy(d, screen) && d.isShowing() && title.equals(((SweetAlertDialog) d).titleText)) found[0] = (SweetAlertDialog) d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void click(SweetAlertDialog dialog, String label) {
        // Searches the whole decor view, so a button anywhere in the dialog's layout is reached by
        // its visible label.
        find(dialog.getWindow().getDecorView(), label, true).performClick();
    }

    static boolean shows(SweetAlertDialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text, false) != null;
    }

    /** Ends the playing video part. */
    static void finishVideo(Single single) {
        // The shadow VideoView does not play to the end by itself, so the test calls the
        // completion listener Single registered. This works only while that listener ignores its
        // MediaPlayer argument.
        shadowOf(single.videoView).getOnCompletionListener().onCompletion(null);
    }

    /** Ends the playing video part, not the section's last, and goes on to the next part. */
    static void nextAfterVideo(Single single) {
        finishVideo(single);
        // After a non-final video the end-of-part dialog appears. After the final part the
        // end-of-section dialog appears instead, so this helper would wait in vain there.
        click(dialog(single, "پایان این بخش"), NEXT);
    }

    /** Chooses an option (1..4) of the question part, submits it and goes on to the next part. */
    static void answer(Single single, int option, String verdict) {
        // option is 1-based and maps to rows[option - 1]; 0 or 5 throws
        // ArrayIndexOutOfBoundsException.
        View[] rows = {single.option1Row, single.option2Row, single.option3Row, single.option4Row};
        rows[option - 1].performClick();
        single.quizSubmitCard.performClick();
        // The verdict is the title of the dialog shown after submitting, so passing the wrong
        // verdict makes the wait fail.
        click(dialog(single, verdict), NEXT);
    }

    static void jumpTo(Single single, int part) {
        // Tapping the level label opens the part-picker dialog, which is taken as the latest
        // dialog on the next line.
        single.levelLabel.performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_drop1_list), part).performClick();
        // Lets work posted to the main looper run for 200 ms of simulated time, so the switch has
        // happened before the assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // part is 0-based, while the label counts from 1: picking row 3 shows the fourth part of
        // seven.
        assertEquals(part, Single.currentPartIndex);
    }

    // --- jobs ----------------------------------------------------------------------------------

    @Test
    public void listSectionsOfTeacher() {
        videolist list = sections();

        // Checks the teacher's name against the extras set by teacherRow.
        assertEquals("رضا کریمی", list.teacherText.getText().toString());
        // free, price, gift, price + gift, locked (early price), price, bought
        String[] buttons = {"رایگان", "۲۰,۰۰۰", "۵,۰۰۰", "۳۰,۰۰۰", "۱۵,۰۰۰", "۶۰,۰۰۰", WATCH};
        // Labels use Persian digits with thousands separators, so they must match exactly,
        // character for character.
        for (int i = 0; i < buttons.length; i++) assertEquals(buttons[i], buttonText(list, i));
        // Only row 2, the gift-priced section, is checked for the wallet note.
        assertNotNull(find(row(list.recyclerView, 2), "از کیف پول هدیه", true));
    }

    @Test
    public void buySectionDebitsWalletAndOpensIt() throws Exception {
        videolist list = sections();
        // Row 1 is section 102, priced 20,000.
        button(list, 1).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(text(buy, R.id.dialog_buy_product_price).contains("۲۰,۰۰۰"));

        buy.findViewById(R.id.dialog_buy_product_submit).performClick();
        SweetAlertDialog bought = dialog(list, "خرید موفق");
        // The starting wallet is 50,000 (other tests assert it stays there), so 50,000 − 20,000 =
        // 30,000.
        assertEquals(30000, user().getLong("wallet"));
        // The list rebinds after the purchase, so the row turns into WATCH only after a wait.
        waitFor(() -> buttonText(list, 1).equals(WATCH));

        click(bought, "نمایش ویدیو");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Single.class.getName(), next.getComponent().getClassName());
        // The success dialog's button opens the player for the just-bought part.
        assertEquals("102", next.getStringExtra("partid"));
    }

    @Test
    public void watchBoughtSectionAndGoBack() {
        ActivityController<videolist> list = sectionsOf(1);
        // Row 6 already shows WATCH, so its button starts the player with no purchase dialog.
        button(list.get(), 6).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals("107", next.getStringExtra("partid"));
        assertEquals("رضا کریمی", next.getStringExtra("teacher_name"));

        ActivityController<Single> player = Robolectric.buildActivity(Single.class, next).setup();
        waitFor(() -> player.get().sectionsArray != null);
        // Moves to part 2 and seeks to 3000 ms so the statics hold non-zero values before leaving.
        jumpTo(player.get(), 2);
        player.get().videoView.seekTo(3000);
        player.get().onBackPressed();
        // Runs the full teardown a real back press would cause; the statics must read zero
        // afterwards, so the next section opens at its first part from the start.
        player.pause().stop().destroy();
        list.resume();
        assertEquals(0, Single.currentPartIndex);
        assertEquals(0, Single.savedVideoPosition);
    }

    @Test
    public void loadSectionShowsTitlesPartsAndQuiz() {
        Single single = player();

        assertEquals("حد و پیوستگی", single.sectionTitle.getText().toString());
        assertEquals("ریاضی - مشتق\nمدرس : رضا کریمی", single.titleView.getText().toString());
        // Parts are counted from 1 in the label, out of the seven parts listed in the row comment
        // above playerOf.
        assertEquals("قسمت 1 از 7", single.levelLabel.getText().toString());
        assertEquals(View.VISIBLE, single.videoFrame.getVisibility());
        assertEquals(View.GONE, single.quizScrollView.getVisibility());
        // Integer division: 7 / 2 = 3 questions.
        assertEquals(3, single.totalCount); // 7 parts / 2: a question for each video but the closing one
        assertEquals("107", single.quizId);
        // The quiz id and price are stored as strings.
        assertEquals("10000", single.quizPrice);
        assertFalse(single.answered);
    }

    @Test
    public void watchVideoPartThenNextPart() {
        Single single = player();
        ShadowVideoView video = shadowOf(single.videoView);
        assertEquals("http://media.example/sections/107-1.mp4", video.getVideoPath());
        // onPrepared is what starts playback and hides the status text.
        video.getOnPreparedListener().onPrepared(null);
        assertTrue(single.videoView.isPlaying());
        assertEquals(View.GONE, single.videoStatusText.getVisibility());

        finishVideo(single);
        // Replay keeps the index at 0, so the video must be finished again before NEXT can move
        // on.
        click(dialog(single, "پایان این بخش"), "مشاهده مجدد");
        assertEquals(0, Single.currentPartIndex);
        finishVideo(single);
        click(dialog(single, "پایان این بخش"), NEXT);

        assertEquals(1, Single.currentPartIndex);
        // Part 1 is a question, so the quiz view replaces the video.
        assertEquals(View.VISIBLE, single.quizScrollView.getVisibility());
        assertEquals("حد 1/x وقتی x به بی نهایت میل کند؟", single.questionTitle.getText().toString());
    }

    @Test
    public void videoResumesWhereItWasLeft() {
        ActivityController<Single> first = playerOf(1, 6);
        // pause() runs after the seek so the position is recorded while leaving.
        first.get().videoView.seekTo(4000);
        first.pause();

        // A new Single built from the same intent resumes at 4000 ms only because the saved
        // position is static and outlives the first instance.
        Single again = Robolectric.buildActivity(Single.class, first.get().getIntent()).setup().get();
        waitFor(() -> again.sectionsArray != null);
        shadowOf(again.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(4000, again.videoView.getCurrentPosition());
    }

    @Test
    public void answerQuestionPart() {
        Single single = player();
        nextAfterVideo(single);

        // Submitting with nothing chosen only shows a toast and does not advance.
        single.quizSubmitCard.performClick();
        assertEquals("لطفا یک گزینه را انتخاب نمایید", ShadowToast.getTextOfLatestToast());

        // Option 3 is the right answer to the first question, so correctCount becomes 1.
        single.option3Row.performClick();
        assertTrue(single.option3Radio.isChecked());
        single.quizSubmitCard.performClick();
        click(dialog(single, "پاسخ صحیح"), NEXT);

        assertEquals(1, single.correctCount);
        assertEquals(2, Single.currentPartIndex);
        // Part 2's video path ends in -2, the second video of the section.
        assertEquals("http://media.example/sections/107-2.mp4", shadowOf(single.videoView).getVideoPath());
        nextAfterVideo(single);
        assertEquals("کدام تابع در x=0 پیوسته است؟", single.questionTitle.getText().toString());
    }

    @Test
    public void jumpToPartFromPartList() {
        Single single = player();
        single.levelLabel.performClick();
        RecyclerView parts = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_drop1_list);
        // Picker rows alternate lesson and question parts, numbered from 1.
        assertEquals("قسمت 1: آموزش", ((TextView) row(parts, 0).findViewById(R.id.row_list_cg_name)).getText().toString());
        assertEquals("قسمت 4: پرسش", ((TextView) row(parts, 3).findViewById(R.id.row_list_cg_name)).getText().toString());

        row(parts, 3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // Choosing a part also closes the picker dialog.
        assertFalse(single.alertDialog.isShowing());
        assertEquals("قسمت 4 از 7", single.levelLabel.getText().toString());
        assertEquals("کدام تابع در x=0 پیوسته است؟", single.questionTitle.getText().toString());
    }

    @Test
    public void finishSectionSendsPercent() throws Exception {
        Single single = player();
        // Jumps straight to the closing video, skipping every question, so the result is 0
        // percent.
        jumpTo(single, 6);
        finishVideo(single);

        SweetAlertDialog end = dialog(single, "پایان دوره!");
        assertTrue(shows(end, "دوره «حد و پیوستگی» با درصد 0 به پایان رسید"));
        // The result is stored on the server under the section id 107.
        assertEquals(0.0, user().getJSONObject("section_results").getDouble("107"), 0.001);
    }

    @Test
    public void readCommentsWithReplies() {
        Single single = player();
        RecyclerView comments = single.commentList;
        // Section 107 has two comments in the fake's data.
        assertEquals(2, comments.getAdapter().getItemCount());

        View first = row(comments, 0);
        assertEquals("علی رضایی", ((TextView) first.findViewById(R.id.row_comments_name)).getText().toString());
        assertEquals("پشتیبانی : ", ((TextView) first.findViewById(R.id.row_comments_replay_name)).getText().toString());
        assertNotNull(find(first, "ممنون از همراهی شما", true));
        // The second comment has no reply, so its reply block is hidden.
        assertEquals(View.GONE, row(comments, 1).findViewById(R.id.row_comments_replay).getVisibility());
    }

    @Test
    public void postCommentWaitsForApproval() throws Exception {
        Single single = player();
        single.newCommentButton.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.dialog_newcomment_text)).setText("مثال بیشتری بزنید");
        form.findViewById(R.id.dialog_newcomment_submit).performClick();

        // Posting is asynchronous; the toast text is the signal that the server answered.
        waitFor(() -> "نظر شما با موفقیت ثبت شد و پس از تایید نمایش داده میشود".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray comments = api.state.getJSONArray("comments");
        // A new comment is appended at the end of the server's list.
        JSONObject posted = comments.getJSONObject(comments.length() - 1);
        assertEquals("مثال بیشتری بزنید", posted.getString("text"));
        assertEquals("107", posted.getString("section_id"));
        // It is stored unapproved, so the player's list does not show it yet.
        assertFalse(posted.getBoolean("approved"));
    }

    @Test
    public void buySectionQuizThenTakeIt() throws Exception {
        Single single = player();
        single.quizCard.performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("آزمون حد و پیوستگی", text(buy, R.id.dialog_buy_product_title));
        // The buy dialog shows both 10,000 and 2,000.
        assertTrue(text(buy, R.id.dialog_buy_product_price).contains("۱۰,۰۰۰"));
        assertTrue(text(buy, R.id.dialog_buy_product_price).contains("۲,۰۰۰"));

        buy.findViewById(R.id.dialog_buy_product_submit).performClick();
        dialog(single, "انجام شد");
        // The wallet drops 50,000 → 40,000 and the gift wallet 10,000 → 8,000.
        assertEquals(40000, user().getLong("wallet"));
        assertEquals(8000, user().getLong("gift_wallet"));
        // answered flips once the purchase is processed; only then does tapping the quiz card
        // start Quiz instead of opening the buy dialog again.
        waitFor(() -> single.answered);

        single.quizCard.performClick();
        Intent quiz = shadowOf(single).getNextStartedActivity();
        assertEquals(Quiz.class.getName(), quiz.getComponent().getClassName());
        assertEquals("107", quiz.getStringExtra("qid"));
        assertEquals("jame", quiz.getStringExtra("flag"));

        Quiz taken = Robolectric.buildActivity(Quiz.class, quiz).setup().get();
        waitFor(() -> taken.quizList.getAdapter() != null);
        QuizTest.later();
        assertEquals(2, taken.quizList.getAdapter().getItemCount());
        // Answers only the first of the two questions, so the result below reads 1 right of 2.
        QuizTest.answer(taken, 0, 3); // right
        taken.endFab.performClick();
        QuizTest.sweet().confirmButton.performClick();
        Robolectric.buildActivity(quiz_result.class, shadowOf(taken).getNextStartedActivity()).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Stops the quiz countdown so it does not keep running after the assertions.
        taken.timer.cancel();
        View math = row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_show_quiz_result_list), 0);
        assertEquals("1", text(math, R.id.dsqrr_corect));
        assertEquals("2", text(math, R.id.dsqrr_total));
    }

    @Test
    public void questionImagesOpenFullScreen() {
        Single single = player();
        // Part 5 is the question that has both a question image and an image on option 4.
        jumpTo(single, 5);

        single.questionImage.performClick();
        // Each image tap starts photo_view with the image's url in the extras.
        Intent photo = shadowOf(single).getNextStartedActivity();
        assertEquals("http://media.example/sections/107-graph.png", photo.getStringExtra("url"));
        single.option4Image.performClick();
        assertEquals("http://media.example/sections/107-ex.png", shadowOf(single).getNextStartedActivity().getStringExtra("url"));

        photo_view view = Robolectric.buildActivity(photo_view.class, photo).setup().get();
        assertEquals(View.VISIBLE, view.photoView.getVisibility());
    }

    @Test
    public void eachQuestionShowsItsOwnTitleOptionsAndImages() throws Exception {
        // The fake's data is edited before the player loads: the question at part index 3 gets a
        // null title, and its first option a null title plus an image.
        JSONObject untitled = api.state.getJSONObject("section_parts").getJSONArray("full").getJSONObject(3).getJSONObject("question");
        untitled.put("title", JSONObject.NULL);
        untitled.getJSONArray("options").getJSONObject(0).put("title", JSONObject.NULL).put("image_url", "http://media.example/sections/x.png");
        Single single = player();
        jumpTo(single, 5); // a title and an image
        // Going from part 5 to part 3 checks that binding hides the title and image again instead
        // of keeping part 5's views.
        jumpTo(single, 3); // no title, no image; option 1 an image without a label
        assertEquals(View.GONE, single.questionTitle.getVisibility());
        assertEquals(View.GONE, single.option1Label.getVisibility());
        assertEquals(View.GONE, single.questionImage.getVisibility());

        jumpTo(single, 1); // a title, four labels, no images
        assertEquals(View.VISIBLE, single.questionTitle.getVisibility());
        assertEquals(View.VISIBLE, single.option1Label.getVisibility());
        assertEquals(View.GONE, single.option1Image.getVisibility());
        // A hidden option image must start nothing, so getNextStartedActivity returns null.
        single.option1Image.performClick();
        assertNull(shadowOf(single).getNextStartedActivity());
    }

    @Test
    public void landscapeShowsVideoPartFullScreen() {
        ActivityController<Single> player = playerOf(1, 6);
        jumpTo(player.get(), 2);
        // Part 2 and position 5000 are set before rotating, so both must survive the recreated
        // activity.
        player.get().videoView.seekTo(5000);

        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange rebuilds the activity with the +land qualifier, so player.get() now
        // returns a new instance.
        player.configurationChange();
        Single turned = player.get();
        waitFor(() -> turned.sectionsArray != null);
        assertEquals(2, Single.currentPartIndex);
        // In landscape the video frame fills the height and the comment button is hidden.
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, turned.videoFrame.getLayoutParams().height);
        assertEquals(View.GONE, turned.newCommentButton.getVisibility());
        shadowOf(turned.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(5000, turned.videoView.getCurrentPosition());
    }

    @Test
    public void longListsShowEachRowsOwnButtonAndReply() throws Exception {
        // Adds 80 sections and 80 comments so the lists must recycle their row holders.
        JSONArray all = api.state.getJSONArray("sections"), comments = api.state.getJSONArray("comments");
        for (int i = 0; i < 80; i++) {
            // i % 2 * 2 alternates copies of row 0 (free) and row 2 (gift): i = 0 gives 0, i = 1
            // gives 2. Each copy gets a new id from 1000 upward.
            all.put(new JSONObject(all.getJSONObject(i % 2 * 2).toString()).put("id", 1000 + i)); // free, gift
            comments.put(new JSONObject().put("id", 1000 + i).put("section_id", 107).put("author", "کاربر " + i).put("text", "نظر " + i)
                    .put("approved", true).put("reply", i % 2 == 0 ? JSONObject.NULL : new JSONObject().put("author", "پشتیبانی").put("text", "پاسخ")));
        }
        videolist list = sections();
        scrollThrough(list.recyclerView, holder -> {
            videolist.VideoAdapter.VideoViewHolder row = (videolist.VideoAdapter.VideoViewHolder) holder;
            String button = row.buttonText.getText().toString();
            // The button icon is hidden only on free rows; any other row must show it.
            assertEquals(button, button.equals("رایگان") ? View.GONE : View.VISIBLE, row.buttonIcon.getVisibility());
            if (button.equals(WATCH)) assertEquals(View.GONE, row.walletNoteText.getVisibility());
        });

        Single single = player();
        JSONArray shown = ((Single.CommentListAdapter) single.commentList.getAdapter()).commentsArray;
        // Each comment row's reply visibility must follow the data at its own adapter position.
        scrollThrough(single.commentList, row -> assertEquals(shown.optJSONObject(row.getAdapterPosition()).isNull("reply") ? View.GONE : View.VISIBLE,
                ((Single.CommentListAdapter.CommentViewHolder) row).replyTextView.getVisibility()));
    }

    @Test
    public void answeringLastQuestionPartEndsSection() throws Exception {
        // Removes the closing video at index 6, leaving six parts, so the last part is the
        // question at index 5.
        api.state.getJSONObject("section_parts").getJSONArray("full").remove(6); // 107 ends with its third question
        Single single = player();
        jumpTo(single, 5);

        // Option 4 is right for that question; answering it goes straight to the end-of-section
        // dialog.
        answer(single, 4, "پاسخ صحیح");

        dialog(single, "پایان دوره!");
        assertTrue(user().getJSONObject("section_results").has("107"));
    }

    // --- rules ---------------------------------------------------------------------------------

    @Test
    public void teacherWithoutSectionsClosesList() {
        // Subject row 0's teacher has no sections, so the list shows a toast and finishes.
        videolist list = sectionsOf(0).get();
        assertTrue(list.isFinishing());
        assertEquals("هیچ فیلم آموزشی برای این استاد ثبت نشده است", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sectionListErrorOffersRetry() {
        // The intent is built while the token is still valid, because teacherRow clicks through
        // screens that load from the server.
        Intent teacher = teacherRow(1);
        // A revoked token makes the section-list request fail and brings up the error dialog.
        prefs().edit().putString(TOKEN, "revoked").commit();
        videolist list = Robolectric.buildActivity(videolist.class, teacher).setup().get();
        SweetAlertDialog error = dialog(list, "عدم ارتباط با سرور");

        // Logging in again restores a valid token, so the retry succeeds and loads all seven rows.
        loginAs(USER_PHONE);
        click(error, "تلاش مجدد");
        waitFor(() -> list.recyclerView.getAdapter() != null);
        assertEquals(7, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void notEnoughWalletRefusesSection() throws Exception {
        videolist list = sections();
        // Row 5 is section 106 at 60,000, more than the 50,000 wallet.
        button(list, 5).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_buy_product_submit).performClick();

        SweetAlertDialog refused = dialog(list, "خرید نا موفق");
        assertTrue(shows(refused, "کافی نمی باشد"));
        assertEquals(50000, user().getLong("wallet"));
        // The refusal leaves both the wallet and the server's purchase record unchanged.
        assertFalse(api.hasBought(user(), "sections", 106));
    }

    @Test
    public void freeSectionCostsNothing() throws Exception {
        videolist list = sections();
        button(list, 0).performClick();
        Dialog get = ShadowDialog.getLatestDialog();
        assertTrue(text(get, R.id.dialog_buy_product_price).contains("رایگان"));
        get.findViewById(R.id.dialog_buy_product_submit).performClick();

        dialog(list, "خرید موفق");
        waitFor(() -> buttonText(list, 0).equals(WATCH));
        assertEquals(50000, user().getLong("wallet"));
        // A free section leaves both wallets untouched.
        assertEquals(10000, user().getLong("gift_wallet"));
    }

    @Test
    public void lockedSectionSellsAtEarlyPrice() throws Exception {
        videolist list = sections();
        // Row 4 is the locked section, which sells at its early price.
        button(list, 4).performClick();
        Dialog early = ShadowDialog.getLatestDialog();
        assertTrue(text(early, R.id.dialog_buy_product_price).contains("1404/12/01"));
        assertTrue(text(early, R.id.dialog_buy_product_price).contains("۱۵,۰۰۰"));
        early.findViewById(R.id.dialog_buy_product_submit).performClick();

        dialog(list, "خرید موفق");
        // 50,000 − 15,000 = 35,000.
        assertEquals(35000, user().getLong("wallet"));
    }

    @Test
    public void notEnoughWalletRefusesQuizWithServerMessage() throws Exception {
        // Subject row 2's first section, whose quiz the wallet cannot pay for.
        Single single = player(2, 0);
        single.quizCard.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_buy_product_submit).performClick();

        // The refusal dialog shows the server's own message text.
        assertTrue(shows(dialog(single, "خرید ناموفق"), "موجودی کیف پول کافی نیست"));
        assertEquals(50000, user().getLong("wallet"));
        assertFalse(single.answered);
    }

    @Test
    public void percentCountsCorrectAndWrongAnswers() throws Exception {
        Single single = player();
        nextAfterVideo(single);
        answer(single, 3, "پاسخ صحیح");
        nextAfterVideo(single);
        answer(single, 1, "پاسخ اشتباه");
        nextAfterVideo(single);
        answer(single, 4, "پاسخ صحیح");
        finishVideo(single);

        dialog(single, "پایان دوره!");
        assertEquals(3, single.totalCount); // 7 parts / 2
        // (2 correct × 3 − 1 wrong) / (totalCount × 3) × 100
        double expected = (2 * 3 - 1) / (single.totalCount * 3.0) * 100;
        assertEquals(expected, user().getJSONObject("section_results").getDouble("107"), 0.001);
    }

    @Test
    public void tooShortCommentIsRefused() throws Exception {
        Single single = player();
        int before = api.state.getJSONArray("comments").length();
        single.newCommentButton.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.dialog_newcomment_text)).setText("a");
        form.findViewById(R.id.dialog_newcomment_submit).performClick();

        // The form stays open and no comment reaches the server.
        assertTrue(form.isShowing());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(before, api.state.getJSONArray("comments").length());
    }
}
