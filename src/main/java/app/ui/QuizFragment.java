/*
 * Lists quizzes and drives their purchase. onCreateView inflates the list and calls loadQuizzes at
 * once, which posts an authorized request whose results go to QuizResponseListener and
 * QuizCompleteListener. QuizAdapter binds each quiz object and picks its price text and click
 * listener from has_paid, is_locked, early_price, price and gift_price. showBuyDialog shows the
 * purchase dialog and hands the confirm tap to ConfirmDismissClick. buyQuiz posts the chosen
 * quiz_id, sending any error to RetryErrorListener with the id and title.
 */
package app.ui;

import android.graphics.Color;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import java.util.HashMap;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUtils;

import com.android.volley.toolbox.StringRequest;
import support.network.RequestQueues;
import com.android.volley.Request;

public class QuizFragment extends Fragment {

    public View rootView;
    public int accentColor;
    public RecyclerView recyclerView;
    public ImageView noDataImage;
    public TextView tryLabel;

    /**
     * Builds and shows the buy dialog. Mode "p" shows one price line and "n" shows price and
     * giftPrice on two lines. Any other mode leaves the price text empty, and a null mode throws
     * NullPointerException. Submit is handed quizId, title and the dialog.
     */
    public static void showBuyDialog(final QuizFragment fragment, String title, String price, String giftPrice, String quizId, String mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_buy_product, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The dialog has to be created before this call, because its window is passed in together
        // with Color.TRANSPARENT and the inflated view.
        ElasticCardView submitButton = (ElasticCardView) ApiUtils.findViewInWindow(Color.TRANSPARENT, dialog.getWindow(), view, R.id.dialog_buy_product_submit);
        AutofitTextView titleView = view.findViewById(R.id.dialog_buy_product_title);
        TextView priceView = view.findViewById(R.id.dialog_buy_product_price);
        TextView submitLabelView = view.findViewById(R.id.dialog_buy_product_submitlabel);
        TextView headerView = view.findViewById(R.id.dialog_buy_product_header);
        submitLabelView.setText("\u062e\u0631\u06cc\u0640\u0640\u0640\u062f \u0622\u0632\u0645\u0640\u0640\u0640\u0640\u0648\u0646");
        headerView.setText("\u062e\u0631\u06cc\u0640\u0640\u0640\u0640\u0640\u062f \u0622\u0632\u0645\u0640\u0640\u0640\u0640\u0640\u0640\u0648\u0646");
        titleView.setText(title);
        // Example: mode "n", price "50000" and giftPrice "10000" give a first line containing
        // formatPrice("50000") and a newline, then a second line containing formatPrice("10000").
        // Mode "p" never reads giftPrice.
        priceView.setText(mode.equals("p") ? ("\u0645\u0640\u0628\u0640\u0640\u0644\u063a \u067e\u06cc\u0634 \u06af\u0634\u0627\u06cc\u0634 : " + MainActivity.helper.formatPrice(price) + " تومان") : mode.equals("n") ? ("\u0645\u0640\u0628\u0640\u0640\u0644\u063a \u0627\u0635\u0640\u0640\u0640\u0640\u0644\u0640\u06cc : " + MainActivity.helper.formatPrice(price) + " تومان \n" + "مبلغ کیف پول هدیه : " + MainActivity.helper.formatPrice(giftPrice) + " تومان ") : "");
        submitButton.setOnClickListener(new ConfirmDismissClick(fragment, quizId, title, dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // As in the other tabs, a missing arguments bundle makes this throw NullPointerException.
        args.getInt("position");
        // The colour is read once here and reused by every bind. getActivity() is non-null because
        // onCreate runs after the fragment is attached.
        accentColor = getActivity().getResources().getColor(R.color.firoozei);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.quiz_jame, container, false);
        recyclerView = rootView.findViewById(R.id.quiz_jame_list);
        tryLabel = rootView.findViewById(R.id.quiz_jame_try);
        noDataImage = rootView.findViewById(R.id.quiz_jame_nodata);
        tryLabel.setOnClickListener(new RefreshClickListener(this));
        // The request starts before the view is returned. tryLabel must already be looked up at
        // this point, because loadQuizzes writes to it first.
        loadQuizzes();
        return rootView;
    }

    /**
     * Adapter over a JSONArray of quizzes. Each bind takes the element at position as a string and
     * parses it again into a JSONObject.
     */
    public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.QuizViewHolder> {

        public JSONArray items;
        // Outer fragment, reached by the row click listeners.
        public final QuizFragment quizFragment = QuizFragment.this;

        public QuizAdapter(JSONArray items) {
            this.items = items;
        }

        @Override
        public QuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ApiUtils.inflate(parent, R.layout.row_shop, parent, false);
            return new QuizViewHolder(view);
        }

        @Override
        public void onBindViewHolder(QuizViewHolder holder, int position) {

            // Hidden on every bind, so no row of this list shows the image frame.
            holder.imageFrame.setVisibility(View.GONE);

            try {
                // A missing key or wrong type throws JSONException, which is only printed. Any
                // view not yet set for this row keeps the text and click listener from the
                // holder's earlier bind.
                JSONObject quiz = new JSONObject(items.getString(position));
                holder.titleView.setText(quiz.getString("title"));
                holder.descView.setText("انتشار : " + quiz.getString("shamsi_quiz_date") + "               " + "مدت زمان آزمون: " + quiz.getString("quiz_time") + " دقیقه");
                // The accent colour and visibility are set again on every bind, because holders are
                // recycled and the paid and free branches change them.
                holder.priceView.setTextColor(accentColor);
                holder.priceLabelView.setTextColor(accentColor);
                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceLabelView.setVisibility(View.VISIBLE);
                // Branches are tested in order: paid first, then locked, then the unlocked price
                // cases. A paid quiz always opens through QuizOpenClickListener, whatever its
                // prices are.
                if (quiz.getBoolean("has_paid")) {
                    holder.priceView.setVisibility(View.GONE);
                    holder.priceLabelView.setText("خریداری شده!");
                    holder.priceLabelView.setTextColor(getActivity().getResources().getColor(R.color.tire0));
                    holder.itemView.setOnClickListener(new QuizOpenClickListener(this, quiz));
                } else if (quiz.getBoolean("is_locked")) {
                    // Locked quizzes are priced by early_price alone. Free is an exact string
                    // match, so "0" shows as free while "0.0" or "00" is formatted as a price.
                    if (quiz.getString("early_price").equals("0")) {
                        holder.priceView.setText("رایگان");
                        holder.priceView.setTextColor(getActivity().getResources().getColor(R.color.sabz2));
                        holder.priceLabelView.setVisibility(View.GONE);
                        holder.itemView.setOnClickListener(new PurchaseOfferClickListener(this, quiz));
                    } else {
                        holder.priceView.setText(MainActivity.helper.formatPrice(quiz.getString("early_price")));
                        holder.priceLabelView.setText("تومان (پیش گشایش) ");
                        holder.itemView.setOnClickListener(new PurchaseEarlyClickListener(this, quiz));
                    }
                } else {
                    // Unlocked quizzes combine price and gift_price. If both are "0" the quiz is
                    // free. If only price is "0", the gift_price amount is shown. If only
                    // gift_price is "0", price is shown. Otherwise both appear: price "30000" with
                    // gift_price "5000" falls through to the last branch.
                    if (quiz.getString("price").equals("0") && quiz.getString("gift_price").equals("0")) {
                        holder.priceView.setText("رایگان");
                        holder.priceView.setTextColor(getActivity().getResources().getColor(R.color.sabz2));
                        holder.priceLabelView.setVisibility(View.GONE);
                        holder.itemView.setOnClickListener(new PurchaseNormalClickListener(this, quiz));
                    } else if (quiz.getString("price").equals("0")) {
                        holder.priceView.setText(MainActivity.helper.formatPrice(quiz.getString("gift_price")));
                        holder.priceLabelView.setText("تومان(کیف پول هدیه)");
                        holder.itemView.setOnClickListener(new PurchaseGiftClickListener(this, quiz));
                    } else if (quiz.getString("gift_price").equals("0")) {
                        holder.priceView.setText(MainActivity.helper.formatPrice(quiz.getString("price")));
                        holder.priceLabelView.setText("تومان");
                        holder.itemView.setOnClickListener(new ProductClickListener(this, quiz));
                    } else {
                        // In this case the currency word is appended to the price view itself, so
                        // the label is free to show the gift amount.
                        holder.priceView.setText(MainActivity.helper.formatPrice(quiz.getString("price")) + " تومان");
                        holder.priceLabelView.setText("و " + MainActivity.helper.formatPrice(quiz.getString("gift_price")) + "تومان کیف پول هدیه");
                        holder.itemView.setOnClickListener(new PurchaseBundleClickListener(this, quiz));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // items must be non-null; an empty array gives zero rows.
            return items.length();
        }

        public class QuizViewHolder extends RecyclerView.ViewHolder {

            public CircleView imageFrame;
            public TextView titleView;
            public TextView priceView;
            public TextView priceLabelView;
            public AutofitTextView descView;

            public QuizViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.row_shop_title);
                priceView = itemView.findViewById(R.id.row_shop_price);
                descView = itemView.findViewById(R.id.row_shop_des);
                priceLabelView = itemView.findViewById(R.id.row_shop_price_label);
                imageFrame = itemView.findViewById(R.id.row_shop_imgframe);
            }
        }
    }

    /**
     * Posts quiz_id with the Accept and Authorization headers. Success goes to
     * BuyQuizResponseListener, and any failure goes to RetryErrorListener, which is given the same
     * id and title.
     */
    public final void buyQuiz(final String id, final String title) {
        Log.e("piiiid", id);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.lessons-portal.example/api/v2/buy_quiz", new BuyQuizResponseListener(this), new RetryErrorListener(this, id, title)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = ApiUtils.newHeaderMap("Accept", "application/json");
                // The token is read from the key the login stored it under, with "Bearer " in front.
                headers.put("Authorization", ApiUtils.appendPreference(MainActivity.preferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", new StringBuilder().append("Bearer ")));
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                // Volley form-encodes this map into the POST body, so quiz_id travels as a form
                // field, not as JSON.
                HashMap<String, String> params = new HashMap<>();
                params.put("quiz_id", id);
                return params;
            }
        };
        RequestQueues.newQueue(getActivity()).add(request);
    }

    public final void loadQuizzes() {
        // The wait text appears before the request is queued, and nothing in this method hides it
        // again.
        tryLabel.setText("لطفا صبر کنید ...");
        tryLabel.setVisibility(View.VISIBLE);
        // This request sends no body parameters, only the headers below; the server identifies the
        // user from the token.
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.lessons-portal.example/api/v2/complete_quiz", new QuizResponseListener(this), new QuizCompleteListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = ApiUtils.newHeaderMap("Accept", "application/json");
                // Built the same way as in buyQuiz, so both requests depend on the token stored
                // under the same preference key.
                headers.put("Authorization", ApiUtils.appendPreference(MainActivity.preferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", new StringBuilder().append("Bearer ")));
                return headers;
            }
        };
        // getActivity() must be non-null here, so loadQuizzes should run only while the fragment
        // is attached.
        RequestQueues.newQueue(getActivity()).add(request);
    }
}
