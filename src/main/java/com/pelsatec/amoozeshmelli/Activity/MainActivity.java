/*
 * Sets up the app's main screen: a pager of five fragment tabs driven by a NavigationTabBar, a
 * splash area that shows the app version, and the exit-on-double-back behaviour. onCreate calls
 * initMainScreen to fill the static fields (preferences, colours, views, adapter), then
 * setupTabModels, which reads those statics to build the tab bar. It then asks Firebase for a
 * messaging token, and may fetch intro data over Volley depending on two stored preference values.
 * onResume rebuilds the screen whenever the launching intent carries status "1". Most state is
 * static, so it is shared by every instance of the activity and outlives any one of them.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import support.network.RequestQueues;

import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.Request;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.listeners.IgnoreTaskResultListener;
import app.listeners.FirebaseTokenSaveListener;
import app.listeners.IntroErrorHandler;
import app.listeners.IntroResponseListener;
import app.listeners.MainActivityAuthorizedRequest;

import app.ui.AdsFragment;
import app.ui.ProfileFragment;
import app.ui.QuizTabFragment;
import app.ui.ShopFragment;

import app.signout.AlertHelper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.R;
import com.pelsatec.amoozeshmelli.Utils.CustomViewPager;

import devlight.io.library.ntb.NavigationTabBar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    public static CustomViewPager mainPager;
    public static ArrayList<NavigationTabBar.Model> tabModels;
    public static NavigationTabBar tabBar;
    public static MainPagerAdapter pagerAdapter;
    public static LinearLayout splashView;
    public static TextView splashVersion;
    /**
     * These colours are read from resources in initMainScreen and used by setupTabModels as the
     * tab colours, so they stay zero until initMainScreen has run.
     */
    public static int banafsh;
    public static int Abi, Ghermez;
    /**
     * Back-press state: 0 means no recent press and 1 means a press within the last three seconds.
     * Being static, it survives activity recreation.
     */
    public static int exit;
    public static SharedPreferences preferences;
    public static AlertHelper helper;
    /**
     * These typefaces are loaded per instance from assets; only initMainScreen assigns them in the
     * code shown.
     */
    public Typeface sansTypeface, MediumTypeface;
    /**
     * Holds the most recently created MainActivity, assigned in onCreate.
     */
    public static Context context;

    /**
     * Called from onCreate, and again from onResume when status is "1". Each call replaces the
     * static preferences, helper, colours, view references and pager adapter with fresh ones.
     */
    public final void initMainScreen() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        preferences = getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);
        helper = new AlertHelper(this);
        banafsh = getResources().getColor(R.color.banafsh);
        Ghermez = getResources().getColor(R.color.ghermez);
        Abi = getResources().getColor(R.color.Abi2);
        sansTypeface = Typeface.createFromAsset(getAssets(), "fonts/sans.ttf");
        MediumTypeface = Typeface.createFromAsset(getAssets(), "fonts/Medium.ttf");
        mainPager = findViewById(R.id.main_pager);
        tabBar = findViewById(R.id.main_tab1);
        splashView = findViewById(R.id.main_splashview);
        splashVersion = findViewById(R.id.main_splash_vername);
        // If the package lookup fails, the stack trace is printed and the version label keeps its
        // layout text.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            splashVersion.setText("نسخه " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This token request only registers a listener that ignores the result. onCreate makes a
        // second request whose listener saves the token.
        Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
        tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, IgnoreTaskResultListener.INSTANCE);
        // With five pages, a limit of five keeps every tab's fragment alive once it has been
        // created, so switching tabs does not rebuild them.
        mainPager.setOffscreenPageLimit(5);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mainPager.setAdapter(pagerAdapter);
        // Converts 4 dp to pixels for the current screen. For example, at density 2.0 this gives
        // 8.0, which is cast to 8 px; the cast truncates any fraction.
        int pageMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mainPager.setPageMargin(pageMarginPx);
        tabBar.setViewPager(mainPager);
        mainPager.setCurrentItem(5);
    }

    @Override
    public void onBackPressed() {
        // a second back press within three seconds exits the app
        switch (exit) {
            case 0:
                Toast.makeText(getApplicationContext(), "برای خروج از برنامه مجدد روی کلید بازگشت کلیک کنید", Toast.LENGTH_LONG).show();
                exit = 1;
                // The Handler is bound to the looper of the calling thread, which is the main
                // thread here. It resets the flag after 3000 ms, so a press at 0 s followed by one
                // at 2 s exits, while a second press at 4 s shows the toast again.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exit = 0;
                    }
                }, 3000);
                break;
            // A second press while the flag is still 1 calls ExitHelper.exitApp.
            case 1:
                ExitHelper.exitApp();
                break;
            default:
        }
    }

    /**
     * The models are added in pager order, so tab index i matches adapter position i: ads 0,
     * profile 1, shop 2, quiz 3, home 4. Reordering one side without the other mismatches the tabs
     * and pages.
     */
    public static void setupTabModels(Context context) {
        tabModels = new ArrayList<>();
        NavigationTabBar.Model.Builder tabBuilder = new NavigationTabBar.Model.Builder(
                context.getResources().getDrawable(R.drawable.ads), Ghermez);
        tabBuilder.selectedIcon(context.getResources().getDrawable(R.drawable.ads));
        tabBuilder.title = "تبلیغات";
        tabModels.add(new NavigationTabBar.Model(tabBuilder));
        tabBuilder = new NavigationTabBar.Model.Builder(context.getResources().getDrawable(R.drawable.account), banafsh);
        tabBuilder.selectedIcon(context.getResources().getDrawable(R.drawable.account2));
        tabBuilder.title = "پروفایل";
        // Assigns the badge text "1" to the profile tab model.
        tabBuilder.badgeTitle = "1";
        tabModels.add(new NavigationTabBar.Model(tabBuilder));
        tabBuilder = new NavigationTabBar.Model.Builder(context.getResources().getDrawable(R.drawable.shop), Abi);
        tabBuilder.selectedIcon(context.getResources().getDrawable(R.drawable.shop2));
        tabBuilder.title = "فروشگاه";
        tabModels.add(new NavigationTabBar.Model(tabBuilder));
        tabBuilder = new NavigationTabBar.Model.Builder(context.getResources().getDrawable(R.drawable.quiz), banafsh);
        tabBuilder.selectedIcon(context.getResources().getDrawable(R.drawable.quiz2));
        tabBuilder.title = "آزمون ساز";
        tabModels.add(new NavigationTabBar.Model(tabBuilder));
        tabBuilder = new NavigationTabBar.Model.Builder(
                context.getResources().getDrawable(R.drawable.home), banafsh);
        tabBuilder.selectedIcon(context.getResources().getDrawable(R.drawable.home2));
        tabBuilder.title = "خانه";
        tabModels.add(new NavigationTabBar.Model(tabBuilder));
        // Sets the tab typeface from the asset path, then installs the five models.
        tabBar.setTypeface("fonts/Heavy.ttf");
        tabBar.setModels(tabModels);
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position. Each
     * fragment receives its own position in its arguments under the key "position".
     */
    public static class MainPagerAdapter extends FragmentPagerAdapter {
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                Fragment fragment = new AdsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            } else if (position == 1) {
                Fragment fragment = new ProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            } else if (position == 2) {
                Fragment fragment = new ShopFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            } else if (position == 3) {
                Fragment fragment = new QuizTabFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            } else if (position == 4) {
                Fragment fragment = new Tab_home();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            } else {
                // Any position above 4 also gets a Tab_home, with that position in its arguments.
                Fragment fragment = new Tab_home();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            // Keep in step with the number of tab models and with the branches in getItem.
            return 5;
        }

        /**
         * Every page returns an empty title; the tab bar supplies the visible titles.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        public MainPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // initMainScreen must come first, since it sets preferences, tabBar and the colours used by
        // setupTabModels and by the check below.
        initMainScreen();
        setupTabModels(this);
        // Once the token task completes, FirebaseTokenSaveListener receives it on the main thread.
        Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
        tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, FirebaseTokenSaveListener.INSTANCE);
        // A missing first key counts as "0" and a missing second key counts as "out". So the intro
        // request is sent only when the first value is absent or "0" and the second value is
        // exactly "comp".
        if (preferences.getString("vdg81bwo2nfiyppppppooeiiwuwyweedaas", "0").equals("0") &&
                preferences.getString("bcrws5428867574ehbeyrhjt664hyy7", "out").equals("comp")) {
            String url = "https://api.edu-portal.example/api/v2/get/intro";
            Log.e("intro", url);
            Request request = new MainActivityAuthorizedRequest(this, Request.Method.GET,
                    url, new IntroResponseListener(this), IntroErrorHandler.INSTANCE);
            // Caching is turned off, so each qualifying launch makes a new network request. The
            // request goes on a queue newly obtained from RequestQueues.newQueue.
            request.setShouldCache(false);
            RequestQueues.newQueue(this).add(request);
        }
    }

    /**
     * Wraps the base context with ViewPump before the activity uses it, so inflated views pass
     * through ViewPump's interceptors.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Throws if the intent has no extras or no "status" string. The empty catch swallows
            // that, so a plain launch leaves the screen unchanged.
            String checking = getIntent().getExtras().getString("status");
            if (checking.equals("1")) {
                initMainScreen();
                setupTabModels(this);
                // Removing the extra stops the next onResume from rebuilding the screen again for
                // the same intent.
                getIntent().removeExtra("status");
            }
        } catch (Exception e) {

        }
    }
}
