/*
 * Shows a home screen of cards that each open a page, showing a preloaded full-screen ad first
 * when one is ready. onCreate checks connectivity through hasInternetConnection, starts the
 * interstitial, native and banner ad loads, and wires one click handler per card. Each handler
 * builds an intent and either starts it at once or starts it from the ad's dismissal or
 * show-failure callback. The interstitialAd field is shared by every handler: loadInterstitialAd
 * fills it once per onCreate, and the handler whose ad ends clears it, so later taps open pages
 * without an ad. The options menu opens more pages, external views, a share chooser and the same
 * exit dialog as the back button, while onPause and onDestroy pause and release the ads.
 */
package bihar.boardresult;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Arrays;

/**
 * Activity whose cards, menu and back button drive all navigation from the home screen; its views
 * and ads are looked up or loaded in onCreate.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Card views from activity_main, kept so their click listeners can be attached; activity2Card
     * opens MainActivity2, and the other seven cards open ResultView.
     */
    private CardView class10Card, examScheduleCard, class12Card,
            onlineAdmissionCard, newAdmissionCard, admitCardCard,
            allResultsCard, activity2Card;

    /**
     * Heading last chosen by a card or by the update menu entry. Every handler overwrites it
     * before copying it into the title extra, so the initial value is never put into an intent.
     */
    String title = "Bihar Result";


    /**
     * Ready interstitial or null. The load callback in loadInterstitialAd sets it, and it is
     * cleared after the ad is dismissed or fails to show, so a non-null value means an unused ad
     * is waiting.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept as a field so onPause and onDestroy can pause and release the banner.
     */
    private AdView bannerAdView;
    /**
     * Last native ad handed to the template, kept only so onDestroy can release it; it stays null
     * until the AdLoader delivers an ad.
     */
    private NativeAd loadedNativeAd;

    /**
     * Returns true when any entry from getAllNetworkInfo has the type name WIFI or MOBILE
     * (compared case-insensitively) and is connected; entries with any other type name are
     * skipped. Example: Wi-Fi off and mobile connected gives isWiFi false and isMobile true, so
     * the result is true. With both off the result is false, and checkInternetConnection then
     * shows its dialog.
     */
    private boolean hasInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWiFi = false;
        boolean isMobile = false;
        for (NetworkInfo netInfo : cm.getAllNetworkInfo()) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (netInfo.isConnected()) {
                    isWiFi = true;
                }
            }
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (netInfo.isConnected()) {
                    isMobile = true;
                }
            }
        }
        return isWiFi || isMobile;
    }


    /**
     * Replaces the default back behaviour with a confirmation dialog; super.onBackPressed is not
     * called, so Back alone does not close the activity. setCancelable(false) stops the dialog
     * closing on Back or an outside touch, so the user must pick one of the three buttons.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit ?");
        builder.setCancelable(false);


        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(MainActivity.this, "Best of Luck", Toast.LENGTH_SHORT).show();
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity, so the whole stack closes, not just the home screen.
                finishAffinity();
            }
        });

        // No only shows a toast and Cancel does nothing more. Both buttons dismiss the dialog and
        // leave the activity running.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(MainActivity.this, "That's good!", Toast.LENGTH_SHORT).show();

            }
        });

        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sets up the screen in a fixed order. The layout comes first so the later findViewById calls
     * succeed, then the connectivity check, then the ad loads, then the card listeners. The native
     * ad listener also depends on my_template from this layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        setTitle("Bihar Result 2025");

        // Runs MobileAds initialization off the main thread through initMobileAds. Neither this
        // call nor the one inside loadInterstitialAd waits for completion; the ad loads below
        // start right away.
        new Thread(this::initMobileAds).start();

        // Allow rotating of the screen
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);


        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Only shows a dialog when offline. AlertDialog.show returns at once, so the rest of
        // onCreate still runs and the ads and listeners are set up behind the dialog.
        checkInternetConnection();


        // Starts the only interstitial load for this activity instance. Card taps made before it
        // completes, or after its ad is used, open their page directly.
        loadInterstitialAd();

        // Registers the listed device ID as a test device in the global MobileAds request
        // configuration.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(
                        Arrays.asList("ABCDEF012345")).build());


        // Requests one native ad. When it arrives, the listener styles my_template with a null
        // main background colour, hands it the ad and keeps a reference for onDestroy. No ad
        // listener is attached, so only a successful load is acted on.
        AdLoader adLoader = new AdLoader.Builder(MainActivity.this,
                "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(null).build();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);
                        loadedNativeAd = nativeAd;
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

        bannerAdView = findViewById(R.id.adView); // Find the AdView using its ID

        AdRequest adRequest = new AdRequest.Builder().build(); // Build the ad request
        bannerAdView.loadAd(adRequest);


        final NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this);

        mNotifyBuilder.setSmallIcon(R.drawable.ic_notif);
        mNotifyBuilder.setColor(getResources().getColor(R.color.colorPrimary));

        // Each lookup must match an ID in activity_main. A missing ID gives null, and the
        // setOnClickListener call below then throws NullPointerException.
        class10Card = findViewById(R.id.card_view2);
        class12Card = findViewById(R.id.class12);
        examScheduleCard = findViewById(R.id.examCard);
        newAdmissionCard = findViewById(R.id.newAdmissionID);
        onlineAdmissionCard = findViewById(R.id.admissionCard);
        admitCardCard = findViewById(R.id.admitCard);
        allResultsCard = findViewById(R.id.allResultsCard);
        activity2Card = findViewById(R.id.islamicDastan_id);
        // Every ResultView card follows this pattern. It sets title, builds an intent carrying the
        // page address as extra id and the heading as extra title, then either shows the ready
        // interstitial and starts the intent from its callback, or starts the intent at once when
        // no ad is loaded.
        class10Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = "Class 10th";
                // The application context is enough to build an explicit intent. startActivity is
                // called on the activity, so no NEW_TASK flag is needed.
                Intent intent = new Intent(
                        getApplicationContext(), ResultView.class
                );
                // With CLEAR_TOP, if a ResultView is already in this task, the activities from it
                // upward are closed and a fresh ResultView starts with this intent, so copies do
                // not pile up.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", "https://results.example/tenth");
                intent.putExtra("title", title);

                // show needs the activity, which is why MainActivity.this is passed here and not
                // the application context used for the intent.
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);


                    // The content callback is attached after show() is called. The same intent
                    // starts whether the ad is dismissed or fails to show, and both paths clear
                    // interstitialAd so this ad object is not shown again.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d("MyActivity", "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("MyActivity", "Ad dismissed fullscreen content.");
                            // The page is started from this dismissal callback (or from a failed
                            // show), so ResultView opens after the interstitial closes, not while
                            // it is on screen. The intent is effectively final and captured from
                            // the enclosing click handler.
                            startActivity(intent);
                            // Clearing the field sends later taps to the else branch, because no
                            // new ad is requested after this one until onCreate runs again.
                            interstitialAd = null;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("MyActivity", "Ad failed to show fullscreen content.");
                            startActivity(intent);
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

                    // No ad is ready (still loading, load failed, or already used), so the page
                    // opens at once and the tap still leads somewhere.
                    startActivity(intent);

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
        // Same flow as class10Card; only the title and the id extra differ.
        class12Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overwrites the shared title field. The value is copied into the intent a few
                // lines below, so a later tap that changes title does not alter this intent.
                title = "Class 12th";
                Intent intent = new Intent(
                        getApplicationContext(), ResultView.class
                );
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", "https://results.example/twelfth");
                intent.putExtra("title", title);

                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);


                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d("MyActivity", "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("MyActivity", "Ad dismissed fullscreen content.");
                            startActivity(intent);
                            interstitialAd = null;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("MyActivity", "Ad failed to show fullscreen content.");
                            startActivity(intent);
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

                    startActivity(intent);

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
        // Same flow as class10Card, with its own title and id extra.
        examScheduleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = "Exam Schedule";
                Intent intent = new Intent(
                        getApplicationContext(), ResultView.class
                );
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", "https://results.example/timetable");
                intent.putExtra("title", title);

                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);


                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d("MyActivity", "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("MyActivity", "Ad dismissed fullscreen content.");
                            startActivity(intent);
                            interstitialAd = null;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("MyActivity", "Ad failed to show fullscreen content.");
                            startActivity(intent);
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

                    startActivity(intent);

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
        // Same flow as class10Card, with its own title and id extra.
        newAdmissionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = "New Admission";
                Intent intent = new Intent(
                        getApplicationContext(), ResultView.class
                );
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", "https://results.example/enrol-form");
                intent.putExtra("title", title);

                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);


                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d("MyActivity", "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("MyActivity", "Ad dismissed fullscreen content.");
                            startActivity(intent);
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("MyActivity", "Ad failed to show fullscreen content.");
                            startActivity(intent);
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

                    startActivity(intent);

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
        // Same flow as class10Card, with its own title and id extra.
        onlineAdmissionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = "Online Admission";
                Intent intent = new Intent(
                        getApplicationContext(), ResultView.class
                );
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", "https://results.example/enrol-online");
                intent.putExtra("title", title);

                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);


                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d("MyActivity", "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("MyActivity", "Ad dismissed fullscreen content.");
                            startActivity(intent);
                            interstitialAd = null;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("MyActivity", "Ad failed to show fullscreen content.");
                            startActivity(intent);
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

                    startActivity(intent);

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
        // Same flow as class10Card, with its own title and id extra.
        admitCardCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = "Admit Card";
                Intent intent = new Intent(
                        getApplicationContext(), ResultView.class
                );
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", "https://results.example/hall-ticket");
                intent.putExtra("title", title);

                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);


                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d("MyActivity", "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("MyActivity", "Ad dismissed fullscreen content.");
                            startActivity(intent);
                            interstitialAd = null;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("MyActivity", "Ad failed to show fullscreen content.");
                            startActivity(intent);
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

                    startActivity(intent);

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
        // Same flow as class10Card, with its own title and id extra.
        allResultsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = "All Results";
                Intent intent = new Intent(
                        getApplicationContext(), ResultView.class
                );
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", "https://results.example/all");
                intent.putExtra("title", title);

                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);


                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d("MyActivity", "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("MyActivity", "Ad dismissed fullscreen content.");
                            startActivity(intent);
                            interstitialAd = null;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("MyActivity", "Ad failed to show fullscreen content.");
                            startActivity(intent);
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

                    startActivity(intent);

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
        // Opens MainActivity2 instead of ResultView, with no extras, no CLEAR_TOP flag and no
        // change to title. The intent is built inside each of the three paths, and all three start
        // the same screen.
        activity2Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);

                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d("MyActivity", "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("MyActivity", "Ad dismissed fullscreen content.");
                            Intent intent = new Intent(MainActivity.this, MainActivity2.class);
                            startActivity(intent);
                            interstitialAd = null;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("MyActivity", "Ad failed to show fullscreen content.");
                            startActivity(new Intent(MainActivity.this, MainActivity2.class));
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
                    Intent intent = new Intent(MainActivity.this, MainActivity2.class);
                    startActivity(intent);

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

            }
        });

    }

    /**
     * Adds the entries from R.menu.main and returns super's result, which lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Releases the banner and the native ad before super.onDestroy. The native ad is null-checked
     * because it is set only when the AdLoader delivers one.
     */
    @Override
    public void onDestroy() {
        bannerAdView.destroy();
        if (loadedNativeAd != null) {
            loadedNativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Handles the menu entries by resource ID, then returns super's result whichever case ran.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the notice page in whatever app handles ACTION_VIEW for that address.
            case R.id.gitPublicMasjid:
                startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://results.example/policy/notice")));
                break;
            // A market scheme URI resolves only where an installed app handles it. Otherwise
            // startActivity throws ActivityNotFoundException, which is logged.
            case R.id.console:
                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id=bihar.boardresult")));
                } catch (ActivityNotFoundException e) {
                    Log.e("MyActivity", "No app opens market links.", e);
                }
                break;

            // Opens the updates page in ResultView directly, without the interstitial the cards
            // use. Like the cards, it sets the shared title field first and uses CLEAR_TOP.
            case R.id.update:
                title = "New Updates";
                Intent intent = new Intent(
                        getApplicationContext(), ResultView.class
                );
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", "https://results.example/news");
                intent.putExtra("title", title);
                startActivity(intent);
                break;

            // Opens the privacy page in an external viewer, the same way as the notice entry.
            case R.id.privacyid:
                startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://results.example/policy")));
                break;

            // Sends the app's store address as plain text through a chooser, so the user picks the
            // receiving app each time.
            case R.id.share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBodyText = "https://play.google.com/store/apps/details?id=bihar.boardresult";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
                break;
            // Uses the same guarded launch as the console entry, here with a publisher search.
            case R.id.rate:
                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleDev")));
                } catch (ActivityNotFoundException e) {
                    Log.e("MyActivity", "No app opens market links.", e);
                }
                break;

            // Routes to onBackPressed, so Close shows the same exit dialog instead of finishing
            // directly.
            case R.id.close:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Pauses the banner while the activity leaves the foreground; the banner is null-checked
     * before the call.
     */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Does nothing when hasInternetConnection is true. Otherwise it shows a non-cancelable dialog
     * whose Ok button finishes only this activity, and connectivity is not checked again while the
     * dialog is up.
     */
    public void checkInternetConnection() {
        if (!hasInternetConnection()) {
            AlertDialog.Builder builderInner = new AlertDialog.Builder(this);

            builderInner.setCancelable(false);

            builderInner.setTitle("No Internet Connection!!!");
            builderInner.setMessage("You have no internet connection. Please switch on Mobile Data or connect to WiFi.");

            builderInner.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    MainActivity.this.finish();
                }
            });
            AlertDialog alertDialog = builderInner.create();
            // show() must come before getButton, because the dialog's buttons are created when it
            // is first shown; before that, getButton returns null.
            alertDialog.show();

            // Set the button text color to black
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Starts MobileAds initialization and one interstitial load. The ad reaches interstitialAd
     * only through the callback, and nothing here retries after a failed load or after the ad is
     * used.
     */
    public void loadInterstitialAd() {
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialization complete
            }
        });

        // Create an AdRequest for the ad load
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an interstitial ad
        InterstitialAd.load(
                this, // Pass the current activity context
                "ca-app-pub-0000000000000000/1111111111",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("MyActivity", loadAdError.toString()); // Log the error for debugging
                        interstitialAd = null; // Set the interstitialAd reference to null on failure
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // MainActivity.this is needed because the parameter shadows the field of
                        // the same name.
                        MainActivity.this.interstitialAd = interstitialAd; // Store the loaded ad
                        Log.i("MyActivity", "onAdLoaded"); // Log successful load
                    }
                }
        );
    }

    /**
     * Called on the background thread started in onCreate; the completion status goes to
     * handleInitStatus.
     */
    private void initMobileAds() {
        MobileAds.initialize(this, MainActivity::handleInitStatus);
    }

    /**
     * Static so it can be passed as a method reference; the status argument is not read.
     */
    private static void handleInitStatus(InitializationStatus initStatus) {
        // Handle the initialization status if needed
    }
}
