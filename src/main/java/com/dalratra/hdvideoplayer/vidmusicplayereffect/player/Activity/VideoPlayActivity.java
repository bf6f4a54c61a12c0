/*
 * Full-screen player that plays either one entry of a video list passed in the intent or a single
 * URI from the intent data, using a MediaPlayer drawn on a ResizeSurfaceView. The player is built
 * lazily: surfaceCreated calls initPlayer, which creates the MediaPlayer and the controls and
 * prepares the video synchronously. onPrepared then picks the orientation and starts playback.
 * VideoPlayerControls drives play, seek, zoom, aspect and close through the VideoPlayerCallbacks
 * methods. Back releases the player and either runs an exit ad chain ending in VideoActivity or
 * finishes directly.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.FileUriHelper;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer.ResizeSurfaceView;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer.ScreenMetrics;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer.VideoPlayerControls;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.model.VideoItem;
import com.adlib.sdk.core.base.util.AdSettings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, VideoPlayerControls.VideoPlayerCallbacks {


    /**
     * Null before initPlayer and after releasePlayer or a handled Back press. zoom and onPrepared
     * use it without a check, so they need a live player.
     */
    MediaPlayer mediaPlayer;
    ResizeSurfaceView surfaceView;
    private View loadingView;
    private View videoContainer;
    /**
     * Built in initPlayer. onBackPressed nulls it, and surfaceDestroyed reads that as the sign to
     * release the player rather than pause it.
     */
    VideoPlayerControls playerControls;
    private Uri videoUri;
    private String videoPath;
    private String videoTitle;
    private int videoWidth;
    private int videoHeight;
    /**
     * Set by onCompletion and cleared by onPrepared and start; reported through isComplete.
     */
    private boolean completed;
    /**
     * Index into videoList. When the video came from intent data, the list is empty and playNext
     * and playPrevious return early.
     */
    private int currentIndex;
    /**
     * Scale mode for ResizeSurfaceView. It starts as "Fit Screen", is replaced by setAspectRatio
     * and is reused on rotation and zoom.
     */
    private String zoomMode = "Fit Screen";
    private List<VideoItem> videoList = new ArrayList<>();

    /**
     * Switches to the entry at currentIndex by updating the path, title, URI and the controls'
     * title. It then either builds a player through initPlayer or reuses the existing one.
     * playerControls must already exist, since it is used before any player is created.
     */
    private void loadCurrentVideo() {
        videoPath = videoList.get(currentIndex).getPath();
        videoTitle = videoList.get(currentIndex).getTitle();
        videoUri = FileUriHelper.getUriForFile(this, new File(videoPath));
        playerControls.setVideoTitle(videoTitle);
        if (mediaPlayer == null) {
            initPlayer();
            return;
        }
        // reset returns the player to the idle state, which setDataSource requires for a player
        // that already holds a source.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(this, videoUri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            // If prepare fails, onPrepared does not run, so the new video never starts.
            e.printStackTrace();
        }
    }

    /**
     * reset comes before release. Nulling the field lets surfaceCreated or loadCurrentVideo build
     * a fresh player, and makes the guarded getters return defaults.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Creates the player and the controls, then prepares the video synchronously unless its source
     * cannot be set, which leaves the player idle. This is called from loadCurrentVideo or
     * surfaceCreated when no player exists yet.
     */
    private void initPlayer() {
        surfaceView.getHolder().addCallback(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(this);
        VideoPlayerControls.VideoPlayerBuilder builder = new VideoPlayerControls.VideoPlayerBuilder(this, this);
        builder.setTitle(videoTitle);
        builder.setSurfaceView(surfaceView);
        builder.setVolumeEnabled(true);
        builder.setBrightnessControlEnabled(true);
        builder.setSeekEnabled(true);
        // The controls are laid over videoSurfaceContainer and call back into this activity.
        playerControls = builder.build(findViewById(R.id.videoSurfaceContainer));
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setDataSource(this, videoUri);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        } catch (SecurityException e) {
            e.printStackTrace();
            return;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The listeners are registered before the source is set, so onPrepared fires for this
        // preparation, and for the next video's when this source cannot be set.
        if (mediaPlayer != null) {
            // The display is attached before prepare, so frames have a surface when onPrepared
            // starts playback.
            mediaPlayer.setDisplay(surfaceView.getHolder());
            try {
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    class VideoContainerClickListener implements View.OnClickListener {
        final VideoPlayActivity activity;

        VideoContainerClickListener(VideoPlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Tapping the video area shows or hides the controls.
            playerControls.toggleShow();
        }
    }

    /**
     * Close action from the controls: the player is released before finish(), so playback stops
     * first. Unlike Back, no exit ad is shown.
     */
    @Override
    public void close() {
        releasePlayer();
        finish();
    }

    /**
     * Stores the mode so that onConfigurationChanged reapplies it after rotation, then rescales to
     * the screen's pixel size. videoWidth and videoHeight are 0 until the first onPrepared.
     */
    @Override
    public void setAspectRatio(String mode) {
        this.zoomMode = mode;
        ResizeSurfaceView resizeSurfaceView = surfaceView;
        float horizontalMetric = ScreenMetrics.getHorizontalMetric(this, "pixel");
        float verticalMetric = ScreenMetrics.getVerticalMetric(this, "pixel");
        int width = videoWidth;
        int height = videoHeight;
        String scaleMode = this.zoomMode;
        resizeSurfaceView.applyScaleMode(horizontalMetric, verticalMetric, width, height, scaleMode);
    }

    /**
     * Reads the requested orientation, not the current one, so it reflects the last
     * setRequestedOrientation call.
     */
    public boolean isPortrait() {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Wraps around. With 3 videos at index 2, the check 2 + 1 < 3 fails, so the index resets to 0
     * and the first video loads.
     */
    public void playNext() {
        if (videoList.size() == 0) {
            return;
        }
        if (currentIndex + 1 < videoList.size() && videoList.size() != 0) {
            currentIndex += 1;
            loadCurrentVideo();
            return;
        }
        currentIndex = 0;
        loadCurrentVideo();
    }

    /**
     * At index 0, the check 0 - 1 >= 0 fails, so index 0 reloads and the first video restarts.
     * From index 2 it moves to 1.
     */
    public void playPrevious() {
        if (videoList.size() == 0) {
            return;
        }
        if (currentIndex - 1 >= 0) {
            currentIndex -= 1;
            loadCurrentVideo();
            return;
        }
        currentIndex = 0;
        loadCurrentVideo();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumed are reported as unhandled; taps reach the controls through
        // the container's click listener.
        return false;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        // The null guard makes calls after release return 0 instead of failing.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isComplete() {
        return this.completed;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void onBackPressed() {
        // Acts only when the controls exist and handleBackPressed does not consume the press.
        if (playerControls != null && !playerControls.handleBackPressed()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            // Nulling the controls makes surfaceDestroyed release rather than pause.
            playerControls = null;
            if (AdSettings.isEnabled()) {
                // Starts the AdMob-then-StartApp chain; both listeners open VideoActivity and
                // finish this activity.
                showExitAd(true);
            } else {
                finish();
                super.onBackPressed();
            }

        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Playback is not restarted, and nothing advances to the next list entry.
        this.completed = true;
        playerControls.resetProgress();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skipped until onPrepared has recorded a non-zero size; after that, the surface is refit
        // to the new screen with the stored zoomMode.
        if (videoWidth > 0 && videoHeight > 0) {
            surfaceView.applyScaleMode(ScreenMetrics.getHorizontalMetric(this, "pixel"), ScreenMetrics.getVerticalMetric(this, "pixel"), videoWidth, videoHeight, zoomMode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);
        // The video_info bundle carries a serialized VideoItem list and a start index. Without it,
        // the video comes from the intent's data URI and the list stays empty.
        Bundle inputExtras = getIntent().getBundleExtra("video_info");
        if (inputExtras != null) {
            this.videoList = (List) inputExtras.getSerializable("video_list");
            this.currentIndex = inputExtras.getInt("video_index");
            this.videoPath = this.videoList.get(this.currentIndex).getPath();
            this.videoTitle = this.videoList.get(this.currentIndex).getTitle();
            if (this.videoPath == null || this.videoPath.isEmpty()) {
                // finish() does not return, so the views below are still set up with videoUri left
                // null.
                finish();
            } else {
                this.videoUri = FileUriHelper.getUriForFile(this, new File(this.videoPath));
            }
        } else {
            this.videoUri = getIntent().getData();
        }
        this.surfaceView = (ResizeSurfaceView) findViewById(R.id.videoSurface);
        this.videoContainer = findViewById(R.id.video_container);
        this.loadingView = findViewById(R.id.loading);
        // Playback waits for surfaceCreated; nothing is prepared here.
        this.surfaceView.getHolder().addCallback(this);
        this.videoContainer.setOnClickListener(new VideoContainerClickListener(this));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.loadingView.setVisibility(View.GONE);
        this.surfaceView.setVisibility(View.VISIBLE);
        this.completed = false;
        this.videoHeight = mp.getVideoHeight();
        this.videoWidth = mp.getVideoWidth();
        // A 1920x1080 video has width > height and gets landscape; a square video or a tall one
        // such as 720x1280 gets portrait.
        if (this.videoWidth > this.videoHeight) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.mediaPlayer.start();
        // Requires the controls built in initPlayer.
        this.playerControls.show();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (this.videoHeight > 0 && this.videoWidth > 0) {
            // Fits to the container's current size with "Fit Screen" rather than zoomMode, then
            // lets the surface derive its zoom limits from the video size.
            this.surfaceView.applyScaleMode(this.videoContainer.getWidth(), this.videoContainer.getHeight(), this.mediaPlayer.getVideoWidth(), this.mediaPlayer.getVideoHeight(), "Fit Screen");
            this.surfaceView.computeLimits(this.mediaPlayer.getVideoWidth(), this.mediaPlayer.getVideoHeight());
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // Clears completed, so a replay after completion reports not complete.
            completed = false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The first surface builds the player. A recreated surface is reattached to the existing
        // player, and the playback paused in surfaceDestroyed resumes.
        if (this.mediaPlayer == null) {
            initPlayer();
            return;
        }
        this.mediaPlayer.setDisplay(this.surfaceView.getHolder());
        this.mediaPlayer.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // While the controls exist, the player is only paused so it survives the surface being
        // recreated.
        if (this.playerControls == null) {
            releasePlayer();
        } else if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
        }
    }


    /**
     * true tries the AdMob interstitial, whose load failure calls back here with false. false
     * shows a StartApp ad in AUTOMATIC mode.
     */
    public void showExitAd(boolean useAdMob) {
        if (useAdMob) {
            AdManager.showAdMobInterstitial(new VideoPlayInterstitialCallback(this));
        } else {
            AdManager.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new VideoPlayAdListener(this));
        }

    }

    @Override
    public void toggleFullScreen() {
        // Any requested value other than portrait, including the initial one, counts as not
        // portrait and switches to portrait.
        if (isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void zoom(String direction) {
        // Zooms within the current zoomMode and shows the result, for example "150%". It needs a
        // live mediaPlayer and live controls.
        this.surfaceView.zoom(ScreenMetrics.getHorizontalMetric(this, "pixel"), ScreenMetrics.getVerticalMetric(this, "pixel"), this.mediaPlayer.getVideoWidth(), this.mediaPlayer.getVideoHeight(), this.zoomMode, direction);
        this.playerControls.showInfo(this.surfaceView.getZoomPercentage() + "%");
    }
}
