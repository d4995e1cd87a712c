/*
 * Robolectric test of the second card screen, reached the way a user reaches it.
 * openFromHomeScreen builds MainActivity, taps its islamicDastan_id card, runs the main looper,
 * and builds MainActivity2 from the intent MainActivity started. The test then checks the screen's
 * title and ad views. It taps each of nine cards in turn and reads back the intent each one
 * started, then sends back and expects the activity to finish.
 */
package bihar.boardresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    private static MainActivity2 openFromHomeScreen() {
        Networks.name(true, false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.islamicDastan_id).performClick();
        // Idling runs any main-looper task the click posted before the started intent is read;
        // without it getNextStartedActivity could return null.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity2.class, intent).setup().get();
    }

    @Test
    public void cardsOpenTheirPagesAndBackLeaves() {
        MainActivity2 activity = openFromHomeScreen();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("Bihar Board Class 10th - 12th", activity.getTitle().toString());
        assertNotNull(activity.findViewById(R.id.adView));
        assertNotNull(activity.findViewById(R.id.my_template));

        // Each row holds the view id, the expected activity class, the id extra and the title
        // extra; rows one to six expect ResultView, rows seven to nine Result.
        Object[][] cards = {
                {R.id.class10result, ResultView.class, "https://portal.example/class-10/home", "Class 10 Result"},
                {R.id.class12result, ResultView.class, "https://portal.example/class-12/home", "CLass 12 Result"},
                {R.id.admit_card, ResultView.class, "https://portal.example/admit-card/", "Admit Card"},
                {R.id.result_verify, ResultView.class, "https://portal.example/result-verify/", "BSEB Result Verification"},
                {R.id.e_books, ResultView.class, "https://portal.example/e-book/", "BSEB E-Books"},
                {R.id.admission, ResultView.class, "https://forms.example/admission/viewform", "New Admission"},
                {R.id.exam_time_table, Result.class, "https://portal.example/exam-time-table/", "Exam Time Table"},
                {R.id.registration, Result.class, "https://portal.example/online-register/", "BSEB Registration"},
                {R.id.modal_paper, Result.class, "https://portal.example/model-paper/", "Model Paper"},
        };
        for (Object[] card : cards) {
            activity.findViewById((Integer) card[0]).performClick();
            // These cards start their activity during the click itself, so no idle comes between.
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent its own card started.
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(((Class<?>) card[1]).getName(), intent.getComponent().getClassName());
            // assertEquals on getFlags means CLEAR_TOP must be the only flag set, not merely one
            // of them.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
            assertEquals(card[2], intent.getStringExtra("id"));
            assertEquals(card[3], intent.getStringExtra("title"));
        }

        // Back goes through the OnBackPressedDispatcher, and isFinishing confirms that it left the
        // screen rather than being consumed.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
