/*
 * Checks the screen reached from the home Start button: its banner slot once ad loading settles,
 * that the video and folder buttons start their screens, and that back returns to MainActivity and
 * finishes. idle and next are imported from FolderActivityTest.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import static com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.FolderActivityTest.idle;
import static com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.FolderActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends WithBackend {

    @After
    public void tearDown() {
        // openedFromStart is static; resetting it keeps a value set during this test away from
        // later tests, such as the VideoActivity back tests that set and rely on it.
        AdManager.openedFromStart = false;
    }

    @Test
    public void buttonsRunTheAdChainsToVideosAndFoldersAndBackGoesHome() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        // The Audience banner fails, so the StartApp banner joins it.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());

        activity.findViewById(R.id.video).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(intent.getExtras());

        activity.findViewById(R.id.folder).performClick();
        idle();
        assertEquals(FolderActivity.class.getName(), next(activity));

        // Back leaves for MainActivity with no looper time needed, and the activity finishes.
        activity.findViewById(R.id.ic_back).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }
}
