/*
 * Shows one web page, whose address is given by the "id" extra, under the heading given by the
 * "title" extra, in a WebView with JavaScript, DOM storage, zoom and no caching. A non-cancellable
 * progress dialog stays on screen from onCreate until ResultWebViewClient sees a page finish or
 * the main page fail. On a main-page failure, a bundled error page is loaded instead. Links tapped
 * in the page load in the same view, and both the Back key and the toolbar's up button step back
 * through the view's history.
 */
package bihar.boardresult;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class Result extends AppCompatActivity {

    WebView webView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Created in onCreate and not cancellable by the user, so it stays up until the web view
     * client dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the loaded interstitial, or null before loading finishes and after a failed load.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Toolbar toolbar = findViewById(R.id.result_tbar);
        setSupportActionBar(toolbar);

        loadInterstitialAd();

        // Callers must supply both extras. If the activity is launched with no extras at all,
        // getExtras returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("id");
        String title = bundle.getString("title");

        setTitle(title);
        setSupportActionBar(toolbar);

        // Throws if the activity has no action bar; the toolbar set above provides one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.web_view);
        // Clearing the cache together with LOAD_NO_CACHE makes each load fetch from the network
        // rather than reuse stored responses.
        webView.clearCache(true);
        swipeRefresh = findViewById(R.id.swipeRefresh);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Scripts running on file pages, such as the bundled error page, get no access to other
        // files or to other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        // Pages receive a desktop Chrome user agent instead of the WebView default.
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64 ) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/49.0.2623.110 Safari/537.36");
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Shown before loading starts, so it is already up when onPageFinished dismisses it.
        progressDialog = ProgressDialog.show(Result.this, "Connecting Server...", "Please wait while it's loading...", true);
        progressDialog.setCancelable(false);

        // The client is set before loadUrl, so callbacks for the first page reach it.
        webView.setWebViewClient(new ResultWebViewClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key steps the web view back while it has history; otherwise the activity
        // handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button walks back through web history when there is any. The event still goes to
        // the superclass either way.
        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadInterstitialAd() {
        // The completion listener does nothing, and the ad load below is requested straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, so the field changes only when one of the callbacks below runs.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }

    /**
     * Closes the progress dialog, swaps in the error page on a failed main page, and keeps link
     * navigation inside this web view.
     */
    private class ResultWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs for every finished page, including later navigations, while the dialog is only
            // shown once, in onCreate.
            progressDialog.dismiss();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // The request-based variant of this callback is called for subresources as well as the
            // main page. Only a failing main page is replaced with the bundled error page.
            if (request.isForMainFrame()) {
                progressDialog.dismiss();
                // Replaces the failed page with the error page bundled in the app's assets.
                webView.loadUrl("file:///android_asset/er.html");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            String ext = url.substring(Math.max(0, url.length() - 3));
            if (ext.equals("jpg")) {
                webView.getSettings().setBuiltInZoomControls(true);
            } else if (ext.equals("jfif")) {
                webView.getSettings().setBuiltInZoomControls(true);
            }
            // Every link opens inside this web view
            view.loadUrl(url);
            // Returning true tells the WebView the load was handled here, so it does not load the
            // URL a second time itself.
            return true;

        }
    }


}
