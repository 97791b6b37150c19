package app.util;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.HashMap;

/**
 * Small helpers shared by the requests, listeners and dialogs: header maps, the bearer value,
 * error logging, row inflation and dialog windows.
 */
public final class ApiUtils {

    private ApiUtils() {}

    // A header map with one entry; callers add the rest.
    public static HashMap<String, String> newHeaderMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    // Appends the stored value (or the default) to the builder, e.g. "Bearer " + token.
    public static String appendPreference(SharedPreferences prefs, String key, String defValue, StringBuilder builder) {
        builder.append(prefs.getString(key, defValue));
        return builder.toString();
    }

    public static void logError(Object error, StringBuilder builder, String separator, String tag) {
        builder.append(error);
        builder.append(separator);
        Log.e(tag, builder.toString());
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static View findViewInWindow(int color, Window window, View view, int id) {
        setWindowBackground(color, window);
        return view.findViewById(id);
    }

    public static String concat(CharSequence first, Object... rest) {
        StringBuilder builder = new StringBuilder(first);
        for (Object part : rest) {
            builder.append(part);
        }
        return builder.toString();
    }

    // (1 - fraction) * range + start, with one = 1.
    public static float blend(float one, float fraction, float range, float start) {
        return (one - fraction) * range + start;
    }
}
