/*
 * Lists the sections of one teacher's subject and handles buying them. onCreate reads the lesson
 * details from the launching intent, fills the header and loads the logo through Glide. It then
 * calls loadUserSection, whose reply goes to VideoListResponseListener. VideoAdapter gives each
 * section row a button whose colour, label and click listener depend on whether the section is
 * paid, locked, free, gift-priced or priced. showBuyDialog builds the matching purchase dialog and
 * buySection posts the purchase, each using listeners from app.listeners that receive this
 * activity. Every request carries the bearer token kept in MainActivity.preferences.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import support.network.RequestQueues;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.listeners.VideoListItemClickListener;
import app.listeners.VideoItemClickListener;
import app.listeners.VideoImageColorListener;
import app.listeners.TeacherErrorListener;
import app.listeners.VideolistPurchaseResponseListener;
import app.listeners.VideoListResponseListener;
import app.listeners.BuyProductErrorListener;
import app.listeners.VideoListConfirmClickListener;
import app.listeners.OpenSingleClickListener;
import app.listeners.VideoPriceClickListener;
import app.listeners.EarlyPriceClickListener;
import app.listeners.VideoItemClick;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;
import com.skydoves.elasticviews.ElasticLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Color;

public class videolist extends AppCompatActivity {
    public TextView teacherText, lessonText;
    public String teacherName, lessonName, sectionName, teacherId, subjectId;
    /**
     * greenColor and blueColor are resolved from resources once in onCreate and read by
     * VideoAdapter for unpaid and paid buttons; lessonColor holds the intent's color extra.
     */
    public int lessonColor, greenColor, blueColor;
    public ImageView logoImage;
    public String imageUrl;
    public RecyclerView recyclerView;

    /**
     * Builds and shows a purchase dialog for one section. The branches test pricePass and giftPass
     * by exact string equality with "0", so "0.0" or "" counts as non-zero, and a null in either
     * throws NullPointerException before the dialog is shown. Example: price "25000" with gift "0"
     * takes the second branch. The submit label shows the formatted price, and the body shows the
     * lock text with datePass and the price when lockPass is true, or a single price line
     * otherwise.
     */
    public static void showBuyDialog(final videolist videolist, String titlePass, String pricePass, String giftPass, final String idPass, boolean lockPass, String datePass) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(videolist);
        final LayoutInflater layoutInflater = videolist.getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.dialog_buy_product, null);

        builder.setView(dialogView);
        AlertDialog buyDialog = builder.create();

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        buyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final ElasticCardView dialogSubmitButton = (ElasticCardView) dialogView.findViewById(R.id.dialog_buy_product_submit);
        AutofitTextView dialogProductTitle = (AutofitTextView) dialogView.findViewById(R.id.dialog_buy_product_title);
            TextView dialogPriceText = (TextView) dialogView.findViewById(R.id.dialog_buy_product_price);
        AutofitTextView dialogSubmitText = (AutofitTextView) dialogView.findViewById(R.id.dialog_buy_product_submitlabel);

        dialogProductTitle.setText(titlePass);

        // Both zero is the free case: neither label here contains a formatted amount, and lockPass
        // and datePass are not used.
        if (pricePass.equals("0") && giftPass.equals("0")) {
            dialogSubmitText.setText("\u062f\u0631\u06cc\u0640\u0640\u0640\u0640\u0627\u0641\u062a \u0631\u0627\u06cc\u0640\u0640\u0640\u0640\u0640\u06af\u0627\u0646");
            dialogPriceText.setText("\u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0631\u0627\u06cc\u06af\u0627\u0646 \u0627\u06cc\u0646 \u0622\u0645\u0648\u0632\u0634 \u0631\u0648\u06cc \u06a9\u0644\u06cc\u062f \u0632\u06cc\u0631 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f");
        } else if (!pricePass.equals("0") && giftPass.equals("0")) {
            Log.e("price3",pricePass);
            Log.e("gift3",giftPass);
            Log.e("lock3",String.valueOf(lockPass));
            dialogSubmitText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + MainActivity.helper.formatPrice(pricePass) + " \u062a\u0648\u0645\u0627\u0646 ");
            dialogPriceText.setText(lockPass ? "\u0627\u06cc\u0646 \u0628\u062e\u0634 \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e " + datePass + " \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.\n\u0634\u0645\u0627 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0647\u0645\u06cc\u0646 \u062d\u0627\u0644\u0627 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0631\u0627 \u0628\u0627 \u0645\u0628\u0644\u063a " + MainActivity.helper.formatPrice(pricePass) + " \u062a\u0648\u0645\u0627\u0646 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f." : "\u0645\u0628\u0644\u0640\u063a \u0642\u0640\u0627\u0628\u0644 \u067e\u0640\u0631\u062f\u0627\u062e\u062a : " + MainActivity.helper.formatPrice(pricePass) + " \u062a\u0648\u0645\u0627\u0646");
        } else if (pricePass.equals("0") && !giftPass.equals("0")) {
            Log.e("price2",pricePass);
            Log.e("gift2",giftPass);
            Log.e("lock2",String.valueOf(lockPass));
            dialogSubmitText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a");
            dialogPriceText.setText(lockPass ? "\u0627\u06cc\u0646 \u0628\u062e\u0634 \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e " + datePass + " \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.\n\u0634\u0645\u0627 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0647\u0645\u06cc\u0646 \u062d\u0627\u0644\u0627 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0631\u0627 \u0628\u0627 \u0645\u0628\u0644\u063a " + MainActivity.helper.formatPrice(pricePass) + " \u062a\u0648\u0645\u0627\u0646 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f." : "\u0645\u0628\u0644\u063a \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0647\u062f\u06cc\u0647 : " + MainActivity.helper.formatPrice(giftPass) + " \u062a\u0648\u0645\u0627\u0646");
        } else if (!pricePass.equals("0") && !giftPass.equals("0")) {
            Log.e("price4",pricePass);
            Log.e("gift4",giftPass);
            Log.e("lock4",String.valueOf(lockPass));
            dialogSubmitText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + MainActivity.helper.formatPrice(pricePass) + " \u062a\u0648\u0645\u0627\u0646 ");
            dialogPriceText.setText(lockPass ? "\u0627\u06cc\u0646 \u0628\u062e\u0634 \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e " + datePass + " \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.\n\u0634\u0645\u0627 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0647\u0645\u06cc\u0646 \u062d\u0627\u0644\u0627 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0631\u0627 \u0628\u0627 \u0645\u0628\u0644\u063a " + MainActivity.helper.formatPrice(pricePass) + " \u062a\u0648\u0645\u0627\u0646 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f." : "\u0645\u0640\u0628\u0640\u0640\u0644\u063a \u0627\u0635\u0640\u0640\u0640\u0640\u0644\u0640\u06cc : " + MainActivity.helper.formatPrice(pricePass) + " \u062a\u0648\u0645\u0627\u0646 \n\u0645\u0628\u0644\u063a \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0647\u062f\u06cc\u0647 : " + MainActivity.helper.formatPrice(giftPass) + " \u062a\u0648\u0645\u0627\u0646");
        } else {
            Log.e("price5",pricePass);
            Log.e("gift5",giftPass);
            Log.e("lock5",String.valueOf(lockPass));
            dialogSubmitText.setText("\u067e\u0640\u0640\u0640\u0640\u0640\u0631\u062f\u0627\u062e\u0640\u0640\u0640\u0640\u0640\u062a " + MainActivity.helper.formatPrice(pricePass) + " \u062a\u0648\u0645\u0627\u0646 ");
            dialogPriceText.setText(lockPass ? "\u0627\u06cc\u0646 \u0628\u062e\u0634 \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e " + datePass + " \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.\n\u0634\u0645\u0627 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0647\u0645\u06cc\u0646 \u062d\u0627\u0644\u0627 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0631\u0627 \u0628\u0627 \u0645\u0628\u0644\u063a " + MainActivity.helper.formatPrice(pricePass) + " \u062a\u0648\u0645\u0627\u0646 \u0628\u062e\u0631\u06cc\u062f." : "\u0645\u0640\u0628\u0640\u0640\u0644\u063a \u0627\u0635\u0640\u0640\u0640\u0640\u0644\u0640\u06cc : " + MainActivity.helper.formatPrice(pricePass) + "\n\u0645\u0628\u0644\u063a \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0647\u062f\u06cc\u0647 : " + MainActivity.helper.formatPrice(giftPass) + " \u062a\u0648\u0645\u0627\u0646");
        }

        // The confirm listener receives the section id, the title and the dialog itself; nothing
        // else in this method dismisses the dialog.
        dialogSubmitButton.setOnClickListener(new VideoListConfirmClickListener(videolist, idPass, titlePass, buyDialog));

        buyDialog.show();
    }

    /**
     * Forwards every argument unchanged to showBuyDialog.
     */
    public static void openVideo(videolist videolist, String titlePass, String pricePass, String giftPass, String idPass, boolean lockPass, String datePass) {
        showBuyDialog(videolist, titlePass, pricePass, giftPass, idPass, lockPass, datePass);
    }

    /**
     * Direct payment of a section. Nothing opens this path; it does nothing.
     */
    public final void startDirectPayment(String id, String gift) {
    }

    /**
     * getExtras() must be non-null and must hold a teacher string, or the replace call below
     * throws; string extras that are missing come back as null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videolist);

        // Asks for dark status-bar icons; setSystemUiVisibility sets the whole flag mask, so any
        // other system UI flags on the decor view are cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        teacherName = getIntent().getExtras().getString("teacher");
        lessonName = getIntent().getExtras().getString("lesson");
        sectionName = getIntent().getExtras().getString("section");
        teacherId = getIntent().getExtras().getString("tid");
        getIntent().getExtras().getString("lid");
        subjectId = getIntent().getExtras().getString("sid");
        // getInt returns 0 when the color extra is missing.
        lessonColor = getIntent().getExtras().getInt("color");
        imageUrl = getIntent().getExtras().getString("imgurl");


        teacherText = (TextView) findViewById(R.id.videolist_teacher);
        lessonText = (TextView) findViewById(R.id.videolist_lesson);
        logoImage = (ImageView) findViewById(R.id.videolist_logo);
        recyclerView = (RecyclerView) findViewById(R.id.videolist_list);

        // Resolved once here so every bound row reuses the same colour ints.
        greenColor = getResources().getColor(R.color.sabz4);
        blueColor = getResources().getColor(R.color.Abi2);

        // Asterisks are stripped before display, e.g. "ab*c*" becomes "abc"; teacherName is a
        // public field, so any later reader sees the stripped form.
        teacherName = teacherName.replace("*", "");
        teacherText.setText(teacherName);

        lessonText.setText(lessonName + " - " + sectionName);

        // Glide loads imageUrl asynchronously, shows R.drawable.blank until the image arrives and
        // decodes it at 150×150 pixels. It passes the result to VideoImageColorListener, whose
        // return value decides whether Glide still sets logoImage.
        RequestBuilder<Drawable> glideRequest = Glide.with(this).load(imageUrl).placeholder(R.drawable.blank);
        RequestBuilder<Drawable> changeSize = glideRequest.override(150, 150);
        changeSize.listener(new VideoImageColorListener(this));
        changeSize.into(logoImage);

        // Called last, after every view field is assigned, since the response listener receives
        // this activity.
        loadUserSection(subjectId, teacherId);

    }

    /**
     * Posts a form holding only section_id; gift is never sent and is only passed to the listeners
     * along with id. The two listeners take these values in opposite order: the response listener
     * gets (gift, id) and the error listener (id, gift), so keep that in mind when editing either
     * call.
     */
    public final void buySection(final String id, final String gift) {
        Log.e("piiiid", id);

        StringRequest buySectionRequest = new StringRequest(Request.Method.POST, "https://api.lessons.example/api/v2/buy_section", new VideolistPurchaseResponseListener(this, gift, id), new BuyProductErrorListener(this, id, gift)) {
            @Override
            public java.util.Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                return headers;
            }

            // For a POST, Volley form-encodes getParams into the body, so section_id reaches the
            // server as a form field, not JSON.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> body = new HashMap<>();
                body.put("section_id", id);
                return body;
            }
        };
        RequestQueues.newQueue(this).add(buySectionRequest);
    }

    /**
     * Posts subject_id and teacher_id as form fields; the reply goes to VideoListResponseListener,
     * and the error listener is given both ids along with this activity.
     */
    public final void loadUserSection(final String subjectId, final String teacherId) {
        Log.e("subid", subjectId);
        Log.e("tid", teacherId);
        StringRequest loadSectionRequest = new StringRequest(Request.Method.POST, "https://api.lessons.example/api/v2/user_search_section", new VideoListResponseListener(this), new TeacherErrorListener(this, subjectId, teacherId)) {
            @Override
            public java.util.Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> body = new HashMap<>();
                body.put("subject_id", subjectId);
                body.put("teacher_id", teacherId);
                return body;
            }
        };
        RequestQueues.newQueue(this).add(loadSectionRequest);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onResume() {
        // Runs on first show and on every return to this screen, so the reset happens before the
        // user can open a section from here.
        super.onResume();
        // Reset the shared state kept by the Single screen
        try {
            Single.savedVideoPosition = 0;
            Single.currentPartIndex = 0;
        } catch (Exception e) {}
    }

    /**
     * Adapter over section objects; activity gives code that holds only the adapter a reference to
     * this videolist, whose greenColor and blueColor the bind step reads.
     */
    public class VideoAdapter extends RecyclerView.Adapter {
        public final videolist activity = videolist.this;

        public JSONArray items;

        @Override
        public int getItemCount() {
            return items.length();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_videolist, parent, false);
            VideoViewHolder viewHolder = new VideoViewHolder(view);
            return viewHolder;
        }


        public VideoAdapter(JSONArray items) {
            this.items = items;
        }

        /**
         * The checks run in a fixed order: has_paid wins over is_locked, and both win over the
         * price tests. For example, has_paid false, is_locked false, price "0" and gift_price
         * "5000" reach the gift branch. That row shows the formatted gift amount with the wallet
         * note and the price label visible.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder itemHolder = (VideoViewHolder) holder;
            try {
                JSONObject videoItem = new JSONObject(items.getString(position));
                itemHolder.titleText.setText(videoItem.getString("title"));
                itemHolder.dateText.setText(videoItem.getString("shamsi_opening_date"));
                // The icon is shown again on every bind because the free branch hides it and
                // holders are recycled; without this, the hidden icon of a free row would carry
                // over to the next row bound into that holder.
                itemHolder.buttonIcon.setVisibility(View.VISIBLE);

                // Paid rows get the blue button and a play icon, hide both price labels, and open
                // through OpenSingleClickListener.
                if (videoItem.getBoolean("has_paid")) {
                    itemHolder.buttonBackground.setBackgroundColor(blueColor);
                    itemHolder.buttonText.setText("مشاهـده");
                    itemHolder.buttonIcon.setIcon(MaterialDrawableBuilder.IconValue.PLAY_CIRCLE_OUTLINE);
                    itemHolder.walletNoteText.setVisibility(View.GONE);
                    itemHolder.priceText.setVisibility(View.GONE);
                    itemHolder.buttonLayout.setOnClickListener(new OpenSingleClickListener(this, videoItem));
                } else if (videoItem.getBoolean("is_locked")) {
                    itemHolder.buttonBackground.setBackgroundColor(greenColor);
                    itemHolder.buttonText.setText(MainActivity.helper.formatPrice(videoItem.getString("early_price")));
                    itemHolder.walletNoteText.setVisibility(View.VISIBLE);
                    itemHolder.priceText.setVisibility(View.VISIBLE);
                    itemHolder.buttonLayout.setOnClickListener(new EarlyPriceClickListener(this, videoItem));
                } else if (videoItem.getString("price").equals("0") && videoItem.getString("gift_price").equals("0")) {
                    itemHolder.buttonBackground.setBackgroundColor(greenColor);
                    itemHolder.buttonText.setText("رایگان");
                    itemHolder.buttonIcon.setVisibility(View.GONE);
                    itemHolder.walletNoteText.setVisibility(View.GONE);
                    itemHolder.priceText.setVisibility(View.GONE);
                    itemHolder.buttonLayout.setOnClickListener(new VideoItemClickListener(this, videoItem));
                } else if (videoItem.getString("price").equals("0") && !videoItem.getString("gift_price").equals("0")) {
                    itemHolder.buttonBackground.setBackgroundColor(greenColor);
                    itemHolder.buttonText.setText(MainActivity.helper.formatPrice(videoItem.getString("gift_price")));
                    itemHolder.walletNoteText.setVisibility(View.VISIBLE);
                    itemHolder.priceText.setVisibility(View.VISIBLE);
                    itemHolder.walletNoteText.setText("از کیف پول هدیه");
                    itemHolder.buttonLayout.setOnClickListener(new VideoItemClick(this, videoItem));
                } else if (!videoItem.getString("price").equals("0") && videoItem.getString("gift_price").equals("0")) {
                    itemHolder.buttonBackground.setBackgroundColor(greenColor);
                    itemHolder.buttonText.setText(MainActivity.helper.formatPrice(videoItem.getString("price")));
                    itemHolder.walletNoteText.setVisibility(View.GONE);
                    itemHolder.priceText.setVisibility(View.VISIBLE);
                    itemHolder.buttonLayout.setOnClickListener(new VideoListItemClickListener(this, videoItem));
                } else if (!videoItem.getString("price").equals("0") && !videoItem.getString("gift_price").equals("0")) {
                    itemHolder.buttonBackground.setBackgroundColor(greenColor);
                    itemHolder.buttonText.setText(MainActivity.helper.formatPrice(videoItem.getString("price")));
                    itemHolder.walletNoteText.setVisibility(View.GONE);
                    itemHolder.priceText.setVisibility(View.VISIBLE);
                    itemHolder.buttonLayout.setOnClickListener(new VideoPriceClickListener(this, videoItem));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks up the eight row views once per inflated row; the casts assume row_videolist
         * declares these view types for these ids.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public AutofitTextView titleText;
            public TextView dateText, priceText, buttonText, walletNoteText;
            public MaterialIconView buttonIcon;
            public LinearLayout buttonBackground;
            public ElasticLayout buttonLayout;

            public VideoViewHolder(View itemView) {
                super(itemView);
                titleText = (AutofitTextView) itemView.findViewById(R.id.row_videolist_title);
                dateText = (TextView) itemView.findViewById(R.id.row_videolist_date);
                buttonIcon = (MaterialIconView) itemView.findViewById(R.id.row_videolist_btnicon);
                buttonText = (TextView) itemView.findViewById(R.id.row_videolist_btntext);
                walletNoteText = (TextView) itemView.findViewById(R.id.row_videolist_btntext2);
                priceText = (TextView) itemView.findViewById(R.id.row_videolist_btnprice);
                buttonBackground = (LinearLayout) itemView.findViewById(R.id.row_videolist_btnback);
                buttonLayout = (ElasticLayout) itemView.findViewById(R.id.row_videolist_btnmain);
            }
        }
    }

}
