/*
 * Runs the phone-number sign-in screen as a small state machine whose current step is kept in
 * shared preferences. A stored "out" shows phone entry with the device's phone-number hint picker,
 * "code" shows entry of a 4-digit SMS code, and "comp" goes straight to MainActivity. requestLogin
 * posts the typed number through LoginPhoneRequest. showCodeEntry saves the number and the "code"
 * step, then a text watcher passes the code to verifySmsCode once four characters are typed or
 * filled in by onOtpReceived. The SMS Retriever and a broadcast receiver deliver codes, a
 * one-second Timer counts down before the resend link is armed, and each onResume asks for the
 * profile when a stored bearer token exists.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;
import app.listeners.LoginPhoneRequest;
import app.listeners.LoginResponseListener;
import app.listeners.GetProfileListener;
import app.listeners.GetLoginDataListener;
import app.listeners.LoginErrorListener;
import app.listeners.LoginErrorListener2;
import app.listeners.EmptyClickListener;
import app.listeners.LoginSubmitClickListener;
import app.listeners.LoginBackClickListener;
import app.listeners.LoginVerifyResponseListener;
import app.listeners.LoginFailureListener;
import app.listeners.LogoutClickListener;
import app.signout.AlertHelper;
import app.upload.SmsListener;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelsatec.amoozeshmelli.R;
import com.pelsatec.amoozeshmelli.Utils.SmsBroadcastReceiver;
import com.skydoves.elasticviews.ElasticButton;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;

import me.grantland.widget.AutofitTextView;

/**
 * The Play services connection callbacks are empty here; SmsListener is what lets
 * SmsBroadcastReceiver hand a received code back through onOtpReceived.
 */
public class Login extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks, SmsListener, GoogleApiClient.OnConnectionFailedListener {

    public ElasticButton loginButton;
    public ElasticButton signupButton;
    public EditText phoneInput;
    public AutofitTextView statusText;
    public AutofitTextView resendText;

    public SharedPreferences prefs;
    /**
     * Number being signed in, shared by requestLogin, showCodeEntry (which saves it) and
     * verifySmsCode (which sends it); it is reloaded from preferences at startup so the code step
     * survives a restart.
     */
    public String phoneNumber = "";
    public AlertHelper alertHelper;

    public Timer countdownTimer;
    /**
     * The starting value is never displayed: showPhoneEntry and showCodeEntry both reset it to 60
     * before any countdown runs.
     */
    public int resendCountdown = 10;
    public ProgressBar progressBar;
    public SmsBroadcastReceiver smsReceiver;

    public GoogleApiClient apiClient;

    /**
     * Ties the hint picker launch in onCreate to its result in onActivityResult; both sides read
     * this field.
     */
    public int credentialRequestCode = 5639;
    /** The code-entry watcher and the field's phone hint, so that phone entry can drop the one and restore the other. */
    public TextWatcher codeWatcher;
    public CharSequence phoneHint;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        // Lets the window's layout extend beyond the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        loginButton = (ElasticButton) findViewById(R.id.login_btnlogin);
        signupButton = (ElasticButton) findViewById(R.id.login_btnsignup);
        phoneInput = (EditText) findViewById(R.id.login_user);
        // Captured before showCodeEntry replaces the hint, so showPhoneEntry can put the original
        // back.
        phoneHint = phoneInput.getHint();
        statusText = (AutofitTextView) findViewById(R.id.login_status);

        resendText = (AutofitTextView) findViewById(R.id.login_dontsend_sms);
        progressBar = (ProgressBar) findViewById(R.id.login_prog);


        alertHelper = new AlertHelper(Login.this);


