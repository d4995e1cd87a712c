/*
 * Robolectric test of ResultView, opened with the intent that MainActivity's update menu item
 * starts, so the title and URL come from that item. It checks the loaded page and JavaScript, and
 * that the progress bar hides once the WebChromeClient reports 100. It also checks that back first
 * steps the WebView back and finishes only when there is no history.
 */
package bihar.boardresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ResultViewTest {

    @Test
    public void loadsThePageWithASpinnerAndBackStepsTheWebViewBack() {
        Networks.name(true, false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.update);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ResultView activity = Robolectric.buildActivity(ResultView.class, intent).setup().get();

        assertEquals("New Updates", activity.getTitle().toString());
        WebView webView = activity.findViewById(R.id.webView1);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://results.example/news", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        View progressBar = activity.findViewById(R.id.progressBar);
        // At 40 the bar stays visible and at 100 it is gone; the test does not pin where between
        // them the switch happens.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());

        // canGoBack decides what back does: true calls goBack, false lets the activity finish.
        shadow.setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.setCanGoBack(false);
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a down and then an up KEYCODE_BACK event through dispatchKeyEvent, as a hardware key
     * does, so a handler acting on either action sees the press; ResultTest uses it as well.
     */
    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
