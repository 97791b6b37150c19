/*
 * Stand-in API server (see ApiServer): endpoints of the quiz tab, quizzes, results and PDF requests.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class QuizApi {

    /** The sentence the app compares with to tell a bought quiz (BuyQuizResponseHandler). */
    static final String BOUGHT = "عملیات خرید با موفقیت انجام شد!";

    final Api api;

    QuizApi(Api api) {
        this.api = api;
    }

    void install(ApiServer server) {
        server.route("POST /api/v2/buy_quiz", this::buyQuiz);
        server.route("POST /api/v2/complete_quiz", this::completeQuiz);
        server.route("POST /api/v2/show_questions_of_quiz/*", this::showQuestions);
        // The quiz maker's questions; its lessons and chapters come from the home part (HomeApi).
        server.route("POST /api/v2/make_quiz", this::makeQuiz);
        server.route("POST /api/v2/quiz_correction", this::correction);
        server.route("POST /api/v2/request/pdf", this::requestPdf);
        server.route("GET /api/v2/pdf-requests", this::pdfRequests);
        server.route("GET /api/v2/clear-pdf-list", this::clearPdfList);
        server.route("GET /api/v2/files/*", this::file);
    }

    /** Buys a quiz of the "quizzes" list (quiz tab and section quizzes alike): res "1" bought, "0" not. */
    ApiServer.Response buyQuiz(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONObject quiz = Api.byId(api.state.getJSONArray("quizzes"), r.param("quiz_id"));
        if (quiz == null) return Api.ok(new JSONObject().put("res", "0").put("data", "آزمون پیدا نشد"));
        if (!api.hasBought(user, "quizzes", quiz.get("id"))) {
            // A quiz not open yet (is_locked) sells at its early price.
            JSONObject price = quiz.optBoolean("is_locked") ? new JSONObject().put("price", quiz.opt("early_price")) : quiz;
            if (!api.charge(user, price)) return Api.ok(new JSONObject().put("res", "0").put("data", "موجودی کیف پول کافی نیست"));
            api.bought(user, "quizzes").put(quiz.get("id"));
        }
        return Api.ok(new JSONObject().put("res", "1").put("data", BOUGHT));
    }

    /**
     * The comprehensive quizzes (those of no section: a section's quiz has a section_id) of the
     * caller's grade, each with whether the caller has bought it.
     */
    ApiServer.Response completeQuiz(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        JSONArray data = new JSONArray();
        for (JSONObject quiz : Api.where(api.state.getJSONArray("quizzes"), "grade_id", user.opt("grade_id"))) {
            if (quiz.has("section_id")) continue;
            JSONObject row = new JSONObject(quiz.toString()).put("has_paid", api.hasBought(user, "quizzes", quiz.get("id")));
            data.put(row);
        }
        return Api.ok(new JSONObject().put("data", data));
    }

    /** A quiz's questions, only for a buyer; others get has_paid false and no questions. */
    ApiServer.Response showQuestions(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        String id = r.lastSegment();
        JSONObject quiz = Api.byId(api.state.getJSONArray("quizzes"), id);
        if (quiz == null) return ApiServer.message(404, "no such quiz");
        boolean paid = api.hasBought(user, "quizzes", quiz.get("id"));
        JSONArray data = new JSONArray();
        if (paid) for (JSONObject q : Api.where(questions(), "quiz_id", id)) data.put(q);
        return Api.ok(new JSONObject().put("has_paid", paid)
                .put("quiz", new JSONObject().put("title", quiz.getString("title")).put("quiz_time", quiz.getInt("quiz_time")))
                .put("data_count", String.valueOf(data.length())).put("data", data));
    }

    /** A custom quiz: up to how_many questions of the bank for the lesson and chapter. */
    ApiServer.Response makeQuiz(ApiServer.Request r) throws Exception {
        api.user(r);
        int howMany = Integer.parseInt(String.valueOf(r.param("how_many")).trim());
        JSONArray data = new JSONArray();
        for (JSONObject q : Api.where(questions(), "lesson_id", r.param("lesson_id"), "subject_id", r.param("subject_id"))) {
            if (data.length() < howMany) data.put(q);
        }
        return Api.ok(new JSONObject().put("data", data));
    }

    /**
     * Corrects the answers sent (questions[i] answered with answers[i]): right and wrong per
     * lesson, and the percentage with a third off for each wrong answer. A bought comprehensive
     * quiz comes with its answer sheet.
     */
    ApiServer.Response correction(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        List<String> answers = Arrays.asList(String.valueOf(r.param("answers")).split(","));
        String quizId = String.valueOf(r.param("quiz_id"));
        List<JSONObject> asked = quizId.equals("0") ? new ArrayList<>() : Api.where(questions(), "quiz_id", quizId);
        List<String> ids = Arrays.asList(String.valueOf(r.param("questions")).split(","));
        Map<String, int[]> lessons = new LinkedHashMap<>(); // lesson name -> right, wrong, questions
        for (JSONObject q : asked) lesson(lessons, q)[2]++;
        for (int i = 0; i < ids.size(); i++) {
            JSONObject q = Api.byId(questions(), ids.get(i));
            if (q == null || i >= answers.size()) continue;
            JSONObject option = Api.byId(q.getJSONArray("options"), answers.get(i));
            if (option == null) continue;
            int[] counts = lesson(lessons, q);
            counts[option.getString("is_correct").equals("1") ? 0 : 1]++;
            if (asked.isEmpty()) counts[2] = Integer.parseInt(String.valueOf(r.param("count")));
        }
        JSONObject partial = new JSONObject();
        for (Map.Entry<String, int[]> e : lessons.entrySet()) {
            int[] c = e.getValue();
            double percent = c[2] == 0 ? 0 : (c[0] * 3 - c[1]) * 100.0 / (c[2] * 3);
            partial.put(String.valueOf(partial.length()), new JSONObject().put("lesson_name", e.getKey())
                    .put("correct", c[0]).put("wrong", c[1]).put("main_count", c[2])
                    .put("darsad", String.format(Locale.ROOT, "%.1f", percent)));
        }
        boolean sheet = !asked.isEmpty() && api.hasBought(user, "quizzes", quizId);
        return Api.ok(new JSONObject().put("partial", partial)
                .put("answer_file", sheet ? api.base() + "/api/v2/files/answer_sheet/quiz" + quizId + ".pdf" : JSONObject.NULL));
    }

    static int[] lesson(Map<String, int[]> lessons, JSONObject q) throws Exception {
        return lessons.computeIfAbsent(q.getString("lesson_name"), k -> new int[3]);
    }

    /** Records a request for a PDF of up to 20 chosen questions; it gets ready on its own (see pdfRequests). */
    ApiServer.Response requestPdf(ApiServer.Request r) throws Exception {
        JSONObject user = api.user(r);
        String[] q = String.valueOf(r.param("q")).split(",");
        if (r.param("q") == null || r.param("q").isEmpty() || q.length > 20) {
            return Api.ok(new JSONObject().put("response", 422).put("success", "بین ۱ تا ۲۰ سوال انتخاب کنید. "));
        }
        JSONObject chapter = Api.byId(api.state.getJSONArray("subjects"), r.param("subject_id"));
        JSONObject first = Api.byId(questions(), q[0]);
        // Every user's requests, never cleared: ids (in the PDFs' file names) are not used twice.
        JSONArray all = Api.list(api.state, "pdf_requests");
        JSONObject request = new JSONObject().put("id", Api.nextId(all)).put("q", r.param("q"))
                .put("lesson", first == null ? "-" : first.getString("lesson_name"))
                .put("subject", chapter == null ? "-" : chapter.getString("title"))
                .put("date", new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ROOT).format(new Date()))
                .put("status", 1).put("listed", 0);
        all.put(request);
        Api.list(user, "pdf_requests").put(request);
        return Api.ok(new JSONObject().put("response", 200).put("success", "درخواست شما ثبت شد. "));
    }

    /**
     * The caller's PDF requests. A request is waiting (1) when first listed and ready (3) from
     * the next listing on, or failed (4) when none of its questions exists.
     */
    ApiServer.Response pdfRequests(ApiServer.Request r) throws Exception {
        JSONArray requests = Api.list(api.user(r), "pdf_requests"), rows = new JSONArray();
        for (int i = 0; i < requests.length(); i++) {
            JSONObject req = requests.getJSONObject(i);
            req.put("listed", req.getInt("listed") + 1);
            if (req.getInt("listed") > 1 && req.getInt("status") == 1) req.put("status", pdfQuestions(req).isEmpty() ? 4 : 3);
            String files = api.base() + "/api/v2/files/pdf/";
            rows.put(new JSONObject().put("lesson", req.get("lesson")).put("subject", req.get("subject"))
                    .put("date", req.get("date")).put("status", req.get("status"))
                    .put("questions", req.getInt("status") == 3 ? files + "questions" + req.get("id") + ".pdf" : JSONObject.NULL)
                    .put("answers", req.getInt("status") == 3 ? files + "answers" + req.get("id") + ".pdf" : JSONObject.NULL));
        }
        return Api.ok(rows);
    }

    ApiServer.Response clearPdfList(ApiServer.Request r) throws Exception {
        api.user(r).put("pdf_requests", new JSONArray());
        return Api.ok(new JSONObject().put("res", "1"));
    }

    /** Files it makes itself: a quiz's answer sheet and the questions/answers PDF of a ready request. */
    ApiServer.Response file(ApiServer.Request r) throws Exception {
        String name = r.lastSegment().replace(".pdf", "");
        if (r.path.startsWith("/api/v2/files/answer_sheet/quiz")) {
            JSONObject quiz = Api.byId(api.state.getJSONArray("quizzes"), name.substring(4));
            if (quiz == null) return ApiServer.message(404, "not found");
            List<String> lines = new ArrayList<>(List.of("Answer sheet of quiz " + quiz.get("id")));
            for (JSONObject q : Api.where(questions(), "quiz_id", quiz.get("id"))) lines.add(key(q));
            return Api.ok(pdf(lines));
        }
        JSONObject req = null;
        JSONArray users = api.state.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject found = Api.byId(Api.list(users.getJSONObject(i), "pdf_requests"), name.replaceAll("\\D", ""));
            if (found != null) req = found;
        }
        if (req == null || req.getInt("status") != 3) return ApiServer.message(404, "not found");
        boolean answers = name.startsWith("answers");
        List<String> lines = new ArrayList<>(List.of((answers ? "Answers" : "Questions") + " of PDF request " + req.get("id")));
        for (JSONObject q : pdfQuestions(req)) lines.add(answers ? key(q) : "Question " + q.get("id"));
        return Api.ok(pdf(lines));
    }

    /** The question bank: comprehensive quizzes' questions (quiz_id) and the quiz maker's (lesson_id, subject_id). */
    JSONArray questions() throws Exception {
        return api.state.getJSONArray("quiz_questions");
    }

    List<JSONObject> pdfQuestions(JSONObject req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (String id : req.getString("q").split(",")) {
            JSONObject q = Api.byId(questions(), id.trim());
            if (q != null) found.add(q);
        }
        return found;
    }

    /** "Question 11: 2" – the number of the right option. */
    static String key(JSONObject q) throws Exception {
        JSONArray options = q.getJSONArray("options");
        for (int i = 0; i < options.length(); i++) {
            if (options.getJSONObject(i).getString("is_correct").equals("1")) return "Question " + q.get("id") + ": " + (i + 1);
        }
        return "Question " + q.get("id") + ": -";
    }

    /** A one-page PDF (Helvetica) with the lines given, all ASCII. */
    static String pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }
}