        // check auth
        prefs = getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);
        // Defaults to empty; in the "code" step this restores the number saved by showCodeEntry,
        // so verifySmsCode posts the right phone.
        phoneNumber = prefs.getString("jjg873gsvsct94hhgwe243dect", "");


        float scale = getResources().getDisplayMetrics().density;
        // Converts 12dp to pixels with rounding; at density 2.0 this is 12*2+0.5 = 24.5, truncated
        // to 24.
        int dpAsPixels = (int) (12 * scale + 0.5f);
        phoneInput.setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);


        // Logs the stored step with a distinct default, so a missing value stands out in the log.
        Log.e("exception", prefs.getString("bcrws5428867574ehbeyrhjt664hyy7", "out---"));
        // The stored step picks the start screen, and a missing value counts as "out"; any other
        // value opens none of the three flows and only runs the token request below.
        if (prefs.getString("bcrws5428867574ehbeyrhjt664hyy7", "out").equals("out")) {
            smsReceiver = new SmsBroadcastReceiver();
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addConnectionCallbacks(this);

            // Client id 0 with this activity makes Play services connect and disconnect the client
            // with the activity lifecycle and report failures to onConnectionFailed.
            builder.enableAutoManage(this, 0, this);
            builder.addApi(Auth.CREDENTIALS_API);
            apiClient = builder.build();

            smsReceiver.listener = this;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            // Registered on the application context, so it outlives this activity; Android 13 and
            // later require an export flag for runtime receivers, and this broadcast comes from
            // Play services.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) getApplicationContext().registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            else getApplicationContext().registerReceiver(smsReceiver, intentFilter);



            CredentialPickerConfig cpc = new CredentialPickerConfig.Builder().setShowCancelButton(true).build();
            HintRequest hintRequest = new HintRequest.Builder().setHintPickerConfig(cpc).setPhoneNumberIdentifierSupported(true).build();
            // The picker lists the device's phone numbers; the chosen one returns through
            // onActivityResult under credentialRequestCode.
            PendingIntent pendingIntent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);

            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), credentialRequestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                // If the picker cannot start, the number can still be typed by hand.
                e.printStackTrace();
            }


            // Started before any code is requested so the retriever is already listening when the
            // SMS arrives.
            startSmsRetriever();
            showPhoneEntry();
        }else if (prefs.getString("bcrws5428867574ehbeyrhjt664hyy7", "out").equals("code")) {
            // Same client and receiver setup as the "out" branch but without the hint picker,
            // since the number is already stored.
            smsReceiver = new SmsBroadcastReceiver();
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addConnectionCallbacks(this);

            builder.enableAutoManage(this, 0, this);
            builder.addApi(Auth.CREDENTIALS_API);
            apiClient = builder.build();

            smsReceiver.listener = this;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) getApplicationContext().registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            else getApplicationContext().registerReceiver(smsReceiver, intentFilter);

            showCodeEntry();

        }else if (prefs.getString("bcrws5428867574ehbeyrhjt664hyy7", "out").equals("comp")) {
            startActivity(new Intent(Login.this, MainActivity.class));
            // Finishing removes this screen from the back stack.
            finish();
        }

        // Requested on every start whatever the step; LoginResponseListener receives the result on
        // the main thread.
        Task<String> task= FirebaseMessaging.getInstance().getToken();
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD,new LoginResponseListener(this));
    }
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to views this activity
        // inflates.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    public void startSmsRetriever() {
        // The SMS Retriever watches for a matching message for a limited time and delivers it as
        // the SMS_RETRIEVED broadcast that smsReceiver catches; both outcomes of starting it are
        // only logged.
        Task<Void> retrieverTask = SmsRetriever.getClient(this).startSmsRetriever();
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        retrieverTask.addOnSuccessListener(mainExecutor, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Log.e("SMS Retriever starts", "SMS Retriever starts");
            }
        });
        retrieverTask.addOnFailureListener(mainExecutor, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("SMS Retriever starts", "ERROR");
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,(data));
        // Cancelling the picker gives a result other than RESULT_OK, leaving the field empty for
        // manual entry.
        if(requestCode == credentialRequestCode && resultCode == RESULT_OK){
            Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);

            // Turns the international prefix into a leading zero, e.g. +981234567890 becomes
            // 01234567890, 11 characters, which requestLogin accepts; the request is sent at once.
            phoneInput.setText(credential.getId().replace("+98", "0"));

            requestLogin();
        }
    }




    @Override
    public void onConnected(Bundle connectionHint) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    @Override
    public void onOtpReceived(String otp) {
        // In the code step this fires codeWatcher, so a 4-character code is verified with no tap;
        // in the phone step it only fills the field.
        phoneInput.setText(otp);
    }

    /**
     * Needs phoneNumber to hold the number the code was sent to; the response goes to
     * LoginVerifyResponseListener and errors to LoginErrorListener2.
     */
    public final void verifySmsCode(final String code) {
        progressBar.setVisibility(View.VISIBLE);
        loginButton.setText("لطفا صبر کنید ...");


        Request apiRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, "https://api.app-backend.example/api/v2/verify_sms", new LoginVerifyResponseListener(Login.this), new LoginErrorListener2(Login.this)){

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("phone", phoneNumber);
                // Volley form-encodes these as the POST body.
                params.put("code", code);

                return params;
            }
        };
        // 10 second timeout and no retries, so each verification is sent once.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
        apiRequest.setShouldCache(false);
        support.network.RequestQueues.newQueue(this).add(apiRequest);
    }

    public final void requestLogin() {
        phoneNumber = phoneInput.getText().toString();
        // Accepts 11 characters (local form starting with 0) or 13 (for example +98 and ten
        // digits); only the length is checked, not the characters.
        if (phoneNumber.length() != 11 && phoneNumber.length() != 13) {
            statusText.setText("شماره همراه صحیح وارد نشده است");
        } else {
            progressBar.setVisibility(View.VISIBLE);
            alertHelper.hideKeyboard(Login.this);
            loginButton.setText("لطفا صبر کنید ...");


            // Method 1 is Volley's POST; the result goes to GetLoginDataListener or
            // LoginErrorListener.
            LoginPhoneRequest loginPhoneRequest = new LoginPhoneRequest(Login.this, 1, "https://api.app-backend.example/api/v2/login", new GetLoginDataListener(Login.this), new LoginErrorListener(Login.this));
            // 15 second timeout and no retries, so a tap sends the request at most once.
            loginPhoneRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1));
            loginPhoneRequest.setShouldCache(false);
            support.network.RequestQueues.newQueue(this).add(loginPhoneRequest);
        }
    }



    public final void fetchProfile() {
        // Skipped when the stored token is 6 characters or fewer, including the empty default;
        // since onResume calls this, the profile is requested each time the screen returns to the
        // front.
        if (prefs.getString("bcvxcsdf374yrhdczsq327t9087gav", "").length()>6) {

            Request apiRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, "https://api.app-backend.example/api/v2/profile", new GetProfileListener(Login.this), new LoginFailureListener(Login.this)) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();

                    headers.put("Accept", "application/json");

                    headers.put("Authorization", "Bearer " + prefs.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));



                    // The stored messaging token goes in a custom Firebase header; anything 5
                    // characters or shorter, including the "-" default, is sent as "-".
                    String firebaseToken = prefs.getString("hhfy328wgfhg94ywfxcywy3twff83gdgwuifg", "-");
                    if (firebaseToken.length()>5) {
                        headers.put("Firebase", firebaseToken);

                    } else {
                        headers.put("Firebase", "-");
                    }


                    return headers;
                }
            };


            // Keeps Volley's default retry policy, unlike the login and verify requests.
            apiRequest.setShouldCache(false);
            support.network.RequestQueues.newQueue(this).add(apiRequest);
        }
    }




    /**
     * Puts the screen in phone entry, both at startup and when coming back from code entry.
     */
    public final void showPhoneEntry() {
        loginButton.setText("ورود");


        resendText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        countdownTimer = new Timer();
        phoneNumber = "";


        resendCountdown = 60;


        // In this step the main button is handled by LoginBackClickListener.
        loginButton.setOnClickListener(new LoginBackClickListener(Login.this));
        // Back from code entry (the resend link): without this, typing the 4th digit of a phone
        // number would be sent as an SMS code, and the hint would still ask for the code.
        if (codeWatcher != null) {
            phoneInput.removeTextChangedListener(codeWatcher);
            phoneInput.setHint(phoneHint);
        }



        float scale = getResources().getDisplayMetrics().density;
        final int dpAsPixels = (int) (12 * scale + 0.5f);
        final int dpAsPixels6 = (int) (6 * scale + 0.5f);




        // This watcher is not kept in a field and never removed, so it stays on the field during
        // code entry next to codeWatcher; both apply the same sizing.
        phoneInput.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }



            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {

                // Eleven characters is a full local number, so the keyboard is hidden; a
                // 13-character number leaves it open.
                if (phoneInput.getText().toString().length() == 11){
                    alertHelper.hideKeyboard(Login.this);
                }



                // An empty field shows the hint at 14sp with 12dp padding, typed text is 20sp with
                // 6dp padding, e.g. 12 px at density 2.0.
                if (phoneInput.getText().toString().length() == 0) {

                    phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    phoneInput.setPadding(dpAsPixels,dpAsPixels,dpAsPixels,dpAsPixels);

                } else {
                    phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    phoneInput.setPadding(dpAsPixels6,dpAsPixels6,dpAsPixels6,dpAsPixels6);
                }

            }
        });
    }

    public final void showCodeEntry() {
        // commit writes synchronously, so a restart right after this reopens code entry for the
        // same number.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("bcrws5428867574ehbeyrhjt664hyy7", "code");
        editor.putString("jjg873gsvsct94hhgwe243dect", phoneNumber);
        editor.commit();


        phoneInput.setHint("کد 4 رقمی");
        phoneInput.setGravity(Gravity.CENTER);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Cleared before codeWatcher is attached, so this empty text never triggers verification.
        phoneInput.setText("");


        loginButton.setText("بررسی کد");
        signupButton.setVisibility(View.GONE);


        statusText.setText("کد فعالسازی به  " + phoneNumber + " ارسال شد.");

        // Restarted for each code sent, since the retriever listens only for a limited time.
        startSmsRetriever();


        // The resend link does nothing until the countdown ends.
        resendText.setOnClickListener(EmptyClickListener.instance);
        resendText.setVisibility(View.VISIBLE);
        countdownTimer = new Timer();
        resendText.setAlpha(0.3f);
        resendCountdown = 60;
        // Ticks every second on the Timer's own thread, posting view changes to the UI thread;
        // values run 60, 59 … 0, so after 61 ticks, about a minute, the link gets
        // LogoutClickListener and the timer is cancelled. The label reads resendCountdown when the
        // posted runnable runs, possibly after the decrement.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resendText.setText("در صورت دریافت نکردن پیامک بعد از " + resendCountdown + " ثانیه اینجا کلیک کنید ");
                    }
                });
                if (resendCountdown == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            resendText.setAlpha(1f);
                            countdownTimer.cancel();
                            resendText.setText("در صورت دریافت نکردن پیامک اینجا کلیک کنید");

                            resendText.setOnClickListener(new LogoutClickListener(Login.this));
                        }
                    });
                }
                resendCountdown--;
            }
        }, 0, 1000);
        statusText.setTextColor(getResources().getColor(R.color.tire0));


        float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (12 * scale + 0.5f);
        final int dpAsPixels6 = (int) (6 * scale + 0.5f);
        // Kept in codeWatcher so showPhoneEntry can detach it.
        phoneInput.addTextChangedListener(codeWatcher = new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {

                // Exactly four characters triggers verification, whether typed or set by
                // onOtpReceived; a fifth does not, and deleting back to four sends again.
                if (phoneInput.getText().toString().length() == 4) {
                    alertHelper.hideKeyboard(Login.this);
                    verifySmsCode(phoneInput.getText().toString());
                }

                if (phoneInput.getText().toString().length() == 0) {
                    phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    phoneInput.setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
                } else {
                    phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    phoneInput.setPadding(dpAsPixels6, dpAsPixels6, dpAsPixels6, dpAsPixels6);
                }




            }
        });

        // In this step the main button is handled by LoginSubmitClickListener.
        loginButton.setOnClickListener(new LoginSubmitClickListener(Login.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchProfile();

    }
}
