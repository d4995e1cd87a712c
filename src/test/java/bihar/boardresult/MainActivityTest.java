/*
 * Robolectric tests of the home screen, MainActivity: its cards, its seven-item options menu, the
 * exit dialog that both back and the close item raise, the no-internet dialog, and the two
 * navigation fragments. Every test starts through start, which first sets the WIFI and MOBILE
 * networks with Networks.name, then builds the activity through its lifecycle and idles the main
 * looper. Intents started by taps are read back from the ShadowActivity queue, and dialogs and
 * toasts from Robolectric's latest-dialog and latest-toast records.
 */
package bihar.boardresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * wifiConnected and mobileConnected set the connected flags of the two networks. Networks.name
     * runs before buildActivity so that setup already sees them.
     */
    private static MainActivity start(boolean wifiConnected, boolean mobileConnected) {
        Networks.name(wifiConnected, mobileConnected);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs every task already posted to the main looper, such as work posted through a Handler;
     * tests call it after taps whose effect arrives that way.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeScreenStartsWithItsCardsAndTheFirstFragment() {
        MainActivity activity = start(true, false);

        assertEquals("Bihar Result 2025", activity.getTitle().toString());
        // Eight card ids, all expected visible; isShown also requires every ancestor to be
        // visible, so a hidden container would fail here too.
        for (int card : new int[]{R.id.card_view2, R.id.class12, R.id.examCard, R.id.newAdmissionID,
                R.id.admissionCard, R.id.admitCard, R.id.allResultsCard, R.id.islamicDastan_id}) {
            assertTrue(activity.findViewById(card).isShown());
        }
        // button_first being shown means the nav host started on FirstFragment, as the fragment
        // test below confirms.
        assertTrue(activity.findViewById(R.id.button_first).isShown());
        // No dialog at all: with WIFI connected the no-internet dialog must not appear.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resultCardsOpenTheirPagesAfterTheInterstitialOnlyOnTheFirstTap() {
        MainActivity activity = start(true, false);
        ShadowActivity shadow = shadowOf(activity);
        // Rows are the view id, the expected id extra and the expected title extra; every card
        // here opens ResultView with only CLEAR_TOP set.
        Object[][] cards = {
                {R.id.card_view2, "https://results.example/tenth", "Class 10th"},
                {R.id.class12, "https://results.example/twelfth", "Class 12th"},
                {R.id.examCard, "https://results.example/timetable", "Exam Schedule"},
                {R.id.newAdmissionID, "https://results.example/enrol-form", "New Admission"},
                {R.id.admissionCard, "https://results.example/enrol-online", "Online Admission"},
                {R.id.admitCard, "https://results.example/hall-ticket", "Admit Card"},
                {R.id.allResultsCard, "https://results.example/all", "All Results"},
        };
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById((Integer) cards[i][0]).performClick();
            // Only the first tap is held back: the queue stays empty until idle() runs the posted
            // work, and then the intent appears. Later taps start ResultView during the click
            // itself. If a later tap were held too, getNextStartedActivity on the next line would
            // return null.
            if (i == 0) {
                // The interstitial is on screen: the page waits for its dismissal.
                assertNull(shadow.peekNextStartedActivity());
                idle();
            }
            // getNextStartedActivity removes the intent, so each pass sees only its own card's
            // intent.
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(ResultView.class.getName(), intent.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
            assertEquals(cards[i][1], intent.getStringExtra("id"));
            assertEquals(cards[i][2], intent.getStringExtra("title"));
        }
    }

    @Test
    public void secondScreenCardOpensMainActivity2() {
        MainActivity activity = start(true, false);

        // As the first tap on a fresh activity, it gets idle() before its intent is read, the same
        // order the first result card needs above.
        activity.findViewById(R.id.islamicDastan_id).performClick();
        idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), intent.getComponent().getClassName());
    }

    /**
     * Raises the exit dialog from the close menu item or from onBackPressed and checks that it
     * shows its message and cannot be cancelled. It returns the dialog so the caller can press one
     * of its three buttons.
     */
    private static AlertDialog exitDialog(MainActivity activity, boolean fromMenu) {
        if (fromMenu) {
            shadowOf(activity).clickMenuItem(R.id.close);
        } else {
            activity.onBackPressed();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to exit ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Not cancellable, so back or a touch outside cannot dismiss it; only its buttons can.
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void backAndCloseAskBeforeExiting() {
        MainActivity activity = start(true, false);

        // Neutral dismisses the dialog without a toast and leaves the activity running.
        AlertDialog dialog = exitDialog(activity, false);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());

        // Negative, reached this time through the close menu item, also keeps the app open but
        // toasts a reply first.
        dialog = exitDialog(activity, true);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("That's good!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Positive is the only one of the three buttons that finishes the activity, after its own
        // toast.
        exitDialog(activity, false).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Best of Luck", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuItemsDoWhatTheirCasesSay() {
        MainActivity activity = start(true, false);
        ShadowActivity shadow = shadowOf(activity);
        Menu menu = shadow.getOptionsMenu();
        // Seven items in all: the four external links, update, share and close, each exercised in
        // this class.
        assertEquals(7, menu.size());

        // Rows are the menu item id and the URI its ACTION_VIEW intent must carry; Uri.equals
        // compares string forms, so the text must match exactly.
        Object[][] links = {
                {R.id.gitPublicMasjid, "https://results.example/policy/notice"},
                {R.id.console, "market://details?id=bihar.boardresult"},
                {R.id.privacyid, "https://results.example/policy"},
                {R.id.rate, "market://search?q=pub:ExampleDev"},
        };
        for (Object[] link : links) {
            assertNotNull(menu.findItem((Integer) link[0]));
            shadow.clickMenuItem((Integer) link[0]);
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse((String) link[1]), intent.getData());
        }

        // update opens ResultView in the app rather than an ACTION_VIEW link, passing its page and
        // title in the extras ResultView reads.
        shadow.clickMenuItem(R.id.update);
        Intent update = shadow.getNextStartedActivity();
        assertEquals(ResultView.class.getName(), update.getComponent().getClassName());
        assertEquals("https://results.example/news", update.getStringExtra("id"));
        assertEquals("New Updates", update.getStringExtra("title"));

        // Share wraps an ACTION_SEND plain-text intent in a chooser; the inner intent comes back
        // out through EXTRA_INTENT and carries the store link as its text.
        shadow.clickMenuItem(R.id.share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=bihar.boardresult",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutInternetADialogClosesTheApp() {
        // Both networks disconnected: the no-internet dialog is already up when start returns,
        // with no tap needed to raise it.
        MainActivity activity = start(false, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection!!!", ((TextView) dialog.findViewById(
                androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("You have no internet connection. Please switch on Mobile Data or connect to WiFi.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLACK, ok.getCurrentTextColor());
        // OK finishes the activity once the looper has run the click's effect.
        ok.performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mobileDataCountsAsInternet() {
        // Only mobile connected and no dialog recorded. Together with the WIFI-only tests, this
        // shows that either network alone counts as internet.
        start(false, true);

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fragmentButtonsMoveBetweenTheTwoFragments() {
        MainActivity activity = start(true, false);
        // The nav host's child fragment manager tracks the primary destination, which is how the
        // test tells the two fragments apart.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);

        activity.findViewById(R.id.button_first).performClick();
        idle();
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SecondFragment);

        // button_second is looked up in the shown fragment's own view, the one that just became
        // primary.
        shown.requireView().findViewById(R.id.button_second).performClick();
        idle();
        shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof FirstFragment);
        // Back on FirstFragment, its button is shown again, which closes the round trip.
        assertTrue(activity.findViewById(R.id.button_first).isShown());
    }
}
