/*
 * Shows a menu screen with a native ad, a banner ad and nine cards, each of which opens a web
 * page. Each card's click handler writes a heading into the shared pageTitle field. It then builds
 * an Intent carrying a page address under "id" and that heading under "title", and sends it to
 * ResultView or Result. When the interstitialAd field holds an ad, the handler shows it and leaves
 * startActivity to the ad's dismissed or failed-to-show callback, which also clears the field;
 * otherwise the page opens straight away. Back presses go through backCallback, which steps aside
 * so the default back handling runs.
 */
package bihar.boardresult;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MainActivity2 extends AppCompatActivity {

    /**
     * Seven of the nine cards; the two result cards are declared further down. All of them are
     * bound in onCreate before their click listeners are set, so each id must exist in
     * activity_main2 or the setOnClickListener call throws.
     */
    private CardView resultVerificationCard, registrationCard, modelPaperCard, eBooksCard, admitCardCard, examTimeTableCard, newAdmissionCard;

    /**
     * Banner slot from the layout, loaded once in onCreate with its own request.
     */
    private AdView adView;
    /**
     * Interstitial ad shared by every card handler. A handler reads it to choose between showing
     * an ad first and opening the page directly. The ad callbacks set it back to null once the ad
     * closes or fails to show.
     */
    private InterstitialAd interstitialAd;
    private CardView class10ResultCard, class12ResultCard;

    /**
     * Heading for the next page to open. It starts as this screen's own title. Each card click
     * overwrites it and then copies it into the Intent's "title" extra, so an Intent that is
     * already built keeps its heading when a later click changes the field.
     */
    String pageTitle = "Bihar Board Class 10th - 12th";

    // Hands the back press on to the default handling
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Disabling comes first because the dispatcher hands the press to enabled callbacks.
            // With this one still enabled, the call below would land back here and recurse without
            // end.
            setEnabled(false);
            // With no enabled callback left, the dispatcher falls back to the activity's default
            // back behaviour.
            getOnBackPressedDispatcher().onBackPressed();
            // Re-enabled so that any later back press reaches this callback again.
            setEnabled(true);
        }
    };


    /**
     * Runs in a fixed order. The layout comes first because every findViewById below depends on
     * it, then the ads, then the card bindings, the back callback and the nine click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Uses the field's initial value, since no click can have changed it yet. Later changes to
        // pageTitle do not retitle this screen.
        setTitle(pageTitle);

        // Starts the Mobile Ads SDK before the native and banner requests below are made.
        MobileAds.initialize(this);
        // The native ad is delivered asynchronously to the lambda below, and loading only begins
        // at adLoader.loadAd.
        AdLoader adLoader = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(nativeAd -> {
                    // A null main background colour leaves the template's own background in place
                    // instead of overriding it.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(null).build();
                    // The template is looked up when the ad arrives, so R.id.my_template has to be
                    // in activity_main2 or setStyles throws.
                    TemplateView template = findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })
                .build();
        // The native load and the banner load each get a separate request built with default
        // settings.
        AdRequest nativeAdRequest = new AdRequest.Builder().build();
        adLoader.loadAd(nativeAdRequest);


        // Banner Ad
        adView = findViewById(R.id.adView);
        // The banner gets its own default request. adView must exist in the layout or loadAd
        // throws.
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerAdRequest);


        // Binds the nine cards; each one is dereferenced below when its click listener is set.
        class10ResultCard = findViewById(R.id.class10result);
        class12ResultCard = findViewById(R.id.class12result);
        resultVerificationCard = findViewById(R.id.result_verify);
        registrationCard = findViewById(R.id.registration);
        modelPaperCard = findViewById(R.id.modal_paper);
        eBooksCard = findViewById(R.id.e_books);
        admitCardCard = findViewById(R.id.admit_card);
        examTimeTableCard = findViewById(R.id.exam_time_table);
        newAdmissionCard = findViewById(R.id.admission);

        // Registered with this activity as lifecycle owner, so the dispatcher uses the callback
        // only while the activity is started and drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);


        // Class 10 card, the first of nine handlers that share one pattern. Only the heading, the
        // target activity and the page address differ between them.
        class10ResultCard.setOnClickListener(view -> {
            // Written to the shared field, then copied into the Intent a few lines down.
            pageTitle = "Class 10 Result";
            // ResultView reads the "id" extra as the URL to load and the "title" extra as its
            // heading.
            Intent myIntent = new Intent(getApplicationContext(), ResultView.class);
            // If the target activity already has an instance in this task, the activities above it
            // are cleared instead of another copy being stacked on top.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("id", "https://portal.example/class-10/home");
            // The value is copied now, so this Intent keeps "Class 10 Result" even if another
            // click changes pageTitle before the ad closes.
            myIntent.putExtra("title", pageTitle);

            // When an interstitial is held, it is shown first and the page opens once the ad is
            // dismissed or fails to show. With no ad, the page opens at once.
            if (interstitialAd != null) {
                // The page is not started here; opening it waits for the callback set below.
                interstitialAd.show(MainActivity2.this);
                // The callback built here captures this click's myIntent, so closing the ad opens
                // the Class 10 page and not another card's.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("MyActivity", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MyActivity", "Ad dismissed fullscreen content.");
                        // Opening the page only after dismissal keeps it from appearing behind the
                        // full-screen ad.
                        startActivity(myIntent);
                        // Cleared after use so the next click does not show the same ad again.
                        // While the field stays null, the next card opens its page directly.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("MyActivity", "Ad failed to show fullscreen content.");
                        // A failed show still opens the page, so the click is not left without
                        // effect.
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("MyActivity", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MyActivity", "Ad showed fullscreen content.");
                    }
                });
            } else {
                // No ad is held, so the page opens at once and the missing ad is only logged.
                startActivity(myIntent);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }

        });

        // Class 12 card, with the same flow as the Class 10 handler, sending its own heading and
        // page address to ResultView.
        class12ResultCard.setOnClickListener(view -> {
            // This exact string, capitalisation included, becomes the heading ResultView shows.
            pageTitle = "CLass 12 Result";
            Intent myIntent = new Intent(getApplicationContext(), ResultView.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("id", "https://portal.example/class-12/home");
            myIntent.putExtra("title", pageTitle);

            if (interstitialAd != null) {
                interstitialAd.show(MainActivity2.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("MyActivity", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MyActivity", "Ad dismissed fullscreen content.");
                        // Opens the Class 12 page only once the ad has closed.
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("MyActivity", "Ad failed to show fullscreen content.");
                        startActivity(myIntent);
                        // Clearing the field on failure means the same ad is not tried again on
                        // the next click.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("MyActivity", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MyActivity", "Ad showed fullscreen content.");
                    }
                });
            } else {
                startActivity(myIntent);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
        });

        // Admit card handler, which opens ResultView with the admit-card page.
        admitCardCard.setOnClickListener(view -> {
            pageTitle = "Admit Card";
            Intent myIntent = new Intent(getApplicationContext(), ResultView.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("id", "https://portal.example/admit-card/");
            myIntent.putExtra("title", pageTitle);

            if (interstitialAd != null) {
                interstitialAd.show(MainActivity2.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("MyActivity", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MyActivity", "Ad dismissed fullscreen content.");
                        // Same deferral as the other cards: the admit-card page waits for the ad
                        // to close.
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("MyActivity", "Ad failed to show fullscreen content.");
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("MyActivity", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MyActivity", "Ad showed fullscreen content.");
                    }
                });
            } else {
                startActivity(myIntent);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
        });

        // Exam time table handler. Unlike the result cards, it targets Result, which shows the
        // page in a configured web view with a loading dialog and a bundled error page.
        examTimeTableCard.setOnClickListener(view -> {
            pageTitle = "Exam Time Table";
            // Result reads the same "id" and "title" extras, so the Intent is built exactly as for
            // ResultView.
            Intent myIntent = new Intent(getApplicationContext(), Result.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("id", "https://portal.example/exam-time-table/");
            myIntent.putExtra("title", pageTitle);

            if (interstitialAd != null) {
                interstitialAd.show(MainActivity2.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("MyActivity", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MyActivity", "Ad dismissed fullscreen content.");
                        // The exam time table page opens only when the ad is gone.
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("MyActivity", "Ad failed to show fullscreen content.");
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("MyActivity", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MyActivity", "Ad showed fullscreen content.");
                    }
                });
            } else {
                startActivity(myIntent);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
        });

        // Result verification handler, routed to ResultView.
        resultVerificationCard.setOnClickListener(view -> {
            pageTitle = "BSEB Result Verification";
            Intent myIntent = new Intent(getApplicationContext(), ResultView.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("id", "https://portal.example/result-verify/");
            myIntent.putExtra("title", pageTitle);
            if (interstitialAd != null) {
                interstitialAd.show(MainActivity2.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("MyActivity", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MyActivity", "Ad dismissed fullscreen content.");
                        // Opens the verification page after the ad is dismissed.
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("MyActivity", "Ad failed to show fullscreen content.");
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("MyActivity", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MyActivity", "Ad showed fullscreen content.");
                    }
                });
            } else {
                startActivity(myIntent);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
        });

        // Registration handler, routed to Result like the exam time table card.
        registrationCard.setOnClickListener(view -> {
            pageTitle = "BSEB Registration";
            Intent myIntent = new Intent(getApplicationContext(), Result.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("id", "https://portal.example/online-register/");
            myIntent.putExtra("title", pageTitle);
            if (interstitialAd != null) {
                interstitialAd.show(MainActivity2.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("MyActivity", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MyActivity", "Ad dismissed fullscreen content.");
                        // Opens the registration page after the ad is dismissed.
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("MyActivity", "Ad failed to show fullscreen content.");
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("MyActivity", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MyActivity", "Ad showed fullscreen content.");
                    }
                });
            } else {
                startActivity(myIntent);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
        });

        // Model paper handler, also routed to Result.
        modelPaperCard.setOnClickListener(view -> {
            pageTitle = "Model Paper";
            Intent myIntent = new Intent(getApplicationContext(), Result.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("id", "https://portal.example/model-paper/");
            myIntent.putExtra("title", pageTitle);
            if (interstitialAd != null) {
                interstitialAd.show(MainActivity2.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("MyActivity", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MyActivity", "Ad dismissed fullscreen content.");
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("MyActivity", "Ad failed to show fullscreen content.");
                        startActivity(myIntent);
                        // The failure path clears the field too, so the failed ad is not retried
                        // on the next click.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("MyActivity", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MyActivity", "Ad showed fullscreen content.");
                    }
                });
            } else {
                startActivity(myIntent);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
        });

        // E-books handler, routed to ResultView.
        eBooksCard.setOnClickListener(view -> {
            pageTitle = "BSEB E-Books";
            Intent myIntent = new Intent(getApplicationContext(), ResultView.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("id", "https://portal.example/e-book/");
            myIntent.putExtra("title", pageTitle);
            if (interstitialAd != null) {
                interstitialAd.show(MainActivity2.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("MyActivity", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MyActivity", "Ad dismissed fullscreen content.");
                        // Opens the e-books page after the ad is dismissed.
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("MyActivity", "Ad failed to show fullscreen content.");
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("MyActivity", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MyActivity", "Ad showed fullscreen content.");
                    }
                });
            } else {
                startActivity(myIntent);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
        });

        // New admission handler. It is the only card whose address points at a forms host rather
        // than the portal, but ResultView loads it the same way.
        newAdmissionCard.setOnClickListener(view -> {
            pageTitle = "New Admission";
            Intent myIntent = new Intent(getApplicationContext(), ResultView.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("id", "https://forms.example/admission/viewform");
            myIntent.putExtra("title", pageTitle);
            if (interstitialAd != null) {
                interstitialAd.show(MainActivity2.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("MyActivity", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("MyActivity", "Ad dismissed fullscreen content.");
                        // Opens the admission form after the ad closes.
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("MyActivity", "Ad failed to show fullscreen content.");
                        startActivity(myIntent);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("MyActivity", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("MyActivity", "Ad showed fullscreen content.");
                    }
                });
            } else {
                // With no ad held, the form opens immediately.
                startActivity(myIntent);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
        });
    }

}
