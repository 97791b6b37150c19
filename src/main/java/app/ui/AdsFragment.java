/*
 * Shows the ad tab: onCreateView inflates the layout, keeps the video frame, play and close
 * buttons in fields, and prepares a wait dialog with its title and content text. The play and
 * close buttons each get a listener built around this fragment. fetchAd posts an id to the
 * end-advertise endpoint, sending the body to AdvertiseResponseListener and any error to
 * AdvertiseEndListener, both also given this fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.ApiUtils;

import com.pelsatec.amoozeshmelli.R;
import com.universalvideoview.UniversalVideoView;
import com.android.volley.toolbox.StringRequest;
import support.network.RequestQueues;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.Request;

public class AdsFragment extends Fragment {

    public View rootView;
    public String rewardAmount;
    public SweetAlertDialog progressDialog;
    public ImageView playButton, closeButton;
    public RelativeLayout videoFrame;
    public UniversalVideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, or the next line throws
        // NullPointerException.
        Bundle args = getArguments();
        args.getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_ads, container, false);
        videoFrame = rootView.findViewById(R.id.tab_ads_frame_video);
        playButton = rootView.findViewById(R.id.tab_ads_playbtn);
        closeButton = rootView.findViewById(R.id.tab_ads_closeads);
        // The dialog is only built and configured here; nothing in this method shows it.
        progressDialog = new SweetAlertDialog(getActivity(), 5);
        // store the title and update its view if it has already been created
        progressDialog.titleText = "لطفا صبر کنید";
        TextView titleView = progressDialog.titleTextView;
        if (titleView != null) {
            titleView.setText("لطفا صبر کنید");
        }
        progressDialog.setContentText("در حال دریافت اطلاعات");
        // Both listeners receive this fragment, so they work through its public fields and
        // methods.
        playButton.setOnClickListener(new AdvertiseClickListener(this));
        closeButton.setOnClickListener(new ExitAdClickListener(this));
        return rootView;
    }

    public final void fetchAd(String id) {
        // AuthJsonRequest2 adds the Accept and Authorization headers. ApiUtils.concat joins the
        // base path with id.
        StringRequest request = new AuthJsonRequest2(this, Request.Method.POST, ApiUtils.concat("https://api.lessons-portal.example/api/v2/end_advertise/", id), new AdvertiseResponseListener(this), new AdvertiseEndListener(this));
        // Volley runs the request asynchronously, so fetchAd returns before either listener runs.
        // getActivity() must be non-null, so the fragment has to be attached when this is called.
        RequestQueues.newQueue(getActivity()).add(request);
    }
}
