/*
 * Exercises the video list screen over three small video files made by FolderActivityTest.video.
 * It covers opening the player from a tap, asking for write-settings access when it is missing,
 * the details dialog for checked rows, deleting checked rows, and where ad closings and the back
 * button lead. AsyncTask work runs inline by default, so list loading does not wait on a
 * background thread; one test swaps the executor to hold the delete task and run it at a chosen
 * point. The helpers video, start, text, next, idle and rows come from FolderActivityTest.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import static com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.FolderActivityTest.idle;
import static com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.FolderActivityTest.next;
import static com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.FolderActivityTest.rows;
import static com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.FolderActivityTest.start;
import static com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.FolderActivityTest.text;
import static com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.FolderActivityTest.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.widget.ListView;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.model.VideoItem;
import media.store.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest extends WithBackend {
    /**
     * Kept so tests can compare paths in intents and dialogs and check the files are gone after a
     * delete; b needs no such check.
     */
    private File a;
    private File c;

    @Before
    public void setUp() throws IOException {
        // Runs each AsyncTask body at once on the calling thread; the delete test overrides this
        // again to queue its task.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MediaStoreProvider.register();
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        // Two files in Movies and one in Clips, of 1000, 2000 and 1500 bytes; c has the smallest
        // last argument and is expected at row 2 of the list.
        a = video(new File(root, "Movies"), "a.mp4", 1000, 1579089900);
        video(new File(root, "Movies"), "b.mp4", 2000, 1579089800);
        c = video(new File(root, "Clips"), "c.mp4", 1500, 1579089700);
    }

    @After
    public void tearDown() {
        AdManager.openedFromStart = false;
    }

    /**
     * Sets the app-op mode for WRITE_SETTINGS for this app's uid and package, which decides
     * whether a tap opens the player or the settings page.
     */
    private static void canWrite(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void tapWithWriteSettingsOpensThePlayerWithListAndIndex() {
        canWrite(AppOpsManager.MODE_ALLOWED);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ListView list = start(activity);
        assertEquals("All Videos", activity.getTitle().toString());
        assertEquals(3, list.getCount());

        // Row 2 is c, so the bundle's index must point at c's entry in the same three-item list.
        shadowOf(list).performItemClick(2);
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        Bundle info = intent.getBundleExtra("video_info");
        List<VideoItem> videos = (List<VideoItem>) info.getSerializable("video_list");
        assertEquals(3, videos.size());
        assertEquals(c.getPath(), videos.get(info.getInt("video_index")).getPath());
    }

    @Test
    public void tapWithoutWriteSettingsAsksForThem() {
        // MODE_ERRORED denies the permission, so the tap sends the user to the system
        // write-settings page for this package.
        canWrite(AppOpsManager.MODE_ERRORED);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        shadowOf(start(activity)).performItemClick(0);
        idle();
        assertEquals("Permission is required", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void detailsAndDeleteWorkOnTheCheckedVideos() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ListView list = start(activity);
        // One checked row gives the single-video form of the dialog; checking a second row
        // switches it to a count and a summed size.
        list.setItemChecked(0, true);
        activity.findViewById(R.id.info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("a", text(dialog, R.id.video_title));
        assertEquals("a.mp4", text(dialog, R.id.video_name));
        assertEquals(a.getPath(), text(dialog, R.id.video_path));
        assertEquals("15 Jan 2020", text(dialog, R.id.video_date_added));
        assertEquals("video/mp4", text(dialog, R.id.video_mime));
        assertEquals("640x360", text(dialog, R.id.video_resolution));
        assertEquals("01:23", text(dialog, R.id.video_duration));
        assertEquals("1000 B", text(dialog, R.id.video_size));

        list.setItemChecked(2, true);
        activity.findViewById(R.id.info).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("2", text(dialog, R.id.total_selected));
        // Sizes add up: a's 1000 B plus c's 1500 B is 2500 B, and 2500 / 1024 ≈ 2.44, shown as 2.4
        // KiB.
        assertEquals("2.4 KiB", text(dialog, R.id.video_size));

        // Unchecking a row while the delete waits changes neither what it deletes nor, until the
        // main thread's notification, the rows.
        activity.findViewById(R.id.delete).performClick();
        List<Runnable> tasks = new ArrayList<>();
        // Queues the delete task instead of running it, so the checked set can change between the
        // confirm click and the task's run.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        list.setItemChecked(2, false);
        // The adapter still reports 3 rows right after the task runs; only the idle that follows
        // lets the main thread apply the result.
        tasks.get(0).run();
        assertEquals(3, list.getAdapter().getCount());
        idle();
        assertFalse(a.exists());
        assertFalse(c.exists());
        assertEquals(1, list.getCount());
        assertEquals("b.mp4", ((VideoItem) list.getItemAtPosition(0)).getDisplayName());
        assertEquals(1, rows());
    }

    @Test
    public void closingTheAdMobAdPlaysTheTappedVideoOrLeavesToStartAfterTheVideoButton() {
        canWrite(AppOpsManager.MODE_ALLOWED);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        start(activity);
        // The ad-close listener reads selectedPosition to choose the video, so setting it takes
        // the place of a tap on row 2.
        activity.selectedPosition = 2;
        new VideoAdmobLoadListener(activity).onAdClosed();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getBundleExtra("video_info").getInt("video_index"));

        // With openedFromStart set, closing the dismiss listener's ad leaves for StartActivity
        // instead of playing.
        AdManager.openedFromStart = true;
        new StartAppDismissListener(activity).onAdClosed();
        assertEquals(StartActivity.class.getName(), next(activity));
    }

    @Test
    public void backGoesToStartOnceAfterTheVideoButtonThenToFolders() {
        // Launching through StartActivity's video button sets up the state that makes the first
        // back return there.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.video).performClick();
        idle();
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.ic_back).performClick();
        idle();
        assertEquals(StartActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        // A second VideoActivity built without that path goes back to FolderActivity, so the
        // return to Start happens only once.
        activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        activity.findViewById(R.id.ic_back).performClick();
        idle();
        assertEquals(FolderActivity.class.getName(), next(activity));
    }
}
