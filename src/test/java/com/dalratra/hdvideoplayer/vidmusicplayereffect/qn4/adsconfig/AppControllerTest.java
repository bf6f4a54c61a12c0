package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import androidx.appcompat.app.AlertDialog;

import com.adlib.sdk.core.base.api.ApiClient;
import com.adlib.sdk.core.base.api.model.UpdateState;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.MainActivity;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.WithBackend;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest extends WithBackend {
    /** Waits for the update check that AppController started with the application: served and handled. */
    private static void awaitUpdateCheck() throws InterruptedException {
        // The cast assumes ApiClient's call factory is an OkHttpClient; its dispatcher counts the
        // calls still in flight.
        OkHttpClient client = (OkHttpClient) ApiClient.getInstance().callFactory();
        // Polls up to 600 times at 50 ms, about 30 seconds. An empty request list keeps the loop
        // from ending before the call is even sent, and OkHttp counts an enqueued call as running
        // until its callback returns.
        for (int i = 0; i < 600 && (backend.requests.isEmpty() || client.dispatcher().runningCallsCount() > 0); i++)
            Thread.sleep(50);
        // The loop ends silently on timeout, so these asserts are what report a check that never
        // happened or never finished.
        assertTrue(backend.requests.get(0).endsWith("/Version"));
        assertEquals(0, client.dispatcher().runningCallsCount());
    }

    /**
     * Returns null when no dialog was shown; the cast lets that null through.
     */
    private static AlertDialog openHome() {
        // Home's slider pulses forever: frames advance only with the clock.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // One second of clock lets delayed main-looper work run after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void updateCheckOffersTheNewVersionOncePerProcess() throws Exception {
        awaitUpdateCheck();
        assertTrue(AdManager.updateAvailable);
        // Clears the shown flag so this opening may show the dialog.
        UpdateState.dialogShown = false;

        AlertDialog dialog = openHome();
        assertEquals("New Version 2.0 Available",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R.string.getUpdateData),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The positive button must start a Play Store view of the app's own package.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
                store.getDataString());

        // After the reset, getLatestDialog sees only what the next opening shows, and the flag
        // left from the first dialog must suppress it.
        ShadowDialog.reset();
        openHome();
        assertNull(ShadowDialog.getLatestDialog());

        UpdateState.dialogShown = false;
        dialog = openHome();
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void onlyAFirstListedVersionAboveOneMarksAnUpdate() throws Exception {
        // Waiting first keeps the app's own check from setting the flag again after it is cleared
        // here.
        awaitUpdateCheck();
        AdManager.updateAvailable = false;
        VersionCheckCallback callback = new VersionCheckCallback(null);
        // None of these payloads may mark an update: a first entry of 1 with 5 later, an empty
        // list, no list at all, and below that a null body.
        for (String json : new String[]{"{\"versions\": [{\"versionCode\": 1}, {\"versionCode\": 5}]}",
                "{\"versions\": []}", "{}"})
            callback.onResponse(null, Response.success(ResponseBody.create(MediaType.get("application/json"), json)));
        callback.onResponse(null, Response.success(null));
        assertFalse(AdManager.updateAvailable);

        // A single listed version 3 sets the flag and stores 3 as the remote version.
        callback.onResponse(null, Response.success(ResponseBody.create(MediaType.get("application/json"),
                "{\"versions\": [{\"versionCode\": 3}]}")));
        assertTrue(AdManager.updateAvailable);
        assertEquals(3f, AdManager.remoteVersion, 0f);
    }
}
