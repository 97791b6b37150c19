/*
 * Drives the home tab: onCreateView inflates the layout, fills the profile header from
 * MainActivity.preferences and loads the avatar with Glide. It then queues three network calls:
 * sliders (GET), user lessons (POST) and profile (POST). Each call hands its response to a
 * listener object built with this fragment. SliderAdapter and MainListAdapter turn a JSONArray of
 * JSON strings into pager pages and grid rows, and skip binding for an entry that fails to parse.
 * RtlGridLayoutManager forces a right-to-left grid.
 */
package com.pelsatec.amoozeshmelli.Fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import support.network.RequestQueues;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestBuilder;

import app.ui.AuthJsonRequest;
import app.ui.ColorFilterListener;
import app.ui.ErrorResponseLogger;
import app.ui.LessonsErrorListener;
import app.ui.LessonsResponseListener;
import app.ui.NoopErrorListener2;
import app.ui.ProfileResponseHandler;
import app.ui.SliderResponseHandler;
import app.ui.SubjectClickListener;
import app.ui.SwitchToLessonsTabListener;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.tickets;
import com.pelsatec.amoozeshmelli.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

public class Tab_home extends Fragment {

    /**
     * Static, so these are shared by every instance and reassigned to the newest views on each
     * onCreateView call.
     */
    public static TextView fullNameText,cityGradeText,walletBalanceText,walletGiftBalanceText;
    public static ImageView profileImage;
    public static String lessonsJson = "";
    public ViewPager slidePager;
    /**
     * Eight colour resources repeated five times, giving 40 entries; index i and i+8 hold the same
     * colour, e.g. entries 0, 8, 16, 24 and 32 are all R.color.banafsh.
     */
    public int[] colorPalette = {R.color.banafsh, R.color.sabz3, R.color.Abi3, R.color.ghermez, R.color.soorati, R.color.tire0, R.color.firoozei1, R.color.narenji,
            R.color.banafsh, R.color.sabz3, R.color.Abi3, R.color.ghermez, R.color.soorati, R.color.tire0, R.color.firoozei1, R.color.narenji,
            R.color.banafsh, R.color.sabz3, R.color.Abi3, R.color.ghermez, R.color.soorati, R.color.tire0, R.color.firoozei1, R.color.narenji,
            R.color.banafsh, R.color.sabz3, R.color.Abi3, R.color.ghermez, R.color.soorati, R.color.tire0, R.color.firoozei1, R.color.narenji,
            R.color.banafsh, R.color.sabz3, R.color.Abi3, R.color.ghermez, R.color.soorati, R.color.tire0, R.color.firoozei1, R.color.narenji};

    public View rootView;

    public RecyclerView mainList;
    public NestedScrollView mainScroll;
    public LinearLayout homeHeader;
    public ProgressBar listProgress;

    public Timer timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle; the value read is not stored.
        getArguments().getInt("position");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the host attaches the returned view itself.
        rootView = inflater.inflate(R.layout.tab_home, container, false);

        fullNameText = rootView.findViewById(R.id.tab_home_fullname);
        profileImage = rootView.findViewById(R.id.tab_home_proimg);
        cityGradeText = rootView.findViewById(R.id.tab_home_citygrade);
        walletBalanceText = rootView.findViewById(R.id.tab_home_wallet_balance);
        walletGiftBalanceText = rootView.findViewById(R.id.tab_home_wallet_balancegift);
        slidePager = rootView.findViewById(R.id.tab_home_slide_pager);
        mainList = rootView.findViewById(R.id.tab_home_mainlist);
        listProgress = rootView.findViewById(R.id.tab_home_mainlist_prg);
        mainScroll = rootView.findViewById(R.id.tab_home_mainscroll);
        homeHeader = rootView.findViewById(R.id.tab_home_header);

