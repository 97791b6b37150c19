/*
 * Volley error handler for the Subjects screen. It logs the error, then shows an alert whose
 * confirm button dismisses the alert and calls loadSubjects again through
 * SubjectsDismissRefreshListener. Each failed request opens its own alert.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Subjects;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SubjectsConnectionErrorListener
implements com.android.volley.Response.ErrorListener {
    
    public final Subjects screen;
    
    public SubjectsConnectionErrorListener(
            final Subjects screen) {
        this.screen=screen;
    }
    
    @Override
    public final void onErrorResponse(
            final com.android.volley.VolleyError error) {
        String tag="subts_of_lon_of_user_er";
        Log.e(tag,error.toString()+"-");
        
        SweetAlertDialog errorDialog=new SweetAlertDialog(
                screen,1);
        // The title is set on the field, and also on the text view when that view already exists.
        // It appears whether or not the alert has created its views.
        errorDialog.titleText="\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631";
        TextView titleView=errorDialog.titleTextView;
        if (titleView!=null) {
            titleView.setText("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
        }
        errorDialog.setContentText("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 "
            +"\u0633\u0631\u0648\u0631 \u0648 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a");
        // The confirm label is written in the same two places as the title.
        errorDialog.confirmText="\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f";
        Button button=errorDialog.confirmButton;
        if (button!=null) {
            button.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
        }
        // The confirm button retries the load. If the retry fails, Volley reports it here again
        // and a new alert is shown.
        errorDialog.confirmClickListener=
                new SubjectsDismissRefreshListener(
                        screen);
        errorDialog.show();
    }
    
}
