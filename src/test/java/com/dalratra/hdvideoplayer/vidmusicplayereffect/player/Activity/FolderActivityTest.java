/*
 * Robolectric tests of the folder screen against the registered media store provider and real
 * files under the app's files dir. setUp makes three videos, two in Movies and one in Clips, each
 * with duration 83000 and its own date added. Helpers run queued main-thread work, count provider
 * rows, read the next started activity and read dialog texts. The tests cover listing and opening
 * folders, the details and delete dialogs, Counter equality by key, and the back button.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.model.Counter;

import media.store.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest extends WithBackend {
    private File movies;
    private File clips;

    /** A real file of the given size, entered into the media store stand-in as the scanner would. */
    static File video(File dir, String name, int bytes, long dateAdded) throws IOException {
        // mkdirs first so the helper also works for the first file of a new folder.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        // Every video gets 83000 ms, which formats as 01:23; only dateAdded differs, and it sets
        // the newest-first order.
        MediaStoreProvider.addVideo(file, "video/mp4", "640x360", 83000, dateAdded);
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows left in the media store stand-in. */
    static int rows() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() throws IOException {
        // AsyncTask work runs on the calling thread, so it is done by the time performClick
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MediaStoreProvider.register();
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        movies = new File(root, "Movies");
        clips = new File(root, "Clips");
        // a.mp4 is newest and c.mp4 oldest, so the DATE_ADDED DESC query meets Movies first and it
        // becomes row 0.
        video(movies, "a.mp4", 1000, 1579089900);
        video(movies, "b.mp4", 2000, 1579089800);
        video(clips, "c.mp4", 1500, 1579089700);
    }

    static ListView start(Activity activity) {
        idle();
        ListView list = activity.findViewById(R.id.listview);
        // Lays out the rows so getChildAt returns them.
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void listsFoldersAndTapOpensTheFolderVideos() {
        FolderActivity activity = Robolectric.buildActivity(FolderActivity.class).setup().get();
        ListView list = start(activity);
        // Movies holds two files and Clips one, hence 2 rows with counts 2 and 1.
        assertEquals(2, list.getCount());
        assertEquals("Movies", ((TextView) list.getChildAt(0).findViewById(R.id.row_name)).getText().toString());
        assertEquals("2 videos", ((TextView) list.getChildAt(0).findViewById(R.id.row_info)).getText().toString());
        assertEquals("1 videos", ((TextView) list.getChildAt(1).findViewById(R.id.row_info)).getText().toString());

        // Position 1 is Clips, so the opened VideoActivity is titled Clips and lists one video.
        shadowOf(list).performItemClick(1);
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        idle();
        assertEquals("Clips", videos.getTitle().toString());
        assertEquals(1, ((ListView) videos.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void detailsAndDeleteWorkOnTheCheckedFolders() {
        FolderActivity activity = Robolectric.buildActivity(FolderActivity.class).setup().get();
        ListView list = start(activity);
        list.setItemChecked(0, true);
        activity.findViewById(R.id.menu_details).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Movies", text(dialog, R.id.folder_name));
        assertEquals(movies.getPath(), text(dialog, R.id.folder_path));
        assertEquals("2", text(dialog, R.id.total_videos));
        // 1000 + 2000 = 3000 bytes; 3000 / 1024 = 2.93, shown with one decimal as 2.9 KiB.
        assertEquals("2.9 KiB", text(dialog, R.id.size));

        list.setItemChecked(1, true);
        activity.findViewById(R.id.menu_details).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("2", text(dialog, R.id.total_selected));
        // Both folders checked: 3000 + 1500 = 4500 bytes; 4500 / 1024 = 4.39, so 4.4 KiB.
        assertEquals("4.4 KiB", text(dialog, R.id.video_size));

        // Cancelling the delete removes nothing.
        activity.findViewById(R.id.menu_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(new File(movies, "a.mp4").exists());
        assertEquals(2, list.getCount());
        // Three rows: the provider is untouched after the cancel.
        assertEquals(3, rows());

        // A new selection made while the delete waits changes neither what it deletes nor, until
        // the main thread's notification, the rows.
        list.setItemChecked(1, false);
        activity.findViewById(R.id.menu_delete).performClick();
        List<Runnable> tasks = new ArrayList<>();
        // From here AsyncTask work is queued instead of run, so the selection can change between
        // the OK tap and the task body.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        list.setItemChecked(1, true);
        // Runs only the background part; its result is posted to the main looper, so the adapter
        // keeps 2 rows until idle().
        tasks.get(0).run();
        assertEquals(2, list.getAdapter().getCount());
        idle();
        // Only Movies, checked when OK was tapped, lost its files; Clips, checked afterwards,
        // keeps c.mp4 and one provider row.
        assertFalse(new File(movies, "a.mp4").exists());
        assertFalse(new File(movies, "b.mp4").exists());
        assertTrue(new File(clips, "c.mp4").exists());
        assertEquals(1, list.getCount());
        assertEquals(1, rows());
    }

    @Test
    public void foldersWithTheSameNameAreOneKey() {
        Counter first = new Counter();
        first.setKey("Movies");
        Counter second = new Counter();
        second.setKey("Movies");
        second.increment();
        // Same key, different counts, one set entry: Counter equality and hashing go by key alone.
        assertEquals(1, new HashSet<>(Arrays.asList(first, second)).size());
    }

    @Test
    public void backRunsTheAdChainToStart() {
        FolderActivity activity = Robolectric.buildActivity(FolderActivity.class).setup().get();
        // The back tap runs the ad chain; it has to end by starting StartActivity and finishing
        // this activity.
        activity.findViewById(R.id.ic_back).performClick();
        idle();
        assertEquals(StartActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }
}
