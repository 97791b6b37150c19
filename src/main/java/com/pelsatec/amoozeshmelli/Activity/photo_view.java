/*
 * Full-screen zoomable image viewer. onCreate takes the "url" string extra from the launching
 * intent and has Glide load that image into the PhotoView.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelsatec.amoozeshmelli.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class photo_view extends AppCompatActivity{

    public PhotoView photoView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_view);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        photoView = findViewById(R.id.photo_view_image);
        // The launching intent must carry extras, since getExtras() returns null when there are
        // none.
        String url = getIntent().getExtras().getString("url");
        // Load the image at the given url into the zoomable view
        com.bumptech.glide.Glide.with(this).load(url).into(photoView);

    }


    /**
     * Wraps the context so ViewPump can intercept view inflation.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
