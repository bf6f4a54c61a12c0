/*
 * Runs the splash screen under Robolectric and checks which screen it opens and what ad data it
 * leaves in AppData, with the backend up, stopped, or replying without a body or popup ads. launch
 * builds the splash and waits on the real thread until the API client's OkHttp dispatcher has no
 * running calls. It then advances fake main-looper time across the 5 s delay, asserting that
 * nothing starts before the delay ends and that the splash finishes after it. The data file
 * written through FileUtils stays between launches within one test, which is how the backend-down
 * case still gets data. The last test drives SplashConfigCallback directly.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.adlib.sdk.core.base.api.ApiClient;
import com.adlib.sdk.core.base.api.model.UpdateState;
import com.adlib.sdk.core.base.util.AdSettings;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.AppData;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.FileUtils;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.promo.model.PromoResponse;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends WithBackend {
    /**
     * Used to build the expected update request URL.
     */
    private static final String PACKAGE = "com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4";

    @Before
    public void setUp() throws Exception {
        AdSettings.setEnabled(true);
        // Each test starts with no ad data and an empty promo list, so any data found afterwards
        // came from this launch or from the saved file.
        AppData.adData = null;
        AppData.promoApps = new ArrayList<>();
        UpdateState.dialogShown = true;
        // Home's slider pulses forever: frames advance only with the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        // One test turns ads off; restoring the flag keeps later tests from inheriting that.
        AdSettings.setEnabled(true);
    }

    /** Runs the splash from launch to the screen it opens after its 5 s delay. */
    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // HTTP calls finish on OkHttp's own threads, not on the paused looper, so wall-clock
        // polling has to come before fake time is advanced.
        waitFor(() -> idleCalls());
        // 4900 ms leaves the 5 s delay unexpired and 200 ms more passes it, so the delay must fall
        // between 4.9 s and 5.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static boolean idleCalls() {
        // Relies on ApiClient's call factory being an OkHttpClient; the cast throws otherwise.
        return ((OkHttpClient) ApiClient.getInstance().callFactory()).dispatcher().runningCallsCount() == 0;
    }

    private static void waitFor(Callable<Boolean> condition) {
        // Polls every 50 ms up to 600 times, about 30 s, then asserts once more so a timeout
        // fails; any exception from the condition becomes an AssertionError.
        try {
            for (int i = 0; i < 600 && !condition.call(); i++)
                Thread.sleep(50);
            assertTrue(condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void launchRunsTheFailingAdChainThenOpensHome() throws Exception {
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A cut-off data file is read with ads off and leaves no data.
        AdSettings.setEnabled(false);
        AppData.adData = null;
        // saveConfig writes the text as given, and a JSON array cut off mid-way cannot parse.
        FileUtils.saveConfig(FileUtils.getDataFile(RuntimeEnvironment.getApplication()), "{\"sliderAds\": [");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertNull(AppData.adData);
    }

    @Test
    public void adDataIsFetchedAndSavedThenReadFromTheFileWhenTheBackendIsDown() throws Exception {
        launch();
        assertTrue(backend.requests.contains("http://updates.example/api/public/" + PACKAGE + "/Version"));
        assertEquals(3, AppData.adData.getSliderAds().size());
        assertEquals(3, AppData.adData.getBottomAds().size());
        assertEquals("Photo Editor", AppData.promoApps.get(0).getName());
        assertTrue(FileUtils.getDataFile(RuntimeEnvironment.getApplication()).exists());

        // Stopping the backend after a successful launch leaves the file saved by that launch as
        // the only source.
        backend.stop();
        AppData.adData = null;
        launch();
        assertEquals(3, AppData.adData.getSliderAds().size());
    }

    @Test
    public void withNeitherBackendNorFileHomeShowsNoAdSlots() throws Exception {
        // Stopped before any launch, so this test has neither a reply nor a saved file.
        backend.stop();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        assertNull(AppData.adData);
        assertEquals(View.GONE, home.findViewById(R.id.llAdView).getVisibility());
        // The two slots hide differently: the slider is GONE and the bottom grid INVISIBLE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.layoutAdBottom).getVisibility());
    }

    @Test
    public void repliesWithoutBodyOrPromoAppsKeepTheEarlierData() throws Exception {
        // The activity is only created, not set up, so no request is sent; the callback is driven
        // by hand.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        SplashConfigCallback callback = new SplashConfigCallback(splash);
        FileUtils.saveConfig(FileUtils.getDataFile(splash), "{\"sliderAds\": [{}]}");
        // A successful reply with a null body falls back to the saved file, whose single empty
        // slider ad becomes AppData's data.
        callback.onResponse(null, Response.success(null));
        assertEquals(1, AppData.adData.getSliderAds().size());

        ArrayList<PromoResponse.PromoApp> earlier = new ArrayList<>();
        earlier.add(new PromoResponse.PromoApp());
        AppData.promoApps = earlier;
        String json = "{\"popupAds\": [], \"sliderAds\": []}";
        // A body with an empty popupAds list replaces the ad data and is written to the file
        // verbatim, but the earlier promo list instance stays in place.
        callback.onResponse(null, Response.success(ResponseBody.create(MediaType.get("application/json"), json)));
        assertTrue(AppData.adData.getSliderAds().isEmpty());
        assertSame(earlier, AppData.promoApps);
        assertEquals(json, new String(Files.readAllBytes(FileUtils.getDataFile(splash).toPath())));
    }
}
