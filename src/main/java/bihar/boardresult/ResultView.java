/*
 * Shows the page whose URL arrives in the "id" extra in a JavaScript-enabled WebView, with the
 * "title" extra as the screen title. A WebChromeClient keeps a tinted progress bar visible while
 * the page loads and hides it when progress reaches 100. The Back key steps back through the
 * view's history before it leaves the screen.
 */
package bihar.boardresult;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class ResultView extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_view);

        progressBar = findViewById(R.id.progressBar);
        // Tints the indeterminate drawable, so the colour applies to the spinning bar.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5BC8C5"), android.graphics.PorterDuff.Mode.SRC_ATOP);

        // Both extras must be present. If there are no extras at all, getExtras returns null and
        // the next line throws.
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("id");
        String title = bundle.getString("title");

        setTitle(title);

        webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Made visible on every update, so the bar comes back when a new page starts
                // loading after an earlier one hid it.
                progressBar.setVisibility(View.VISIBLE);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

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
}