        // The saved image name is appended to the media URL, with "-" when none is saved; the
        // local avatar shows while loading and on failure, and the image is resized to 150×150.
        com.bumptech.glide.Glide.with(getActivity()).load("http://media.example/users/images/" + MainActivity.preferences.getString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "-"))
                .placeholder(R.drawable.avatar_tmp1)
                .override(150, 150)
                .error(R.drawable.avatar_tmp1)
                .into(profileImage);
        // Header text comes from saved preferences, so it shows the last stored values before the
        // profile request answers; a missing key shows a single space.
        fullNameText.setText(MainActivity.preferences.getString("a2nc9wbc82u7cvwu7fb5ignrid", " "));
        cityGradeText.setText(MainActivity.preferences.getString("jhgftrfeyd73rfr7t3fydu8ygw", " "));
        walletBalanceText.setText(MainActivity.helper.formatPrice(MainActivity.preferences.getString("nvbe73524wdyc8rgto95ht9h6it", " ")));
        walletGiftBalanceText.setText(MainActivity.helper.formatPrice(MainActivity.preferences.getString("zasqe243dey36rwdfwdw7tdw", " ")));

        // Requests run asynchronously, so the order they are queued in does not fix the order in
        // which their responses arrive.
        loadSliders();
        loadUserLessons();

        NoopErrorListener2 errorListener = new NoopErrorListener2();
        ProfileResponseHandler profileResponseHandler = new ProfileResponseHandler(Tab_home.this);
        AuthJsonRequest profileRequest = new AuthJsonRequest(Tab_home.this, Request.Method.POST, "https://api.service.example/api/v2/profile", profileResponseHandler, errorListener);
        // Volley caching is off, so every view creation fetches the profile from the server
        // instead of reusing a cached reply.
        profileRequest.setShouldCache(false);
        RequestQueues.newQueue(getActivity()).add(profileRequest);

        homeHeader.setOnClickListener(new SwitchToLessonsTabListener(this));

        return rootView;
    }

    /**
     * Shows the list spinner, then posts to user_lessons with the saved bearer token; both
     * listeners receive this fragment, and nothing in this method hides the spinner again.
     */
    public final void loadUserLessons() {

        Log.e("user_lessons", "start get");
        listProgress.setVisibility(View.VISIBLE);
        StringRequest apiRequest = new StringRequest(Request.Method.POST, "https://api.service.example/api/v2/user_lessons",
                new LessonsResponseListener(this),
                new LessonsErrorListener(this)
        ) {
            // Headers are rebuilt for each request, so the most recently saved token is sent; with
            // no saved token the header becomes "Bearer -".
            @Override
            public Map<String, String> getHeaders()   {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                return headers;
            }
        };
        RequestQueues.newQueue(getActivity()).add(apiRequest);
    }

    /**
     * Uses the same header scheme as loadUserLessons but with GET; failures only reach
     * ErrorResponseLogger, and no progress view is shown.
     */
    public final void loadSliders() {
        Log.e("get_slider", "start get");
        StringRequest apiRequest = new StringRequest(Request.Method.GET, "https://api.service.example/api/v2/sliders",
                new SliderResponseHandler(this),
                new ErrorResponseLogger()
        ) {
            @Override
            public Map<String, String> getHeaders()   {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                return headers;
            }
        };
        RequestQueues.newQueue(getActivity()).add(apiRequest);

    }

    /**
     * One pager page per entry in slides. Pages are inflated into container in instantiateItem and removed in destroyItem.
     */
    public class SliderAdapter extends androidx.viewpager.widget.PagerAdapter {
        /**
         * Each element is read as a string and parsed into a JSONObject per page, which needs
         * "url" and may carry "action".
         */
        public JSONArray slides;

        public SliderAdapter(JSONArray slides) {
            this.slides = slides;
        }

        /**
         * The cast requires row_main_slider's root to be a LinearLayout, the same object instantiateItem
         * returns. Otherwise this throws ClassCastException.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            (container).removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            return slides.length();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Needs the fragment to be attached, since the inflater comes from getActivity().
            LayoutInflater layoutInflater = Tab_home.this.getActivity().getLayoutInflater();
            @SuppressLint("ResourceType") View view = layoutInflater.inflate(R.layout.row_main_slider, container, false);
            ImageView slideImage = (ImageView) view.findViewById(R.id.row_main_slider_img);

            try {
                // A bad entry or a missing "url" throws JSONException and is caught below; the
                // page is still added, but with no image and no click handler.
                JSONObject slide = new JSONObject(slides.getString(position));
                com.bumptech.glide.Glide.with(Tab_home.this.getActivity()).load(slide.getString("url"))
                        .placeholder(R.drawable.slider_place)
                        .error(R.drawable.slider_place)
                        .into(slideImage);

                slideImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            // Only the action "ticket" opens the tickets screen; other values do
                            // nothing, and a missing "action" key throws and is logged.
                            if(slide.getString("action").equals("ticket")) {
                                Tab_home.this.getActivity().startActivity(new Intent(Tab_home.this.getActivity(), tickets.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            (container).addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object returned by instantiateItem, so identity comparison is
            // enough.
            return view == ((LinearLayout) object);
        }
    }


    /**
     * Binds each JSON string element to a grid row: the title, the image from "url", and a click
     * handler.
     */
    public class MainListAdapter extends RecyclerView.Adapter {

        public JSONArray items;
        /**
         * The same object as Tab_home.this, exposed as a field.
         */
        public final Tab_home fragment = Tab_home.this;

        public MainListAdapter(JSONArray items) {

                this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.length();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            @SuppressLint("ResourceType") View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_main_list, parent, false);

            return new MainListViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            MainListViewHolder vh = (MainListViewHolder) holder;

            try {
                // If parsing or a key lookup fails, the catch below leaves a recycled holder
                // showing its previous row.
                final JSONObject item = new JSONObject(items.getString(position));

                vh.titleView.setText(item.getString("title"));
                Log.e("picpic", item.getString("url"));
                // While loading shows blank, on error shows placeholder11, and is resized to
                // 200×200.
                RequestBuilder<android.graphics.drawable.Drawable> imageRequest = com.bumptech.glide.Glide.with(Tab_home.this.getActivity()).load(item.getString("url"))
                        .placeholder(R.drawable.blank)
                        .error(R.drawable.placeholder11)
                        .override(200, 200);
                // The listener is attached before into(), because into() starts the load.
                imageRequest.listener(new ColorFilterListener(this, position));
                imageRequest.into(vh.imageView);
                // The parsed item and its position go to the listener, so a click does not need to
                // re-read the array.
                vh.itemView.setOnClickListener(new SubjectClickListener(this, item, position));
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        public class MainListViewHolder extends RecyclerView.ViewHolder {
            public AutofitTextView titleView;
            public ImageView imageView;

            public MainListViewHolder(View itemView) {
                super(itemView);

                titleView = (AutofitTextView) itemView.findViewById(R.id.row_main_list_label);
                imageView = (ImageView) itemView.findViewById(R.id.row_main_list_img);

            }
        }
    }

    /**
     * GridLayoutManager whose isLayoutRTL always returns true.
     */
    public class RtlGridLayoutManager extends GridLayoutManager {
        public RtlGridLayoutManager(android.content.Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean isLayoutRTL() {
            return true;
        }
    }

}
