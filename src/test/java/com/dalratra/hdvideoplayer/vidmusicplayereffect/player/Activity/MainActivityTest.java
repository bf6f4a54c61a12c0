/*
 * Drives the home screen under Robolectric against the sample ad data bundled in BackendServer's
 * resources, covering the slider ad, the bottom ad grid, the native ad slot, the navigation
 * buttons and the exit dialog. setUp loads that JSON from the classpath into the static AppData
 * fields, resets the static ad indices and clears the preferences, so every test starts at the
 * first slider and promo ad with no rating saved. tearDown clears the ad data again. Each test
 * builds its own MainActivity, advances the paused main looper with idle, and checks the next
 * started intent through assertOpened. The back helper opens the exit dialog and lets two frames
 * pass before returning it.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adlib.sdk.core.base.api.model.AdData;
import com.adlib.sdk.core.base.api.model.UpdateState;
import com.adlib.sdk.core.base.util.AdSettings;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.AppData;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithBackend {
    /**
     * Package name used to find the sample data resource and to build the expected store URLs for
     * the app itself.
     */
    private static final String PACKAGE = "com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4";
    /**
     * Prefix of a store details link; a package name is appended to get each expected URL.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void setUp() throws Exception {
        // Ad state is static and outlives a single test, so it is reset here: ads on, and both
        // rotation indices at 0 so the slider starts at its first ad and the exit dialog at its
        // first promo app.
        AdSettings.setEnabled(true);
        AdManager.sliderIndex = 0;
        AdManager.promoIndex = 0;
        UpdateState.dialogShown = true;
        // Home's slider pulses forever: frames advance only with the clock.
        ShadowChoreographer.setPaused(true);
        // The backend stand-in's sample data, as the splash leaves it.
        AppData.adData = new Gson().fromJson(new InputStreamReader(BackendServer.class
                .getResourceAsStream("updates/" + PACKAGE + ".json")), AdData.class);
        // The promo list comes from the same data's popup ads; a test may replace it before
        // building the activity, as the exit-dialog test does with an empty list.
        AppData.promoApps = AppData.adData.getPopupAds();
        // Removes any saved rated_app flag, so the exit dialog starts in its unrated form.
        prefs().edit().clear().commit();
    }

    @After
    public void tearDown() throws Exception {
        // AppData is static, so leaving the data set would leak into whichever test runs next.
        AppData.adData = null;
    }

    /**
     * The activity's rated_app flag is read back from this file, so the name must match exactly as
     * shown.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CHUMOB+CO.,+LTD.", Context.MODE_PRIVATE);
    }

    /**
     * Advances the paused main looper by one second of fake time, running every message and frame
     * due in that span.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Pops the next intent the activity started and checks it is a VIEW intent for exactly this
     * URL; if nothing was started, the intent is null and the call throws a NullPointerException.
     */
    private static void assertOpened(Activity activity, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * Image downloads happen off the main thread, so this polls the backend's recorded requests
     * every 50 ms, up to 600 times (about 30 s), then asserts the URL arrived, naming it in the
     * failure message.
     */
    private void awaitRequest(String url) throws InterruptedException {
        for (int i = 0; i < 600 && !backend.requests.contains(url); i++)
            Thread.sleep(50);
        assertTrue(url, backend.requests.contains(url));
    }

    @Test
    public void sliderLoadsTheNextAdOnEachResumeAndOpensItsLink() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Dropping the three slider images from Picasso's cache forces a fresh request for each,
        // so awaitRequest can see which ad each resume loads.
        for (String image : new String[]{"music", "files", "photo"})
            com.squareup.picasso.Picasso.with(RuntimeEnvironment.getApplication()).invalidate("http://ads.example/slider/" + image + ".png");
        controller.setup();
        awaitRequest("http://ads.example/slider/music.png");
        // Each pause and resume moves the slider to the next ad: music on create, then files, then
        // photo.
        controller.pause().resume();
        awaitRequest("http://ads.example/slider/files.png");
        controller.pause().resume();
        awaitRequest("http://ads.example/slider/photo.png");

        MainActivity home = controller.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llAdView).getVisibility());
        // After the second resume the slider shows the photo ad, so its click opens the photo
        // editor's store page.
        home.findViewById(R.id.imgAd).performClick();
        assertOpened(home, STORE + "com.example.photoeditor");
    }

    @Test
    public void bottomGridHoldsOneCellPerAdAndOpensItsLink() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutAdBottom).getVisibility());
        RecyclerView grid = home.findViewById(R.id.recyclerViewAdBottom);
        // RecyclerView creates child views only during layout, so the grid is measured and laid
        // out at 900x900 by hand to get one cell per bottom ad.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        assertEquals(3, grid.getChildCount());
        String[] names = {"Photo Editor", "Music Player", "File Manager"};
        for (int i = 0; i < 3; i++)
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString());
        // Cells follow the data's order, so index 1 is the music player.
        grid.getChildAt(1).findViewById(R.id.layoutAd).performClick();
        assertOpened(home, STORE + "com.example.musicplayer");
    }

    @Test
    public void buttonsOpenStartAndStorePagesAndTheNativeSlotFallsThrough() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Native ad, AdMob banner and native banner all fail: the AdMob banner stays alone, unframed.
        RelativeLayout nativeView = home.findViewById(R.id.nativeView);
        assertEquals(View.VISIBLE, nativeView.getVisibility());
        assertEquals(1, nativeView.getChildCount());
        assertTrue(nativeView.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertNull(nativeView.getBackground());

        home.findViewById(R.id.Start).performClick();
        idle();
        // The Start click needs a second of looper time before StartActivity's intent is there to
        // read.
        assertEquals(StartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.Rate_us).performClick();
        assertOpened(home, STORE + PACKAGE);
        home.findViewById(R.id.More_apps).performClick();
        assertOpened(home, "https://play.google.com/store/apps/developer?id=" + AdManager.appName);
    }

    /**
     * Presses back and returns the exit dialog, asserting it is showing; tests read the dialog's
     * views from the returned Dialog.
     */
    private static Dialog back(MainActivity home) {
        home.onBackPressed();
        // The first frame lays the dialog out; the promo pager gets its adapter on the next one.
        idle();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitDialogAsksForARatingUntilRated() {
        // The backend may list no promoted apps.
        AppData.promoApps = new ArrayList<>();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = back(home);
        assertEquals(View.GONE, dialog.findViewById(R.id.view_pager).getVisibility());
        assertEquals("HD Video Player!", ((TextView) dialog.findViewById(R.id.tvHelpRateAppTip)).getText().toString());
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        // A rating of 3 only records rated_app, while 4 also opens the store page and finishes the
        // activity.
        ratingBar.setRating(3);
        assertTrue(prefs().getBoolean("rated_app", false));
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        ratingBar.setRating(4);
        assertOpened(home, STORE + PACKAGE);
        assertTrue(home.isFinishing());

        // Clearing the flag and building a new activity gives a fresh unrated dialog for the
        // second path, the store button.
        prefs().edit().clear().commit();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        back(home).findViewById(R.id.playstore).performClick();
        assertTrue(prefs().getBoolean("rated_app", false));
        assertOpened(home, STORE + PACKAGE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void ratedExitDialogShowsTheNextPromoAppEachTime() {
        // With rated_app already true, the dialog hides the review section and shows a promo app
        // instead.
        prefs().edit().putBoolean("rated_app", true).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The promo index advances on each back press: the first app, the second app, then the
        // first again on the third press.
        String[] expected = {"Photo Editor", "Music Player", "Photo Editor"};
        for (String name : expected) {
            Dialog dialog = back(home);
            assertEquals(View.GONE, dialog.findViewById(R.id.rlReviewApp).getVisibility());
            View page = ((ViewPager) dialog.findViewById(R.id.view_pager)).getChildAt(0);
            assertEquals(name, ((TextView) page.findViewById(R.id.tvAppName)).getText().toString());
            if (name.equals("Music Player")) {
                assertEquals("Play all your songs offline.", ((TextView) page.findViewById(R.id.tvDescription)).getText().toString());
                assertEquals("4.2", ((TextView) page.findViewById(R.id.txtRating)).getText().toString());
                assertEquals("500,000+", ((TextView) page.findViewById(R.id.txtInstalls)).getText().toString());
                page.findViewById(R.id.btInstall).performClick();
                assertOpened(home, STORE + "com.example.musicplayer");
            }
            // button2 closes the dialog without finishing the activity, so the loop can press back
            // again.
            dialog.findViewById(android.R.id.button2).performClick();
            assertFalse(dialog.isShowing());
        }
        assertFalse(home.isFinishing());

        // Without ad data there is no dialog, and back finishes the activity at once.
        AppData.adData = null;
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
