/*
 * Volley string request for quiz questions that adds JSON accept and bearer authorization headers
 * and sends the quiz's lesson, question count and section as form parameters.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiUtils;

public class QuizRequest extends com.android.volley.toolbox.StringRequest {
    public final Quiz quiz;

    public QuizRequest(Quiz quiz, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.quiz = quiz;
    }

    /**
     * Add headers to the request
     *
     * @return Map<String, String> headers
     */
    @Override
    public Map<String, String> getHeaders() {
        // Authorization is what ApiUtils.appendPreference makes from the static
        // MainActivity.preferences, a fixed key, "-" and a builder that already holds "Bearer ".
        HashMap headers = ApiUtils.newHeaderMap("Accept", "application/json");
        StringBuilder builder = ApiUtils.newBuilder("Bearer ");
        headers.put("Authorization", ApiUtils.appendPreference(MainActivity.preferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", builder));
        return headers;
    }

    /**
     * Add paramaters to the request
     *
     * @return Map<String, String> dataMap
     */
    @Override
    public Map<String, String> getParams() {
        // Volley builds the body from these only for methods that carry one, such as POST; values
        // are read from quiz when the body is built, and quiz.sectionId goes out under the name
        // subject_id.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("lesson_id", quiz.lessonId);
        dataMap.put("how_many", quiz.questionCount);
        dataMap.put("subject_id", quiz.sectionId);
        return dataMap;
    }

}
