/*
 * Confirm handler in the video list that closes the dialog and opens the Single screen for one
 * part.
 */
package app.listeners;

import android.content.Intent;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.videolist;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class VideoDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public final videolist videoList;
    public final String partId;

    public VideoDismissListener(videolist videoList, String partId) {
        this.videoList = videoList;
        this.partId = partId;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(videoList, Single.class);
        // The part id goes in "partid", and the teacher name is read from videoList at click time,
        // not when the listener was built.
        intent.putExtra("partid", partId);
        intent.putExtra("teacher_name", videoList.teacherName);
        videoList.startActivity(intent);
    }
}
