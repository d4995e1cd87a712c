/*
 * Robolectric tests of Result, the WebView screen, opened through MainActivity2's Exam Time Table
 * card so it gets the intent a user's tap gives it. They call the WebViewClient directly through
 * ShadowWebView. onPageFinished closes the progress dialog. onReceivedError, with a hand-built
 * request, shows that only main-frame errors swap in the bundled error page.
 * shouldOverrideUrlLoading keeps links in the view. Back is checked from both the toolbar's up
 * item and the back key.
 */
package bihar.boardresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * The Exam Time Table card's id extra, which Result loads first and which request reports as
     * its URL.
     */
    private static final String URL = "https://portal.example/exam-time-table/";

    /** Result as MainActivity2's Exam Time Table card opens it. */
    private static Result open() {
        Networks.name(true, false);
        // MainActivity2 is built here with no intent, not through the home screen; Networks.name
        // still runs before it.
        MainActivity2 cards = Robolectric.buildActivity(MainActivity2.class).setup().get();
        cards.findViewById(R.id.exam_time_table).performClick();
        Intent intent = shadowOf(cards).getNextStartedActivity();
        return Robolectric.buildActivity(Result.class, intent).setup().get();
    }

    @Test
    public void toolbarTitleSettingsAndProgressDialogUntilThePageFinishes() {
        Result activity = open();

        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals("Exam Time Table", actionBar.getTitle().toString());
        assertEquals("Exam Time Table",
                ((Toolbar) activity.findViewById(R.id.result_tbar)).getTitle().toString());
        // Bitmask test: DISPLAY_HOME_AS_UP must be among the display options, whatever else is
        // set, so the up arrow shows.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        // LOAD_NO_CACHE makes each load go to the network rather than to the cache.
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        // Only the Chrome version token is checked, so the rest of the user-agent string may
        // differ.
        assertTrue(settings.getUserAgentString().contains("Chrome/49.0.2623.110"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertEquals("Connecting Server...", shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Robolectric's WebView fetches nothing, so the test fires onPageFinished itself; only
        // then does the progress dialog close.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
        assertFalse(dialog.isShowing());
    }

    /**
     * A dynamic proxy implements WebResourceRequest: getUrl returns URL and every other method
     * returns forMainFrame, which is what isForMainFrame reports.
     */
    private static WebResourceRequest request(boolean forMainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(URL) : forMainFrame);
    }

    @Test
    public void mainPageErrorShowsTheBundledErrorPageButASubresourceErrorDoesNot() throws Exception {
        Result activity = open();
        WebView webView = activity.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A subresource error with a null error object leaves the progress dialog up and keeps the
        // page loaded, so a failing image or script does not replace the page.
        client.onReceivedError(webView, request(false), null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // A main-frame error with a host-lookup code closes the dialog and loads the bundled
        // er.html asset in place of the page.
        client.onReceivedError(webView, request(true), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("file:///android_asset/er.html", shadowOf(webView).getLastLoadedUrl());
        // Reading one byte shows that er.html exists among the assets and is not empty.
        try (InputStream page = activity.getAssets().open("er.html")) {
            assertTrue(page.read() != -1);
        }
    }

    @Test
    public void linksStayInTheWebViewAndUpStepsBack() {
        Result activity = open();
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();

        // true means the client handled the URL itself and loaded it into this same WebView rather
        // than handing it to another app.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://portal.example/notice.jpg"));
        assertEquals("https://portal.example/notice.jpg", shadow.getLastLoadedUrl());

        // With canGoBack true, the up item steps the WebView back once and the back key a second
        // time, and the activity keeps running.
        shadow.setCanGoBack(true);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(1, shadow.getGoBackInvocations());
        ResultViewTest.pressBack(activity);
        assertEquals(2, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }
}
