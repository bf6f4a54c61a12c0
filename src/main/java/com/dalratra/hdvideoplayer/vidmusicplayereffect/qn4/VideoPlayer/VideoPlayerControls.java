/*
 * Draws and drives an on-screen video controller that sits over a player's anchor view, with a top
 * bar, a bottom bar, a center volume and brightness readout and a short-lived info label.
 * VideoPlayerBuilder collects options, and build() constructs the view, which inflates its layout,
 * wires the button listeners and calls show() at once. show() slides the bars in and posts a hide
 * message 6 s later, while a handler message refreshes the seek bar and time labels about once a
 * second until the bars hide, a drag starts or playback stops. Touch gestures on the view change
 * volume, brightness, zoom and position. Most playback actions go through the VideoPlayerCallbacks
 * the builder received, while next and previous call the hosting VideoPlayActivity.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity.VideoPlayActivity;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.SizeFormatter;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

/**
 * Built only through VideoPlayerBuilder. The constructor casts the builder's Activity to
 * VideoPlayActivity, so any other Activity fails there with ClassCastException.
 */
@SuppressLint("ViewConstructor")
public class VideoPlayerControls
        extends FrameLayout {
    /**
     * Window attributes last read and written to change screen brightness; the constructor and
     * each brightness drag step rewrite them.
     */
    public WindowManager.LayoutParams windowParams;
    private VideoPlayActivity activity;
    private View bottomLayout;
    private View centerLayout;
    /**
     * Brightness being set by the current drag, or -1 when no drag has captured a starting value
     * yet; ACTION_UP resets it so the next drag rereads the window.
     */
    private float currentBrightness = -1.0f;
    private TextView currentTimeText;
    private AudioManager audioManager;
    /**
     * True while the user holds the seek bar thumb; it stops updateProgress and the periodic
     * refresh from overwriting the thumb position.
     */
    private boolean dragging;
    private int touchSlop;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    /**
     * Aspect modes passed by name to VideoPlayerCallbacks.setAspectRatio, indexed by screenMode.
     */
    private String[] screenModeNames = { "Fit Screen", "Crop", "Stretch", "100%" };
    /**
     * Each icon shows the mode after the name at the same index: applying Crop (1) shows the
     * stretch icon, and applying 100% (3) shows the fit-screen icon, because the index wraps to 0
     * next.
     */
    private int[] screenModeIcons = {
            R.drawable.ic_crop,
            R.drawable.ic_stretch,
            R.drawable.ic_100,
            R.drawable.ic_fit_screen
    };

    private View.OnClickListener backListener = new BackClickListener(this);
    private int maxVolume;
    /**
     * Stream volume at the start of the current drag, or -1 until the first volume step reads it;
     * ACTION_UP resets it.
     */
    private int newVolume = -1;
    /**
     * Carries two messages: what 1 hides the bars and what 2 refreshes progress.
     */
    private Handler handler = new ControllerHandler(this);
    private Handler infoHandler = new Handler();
    private ImageButton lockButton;
    /**
     * While true the bars show only the lock button, and zoom and horizontal seek gestures are
     * ignored.
     */
    private boolean locked = false;
    private View.OnClickListener lockListener = new LockClickListener(this);
    private View.OnClickListener nextListener = new NextClickListener(this);
    private ImageButton nextButton;
    private View.OnClickListener playPauseListener = new PlayPauseClickListener(this);
    private ImageButton pauseButton;
    private View.OnClickListener previousListener = new PreviousClickListener(this);
    private ImageButton previousButton;
    private View.OnClickListener rotationListener = new RotationClickListener(this);
    /**
     * Index into screenModeNames of the mode the next screen-mode click applies; it starts at Crop
     * and cycles 1, 2, 3, 0.
     */
    private int screenMode = 1;
    /**
     * Set by a gesture seek; the finger lift clears it and restarts playback.
     */
    private boolean seeking = false;
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
    private SeekBar seekBar;
    private SurfaceView surfaceView;
    private ImageButton screenModeButton;
    private View.OnClickListener screenModeListener = new ScreenModeClickListener(this);
    private TextView titleView;
    private View rootView;
    private VideoPlayerCallbacks player;
    private ImageButton rotationButton;
    private boolean seekEnabled;
    private boolean showProgress;
    private String titleText;
    private ViewConfiguration viewConfiguration;
    private TextView volumeBrightnessText;
    private boolean volumeEnabled;
    private boolean brightnessEnabled;
    /**
     * gestureMode values. The field also starts at 0 before the first touch-down, and the
     * horizontal seek test accepts 0 the same way as TOUCH_NONE.
     */
    private static final int TOUCH_NONE = -1;
    private static final int TOUCH_VOLUME = 1;
    private static final int TOUCH_BRIGHTNESS = 2;
    private static final int TOUCH_ZOOM = 3;
    private ViewGroup anchorView;
    private int backIconRes;
    private int pauseIconRes;
    private int playIconRes;
    private int fitScreenIconRes;
    private int icon100Res;
    private int lockOpenIconRes;
    private int lockIconRes;
    private int nextIconRes;
    private int previousIconRes;
    /**
     * Set true by the show animation's start listener and false by the hide animation's end
     * listener, not directly by show() or hide().
     */
    private boolean visible;
    private int gestureMode;
    private ImageView volumeBrightnessIcon;
    private TextView infoText;
    /**
     * Finger spacing at the last zoom step, compared with the current spacing on each two-finger
     * move.
     */
    private float pinchSpacing;
    private float pinchX = -1.0f;
    private float pinchY = -1.0f;

    /**
     * Raw screen coordinates of the touch-down, or -1 when no touch is active; while they are -1
     * the move offsets stay 0.
     */
    private float rawDownX = -1f;
    private float rawDownY = -1f;

    /**
     * Time and view-relative position of the touch-down, used at lift to tell a tap from a drag.
     */
    private long downTime;
    private float downX;
    private float downY;

    private TextView totalTimeText;

    /**
     * Applies the mode at screenMode, shows its name, then advances the index. Starting from 1,
     * clicks apply Crop, Stretch, 100%, Fit Screen and then Crop again.
     */
    class ScreenModeClickListener implements View.OnClickListener {
        final VideoPlayerControls controls;

        ScreenModeClickListener(VideoPlayerControls controls) {
            this.controls = controls;
        }

        @Override
        public void onClick(View v) {
            if (screenMode < 4) {
                controls.player.setAspectRatio(screenModeNames[screenMode]);
                controls.screenModeButton.setImageResource(screenModeIcons[screenMode]);
                controls.showInfo(screenModeNames[screenMode]);
            }

            // Wraps after the last mode so the index stays in 0..3.
            if (screenMode == 3) {
                screenMode = 0;
            } else {
                screenMode = screenMode + 1;
            }
            // Also restarts the 6 s auto-hide timer.
            controls.show();
        }
    }
    /**
     * Holds the controls through a WeakReference so pending messages do not keep the view alive; a
     * message that arrives after the view is collected, or while player is null, is dropped.
     */
    private static class ControllerHandler
            extends Handler {
        private final WeakReference<VideoPlayerControls> controlsRef;

        ControllerHandler(VideoPlayerControls controls) {
            this.controlsRef = new WeakReference<>(controls);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayerControls controls = this.controlsRef.get();
            if ((controls != null) && (controls.player != null)) {
                switch (msg.what) {
                    case 1:
                        controls.hide();
                        break;
                    // Reschedules itself to land on the next whole second of playback: at position
                    // 12345 ms the delay is 1000 - 345 = 655 ms. The loop stops when the user
                    // drags the thumb, the bars hide or playback pauses, and show() or
                    // onStopTrackingTouch start it again.
                    case 2:
                        int position = controls.updateProgress();
                        if ((!controls.dragging) && (controls.visible) && (controls.player.isPlaying())) {
                            msg = obtainMessage(2);
                            sendMessageDelayed(msg, 1000 - position % 1000);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Runs when the show animation starts, so the bars count as visible and the progress loop
     * keeps going only from that moment.
     */
    class ShowStartListener
            implements StartListener {
        @Override
        public void onStart() {
            visible = true;
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Runs when the hide animation ends; it stops the progress loop and marks the bars hidden so
     * the next show() animates them in again.
     */
    private class HideListener
            implements EndListener {
        final VideoPlayerControls controls;

        HideListener(VideoPlayerControls controls) {
            this.controls = controls;
        }

        @Override
        public void onEnd() {
            controls.handler.removeMessages(2);
            controls.visible = false;
        }
    }

    /**
     * Copies the builder options, maps the system brightness onto the window, builds the views and
     * shows them.
     */
    public VideoPlayerControls(VideoPlayerBuilder builder)
    {
        super(builder.activity);
        activity = (VideoPlayActivity) builder.activity;
        player = builder.player;

        titleText = builder.title;
        seekEnabled = builder.seekEnabled;
        volumeEnabled = builder.volumeEnabled;
        brightnessEnabled = builder.brightnessEnabled;
        showProgress = builder.showProgress;
        backIconRes = builder.backIconRes;
        pauseIconRes = builder.pauseIconRes;
        playIconRes = builder.playIconRes;
        fitScreenIconRes = builder.fitScreenIconRes;
        icon100Res = builder.icon100Res;
        lockOpenIconRes = builder.lockOpenIconRes;
        lockIconRes = builder.lockIconRes;
        nextIconRes = builder.nextIconRes;
        previousIconRes = builder.previousIconRes;
        surfaceView = builder.surfaceView;
        // Sets the system brightness mode to manual. From API 23 this needs the WRITE_SETTINGS
        // permission granted to the app; without it the call throws SecurityException.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        try {
            windowParams = activity.getWindow().getAttributes();
            // System brightness runs 0..255 and window brightness 0..1, so a system value of 128
            // gives 128 / 255, about 0.50.
            float brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            windowParams.screenBrightness = (brightness / 255.0F);
            activity.getWindow().setAttributes(windowParams);
        }catch (Settings.SettingNotFoundException e){
            e.printStackTrace();
        }
        // Must run before show(), which needs anchorView and the views built by createView().
        setAnchorView(builder.anchor);
        show();

    }

    /**
     * Replaces any children of this view with a freshly inflated controller layout, then sets up
     * audio. The anchor is only stored here; show() adds this view to it.
     */
    private void setAnchorView(ViewGroup layout) {
        anchorView = layout;
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Clearing the children first keeps a second call from stacking two controller layouts.
        removeAllViews();
        View view = createView();
        addView(view, frameParams);
        initVolume();
    }

    /**
     * A tap toggles the bars, a vertical drag on one side changes volume or brightness, a
     * two-finger pinch zooms and a horizontal drag seeks. Offsets are measured from the touch-down
     * point, not from the previous move event, so they grow over the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float diffY = 0f;
        float diffX = 0f;

        if (this.rawDownX != -1f && rawDownY != -1f) {
            diffY = event.getRawY() - rawDownY;
            diffX = event.getRawX() - rawDownX;
        }
        // Ratio of vertical to horizontal travel; above 2 the drag counts as vertical. A drag of
        // 300 px down and 100 px across gives 3, and a straight vertical drag with diffX 0 gives
        // infinity, which is also vertical.
        float angle = Math.abs(diffY / diffX);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // A second finger switches to zoom mode, so later moves skip the volume, brightness
            // and seek branches, and it stores the spacing the pinch is measured from.
            case MotionEvent.ACTION_POINTER_DOWN:
                gestureMode = TOUCH_ZOOM;
                pinchX = event.getX(1);
                pinchY = event.getY(1);
                pinchSpacing = getSpacing(event, 0, 1);
                break;
            // Records where and when the gesture began and clears the mode so the first move can
            // choose one.
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();

                downX = event.getX();
                downY = event.getY();
                rawDownX = event.getRawX();
                rawDownY = event.getRawY();

                gestureMode = TOUCH_NONE;
                break;
            // A tap is a lift within 1000 ms that moved under 15 dp; at density 3.0 a 30 px slip
            // is 10 dp and still toggles the bars. Every lift hides the center readout and clears
            // the cached volume and brightness.
            case MotionEvent.ACTION_UP:
                // Single tap to show or hide controls
                if ((System.currentTimeMillis() - downTime < 1000) && (distance(activity, downX, downY, event.getX(), event.getY()) < 15))
                    toggleShow();
                rawDownX = -1f;
                rawDownY = -1f;
                // Hide indicator
                newVolume = -1;
                currentBrightness = -1f;
                centerLayout.setVisibility(View.GONE);
                // Seek event
                if (seeking) {
                    seeking = false;
                    player.start();
                    updatePlayPauseIcon();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Mostly vertical single-finger drag: volume on the right half, brightness on the left half
                if (!(angle <= 2) && event.getPointerCount() == 1
                        && (gestureMode == TOUCH_BRIGHTNESS || gestureMode == TOUCH_VOLUME || gestureMode == TOUCH_NONE)) {
                    // A vertical drag must reach 8% of the vertical metric before anything
                    // changes; with a value of 2000 that is 160 px. Shorter drags return false and
                    // leave the event unconsumed. The lock does not gate this branch.
                    if (Math.abs(diffY / ScreenMetrics.getVerticalMetric(activity, "pixel")) >= 0.08) {
                        // The halves are split at half the horizontal metric, so a touch exactly
                        // on the middle changes neither volume nor brightness.
                        if (volumeEnabled && event.getRawX() > ScreenMetrics.getHorizontalMetric(activity, "pixel") / 2.0F) {
                            volumeBrightnessIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_volume));
                            // The offset is negated so an upward drag raises the level: 300 px up
                            // over a metric of 2000 passes +0.15.
                            adjustVolume(-diffY / ScreenMetrics.getVerticalMetric(activity, "pixel"));
                        }
                        if (brightnessEnabled && event.getRawX() < ScreenMetrics.getHorizontalMetric(activity, "pixel") / 2.0F) {
                            volumeBrightnessIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_brightness));
                            adjustBrightness(-diffY / ScreenMetrics.getVerticalMetric(activity, "pixel"));
                        }
                        return true;
                    }
                    return false;
                }

                // A seek needs more than 60 px of horizontal travel with one finger and no mode
                // chosen yet. Once a drag has set volume, brightness or zoom mode, it cannot turn
                // into a seek.
                boolean horizontalSeek = Math.abs(diffX) > 60 && event.getPointerCount() == 1
                        && (gestureMode == TOUCH_NONE || gestureMode == 0);
                // Two fingers zoom unless locked; a locked pinch returns false.
                if (!horizontalSeek && event.getPointerCount() == 2) {
                    if (!isLocked()) {
                        float spacing = getSpacing(event, 0, 1);
                        // A shrink of more than touchSlop zooms out and a growth of more than
                        // touchSlop zooms in; a smaller change does nothing. pinchSpacing is updated
                        // after each step, so each step compares against the previous step, not
                        // against the start of the pinch.
                        if (spacing - pinchSpacing < -touchSlop) {
                            // Updating pinchSpacing only when a step fires lets small motions add
                            // up until their total passes touchSlop.
                            player.zoom("z_out");
                            pinchSpacing = spacing;
                            return true;
                        }
                        if (spacing - pinchSpacing > touchSlop) {
                            player.zoom("z_in");
                            pinchSpacing = spacing;
                        }
                        return true;
                    }
                    return false;
                }
                // A move that passed the 60 px horizontal test seeks 800 ms in the direction of
                // diffX, once per move event.
                if (horizontalSeek)
                    seekByDirection(diffX > 0);
                break;
        }
        return true;
    }

    /**
     * Also enables or disables the pause button and the seek bar; the other buttons keep their
     * state.
     */
    @Override
    public void setEnabled(boolean enable) {
        if (pauseButton != null)
            pauseButton.setEnabled(enable);
        if (seekBar != null)
            seekBar.setEnabled(enable);
        super.setEnabled(enable);
    }

    /**
     * Stores the title only; updateProgress copies it into the title view on its next run.
     */
    public void setVideoTitle(String title) {
        titleText = title;
    }

    /**
     * Flips the play state through the player, then sets the icon from isPlaying(); does nothing
     * when no player is set.
     */
    private void togglePlayPause() {
        if (player != null) {
            if (player.isPlaying())
                player.pause();
            else
                player.start();
            updatePlayPauseIcon();
        }
    }

    private void rotateScreen() {
        if (player != null) {
            player.toggleFullScreen();
        }
    }

    /**
     * Slides the top bar up and the bottom bar down by their own heights after a 300 ms delay, and
     * the end listener then marks the bars hidden. Does nothing before an anchor is set, and the
     * view stays attached to the anchor.
     */
    private void hide() {
        if (anchorView == null) {
            return;
        }
        ViewAnimator.AnimatorBuilder topAnimate = ViewAnimator.forView(topLayout).animate();
        topAnimate.setTranslation((float) -topLayout.getHeight());
        topAnimate.setStartDelay(300L);
        ViewAnimator.AnimatorBuilder bottomAnimate = topAnimate.animateView(bottomLayout);
        bottomAnimate.setTranslation((float) bottomLayout.getHeight());
        bottomAnimate.setStartDelay(300L);
        bottomAnimate.setEndListener(new HideListener(this));
    }

    /**
     * Looks up each child of the inflated layout, attaches the listeners created in the field
     * initializers and gives the seek bar the 0..1000 scale that updateProgress and
     * onProgressChanged share.
     */
    private void initViews() {

        topLayout = rootView.findViewById(R.id.layout_top);

        topBackButton = rootView.findViewById(R.id.top_back);

        topBackButton.setImageResource(backIconRes);

        if (topBackButton != null) {
            topBackButton.requestFocus();
            topBackButton.setOnClickListener(backListener);
        }


        titleView = rootView.findViewById(R.id.top_title);


        centerLayout = rootView.findViewById(R.id.layout_center);
        centerLayout.setVisibility(View.GONE);

        volumeBrightnessText = rootView.findViewById(R.id.tv_volume_brightness);
        screenModeButton = rootView.findViewById(R.id.screens);
        volumeBrightnessIcon = rootView.findViewById(R.id.iv_volume_brightness);
        infoText = rootView.findViewById(R.id.tv_info);
        rotationButton = rootView.findViewById(R.id.ib_rotation);

        bottomLayout = rootView.findViewById(R.id.layout_bottom);
        pauseButton = rootView.findViewById(R.id.bottom_pause);
        lockButton = rootView.findViewById(R.id.bottom_lock);
        nextButton = rootView.findViewById(R.id.bottom_next);
        previousButton = rootView.findViewById(R.id.bottom_previous);
        seekBar = rootView.findViewById(R.id.bottom_seekbar);

        viewConfiguration = ViewConfiguration.get(activity);
        // The change in pinch spacing, in pixels, that a zoom step must exceed.
        touchSlop = viewConfiguration.getScaledTouchSlop();
        if (rotationButton != null)
            rotationButton.setOnClickListener(rotationListener);
        else
            Toast.makeText(getContext(), "Its Null", Toast.LENGTH_SHORT).show();
        if (pauseButton != null)
            pauseButton.setOnClickListener(playPauseListener);
        if (nextButton != null)
            nextButton.setOnClickListener(nextListener);
        if(screenModeButton != null)
            screenModeButton.setOnClickListener(screenModeListener);
        if (previousButton != null)
            previousButton.setOnClickListener(previousListener);
        if (lockButton != null)
            lockButton.setOnClickListener(lockListener);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(seekBarListener);
            // A fixed 1000-step scale makes bar progress a per-mille of the duration for any video
            // length.
            seekBar.setMax(1000);
        }

        totalTimeText = rootView.findViewById(R.id.bottom_time);
        currentTimeText = rootView.findViewById(R.id.bottom_time_current);

        // Formatter appends into formatBuilder, so formatTime clears the builder before each use.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    /**
     * Inflates media_controller without a parent, since setAnchorView adds it with its own layout
     * params, then binds the views.
     */
    @SuppressLint({ "InflateParams" })
    private View createView()
    {
        LayoutInflater li = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = li.inflate(R.layout.media_controller, null);
        initViews();
        return rootView;
    }

    /**
     * Seek, volume, brightness and progress default to enabled. build(...) supplies the anchor that
     * show() attaches the controls to.
     */
    public static class VideoPlayerBuilder {
        private Activity activity;
        private boolean seekEnabled = true;
        private String title;
        private boolean showProgress = true;
        private boolean volumeEnabled = true;
        private boolean brightnessEnabled = true;
        private VideoPlayerCallbacks player;
        private ViewGroup anchor;
        /**
         * Default drawables; none of the builder's setters change them.
         */
        private int backIconRes = R.drawable.ic_back;
        private int lockOpenIconRes = R.drawable.ic_lock_open;
        private int nextIconRes = R.drawable.ic_next;
        private int pauseIconRes = R.drawable.ic_pause;
        private int playIconRes = R.drawable.ic_play;
        private int previousIconRes = R.drawable.ic_previous;
        private int icon100Res = R.drawable.ic_100;
        private int fitScreenIconRes = R.drawable.ic_fit_screen;
        private int lockIconRes = R.drawable.ic_lock;
        private SurfaceView surfaceView;
        /**
         * The title starts as an empty string rather than null.
         */
        public VideoPlayerBuilder(Activity activity, VideoPlayerCallbacks player)
        {
            this.title = "";
            this.activity = activity;
            this.player = player;
        }

        /**
         * Stores the anchor and builds the controls, which show themselves at once, so the option
         * setters must be called before this.
         */
        public VideoPlayerControls build(ViewGroup anchor) {
            this.anchor = anchor;
            return new VideoPlayerControls(this);
        }
        public VideoPlayerBuilder setShowProgress(boolean showProgress)
        {
            this.showProgress = showProgress;
            return this;
        }

        public VideoPlayerBuilder setSeekEnabled(boolean enabled)
        {
            this.seekEnabled = enabled;
            return this;
        }

        public VideoPlayerBuilder setSurfaceView(SurfaceView surfaceView)
        {
            this.surfaceView = surfaceView;
            return this;
        }

        public VideoPlayerBuilder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public VideoPlayerBuilder setVolumeEnabled(boolean enabled)
        {
            this.volumeEnabled = enabled;
            return this;
        }

        public VideoPlayerBuilder setBrightnessControlEnabled(boolean enabled)
        {
            this.brightnessEnabled = enabled;
            return this;
        }
    }

    /**
     * Positions and durations are in milliseconds, as formatTime divides them by 1000.
     * getBufferPercentage is read as 0..100 and scaled by 10 onto the seek bar, zoom receives
     * "z_in" or "z_out", and setAspectRatio receives one of screenModeNames.
     */
    public interface VideoPlayerCallbacks
    {
        int getCurrentPosition();

        int getDuration();

        int getBufferPercentage();

        boolean isPlaying();

        boolean isComplete();

        void zoom(String direction);

        void pause();

        void start();

        void seekTo(int position);

        void setAspectRatio(String mode);

        void toggleFullScreen();

        void close();
    }
    /**
     * Divides by the display density: 45 px at density 3.0 is 15 dp.
     */
    private static float pxToDp(Context context, float px) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float dp = px / dm.density;
        return dp;
    }


    /**
     * Straight-line distance between two points, returned in dp so the tap threshold means the
     * same on any screen density.
     */
    private float distance(Context context, float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);
        return pxToDp(context, distanceInPx);
    }


    /**
     * Joins the position and the duration as "position / duration" for the info label; both
     * numbers go to SizeFormatter as strings.
     */
    private String formatPosition(int position, int duration) {
        return SizeFormatter.formatDuration("" + position) + " / " + SizeFormatter.formatDuration("" + duration);
    }


    /**
     * Converts milliseconds to H:MM:SS, or to MM:SS under an hour: 3725000 ms becomes 1:02:05 and
     * 125000 ms becomes 02:05. The part below one second is truncated.
     */
    private String formatTime(int time) {
        time /= 1000;
        int seconds = time % 60;
        int minutes = time / 60 % 60;
        int hours = time / 3600;
        // The shared builder must be cleared, because the Formatter appends to it on every call.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }
    /**
     * The back button hands closing to the player.
     */
    class BackClickListener implements View.OnClickListener {
        final VideoPlayerControls controls;

        BackClickListener(VideoPlayerControls controls) {
            this.controls = controls;
        }

        @Override
        public void onClick(View v) {
            controls.player.close();
        }
    }

    /**
     * Toggles the play state and restarts the auto-hide timer.
     */
    class PlayPauseClickListener implements View.OnClickListener {
        final VideoPlayerControls controls;

        PlayPauseClickListener(VideoPlayerControls controls) {
            this.controls = controls;
        }

        @Override
        public void onClick(View v) {
            controls.togglePlayPause();
            controls.show();
        }
    }

    class LockClickListener implements View.OnClickListener {
        final VideoPlayerControls controls;

        LockClickListener(VideoPlayerControls controls) {
            this.controls = controls;
        }

        @Override
        public void onClick(View v) {
            controls.toggleLock();
            controls.show();
        }
    }

    /**
     * Next and previous call the hosting activity instead of the player callbacks, then restart
     * the auto-hide timer.
     */
    class NextClickListener implements View.OnClickListener {
        final VideoPlayerControls controls;

        NextClickListener(VideoPlayerControls controls) {
            this.controls = controls;
        }

        @Override
        public void onClick(View v) {
            controls.activity.playNext();
            controls.show();
        }
    }

    class PreviousClickListener implements View.OnClickListener {
        final VideoPlayerControls controls;

        PreviousClickListener(VideoPlayerControls controls) {
            this.controls = controls;
        }

        @Override
        public void onClick(View v) {
            controls.activity.playPrevious();
            controls.show();
        }
    }

    class RotationClickListener implements View.OnClickListener {
        final VideoPlayerControls controls;

        RotationClickListener(VideoPlayerControls controls) {
            this.controls = controls;
        }

        @Override
        public void onClick(View v) {
            controls.rotateScreen();
            controls.show();
        }
    }
    /**
     * Returns the bar, the icon and the player to the start; it sets the play icon but does not
     * call pause().
     */
    public void resetProgress()
    {
        seekBar.setProgress(0);
        pauseButton.setImageResource(playIconRes);
        player.seekTo(0);
    }
    /**
     * Changes window brightness by delta / 15 on each move event, starting from the window's value
     * when the drag begins. Because delta is measured from the touch-down point, each step adds
     * the whole offset so far: an offset held at 0.15 adds 0.01 on every move event.
     */
    private void adjustBrightness(float delta) {

        if (currentBrightness == -1.0f) {
            currentBrightness = activity.getWindow().getAttributes().screenBrightness;
            // A window value of 0.01 or less, including a negative value that means no override,
            // starts the drag at 0.01.
            if (currentBrightness <= 0.01f)
                currentBrightness = 0.01f;
        }
        centerLayout.setVisibility(View.VISIBLE);
        gestureMode = TOUCH_BRIGHTNESS;
        currentBrightness += delta / 15.0f;
        windowParams = activity.getWindow().getAttributes();
        windowParams.screenBrightness = currentBrightness;

        // The value written to the window is clamped to 0.01..1, so it never reaches 0.
        if (windowParams.screenBrightness >= 1.0f)
            windowParams.screenBrightness = 1;
        else if (windowParams.screenBrightness <= 0.01f)
            windowParams.screenBrightness = (float)0.01;

        activity.getWindow().setAttributes(windowParams);

        // Shows a truncated percentage: 0.456 displays as 45%.
        volumeBrightnessText.setText((int)(windowParams.screenBrightness * 100) + "%");
    }

    /**
     * Sets the music stream to the level at drag start plus a share of maxVolume scaled by 2.2,
     * clamped to 0..maxVolume. With maxVolume 15, a start level of 5 and delta 0.2, 15 × 0.2 × 2.2
     * = 6.6 truncates to 6, which gives 11.
     */
    private void adjustVolume(float delta) {

        centerLayout.setVisibility(View.VISIBLE);
        gestureMode = TOUCH_VOLUME;
        if (newVolume == -1) {
            newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (newVolume < 0)
                newVolume = 0;

        }
        int index = (int) ((maxVolume * delta) * 2.2) + newVolume;
        if (index > maxVolume)
            index = maxVolume;
        if (index < 0)
            index = 0;
        // Flag 0 changes the level without showing the system volume panel or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        volumeBrightnessText.setText(String.valueOf(index));
    }


    /**
     * Seeks 800 ms back from the current position, refreshes the bar and shows the target time; it
     * sets seeking so that the finger lift resumes playback.
     */
    private void rewind() {
        if (player != null) {
            seeking = true;

            int skipTime = (int) (player.getCurrentPosition() - 800L);
            player.seekTo(skipTime);
            updateProgress();
            showInfo(formatPosition(skipTime, player.getDuration()));
            if ((visible) && (!this.seeking)) {
                show();
            }
        }
    }

    /**
     * Works like rewind, but 800 ms forward.
     */
    private void fastForward() {
        if (player != null) {
            seeking = true;
            int skipTime = (int) (player.getCurrentPosition() + 800L);
            player.seekTo(skipTime);
            updateProgress();
            showInfo(formatPosition(skipTime, player.getDuration()));
            if ((visible) && (!seeking)) {
                show();
            }
        }
    }



    /**
     * Called from setAnchorView during construction, before any gesture can read the audio fields.
     */
    private void initVolume() {
        if (volumeEnabled) {
            // audioManager and maxVolume are set only when volumeEnabled is true, and only then does
            // the volume drag read both.
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
    }


    /**
     * Distance in view pixels between two pointers, or 0 with fewer than two: fingers 30 px apart
     * across and 40 px apart down give 50.
     */
    public float getSpacing(MotionEvent event, int point0, int point1) {
        if (event.getPointerCount() < 2)
            return 0;
        float x = event.getX(point0) - event.getX(point1);
        float y = event.getY(point0) - event.getY(point1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * A gesture seek is blocked while the controls are locked or when the builder turned seeking
     * off.
     */
    public void seekByDirection(boolean forward) {
        if (!isLocked() && seekEnabled) {
            if (forward)
                fastForward();
            else
                rewind();
        }
    }
    /**
     * Refreshes the seek bar, buffer mark, time labels and title from the player and returns the
     * position it read, which the progress loop uses to align its next tick. Returns 0 and changes
     * nothing while no player is set or the thumb is being dragged.
     */
    private int updateProgress()
    {
        if ((player == null) || (dragging)) {
            return 0;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();

        if (seekBar != null) {
            if (duration > 0) {

                // The long product keeps the multiplication from overflowing an int: 30000 ms of
                // 120000 ms gives 1000 × 30000 / 120000 = 250. A zero duration skips this and
                // leaves the thumb where it was.
                long progress = 1000L * position / duration;

                seekBar.setProgress((int)progress);
            }
            // Buffer percent on the 1000 scale: 50% becomes 500.
            seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        }

        if (totalTimeText != null) {
            totalTimeText.setText(formatTime(duration));
        }

        if (currentTimeText != null) {
            currentTimeText.setText(formatTime(position));
            // A finished video shows its full duration as the current time, even if the position
            // read falls short of it.
            if (player.isComplete()) {
                currentTimeText.setText(formatTime(duration));
            }
        }
        titleView.setText(titleText);
        return position;
    }

    private ImageButton topBackButton;
    private View topLayout;

    public boolean isShowing() {
        return this.visible;
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Consumes the back key while the controls are locked.
     */
    public boolean handleBackPressed() {
        return this.locked;
    }

    /**
     * Shows a message in the center info label, such as the aspect mode or a seek target, then
     * fades it out.
     */
    public void showInfo(String info) {
        final VideoPlayerControls controls=this;
        controls.infoText.setVisibility(View.VISIBLE);
        controls.infoText.setAlpha(1.0F);
        controls.infoText.setText(info);
        // infoHandler is used only here. Clearing it drops a fade queued by an earlier call, so the
        // newest text stays for 500 ms and then fades after a further 200 ms.
        controls.infoHandler.removeCallbacksAndMessages(null);
        controls.infoHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ViewAnimator.AnimatorBuilder builder = ViewAnimator.forView(VideoPlayerControls.this.infoText).animate();
                builder.alpha(0.0F);
                builder.setStartDelay(200L);
                builder.setEndListener(new EndListener() {
                    @Override
                    public final void onEnd() {
                        // Setting the label to GONE after the fade keeps it from taking layout
                        // space.
                        VideoPlayerControls.this.infoText.setVisibility(View.GONE);
                    }
                });
            }
        }, 500L);
    }

    /**
     * Attaches this view to the anchor when needed and slides the bars in. Then, whether or not it
     * animated, it refreshes progress, restarts the 6 s auto-hide and starts a progress tick. The
     * slide is skipped once visible is true, so repeated calls only restart the timer and refresh.
     */
    public void show() {
        if (!visible && anchorView != null) {
            FrameLayout.LayoutParams tbParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The controls are added only while the anchor has exactly two children; once added
            // there are three, so later calls do not add them again.
            if (anchorView.getChildCount() == 2) {
                anchorView.addView(this, tbParams);
            }
            ViewAnimator.forView(topLayout).whenReady(animator -> {
                ViewAnimator.AnimatorBuilder topAnimate = animator.animate();

                topAnimate.slideTranslation((-topLayout.getHeight()), 0.0F);
                topAnimate.setStartDelay(300L);
                ViewAnimator.AnimatorBuilder bottomAnimate = topAnimate.animateView(bottomLayout);

                bottomAnimate.slideTranslation(bottomLayout.getHeight(), 0.0F);
                bottomAnimate.setStartDelay(300L);
                bottomAnimate.setStartListener(new ShowStartListener());
            });
        }
        updateProgress();

        if (pauseButton != null) {
            pauseButton.requestFocus();
        }
        // Removing pending hide messages first pushes the hide 6 s past the latest interaction.
        Message msg = handler.obtainMessage(1);
        int timeout = 6000;
        handler.removeMessages(1);
        handler.sendMessageDelayed(msg, timeout);

        updatePlayPauseIcon();

        // The tick keeps itself going only while visible, so before the show animation starts it
        // ends after one update, and ShowStartListener sends another once the bars become visible.
        handler.sendEmptyMessage(2);
    }


    /**
     * Flips the lock and hides or restores the controls to match; ignored before the views exist
     * or while no player is set.
     */
    private void toggleLock() {
        if ((rootView == null) || (player == null)) {
            return;
        }
        if (locked) {
            locked = false;
            setControlsHidden(false);
        } else {
            locked = true;
            setControlsHidden(true);
        }
    }

    /**
     * A tap on shown bars hides them after 100 ms, replacing the pending 6 s hide; a tap on hidden
     * bars shows them.
     */
    public void toggleShow() {
        if (isShowing()) {
            Message msg = handler.obtainMessage(1);
            handler.removeMessages(1);
            handler.sendMessageDelayed(msg, 100);
        } else {
            show();
        }
    }


    /**
     * Shows the pause icon while playing and the play icon otherwise, so the button pictures the
     * action a press will take.
     */
    public void updatePlayPauseIcon() {
        if ((rootView == null) || (pauseButton == null) || (player == null)) {
            return;
        }
        if (player.isPlaying()) {
            pauseButton.setImageResource(pauseIconRes);
        } else {
            pauseButton.setImageResource(playIconRes);
        }
    }
    /**
     * When locked, the top and bottom bars lose their backgrounds and every bar control except the
     * lock button turns invisible; unlocking reverses each change.
     */
    private void setControlsHidden(boolean hidden)
    {
        if (hidden)
        {
            // Color 0 is fully transparent.
            bottomLayout.setBackgroundColor(0);
            topLayout.setBackgroundColor(0);

            lockButton.setImageResource(lockIconRes);

            // View.INVISIBLE keeps the layout space so nothing shifts while locked.
            // The lock button stays visible so the user can unlock.
            pauseButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            previousButton.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);

            currentTimeText.setVisibility(View.INVISIBLE);
            totalTimeText.setVisibility(View.INVISIBLE);
            rotationButton.setVisibility(View.INVISIBLE);
            screenModeButton.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.INVISIBLE);
            topBackButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            topLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

            lockButton.setImageResource(lockOpenIconRes);


            pauseButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);


            currentTimeText.setVisibility(View.VISIBLE);
            totalTimeText.setVisibility(View.VISIBLE);

            rotationButton.setVisibility(View.VISIBLE);
            screenModeButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            topBackButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seeks as the user moves the thumb, and stops the progress loop during the drag so the
     * refresh does not fight the thumb.
     */
    class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        final VideoPlayerControls controls;

        SeekBarListener(VideoPlayerControls controls) {
            this.controls = controls;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (controls.player == null)
                return;
            if (fromUser) {
                // Maps the 0..1000 bar back to milliseconds: progress 250 on a 120000 ms video
                // gives 30000.
                long newposition = ((long) progress * controls.player.getDuration()) / 1000L;
                controls.player.seekTo((int) newposition);

                if (currentTimeText != null)
                    currentTimeText.setText(formatTime((int) newposition));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // show() queues a progress tick, so removing message 2 after it also cancels that tick
            // for the length of the drag.
            controls.show();
            dragging = true;
            handler.removeMessages(2);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // dragging is cleared first so updateProgress reads the player again before the loop
            // restarts.
            dragging = false;

            updateProgress();
            updatePlayPauseIcon();
            controls.show();

            handler.sendEmptyMessage(2);
        }
    }
}
