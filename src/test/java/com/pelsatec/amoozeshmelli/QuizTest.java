package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.QuizFragment;
import app.ui.QuizMakerFragment;
import app.ui.QuizTabFragment;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends ServerTestBase {

    MainActivity main;
    /**
     * Every controller open() built, in order, so closeScreens can reach each screen a test
     * opened, not only the last one.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    /** Pauses what the test opened: the PDF list stops polling, quiz countdowns stop. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // A Quiz's countdown is cancelled before the screen is paused, so it cannot fire into
            // the next test.
            if (screen.get() instanceof Quiz) ((Quiz) screen.get()).timer.cancel();
            screen.pause();
        }
    }

    <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // A null intent is passed for screens that need no extras, such as MainActivity and files.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    // --- helpers -------------------------------------------------------------------------------

    /** A logged-in MainActivity on its quiz tab (page 3). */
    QuizTabFragment quizTab() {
        loginAs(USER_PHONE);
        main = open(MainActivity.class, null);
        // Switches the static main pager to the quiz tab before its fragment is looked up.
        MainActivity.mainPager.setCurrentItem(3);
        return fragment(QuizTabFragment.class);
    }

    <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first attached fragment of the type. Throwing AssertionError makes a missing
        // fragment fail the test with its class name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The comprehensive quiz list, loaded. */
    QuizFragment quizList() {
        quizTab();
        QuizFragment list = fragment(QuizFragment.class);
        // The list gets its adapter when the quiz list reply is handled.
        waitFor(() -> list.recyclerView.getAdapter() != null);
        return list;
    }

    /** The buy dialog of the quiz list (dialog_buy_product). */
    static AlertDialog buyDialog() {
        // Robolectric's latest AlertDialog; only valid right after a row tap has opened the buy
        // dialog.
        return (AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Runs what is posted with a delay (400/500 ms in the app). */
    static void later() {
        // Idling 600 ms covers both the 400 ms and the 500 ms delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The latest SweetAlert dialog, or null when the latest dialog is another kind. */
    static SweetAlertDialog sweet() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof SweetAlertDialog ? (SweetAlertDialog) latest : null;
    }

    /** A call to the stand-in server as the logged-in user (purchases and PDF requests really go through it). */
    String call(String method, String path, String form) throws Exception {
        // Goes to the same base URL the app uses, with the saved TOKEN as a Bearer header, so the
        // server records the change for the logged-in user.
        HttpURLConnection c = (HttpURLConnection) new URL(api.base() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + prefs().getString(TOKEN, ""));
        // A form body is written only when one is given; GET calls pass null and open no output
        // stream.
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply as UTF-8; HttpURLConnection throws an IOException here for an
        // error status, which fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // Checks that the intent targets the expected class, then builds that screen through open
        // so closeScreens pauses it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Quiz 1 bought, opened from its row in the list, its questions loaded. */
    Quiz paidQuiz() throws Exception {
        loginAs(USER_PHONE);
        // Quiz 1 is bought before the list loads, so its row opens the quiz instead of the buy
        // dialog.
        call("POST", "/api/v2/buy_quiz", "quiz_id=1");
        QuizFragment list = quizList();
        row(list.recyclerView, 0).performClick();
        Quiz quiz = next(main, Quiz.class);
        waitFor(() -> quiz.quizList.getAdapter() != null);
        // Runs the delayed posts the Quiz screen makes after its questions arrive.
        later();
        return quiz;
    }

    /** A custom quiz as the quiz maker starts it (lesson 1, ریاضی, of the home tab; a chapter 601..603). */
    Quiz customQuiz(String chapter, String count) {
        quizTab();
        return openCustom(chapter, count);
    }

    Quiz openCustom(String chapter, String count) {
        // The same extras the quiz maker sends, as buildCustomQuiz checks: flag "custom", lid, sid
        // and count, with a fixed title.
        Intent intent = new Intent(main, Quiz.class).putExtra("flag", "custom").putExtra("qtitle", "ریاضی - فصل")
                .putExtra("count", count).putExtra("lid", "1").putExtra("sid", chapter).putExtra("lesson_name", "ریاضی");
        return open(Quiz.class, intent);
    }

    /** Taps option (1..4) of question row. */
    static void answer(Quiz quiz, int row, int option) {
        Quiz.QuestionAdapter.QuestionViewHolder h = (Quiz.QuestionAdapter.QuestionViewHolder)
                quiz.quizList.findViewHolderForAdapterPosition(row);
        // A row off screen has no holder yet, so row() is called for it and the lookup repeated.
        if (h == null) {
            row(quiz.quizList, row);
            h = (Quiz.QuestionAdapter.QuestionViewHolder) quiz.quizList.findViewHolderForAdapterPosition(row);
        }
        // Options 1 to 4 map to array indexes 0 to 3; any other value throws
        // ArrayIndexOutOfBoundsException.
        new View[]{h.option1Layout, h.option2Layout, h.option3Layout, h.option4Layout}[option - 1].performClick();
    }

    /** quiz_result in PDF mode for a custom quiz of the chapter. */
    quiz_result pdfMode(String chapter, String count) {
        Quiz quiz = customQuiz(chapter, count);
        waitFor(() -> quiz.quizList.getAdapter() != null);
        // The PDF button, then the confirm button of its SweetAlert, opens quiz_result in PDF
        // mode.
        quiz.pdfFab.performClick();
        sweet().confirmButton.performClick();
        return next(quiz, quiz_result.class);
    }

    static void grantStorage() {
        // Download tests write under external storage and need this permission granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    files filesScreen() {
        quizTab();
        return open(files.class, null);
    }

    // --- jobs ----------------------------------------------------------------------------------

    @Test
    public void switchQuizSubTabs() {
        QuizTabFragment tab = quizTab();
        // The quiz sub-tabs open on index 1.
        assertEquals(1, tab.viewPager.getCurrentItem());

        tab.tabStrip.tabsContainer.getChildAt(0).performClick();

        assertEquals(0, tab.viewPager.getCurrentItem());
        // Each sub-tab has its own indicator color, and the title of main tab 3 follows the chosen
        // sub-tab.
        assertEquals(main.getResources().getColor(R.color.firoozei), tab.tabStrip.indicatorColor);
        assertEquals("آزمون جامع", MainActivity.tabModels.get(3).title);
        tab.tabStrip.tabsContainer.getChildAt(1).performClick();
        assertEquals(main.getResources().getColor(R.color.banafsh), tab.tabStrip.indicatorColor);
        assertEquals("آزمون ساز", MainActivity.tabModels.get(3).title);
    }

    @Test
    public void browseComprehensiveQuizzes() throws Exception {
        loginAs(USER_PHONE);
        // Buying quiz 4 first makes row 3 carry the bought label instead of a price.
        call("POST", "/api/v2/buy_quiz", "quiz_id=4");
        QuizFragment list = quizList();

        // Seven quizzes; the retry label stays hidden because the list loaded.
        assertEquals(7, list.recyclerView.getAdapter().getItemCount());
        View first = row(list.recyclerView, 0);
        assertEquals("آزمون جامع ریاضی و فیزیک", text(first, R.id.row_shop_title));
        assertEquals("۲۰,۰۰۰", text(first, R.id.row_shop_price));
        assertEquals("خریداری شده!", text(row(list.recyclerView, 3), R.id.row_shop_price_label));
        assertEquals("تومان (پیش گشایش) ", text(row(list.recyclerView, 4), R.id.row_shop_price_label));
        assertEquals(View.GONE, list.tryLabel.getVisibility());
        // A bought row's (no price) and a free row's (no label) holder reused for a priced quiz show both.
        assertEquals(View.VISIBLE, recycled(list.recyclerView, 3, 0).findViewById(R.id.row_shop_price).getVisibility());
        assertEquals(View.VISIBLE, recycled(list.recyclerView, 5, 0).findViewById(R.id.row_shop_price_label).getVisibility());
    }

    @Test
    public void buyQuiz() throws Exception {
        QuizFragment list = quizList();

        row(list.recyclerView, 2).performClick(); // 10,000 + 2,000 from the gift wallet
        AlertDialog buy = buyDialog();
        assertEquals("آزمون جامع زیست شناسی", text(buy.getWindow().getDecorView(), R.id.dialog_buy_product_title));
        buy.findViewById(R.id.dialog_buy_product_submit).performClick();
        waitFor(() -> sweet() != null && "انجام شد".equals(sweet().titleText));

        // The 12,000 price was split: 50,000 − 10,000 = 40,000 from the wallet and 10,000 − 2,000
        // = 8,000 from the gift wallet.
        assertEquals(40000, user().getInt("wallet"));
        assertEquals(8000, user().getInt("gift_wallet"));
        // The row is re-bound after the purchase, and its label turns to bought.
        waitFor(() -> "خریداری شده!".equals(text(row(list.recyclerView, 2), R.id.row_shop_price_label)));
        row(list.recyclerView, 4).performClick(); // opens early: 15,000
        buyDialog().findViewById(R.id.dialog_buy_product_submit).performClick();
        // The early-opening quiz costs 15,000, leaving 40,000 − 15,000 = 25,000.
        waitFor(() -> user().optInt("wallet") == 25000);
    }

    @Test
    public void openPaidQuiz() throws Exception {
        loginAs(USER_PHONE);
        call("POST", "/api/v2/buy_quiz", "quiz_id=1");
        QuizFragment list = quizList();

        row(list.recyclerView, 0).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Quiz.class.getName(), intent.getComponent().getClassName());
        // Comprehensive quizzes are opened with flag "jame", and their count extra is the literal
        // string "null".
        assertEquals("1", intent.getStringExtra("qid"));
        assertEquals("jame", intent.getStringExtra("flag"));
        assertEquals("null", intent.getStringExtra("count"));
    }

    @Test
    public void buildCustomQuiz() {
        quizTab();
        // The quiz maker lists the lessons the home tab loaded (user_lessons).
        waitFor(() -> fragment(Tab_home.class).mainList.getAdapter() != null);
        QuizMakerFragment maker = fragment(QuizMakerFragment.class);
        maker.countEdit.setText("3");
        maker.startButton.performClick();
        // Starting with no lesson chosen only shows a toast and starts nothing.
        assertEquals("لطفا درس مورد نظر را انتخاب کنید", ShadowToast.getTextOfLatestToast());

        maker.lessonText.performClick();
        row(maker.dialog.findViewById(R.id.dialog_drop1_list), 0).performClick(); // ریاضی
        later();
        // Choosing a lesson loads its subjects; the subject dropdown can only list them once
        // subjectsJson is filled.
        waitFor(() -> !maker.subjectsJson.isEmpty());
        maker.subjectText.performClick();
        // Lesson 1's subjects: تابع, مشتق, انتگرال (home.json), then the chapters 601..603.
        row(maker.dialog.findViewById(R.id.dialog_drop1_list), 3).performClick();
        later();
        // Row 3 is the first chapter, so sid becomes "601" and the title joins the lesson name
        // with the chapter's title.
        maker.startButton.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("custom", intent.getStringExtra("flag"));
        assertEquals("ریاضی - فصل اول: معادله", intent.getStringExtra("qtitle"));
        assertEquals("1", intent.getStringExtra("lid"));
        assertEquals("601", intent.getStringExtra("sid"));
        assertEquals("3", intent.getStringExtra("count"));
    }

    @Test
    public void loadComprehensiveQuiz() throws Exception {
        Quiz quiz = paidQuiz();

        assertEquals("آزمون جامع ریاضی و فیزیک", quiz.headerTitle.getText().toString());
        // Three questions; the status counts answered and remaining questions.
        assertEquals(3, quiz.quizList.getAdapter().getItemCount());
        assertEquals("سوالات پاسخ داده شده: 0\nسوالات باقی مانده: 3", quiz.statusText.getText().toString());
        // The wait passes once the clock reads between 00:29:50 and 00:29:59.
        waitFor(() -> quiz.timeText.getText().toString().startsWith("00:29:5"));
    }

    @Test
    public void answerQuestions() throws Exception {
        Quiz quiz = paidQuiz();

        answer(quiz, 0, 2);
        answer(quiz, 1, 3);
        // Answering row 1 again replaces its answer: selectedAnswers holds one option id for each
        // answered question, 112 for row 0 and 121 for row 1, and the answered count stays 2.
        answer(quiz, 1, 1);

        assertEquals("سوالات پاسخ داده شده: 2\nسوالات باقی مانده: 1", quiz.statusText.getText().toString());
        assertEquals("[112, 121]", quiz.selectedAnswers.toString());
    }

    @Test
    public void takeCustomQuiz() {
        Quiz quiz = customQuiz("601", "3");

        waitFor(() -> quiz.quizList.getAdapter() != null);

        assertEquals(3, quiz.quizList.getAdapter().getItemCount());
        assertEquals("سوالات پاسخ داده شده: 0\nسوالات باقی مانده: 3", quiz.statusText.getText().toString());
    }

    @Test
    public void finishQuizCorrectionCountsAnswers() throws Exception {
        Quiz quiz = paidQuiz();
        answer(quiz, 0, 2); // right
        answer(quiz, 1, 2); // wrong

        // Ending the quiz and confirming opens quiz_result, which shows a summary dialog with one
        // row per lesson.
        quiz.endFab.performClick();
        sweet().confirmButton.performClick();
        quiz_result result = next(quiz, quiz_result.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        RecyclerView summary = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_show_quiz_result_list);
        View math = row(summary, 0);
        assertEquals("ریاضی", text(math, R.id.dsqrr_name));
        assertEquals("1", text(math, R.id.dsqrr_corect));
        assertEquals("1", text(math, R.id.dsqrr_wrong));
        assertEquals("2", text(math, R.id.dsqrr_total));
        // The math row expects one right, one wrong, two in total and a percentage of 33.3; the
        // second lesson's row has no right answers.
        assertEquals("33.3", text(math, R.id.dsqrr_darsad));
        assertEquals("0", text(row(summary, 1), R.id.dsqrr_corect));
        quiz_result.ReviewAdapter.ReviewViewHolder second = (quiz_result.ReviewAdapter.ReviewViewHolder)
                result.resultList.findViewHolderForAdapterPosition(1);
        if (second == null) {
            row(result.resultList, 1);
            second = (quiz_result.ReviewAdapter.ReviewViewHolder) result.resultList.findViewHolderForAdapterPosition(1);
        }
        // The second question was answered with option 2, which is wrong: the review shows option
        // 1 with its icon in the correct color and option 2 in the wrong color.
        assertEquals(View.VISIBLE, second.option1Icon.getVisibility());
        assertEquals(result.correctColor, second.option1Label.getCurrentTextColor());
        assertEquals(result.wrongColor, second.option2Label.getCurrentTextColor());
    }

    @Test
    public void makePdfFromQuiz() throws Exception {
        Quiz quiz = paidQuiz();

        quiz.pdfFab.performClick();
        sweet().confirmButton.performClick();
        quiz_result result = next(quiz, quiz_result.class);

        assertEquals("pdf", result.mode);
        // In PDF mode every question is listed; choosing row 2 and ending sends that question's
        // id, "13", to the server.
        assertEquals(3, result.resultList.getAdapter().getItemCount());
        row(result.resultList, 2).performClick();
        result.endSelectCard.performClick();
        waitFor(() -> sweet() != null && "درخواست PDF ثبت شد".equals(sweet().titleText));
        assertEquals("13", user().getJSONArray("pdf_requests").getJSONObject(0).getString("q"));
    }

    @Test
    public void downloadAnswerSheet() throws Exception {
        grantStorage();
        Quiz quiz = paidQuiz();
        answer(quiz, 0, 2);
        quiz.endFab.performClick();
        sweet().confirmButton.performClick();
        quiz_result result = next(quiz, quiz_result.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The download button of the summary dialog saves the answer sheet. Confirming the
        // finished dialog opens it with ACTION_VIEW under a name made of the quiz title and its
        // id.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_show_quiz_result_download).performClick();
        waitFor(() -> sweet() != null && "دانلود تکمیل شد.".equals(sweet().titleText));
        sweet().confirmButton.performClick();

        Intent view = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("آزمون جامع ریاضی و فیزیک-1.pdf", view.getData().getLastPathSegment());
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/LearningApp/آزمون جامع ریاضی و فیزیک-1.pdf");
        // A saved file must start with the PDF header "%PDF".
        assertTrue(new String(Files.readAllBytes(saved.toPath())).startsWith("%PDF"));
    }

    @Test
    public void requestPdfOfChosenQuestions() throws Exception {
        Quiz quiz = customQuiz("601", "4");
        waitFor(() -> quiz.quizList.getAdapter() != null);
        answer(quiz, 0, 1);
        quiz.endFab.performClick();
        sweet().confirmButton.performClick();
        quiz_result result = next(quiz, quiz_result.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_show_quiz_result_download).performClick();
        // For a custom quiz, download first asks the user to pick questions, at most 20. Rows 0
        // and 2 are then sent as "201,203", and confirming the success dialog opens files.
        assertTrue(texts(sweet().getWindow().getDecorView()).contains("حداکثر 20 سوال"));
        sweet().confirmButton.performClick();
        row(result.resultList, 0).performClick();
        row(result.resultList, 2).performClick();
        result.endSelectCard.performClick();
        waitFor(() -> sweet() != null && "درخواست PDF ثبت شد".equals(sweet().titleText));
        sweet().confirmButton.performClick();

        assertEquals("201,203", user().getJSONArray("pdf_requests").getJSONObject(0).getString("q"));
        assertEquals(files.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seeMyPdfRequests() throws Exception {
        loginAs(USER_PHONE);
        // Six requests make a sixth row, position 5, whose status is pending at first. The wait
        // then needs a later poll to show its download area.
        for (int i = 0; i < 6; i++) call("POST", "/api/v2/request/pdf", "subject_id=601&lesson_id=1&q=201,202");
        files screen = filesScreen();
        waitFor(() -> screen.adapter != null);
        View row = row(screen.filesList, 5);
        assertEquals("ریاضی", text(row, R.id.row_files_title));
        assertEquals("در انتظار", text(row, R.id.row_files_status));

        waitFor(() -> row(screen.filesList, 5).findViewById(R.id.row_files_dlarea).getVisibility() == View.VISIBLE);
    }

    @Test
    public void downloadReadyPdf() throws Exception {
        grantStorage();
        loginAs(USER_PHONE);
        call("POST", "/api/v2/request/pdf", "subject_id=601&lesson_id=1&q=201,202");
        // One listing request is made before the screen opens; the test then expects the row's
        // answer download to work straight away.
        call("GET", "/api/v2/pdf-requests", null);
        files screen = filesScreen();
        waitFor(() -> screen.adapter != null);

        row(screen.filesList, 0).findViewById(R.id.row_files_dla).performClick();
        waitFor(() -> sweet() != null && "دانلود تکمیل شد.".equals(sweet().titleText));
        sweet().confirmButton.performClick();

        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/LearnHub/answers1.pdf");
        // The answers file holds each chosen question's answer line.
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("Question 201: 2"));
    }

    @Test
    public void clearPdfList() throws Exception {
        loginAs(USER_PHONE);
        call("POST", "/api/v2/request/pdf", "subject_id=601&lesson_id=1&q=201");
        files screen = filesScreen();
        waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() == 1);

        screen.deleteAllButton.performClick();
        // Confirming delete-all empties both the adapter and the server's pdf_requests.
        sweet().confirmButton.performClick();

        waitFor(() -> screen.adapter.getItemCount() == 0);
        assertEquals(0, user().getJSONArray("pdf_requests").length());
    }

    @Test
    public void longQuizRowsShowTheirOwnQuestion() throws Exception {
        // Chapter 603 gets 130 questions; the first ten have a picture and no title, nor a label on option 1.
        for (int i = 0; i < 130; i++) {
            boolean bare = i < 10;
            JSONArray options = new JSONArray();
            // Option ids 20000 + i × 10 + o stay unique across the 130 questions, for example
            // question 12, option 3 gives 20123. Option 1 is always the correct one.
            for (int o = 1; o <= 4; o++) options.put(new JSONObject().put("id", 20000 + i * 10 + o).put("is_correct", o == 1 ? "1" : "0")
                    .put("title", bare && o == 1 ? JSONObject.NULL : "گزینه " + o).put("image_url", JSONObject.NULL));
            api.state.getJSONArray("quiz_questions").put(new JSONObject().put("id", 9000 + i).put("lesson_id", 1).put("subject_id", 603)
                    .put("lesson_name", "ریاضی").put("title", bare ? JSONObject.NULL : "<p>پرسش " + i + "</p>")
                    .put("image_url", bare ? "http://media.example/q.png" : JSONObject.NULL).put("options", options));
        }
        Quiz quiz = customQuiz("603", "130");
        waitFor(() -> quiz.quizList.getAdapter() != null);

        scrollThrough(quiz.quizList, holder -> {
            Quiz.QuestionAdapter.QuestionViewHolder row = (Quiz.QuestionAdapter.QuestionViewHolder) holder;
            int position = row.getAdapterPosition();
            // Answers once, at position 1; the isEmpty guard stops a re-bound holder from tapping
            // again.
            if (position == 1 && quiz.selectedAnswers.isEmpty()) row.option2Layout.performClick();
            // Each bound row must match its own position, whatever holder it reuses. The first ten
            // hide the question text and the option 1 label and have a clickable image, and only
            // position 1 shows a checked radio.
            assertEquals(position < 10 ? View.GONE : View.VISIBLE, row.questionText.getVisibility());
            assertEquals(position < 10 ? View.GONE : View.VISIBLE, row.option1Label.getVisibility());
            assertEquals(position < 10, row.questionImage.hasOnClickListeners());
            assertEquals(position == 1, row.option2Radio.isChecked());
        });
    }

    @Test
    public void pdfChosenBeforeQuestionsLoadFindsNoQuestions() {
        quizTab();
        // The server is unreachable before the quiz opens, so loading fails and the error dialog
        // is cancelled without retrying.
        System.setProperty("api.base", "http://127.0.0.1:1");
        Quiz quiz = openCustom("601", "2");
        waitFor(() -> sweet() != null && "عدم ارتباط با سرور".equals(sweet().titleText));
        sweet().cancel(); // back

        // Asking for a PDF with no questions loaded makes quiz_result finish at once with the
        // no-questions toast.
        quiz.pdfFab.performClick();
        sweet().confirmButton.performClick();
        quiz_result result = next(quiz, quiz_result.class);

        assertTrue(result.isFinishing());
        assertEquals("هیچ سوالی یافت نشد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void polledRowShowsItsOwnStatus() throws Exception {
        loginAs(USER_PHONE);
        call("POST", "/api/v2/request/pdf", "subject_id=601&lesson_id=1&q=201");
        call("GET", "/api/v2/pdf-requests", null);
        files screen = filesScreen();
        waitFor(() -> screen.adapter != null);
        assertEquals(View.VISIBLE, row(screen.filesList, 0).findViewById(R.id.row_files_dlarea).getVisibility());
        // The list changes between two polls (cleared and a new request made on another device).
        call("GET", "/api/v2/clear-pdf-list", null);
        call("POST", "/api/v2/request/pdf", "subject_id=601&lesson_id=1&q=202");
        // Waits for a poll that brings the new list, whose first entry has status 1. The same row
        // must then show the status and hide the download area it showed for the earlier request.
        waitFor(() -> screen.filesArray.optJSONObject(0).optInt("status") == 1);

        View row = row(screen.filesList, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.row_files_status).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.row_files_dlarea).getVisibility());
    }

    // --- rules ---------------------------------------------------------------------------------

    @Test
    public void unpaidQuizIsRefused() {
        quizTab();
        // Quiz 7 was never bought: the screen finishes with the access toast and its list never
        // gets an adapter.
        Intent intent = new Intent(main, Quiz.class).putExtra("qid", "7").putExtra("flag", "jame")
                .putExtra("qtitle", "آزمون جامع کنکور").putExtra("count", "null");
        Quiz quiz = open(Quiz.class, intent);

        waitFor(quiz::isFinishing);
        assertEquals("مجوز دسترسی به این آزمون وجود ندارد", ShadowToast.getTextOfLatestToast());
        assertEquals(null, quiz.quizList.getAdapter());
    }

    @Test
    public void notEnoughWalletRefusesPurchase() throws Exception {
        QuizFragment list = quizList();

        // Row 6 costs more than the wallet holds: the purchase fails, the wallet stays at 50,000
        // and quiz 7 is not recorded as bought.
        row(list.recyclerView, 6).performClick();
        buyDialog().findViewById(R.id.dialog_buy_product_submit).performClick();

        waitFor(() -> sweet() != null && "خرید ناموفق".equals(sweet().titleText));
        assertEquals(50000, user().getInt("wallet"));
        assertFalse(api.hasBought(user(), "quizzes", 7));
    }

    @Test
    public void quizListEmptyOrUnreachable() throws Exception {
        // The base URL is broken before the tab opens, so the first list load fails and the retry
        // label shows its text.
        System.setProperty("api.base", "http://127.0.0.1:1");
        quizTab();
        QuizFragment list = fragment(QuizFragment.class);
        waitFor(() -> list.tryLabel.getText().toString().equals("تلاش مجدد"));

        System.setProperty("api.base", api.base());
        // Grade 1 has no quizzes, so the retry succeeds with an empty list and the no-data image
        // shows.
        user().put("grade_id", 1); // a grade without quizzes
        list.tryLabel.performClick();

        waitFor(() -> list.noDataImage.getVisibility() == View.VISIBLE);
    }

    @Test
    public void customQuizWithoutQuestionsCloses() {
        // Chapter 603 has no questions unless a test adds some, so the quiz closes with a toast.
        Quiz quiz = customQuiz("603", "5");

        waitFor(quiz::isFinishing);
        assertEquals("هیچ سوالی یافت نشد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customQuizRetriesAfterNetworkError() {
        quizTab();
        System.setProperty("api.base", "http://127.0.0.1:1");
        Quiz quiz = openCustom("601", "2");
        waitFor(() -> sweet() != null && "عدم ارتباط با سرور".equals(sweet().titleText));

        System.setProperty("api.base", api.base());
        // Confirming the error dialog retries the load with the restored base URL, which returns
        // two questions.
        sweet().confirmButton.performClick();

        waitFor(() -> quiz.quizList.getAdapter() != null);
        assertEquals(2, quiz.quizList.getAdapter().getItemCount());
    }

    @Test
    public void moreThanTwentyPdfQuestionsRefused() {
        quiz_result result = pdfMode("602", "22");

        // Twenty-one taps: the 21st is refused with a toast and the selection stays at 20.
        for (int i = 0; i < 21; i++) row(result.resultList, i).performClick();

        assertEquals(20, result.selectedQuestionIds.size());
        assertEquals("نهایتا مجاز به انتخاب 20 سوال هستید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondPdfRequestStartsWithNoSelection() {
        quiz_result result = pdfMode("601", "4");
        row(result.resultList, 0).performClick();
        result.endSelectCard.performClick();
        waitFor(() -> sweet() != null && "درخواست PDF ثبت شد".equals(sweet().titleText));
        // Going back from the success dialog keeps quiz_result open. A second PDF must start with
        // an empty selection, so the new request holds only "202".
        find(sweet().getWindow().getDecorView(), "بازگشت").performClick();

        result.makePdfCard.performClick();
        sweet().confirmButton.performClick();
        row(result.resultList, 1).performClick();
        result.endSelectCard.performClick();
        waitFor(() -> user().optJSONArray("pdf_requests").length() == 2);
        assertEquals("202", user().optJSONArray("pdf_requests").optJSONObject(1).optString("q"));
    }

    @Test
    public void downloadOnDiskOpensWithoutDownloading() throws Exception {
        grantStorage();
        loginAs(USER_PHONE);
        call("POST", "/api/v2/request/pdf", "subject_id=601&lesson_id=1&q=201");
        call("GET", "/api/v2/pdf-requests", null);
        // A file with the download's name is already there. Tapping the questions download opens
        // it directly, and its unchanged content shows nothing was downloaded over it.
        File onDisk = new File(Environment.getExternalStorageDirectory(), "Download/LearnHub/questions1.pdf");
        onDisk.getParentFile().mkdirs();
        Files.write(onDisk.toPath(), "%PDF kept".getBytes());
        files screen = filesScreen();
        waitFor(() -> screen.adapter != null);

        row(screen.filesList, 0).findViewById(R.id.row_files_dlq).performClick();

        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("questions1.pdf", view.getData().getLastPathSegment());
        assertEquals("%PDF kept", new String(Files.readAllBytes(onDisk.toPath())));
    }
}
