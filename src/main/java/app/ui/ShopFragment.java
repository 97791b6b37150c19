/*
 * Shop screen that loads a product list from the API, shows each product as a RecyclerView row
 * with its price or paid state, and runs purchase and file download flows. onCreateView binds the
 * views and then calls loadProducts. The click listeners and dialogs built here lead back to
 * purchaseProduct and purchaseProductRetry. Purchases and the list use AuthorizedRequest on
 * Volley, while downloads use an ANRequest that writes to Download/LearnHub on external storage.
 * downloadFile, isFileDownloaded and openDownloadedFile each build the same file path from a
 * link's extension and a name, so the three must change together.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.network.RequestQueues;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.internal.ANRequestQueue;
import android.graphics.Color;
import com.android.volley.Request;

public class ShopFragment extends Fragment {
    /**
     * Public so helpers such as ScrollFocusTask can reach it. It is set in onCreateView and is
     * null before that runs.
     */
    public NestedScrollView scrollView;
    public RecyclerView productList;
    public View rootView;
    /**
     * Serves as both status line and retry target: loadProducts writes a wait message here, and
     * taps go to RetryClickListener.
     */
    public TextView emptyText;
    public ImageView noDataImage;

    /**
     * Static builder for the purchase confirmation dialog. It inflates dialog_buy_product, fills
     * in the title and a two-line price text, and wires the continue card to BuyClickListener,
     * which buys productId and closes this dialog. The fragment must be attached, because
     * getActivity() supplies both the builder context and the inflater.
     */
    public static void showBuyDialog(ShopFragment fragment, String title, String price, String walletPrice, String productId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_buy_product, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        ElasticCardView continueCard = (ElasticCardView) view.findViewById(R.id.dialog_buy_product_submit);
        AutofitTextView titleText = (AutofitTextView) view.findViewById(R.id.dialog_buy_product_title);
        TextView priceText = (TextView) view.findViewById(R.id.dialog_buy_product_price);
        // Making the window background transparent leaves only the layout's own background
        // visible. getWindow() is usable here because create() has already run.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleText.setText(title);
        // The text has two lines: the price, then after a newline walletPrice, each passed through
        // MainActivity.helper.formatPrice.
        StringBuilder sb = new StringBuilder();
        sb.append("\u0645\u0640\u0628\u0640\u0640\u0644\u063a \u0627\u0635\u0640\u0640\u0640\u0640\u0644\u0640\u06cc : ");
        sb.append(MainActivity.helper.formatPrice(price));
        sb.append("\nمبلغ کیف پول هدیه : ");
        sb.append(MainActivity.helper.formatPrice(walletPrice));
        priceText.setText(sb.toString());
        continueCard.setOnClickListener(new BuyClickListener(fragment, productId, title, dialog));
        dialog.show();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set on this fragment, since getInt is called on getArguments()
        // directly.
        getArguments().getInt("position");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.tab_shop, container, false);
        productList = rootView.findViewById(R.id.tab_shop_list);
        scrollView = rootView.findViewById(R.id.tab_shop_scroll);
        emptyText = rootView.findViewById(R.id.tab_shop_try);
        noDataImage = rootView.findViewById(R.id.tab_shop_nodata);

        // Taps on the status text are handled by RetryClickListener.
        emptyText.setOnClickListener(new RetryClickListener(this));

        // This must come after the view lookups, because loadProducts writes to emptyText straight
        // away.
        loadProducts();

        return rootView;
    }


    /**
     * Downloads link into Download/LearnHub on external storage, named fileName plus the link's
     * extension. A progress dialog shows until the ANRequest finishes, then a success or failure
     * dialog replaces it. For example, a link ending in notes.pdf with fileName Algebra is saved
     * as Download/LearnHub/Algebra.pdf.
     */
    public final void downloadFile(final String link, final String fileName) {
        File downloadDir = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + "LearnHub");
        // Creates the whole folder tree on first use.
        if (!downloadDir.exists()) downloadDir.mkdirs();

        // The extension is everything from the last '.' in the link, dot included. A link with no
        // '.' makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String fileExtension = link.substring(link.lastIndexOf('.'));

        Log.e("linkkkkk", link + "-");
        Log.e("Download", link);


        final SweetAlertDialog progressDialog = new SweetAlertDialog(getActivity(), 5);
        String title = "در حال دانلود";
        progressDialog.titleText = title;
        TextView textView = progressDialog.titleTextView;
        if (textView != null) {
            textView.setText(title);
        }
        progressDialog.setContentText("در حال دانلود فایل. لطفا صبر کنید ...");
        // A failure to show the progress dialog is ignored, and the download is still queued.
        try {
            progressDialog.show();
        } catch (Exception ignored) {
        }

        Log.e("Download", "onProgress : " + link);

        // The directory and file name here must match the path that isFileDownloaded and
        // openDownloadedFile rebuild.
        ANRequest.DownloadBuilder builder = new ANRequest.DownloadBuilder<>(link, downloadDir.getAbsolutePath(), fileName + fileExtension);
        builder.tag = "download";
        builder.priority = Priority.MEDIUM;
        ANRequest downloader = new ANRequest<>(builder);
        downloader.downloadProgressListener = new DownloadProgressListener() {
            @Override
            public void onProgress(long downloaded, long total) {
                Log.e("Download", "onProgress : " + downloaded + " / " + total);
                // Sizes are in whole kilobytes by integer division, total first: 2,560,000 bytes
                // total and 1,024,000 downloaded give "2500KB / 1000KB".
                String txt = (total / 1024) + "KB / " + (downloaded / 1024) + "KB";
                progressDialog.setContentText(txt);
            }
        };
        downloader.downloadListener = new DownloadHandler() {
            @Override
            public void onDownloadComplete() {
                Log.e("Download", "onDownloadComplete");

                // The progress dialog is dismissed first in both callbacks, before any result
                // dialog is built.
                progressDialog.dismiss();

                String title = "دانلود تکمیل شد.";
                String message2 = "محصول شما با موفقیت دانلود و ذخیره شد";
                // Any exception while building or showing the success dialog is swallowed; the
                // saved file stays on disk either way.
                try {
                    SweetAlertDialog answerDialog = new SweetAlertDialog(getActivity(), 2);
                    answerDialog.titleText = title;
                    TextView textView = answerDialog.titleTextView;
                    if (textView != null) {
                        textView.setText(title);
                    }
                    answerDialog.setContentText(message2);
                    answerDialog.confirmText = "باز کردن فایل";
                    Button button = answerDialog.confirmButton;
                    if (button != null) {
                        button.setText("باز کردن فایل");
                    }
                    answerDialog.setCancelText("بستن");
                    // The cancel button only closes the dialog.
                    answerDialog.cancelClickListener = new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismiss();
                        }
                    };
                    // Here `this` is the anonymous DownloadHandler, not the fragment itself.
                    answerDialog.confirmClickListener = new ConfirmMessageListener(this, link, fileName);
                    answerDialog.show();

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(ANError error) {
                progressDialog.dismiss();

                Log.e("Download error", error.errorDetail +error.errorCode);

                try {
                    String title = "ناموفق!!";
                    SweetAlertDialog answerDialog = new SweetAlertDialog(getActivity(), 1);
                    answerDialog.titleText = title;
                    TextView textView = answerDialog.titleTextView;
                    if (textView != null) {
                        textView.setText(title);
                    }
                    // The message puts error.toString() after a fixed line, so the library's error
                    // text reaches the user.
                    answerDialog.setContentText(("خطا در دانلود فایل . کد 84\n" + error.toString()));
                    answerDialog.confirmText = "تلاش مجدد";
                    Button button = answerDialog.confirmButton;
                    if (button != null) {
                        button.setText("تلاش مجدد");
                    }
                    answerDialog.confirmClickListener = new ConfirmOpenListener(this, link, fileName);
                    answerDialog.show();

                } catch (Exception ignored) {
                }

            }
        };
        // The request goes on the library's shared queue, and the callbacks above fire later,
        // after this method has returned.
        ANRequestQueue.getInstance().addRequest(downloader);
    }

    /**
     * The download callbacks of downloadFile; their retry and open-file dialogs reach the fragment
     * through shopFragment.
     */
    public abstract class DownloadHandler implements DownloadListener {
        public final ShopFragment shopFragment = ShopFragment.this;
    }

    /**
     * Rebuilds the download path from title and the link's extension and reports whether a file
     * exists there. It checks existence only, not size. It has the same no-dot precondition as
     * downloadFile.
     */
    public final Boolean isFileDownloaded(String link, String title) {
        String fileExtension = link.substring(link.lastIndexOf('.'));
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + "LearnHub/" + title + fileExtension);
        if (file.exists())
            return true;
        return false;
    }

    /**
     * Opens a downloaded file with an ACTION_VIEW intent through FileProvider. Without
     * write-storage permission it only requests it, with request code 5, and returns, so the
     * caller has to invoke it again after the grant.
     */
    public final void openDownloadedFile(final String link, final String fileName) {
        if ((ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 5);
            return;
        }

        String fileExtension = link.substring(link.lastIndexOf('.'));
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + "LearnHub/" + fileName + fileExtension);

        try {
            // The authority is the package name plus ".provider" and must match the FileProvider
            // declared in the manifest. getUriForFile throws IllegalArgumentException if the file
            // lies outside that provider's configured paths.
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Gives the receiving app temporary read access to the content URI; without this flag
            // the viewer cannot read it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception ignored) {
            String title = "خطا در دسترسی به فایل";
            String message = "امکان باز کردن فایل از داخل برنامه وجود ندارد." +
                    " لطفا به حافظه داخلی گوشی مراجعه و از داخل پوشه Download/LearnHub به فایل های خریداری شده دسترسی داشته باشید";
            SweetAlertDialog answerDialog = new SweetAlertDialog(getActivity(), 1);
            answerDialog.titleText = title;
            TextView textView = answerDialog.titleTextView;
            if (textView != null) {
                textView.setText(title);
            }
            answerDialog.setContentText(message);
            answerDialog.confirmText = "بستن";
            Button button = answerDialog.confirmButton;
            if (button != null) {
                button.setText("بستن");
            }
            answerDialog.confirmClickListener = DismissDialogListener.INSTANCE;
            answerDialog.show();
        }
    }

    /**
     * Sends an authenticated POST to buy_product with product_id as a form field. Success goes to
     * PurchaseResultHandler, and failure goes to PurchaseErrorListener2, which offers a retry. The
     * anonymous subclass overrides getParams because Volley builds the POST body from it.
     */
    public final void purchaseProduct(String id, final String title) {
        Log.e("piiiid", id);
        // The null first argument is ignored by AuthorizedRequest's constructor.
        AuthorizedRequest request = new AuthorizedRequest(null, Request.Method.POST, "https://api.learnhub.example/api/v2/buy_product", new PurchaseResultHandler(this, title, id), new PurchaseErrorListener2(this, id, title)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("product_id", id);
                return params;
            }
        };
        RequestQueues.newQueue(getActivity()).add(request);
    }

    /**
     * Sends the same request as purchaseProduct with different listeners, PurchaseResponseListener
     * and PurchaseErrorListener. ProductClickListener2 calls it for rows whose has_paid is true.
     */
    public final void purchaseProductRetry(String id, final String title) {
        AuthorizedRequest request = new AuthorizedRequest(null, Request.Method.POST, "https://api.learnhub.example/api/v2/buy_product", new PurchaseResponseListener(this, title, id), new PurchaseErrorListener(this, id, title)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("product_id", id);
                return params;
            }
        };
        RequestQueues.newQueue(getActivity()).add(request);
    }

    /**
     * Shows a wait message in emptyText, then fetches the list with an authenticated GET to
     * u_products. ProductsResponseListener or ProductErrorHandler receives the result. emptyText
     * must already be bound, so this can only run after onCreateView has inflated the layout.
     */
    public final void loadProducts() {
        emptyText.setText("لطفا صبر کنید ...");
        emptyText.setVisibility(View.VISIBLE);
        AuthorizedRequest request = new AuthorizedRequest(null, Request.Method.GET, "https://api.learnhub.example/api/v2/u_products", new ProductsResponseListener(this), new ProductErrorHandler(this));
        RequestQueues.newQueue(getActivity()).add(request);
    }

    /**
     * Inner adapter over a JSONArray of products, holding a reference to its ShopFragment. Each
     * row shows a title, a downloadable tag, a price unless paid, and an image, and gets a click
     * listener chosen by paid state and price.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
        /**
         * Must be non-null, since getItemCount calls length() on it.
         */
        public JSONArray products;
        // Outer fragment, reached by the item click listeners
        final ShopFragment fragment = ShopFragment.this;

        public ProductAdapter(JSONArray list) {
            this.products = list;
        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shop, parent, false);
            return new ProductViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ProductViewHolder holder, int position) {
            try {
                // getString returns the element's JSON text, which is parsed into a fresh
                // JSONObject for this row. A missing key below throws JSONException, and the rest
                // of that row's binding, image included, is skipped.
                final JSONObject product = new JSONObject(products.getString(position));

                holder.titleView.setText(product.getString("title"));
                // When download_able is true the row gets a downloadable label; when false, a
                // single space.
                holder.descriptionView.setText(product.getBoolean("download_able") ? "دانلودی" : " ");

                // There are three cases. has_paid true hides the price and label and uses
                // ProductClickListener2. Otherwise a price of exactly "0" shows as free in green
                // with PurchaseClickListener. Any other price, such as "15000", is formatted and
                // uses ShopBuyClickListener.
                if (product.getBoolean("has_paid")) {
                    holder.priceView.setVisibility(View.GONE);
                    holder.priceLabelView.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new ProductClickListener2(this, product));
                } else {
                    // This compares the raw string, so "0" matches, but "0.0" or "00" take the
                    // priced branch.
                    if (product.getString("price").equals("0")) {
                        holder.priceView.setText("رایگان");
                        int color = ShopFragment.this.getActivity().getResources().getColor(R.color.sabz2);
                        holder.priceView.setTextColor(color);

                        holder.priceLabelView.setVisibility(View.GONE);
                        holder.itemView.setOnClickListener(new PurchaseClickListener(this, product));

                    } else {
                        holder.priceView.setText(MainActivity.helper.formatPrice(product.getString("price")));
                        holder.itemView.setOnClickListener(new ShopBuyClickListener(this, product));
                    }
                }

                // Glide loads image_url resized to 150x150 pixels and shows avatar_tmp1 while
                // loading and on failure.
                Glide.with(ShopFragment.this.getActivity())
                    .load(product.getString("image_url"))
                    .error(R.drawable.avatar_tmp1)
                    .placeholder(R.drawable.avatar_tmp1)
                    .override(150, 150)
                    .into(holder.imageView);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // One row per array element, including elements that fail to parse during binding.
            return products.length();
        }

        /**
         * Looks up the row's five views once when the holder is created, so binding does not
         * repeat findViewById.
         */
        public class ProductViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView priceView;
            public AutofitTextView descriptionView;
            public ImageView imageView;
            public TextView priceLabelView;

            public ProductViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.row_shop_title);
                priceView = itemView.findViewById(R.id.row_shop_price);
                descriptionView = itemView.findViewById(R.id.row_shop_des);
                imageView = itemView.findViewById(R.id.row_shop_img);
                priceLabelView = itemView.findViewById(R.id.row_shop_price_label);

            }
        }
    }
}
