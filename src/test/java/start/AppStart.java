package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adlib.sdk.core.base.api.ApiClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;

import backend.BackendServer;
import media.store.MediaStoreProvider;
import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example: runs the app in Robolectric from the manifest's Application and launcher
 * activity, with the backend and media-store stand-ins serving their sample data, lets the splash
 * delay pass and prints the screen reached and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Up before the application is created, so its update check reaches the backend too. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // The server is not kept or stopped; the proxy properties it sets stay for the whole run.
        BackendServer.start();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Home's slider pulses forever: frames advance only with the clock.
        ShadowChoreographer.setPaused(true);
        MediaStoreProvider.register();
        // Each CSV line holds a path under external storage, a MIME type, a resolution and a
        // duration in milliseconds.
        try (BufferedReader sample = new BufferedReader(new InputStreamReader(
                MediaStoreProvider.class.getResourceAsStream("sample_videos.csv")))) {
            for (String line; (line = sample.readLine()) != null; ) {
                String[] video = line.split(",");
                File file = new File(Environment.getExternalStorageDirectory(), video[0]);
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // 4096 zero bytes make the file exist with a nonzero size, which addVideo
                    // records.
                    out.write(new byte[4096]);
                }
                // dateAdded is taken now, converted from milliseconds to seconds.
                MediaStoreProvider.addVideo(file, video[1], video[2], Long.parseLong(video[3]), System.currentTimeMillis() / 1000);
            }
        }

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = launch(intent);
        OkHttpClient client = (OkHttpClient) ApiClient.getInstance().callFactory();
        // Waits up to about 30 seconds for in-flight HTTP calls, such as the update check, to
        // finish before time moves.
        for (int i = 0; i < 600 && client.dispatcher().runningCallsCount() > 0; i++)
            Thread.sleep(50);
        // Five seconds of clock let the splash delay pass and post its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // getNextStartedActivity consumes each intent, so the loop follows the chain and leaves
        // screen on its last activity.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; )
            screen = launch(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        // The latest dialog may already be dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; an intent without one fails here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so no hidden text is printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
