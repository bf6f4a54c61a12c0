/*
 * Tests the full-screen video player against Robolectric's ShadowMediaPlayer, fed three 64-byte
 * clip files lasting 5 s, 65 s and 1 h 2 min 5 s, each reporting a 640x360 video. play builds the
 * same video_info bundle the list screen sends and hands it to start. start fires the surface and
 * video-size callbacks by hand, then lets a second of fake time pass so playback and the control
 * bars settle. Tests then drive the controls by clicks and by synthetic MotionEvents from touch,
 * reading back the player, window brightness, stream volume and info text. The last two tests call
 * ResizeSurfaceView directly with explicit screen and video sizes.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.model.VideoItem;
import com.adlib.sdk.core.base.util.AdSettings;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer.ResizeSurfaceView;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer.VideoPlayerControls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest extends WithBackend {
    /** Durations of the three clips: under a minute, just over one, over an hour. */
    private static final int[] DURATIONS = {5_000, 65_000, 3_725_000};
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Shared by every play call, so next and previous move through these three clips in this
     * order.
     */
    private final ArrayList<VideoItem> videos = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // Ads on, and system brightness fixed at 128 of 255 so the brightness gesture starts from
        // a known value.
        AdSettings.setEnabled(true);
        Settings.System.putInt(ctx.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        for (int i = 0; i < DURATIONS.length; i++) {
            File file = new File(ctx.getCacheDir(), "clip" + i + ".mp4");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The bytes do not matter: the shadow player takes duration and size from the
                // registered MediaInfo, not from the file.
                out.write(new byte[64]);
            }
            VideoItem video = new VideoItem();
            video.setPath(file.getPath());
            video.setTitle("Clip " + i);
            videos.add(video);
            // Registers each clip's duration under the same DataSource that source(i) builds; the
            // second argument is a preparation delay of 0 ms.
            ShadowMediaPlayer.addMediaInfo(source(i), new ShadowMediaPlayer.MediaInfo(DURATIONS[i], 0));
        }
        // Every clip is a 640x360 video, as the media engine reports it; a player with no source
        // yet reports a duration of 0, as a device does.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "mediaInfo", new ShadowMediaPlayer.MediaInfo(0, 0));
            ReflectionHelpers.setField(shadow, "videoWidth", 640);
            ReflectionHelpers.setField(shadow, "videoHeight", 360);
        });
    }

    /**
     * Builds the DataSource for clip i the same way setUp registered it, so tests can compare it
     * with the player's current source.
     */
    private DataSource source(int i) {
        return DataSource.toDataSource(ctx, Uri.fromFile(new File(ctx.getCacheDir(), "clip" + i + ".mp4")));
    }

    /**
     * Advances fake main-looper time; idle(0) runs only what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the player the way VideoActivity does: the list and the index in the "video_info" bundle. */
    private VideoPlayActivity play(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("video_index", index);
        bundle.putSerializable("video_list", videos);
        return start(new Intent(ctx, VideoPlayActivity.class).putExtra("video_info", bundle));
    }

    /** Starts the player and lets the window system create its surface, and the engine report the video size. */
    private static VideoPlayActivity start(Intent intent) {
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        SurfaceHolder holder = activity.surfaceView.getHolder();
        // Each registered surface callback gets surfaceCreated with the view's holder, which runs
        // whatever the activity does once its surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(activity.surfaceView).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(holder);
        idle(10);
        // The size listener is read from MediaPlayer's private field and called with the 640x360
        // set by the create listener, so the activity receives the video size.
        MediaPlayer player = activity.mediaPlayer;
        ((MediaPlayer.OnVideoSizeChangedListener) ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener"))
                .onVideoSizeChanged(player, player.getVideoWidth(), player.getVideoHeight());
        // One second covers the zero preparation delay and the opening control animation, so tests
        // start with both bars fully shown.
        idle(1000);
        return activity;
    }

    private static String text(VideoPlayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource the button's image was created from, for comparison with
     * R.drawable ids such as ic_play.
     */
    private static int icon(VideoPlayActivity activity, int id) {
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Takes x,y pairs, one per pointer, and gives pointer i the id i; for ACTION_POINTER_DOWN the
     * caller must already have shifted the pointer index into the action.
     */
    private static void touch(VideoPlayActivity activity, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0; meta and button state 0, x and y precision 1, and device,
        // edge flags, source and flags 0.
        activity.playerControls.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void playsChosenVideoInLandscapeWithControlsThatHideAfterSixSeconds() {
        VideoPlayActivity activity = play(1);
        assertEquals(source(1), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals("Clip 1", text(activity, R.id.top_title));
        View top = activity.findViewById(R.id.layout_top);
        View bottom = activity.findViewById(R.id.layout_bottom);
        View anchor = activity.findViewById(R.id.videoSurfaceContainer);
        assertTrue(activity.playerControls.isShowing());
        for (View bar : new View[] {top, bottom}) {
            assertTrue(bar.isShown());
            assertEquals(1f, bar.getAlpha(), 0f);
            assertEquals(0f, bar.getTranslationY(), 0f);
        }
        // The bars sit flush with the container: the top bar starts at 0 and the bottom one ends
        // at the surface container's height.
        assertEquals(0, top.getTop());
        assertEquals(anchor.getHeight(), bottom.getBottom());

        // 4 s after start the bars are still up; by 6 s they have slid away by their own heights,
        // the top upward and the bottom downward.
        idle(4000);
        assertTrue(activity.playerControls.isShowing());
        assertEquals(0f, top.getTranslationY(), 0f);
        idle(2000);
        assertFalse(activity.playerControls.isShowing());
        assertEquals(-top.getHeight(), top.getTranslationY(), 0f);
        assertEquals(bottom.getHeight(), bottom.getTranslationY(), 0f);
    }

    @Test
    public void buttonsPlayPauseStepSeekChangeScreenModeLockRotateAndClose() {
        VideoPlayActivity activity = play(2);
        View pause = activity.findViewById(R.id.bottom_pause);
        // Pause swaps the button's icon to ic_play, and resuming swaps it back to ic_pause.
        pause.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(activity, R.id.bottom_pause));
        pause.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(activity, R.id.bottom_pause));

        // Next wraps from the last clip to the first, previous stays on the first; the time text
        // reads "mm:ss" under an hour and "h:mm:ss" from one hour on.
        int[] button = {R.id.bottom_next, R.id.bottom_previous, R.id.bottom_next, R.id.bottom_next};
        int[] expected = {0, 0, 1, 2};
        // Totals trace DURATIONS: 5000 ms is 00:05, 65000 ms is 01:05, and 3725000 ms is 1 h 2 min
        // 5 s, written 1:02:05.
        String[] total = {"00:05", "00:05", "01:05", "1:02:05"};
        for (int i = 0; i < button.length; i++) {
            activity.findViewById(button[i]).performClick();
            idle(100);
            assertEquals(source(expected[i]), shadowOf(activity.mediaPlayer).getDataSource());
            assertEquals("Clip " + expected[i], text(activity, R.id.top_title));
            assertEquals(total[i], text(activity, R.id.bottom_time));
        }

        SeekBar seekBar = activity.findViewById(R.id.bottom_seekbar);
        // Progress 500 stands for half the clip: 3725000 / 2 = 1862500 ms, or 31 min 2.5 s, which
        // reads 31:02 in the under-an-hour mm:ss form.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 500, true);
        idle(0);
        assertEquals(DURATIONS[2] / 2, activity.mediaPlayer.getCurrentPosition());
        assertEquals("31:02", text(activity, R.id.bottom_time_current));

        View screens = activity.findViewById(R.id.screens);
        // Each click moves to the next scale mode, starting from Fit Screen, and shows its name in
        // tv_info; the fourth click returns to Fit Screen.
        for (String mode : new String[] {"Crop", "Stretch", "100%", "Fit Screen"}) {
            screens.performClick();
            assertEquals(mode, text(activity, R.id.tv_info));
        }

        // Every control except the lock button itself goes invisible while locked.
        int[] others = {R.id.bottom_pause, R.id.bottom_next, R.id.bottom_previous, R.id.bottom_seekbar, R.id.bottom_time,
                R.id.bottom_time_current, R.id.ib_rotation, R.id.screens, R.id.top_title, R.id.top_back};
        View lock = activity.findViewById(R.id.bottom_lock);
        lock.performClick();
        assertEquals(R.drawable.ic_lock, icon(activity, R.id.bottom_lock));
        assertEquals(View.VISIBLE, lock.getVisibility());
        for (int id : others)
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        // While locked, back is ignored: the activity keeps running and playback continues.
        activity.onBackPressed();
        idle(0);
        assertFalse(activity.isFinishing());
        assertTrue(activity.mediaPlayer.isPlaying());
        lock.performClick();
        for (int id : others)
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());

        View rotation = activity.findViewById(R.id.ib_rotation);
        // Each click toggles the requested orientation between portrait and landscape.
        rotation.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        rotation.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // The top back button closes the player without the exit ad chain.
        activity.findViewById(R.id.top_back).performClick();
        idle(0);
        // Closing releases the player, leaving mediaPlayer null.
        assertTrue(activity.isFinishing());
        assertNull(activity.mediaPlayer);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void gesturesZoomSetVolumeAndBrightnessAndSeek() {
        VideoPlayActivity activity = play(1);
        TextView info = activity.findViewById(R.id.tv_info);
        // Layout width once play(1) has fitted the 640x360 video; zoom changes are checked against
        // it.
        int width = activity.surfaceView.getLayoutParams().width;
        touch(activity, MotionEvent.ACTION_DOWN, 100, 200);
        // The second finger goes down at pointer index 1, 50 px from the first; moving it out to
        // 100 px is one zoom-in step of 60 px, and moving back to 50 px undoes it.
        touch(activity, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 150, 200);
        touch(activity, MotionEvent.ACTION_MOVE, 100, 200, 200, 200);
        assertEquals(width + 60, activity.surfaceView.getLayoutParams().width);
        assertEquals("178%", info.getText().toString());
        touch(activity, MotionEvent.ACTION_MOVE, 100, 200, 150, 200);
        assertEquals(width, activity.surfaceView.getLayoutParams().width);
        assertEquals("151%", info.getText().toString());
        touch(activity, MotionEvent.ACTION_UP, 100, 200);

        // A drag up by 100 of the screen's 470 px: right half volume, left half brightness.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        View center = activity.findViewById(R.id.layout_center);
        touch(activity, MotionEvent.ACTION_DOWN, 240, 300);
        touch(activity, MotionEvent.ACTION_MOVE, 240, 200);
        // The right-half drag ends at stream volume 7, shown in the center overlay, which goes
        // away when the finger lifts.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("7", text(activity, R.id.tv_volume_brightness));
        assertEquals(View.VISIBLE, center.getVisibility());
        touch(activity, MotionEvent.ACTION_UP, 240, 200);
        assertEquals(View.GONE, center.getVisibility());
        touch(activity, MotionEvent.ACTION_DOWN, 80, 300);
        touch(activity, MotionEvent.ACTION_MOVE, 80, 200);
        // Brightness starts at 128/255 ≈ 0.502 and gains 100/470/15 ≈ 0.0142, giving about 0.516,
        // displayed as 51%.
        assertEquals(128f / 255 + 100f / 470 / 15, activity.getWindow().getAttributes().screenBrightness, 1e-4f);
        assertEquals("51%", text(activity, R.id.tv_volume_brightness));
        touch(activity, MotionEvent.ACTION_UP, 80, 200);

        // A horizontal drag of 100 px to the right seeks 800 ms ahead, and the info text shows the
        // new time over the 01:05 total.
        int position = activity.mediaPlayer.getCurrentPosition();
        touch(activity, MotionEvent.ACTION_DOWN, 100, 200);
        touch(activity, MotionEvent.ACTION_MOVE, 200, 205);
        idle(0);
        assertEquals(position + 800, activity.mediaPlayer.getCurrentPosition());
        assertEquals("00:02 / 01:05", info.getText().toString());
        touch(activity, MotionEvent.ACTION_MOVE, 0, 205);
        idle(0);
        assertEquals(position, activity.mediaPlayer.getCurrentPosition());
        touch(activity, MotionEvent.ACTION_UP, 0, 205);
        // The seek gesture leaves playback running.
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void smallPinchStepsTapJitterAndDisabledVolumeChangeNothing() {
        VideoPlayActivity activity = play(1);
        int width = activity.surfaceView.getLayoutParams().width;
        // Spacing 50, then 40 (within the 16 px slop), then 30: one step out, none in.
        touch(activity, MotionEvent.ACTION_DOWN, 100, 200);
        touch(activity, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 150, 200);
        touch(activity, MotionEvent.ACTION_MOVE, 100, 200, 140, 200);
        assertEquals(width, activity.surfaceView.getLayoutParams().width);
        touch(activity, MotionEvent.ACTION_MOVE, 100, 200, 130, 200);
        assertEquals(width - 60, activity.surfaceView.getLayoutParams().width);
        touch(activity, MotionEvent.ACTION_UP, 100, 200);

        // Pausing fixes the position, so any change would have to come from the gesture; a 1 px
        // jitter and lift neither seeks nor toggles playback.
        activity.findViewById(R.id.bottom_pause).performClick();
        int position = activity.mediaPlayer.getCurrentPosition();
        touch(activity, MotionEvent.ACTION_DOWN, 100, 200);
        touch(activity, MotionEvent.ACTION_MOVE, 99, 200);
        touch(activity, MotionEvent.ACTION_UP, 99, 200);
        idle(0);
        assertEquals(position, activity.mediaPlayer.getCurrentPosition());
        assertFalse(activity.mediaPlayer.isPlaying());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // touch dispatches to whatever playerControls holds, so replacing it with a copy built
        // with volume disabled makes the same right-half drag as before leave the volume alone.
        activity.playerControls = new VideoPlayerControls.VideoPlayerBuilder(activity, activity)
                .setVolumeEnabled(false).build(new FrameLayout(activity));
        touch(activity, MotionEvent.ACTION_DOWN, 240, 300);
        touch(activity, MotionEvent.ACTION_MOVE, 240, 200);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void unreadableVideoLeavesThePlayerIdleAndNextStillPlays() {
        // setDataSource for clip 1 throws this IOException, so play(1) never reaches playback.
        ShadowMediaPlayer.addException(source(1), new IOException("unreadable"));
        // A call in the wrong state throws or reports an error, as on a device.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "mediaInfo", new ShadowMediaPlayer.MediaInfo(0, 0));
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        });
        VideoPlayActivity activity = play(1);
        assertFalse(activity.mediaPlayer.isPlaying());
        // The loading indicator stays up because the clip never prepared.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        // playNext moves to clip 2, which has no exception registered and is playing one second
        // later.
        activity.playNext();
        idle(1000);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void completionResetsProgressAndShowsPlayIcon() {
        // Clip 0 lasts 5000 ms: at 2 s the seek bar has moved, and by 5 s in total the clip has
        // ended.
        VideoPlayActivity activity = play(0);
        SeekBar seekBar = activity.findViewById(R.id.bottom_seekbar);
        idle(2000);
        assertTrue(seekBar.getProgress() > 0);
        idle(3000);
        assertTrue(activity.isComplete());
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(0, seekBar.getProgress());
        assertEquals(0, activity.mediaPlayer.getCurrentPosition());
        assertEquals(R.drawable.ic_play, icon(activity, R.id.bottom_pause));
    }

    @Test
    public void backFromViewIntentRunsExitAdsAndOpensVideoList() {
        Uri uri = Uri.fromFile(new File(ctx.getCacheDir(), "clip0.mp4"));
        // Opened by a VIEW intent holding only a file URI, with no video_info bundle; the player
        // uses that URI as its source.
        VideoPlayActivity activity = start(new Intent(Intent.ACTION_VIEW, uri).setClass(ctx, VideoPlayActivity.class));
        assertEquals(source(0), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
        activity.onBackPressed();
        // No interstitial loads, so the chain goes on to the StartApp ad, which is not displayed.
        idle(0);
        // Unlike the top back button, back after a VIEW launch opens the video list, then finishes
        // and releases the player.
        assertEquals(VideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(activity.mediaPlayer);
    }

    /** Sizes on the default 320x470 portrait screen for a 640x360 and a 360x640 video. */
    @Test
    public void resizeSurfaceViewScaleModesAndZoomLimits() {
        ResizeSurfaceView view = new ResizeSurfaceView(ctx);
        view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        // Wide video: Fit Screen is width-limited, 320 by 320*360/640 = 180; Crop fills the 470
        // height, 470*640/360 ≈ 835.6 cut to 835; Stretch takes the whole screen. Tall video under
        // Fit Screen: 470*360/640 ≈ 264.4 cut to 264.
        String[] modes = {"Fit Screen", "Crop", "Stretch", "100%"};
        String[] wide = {"320x180", "835x470", "320x470", "213x119"};
        String[] tall = {"264x470", "264x470", "320x470", "176x313"};
        for (int i = 0; i < modes.length; i++) {
            view.applyScaleMode(320, 470, 640, 360, modes[i]);
            assertEquals(wide[i], view.getLayoutParams().width + "x" + view.getLayoutParams().height);
            view.applyScaleMode(320, 470, 360, 640, modes[i]);
            assertEquals(tall[i], view.getLayoutParams().width + "x" + view.getLayoutParams().height);
        }
        // Zoom is measured from Fit Screen after computeLimits for the 640x360 video: 5 steps out
        // end at 122% and 60 steps in at 1568%.
        view.computeLimits(640, 360);
        view.applyScaleMode(320, 470, 640, 360, "Fit Screen");
        for (int i = 0; i < 5; i++)
            view.zoom(320, 470, 640, 360, "Fit Screen", "z_out");
        assertEquals(122, view.getZoomPercentage());
        for (int i = 0; i < 60; i++)
            view.zoom(320, 470, 640, 360, "Fit Screen", "z_in");
        assertEquals(1568, view.getZoomPercentage());
    }

    /** Fit Screen on the 470x320 landscape screen: a 4:3 clip fills the height, a 2.4:1 clip the width. */
    @Test
    public void fitScreenInLandscapeKeepsTheVideoWithinTheScreen() {
        // Landscape qualifiers are set before the view is built.
        RuntimeEnvironment.setQualifiers("+land");
        ResizeSurfaceView view = new ResizeSurfaceView(ctx);
        view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        // 320x240 is 4:3, so it is height-limited at 320 and 320*4/3 ≈ 426.7 is cut to 426;
        // 1920x800 is 2.4:1, so it is width-limited at 470 and 470/2.4 ≈ 195.8 is cut to 195.
        view.applyScaleMode(470, 320, 320, 240, "Fit Screen");
        assertEquals("426x320", view.getLayoutParams().width + "x" + view.getLayoutParams().height);
        view.applyScaleMode(470, 320, 1920, 800, "Fit Screen");
        assertEquals("470x195", view.getLayoutParams().width + "x" + view.getLayoutParams().height);
    }
}
