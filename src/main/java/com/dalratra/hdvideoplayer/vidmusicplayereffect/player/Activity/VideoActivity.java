/*
 * Lists videos in a ListView: either all device videos or one folder's, chosen by the
 * "path"/"name" intent extras and loaded on a background task into a VideoAdapter. Tapping an item
 * opens VideoPlayActivity with the whole list and the tapped index, or first goes through an
 * interstitial when ads are enabled. A long press starts a multi-choice action mode that tracks
 * selected videos for deleting (on a background task) or for showing details. Leaving the screen
 * and showing ads both chain Facebook, then AdMob, then StartApp. A banner is added to adContainer
 * on resume and removed on stop.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adlib.sdk.core.base.util.AdSettings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.SizeFormatter;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.VideoLoader;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import media.video.app.lib.core.adapter.VideoAdapter;
import app.model.VideoItem;

public class VideoActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; startVideoPlayer uses it as the Context.
     */
    private VideoActivity activity;
    private ListView listView;
    private String folderName;
    private String folderPath;
    /**
     * Replaced as a whole by LoadVideosTask. The Serializable cast in startVideoPlayer needs the
     * list object to implement Serializable, which the initial ArrayList does.
     */
    private List<VideoItem> videoList = new ArrayList<>();
    private VideoAdapter adapter;
    /**
     * Filled and emptied by ActionModeCallback as rows are checked; cleared whenever a new action
     * mode starts.
     */
    private List<VideoItem> selectedVideos = new ArrayList<>();
    /**
     * Assigned only when Delete is chosen, so DeleteVideosTask can close the mode after deleting;
     * onPause also finishes it if set.
     */
    private ActionMode actionMode;
    /**
     * Holds the tapped row when ads are enabled, because the click then goes to showInterstitialAd
     * instead of passing the position to startVideoPlayer.
     */
    public int selectedPosition;
    /**
     * Receives the banner in onResume and is emptied in onStop, so each resume adds a fresh banner
     * rather than stacking them.
     */
    private RelativeLayout adContainer;


    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!Settings.System.canWrite(this)) {
            Toast.makeText(this, "This permission is required.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // With ads enabled, the navigation happens in the ad listener classes after the ad closes,
        // starting with the Facebook interstitial.
        if (AdSettings.isEnabled()) {
            showAdThenOpen(true, false);

        } else {
            // The flag sends the user back to the start screen once; otherwise the folder list opens
            if (AdManager.openedFromStart) {
                AdManager.openedFromStart = false;
                startActivity(new Intent(this, StartActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, FolderActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video);
        activity = this;
        Bundle extras = getIntent().getExtras();
        // Without extras, both fields stay null and LoadVideosTask loads every video.
        if (extras != null) {
            folderPath = extras.getString("path");
            folderName = extras.getString("name");
        }

        findViewById(R.id.ic_back).setOnClickListener(new BackClickListener(this));
        listView = findViewById(R.id.listview);

        if (folderName != null) {
            setTitle(folderName);
        }

        // Until this task finishes, listView has no adapter and the adapter field is null.
        new LoadVideosTask().execute();

        listView.setOnItemClickListener(new ItemClickListener(VideoActivity.this));
        // A long press starts the contextual action mode handled by ActionModeCallback.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new ActionModeCallback(this));

        adContainer = findViewById(R.id.adView);


    }


    private class LoadVideosTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {

            // Only when both extras are missing are all videos loaded; a name with a null path
            // still goes to getFolderVideos.
            if (folderPath == null && folderName == null) {
                videoList = new VideoLoader(VideoActivity.this).getAllVideos();
            } else {
                videoList = new VideoLoader(VideoActivity.this).getFolderVideos(folderPath);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A new adapter is built on the UI thread from the list the background step assigned.
            adapter = new VideoAdapter(VideoActivity.this, videoList);
            listView.setAdapter(adapter);

            super.onPostExecute(aVoid);
        }

    }

    public void onPause() {
        // Finishing the mode triggers onDestroyActionMode, which clears the adapter's selection.
        if (actionMode != null) {
            actionMode.finish();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // The title is set again here, with "All Videos" when no folder name was passed.
        if (folderName != null) {
            setTitle(folderName);
        } else {
            setTitle("All Videos");
        }
        try {
            // Only the Facebook banner is requested here; any exception from the ad setup is
            // swallowed so that resuming continues.
            if (AdSettings.isEnabled()) {
                showBannerAd(true, false, false);

            }
        } catch (Exception e) {
        }
    }


    public void onStop() {
        super.onStop();
        try {
            // Removing the banner views here is why onResume can add a new one each time.
            adContainer.removeAllViews();
        } catch (Exception e) {
        }
    }


    class ItemClickListener implements AdapterView.OnItemClickListener {
        final VideoActivity videoActivity;
        ItemClickListener(VideoActivity videoActivity) {
            this.videoActivity=videoActivity;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // With ads on, the video is not started here; the position is kept for after the
            // interstitial.
            if (AdSettings.isEnabled()) {
                selectedPosition = position;
                showInterstitialAd(true, false);
            } else {
                startVideoPlayer(position);
            }
        }
    }

    class BackClickListener implements View.OnClickListener {
        final VideoActivity videoActivity;
        BackClickListener(VideoActivity videoActivity) {
            this.videoActivity=videoActivity;
        }

        @Override
        public void onClick(View view) {
            // The back arrow takes the same ad-then-navigate path as the hardware back key.
            onBackPressed();
        }
    }

     final void startVideoPlayer(int position) {
        // Below API 23 no write-settings check is made. From 23 on, Settings.System.canWrite must
        // be true, or the user is sent to this package's system settings screen.
        if (Build.VERSION.SDK_INT < 23) {
            Intent intent = new Intent(activity, VideoPlayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("video_index", position);
            // The whole list goes with the index, nested in a bundle under "video_info".
            bundle.putSerializable("video_list", (Serializable) videoList);
            intent.putExtra("video_info", bundle);
            startActivity(intent);
        } else {
            if (Settings.System.canWrite(activity)) {
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("video_index", position);
                bundle.putSerializable("video_list", (Serializable) videoList);
                intent.putExtra("video_info", bundle);
                startActivity(intent);
            } else {
                Toast.makeText(activity, "Permission is required", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                // Request code 0; the result arrives in onActivityResult.
                startActivityForResult(intent, 0);
            }
        }
    }

    private class DeleteVideosTask extends AsyncTask<Void, Void, Void> {
        // A copy taken on confirm; the action mode stays open, so selectedVideos may change while
        // this runs.
        private final List<VideoItem> videos = new ArrayList<>(selectedVideos);

        @Override
        protected Void doInBackground(Void... voids) {

            // Runs off the UI thread; the adapter's data changes only in onPostExecute, on the UI
            // thread, together with notifyDataSetChanged.
            new VideoLoader(VideoActivity.this).deleteVideos(videos);

            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            // The copied items are removed from the adapter and the list redrawn. Finishing the
            // mode then clears the adapter's selection. actionMode was set when Delete was tapped.
            adapter.removeVideos(videos);
            adapter.notifyDataSetChanged();
            actionMode.finish();
            super.onPostExecute(aVoid);
        }
    }

    class ActionModeCallback implements AbsListView.MultiChoiceModeListener {

        /**
         * Tracks the number of checked rows for the title; reset when a mode starts.
         */
        private int selectedCount=0;
        final VideoActivity videoActivity;
        ActionModeCallback(VideoActivity videoActivity) {
            this.videoActivity=videoActivity;

        }

        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            final Dialog dialog;
            View dialogView;
            View v;
            switch (item.getItemId()) {

                case R.id.delete: {
                    dialogView = LayoutInflater.from(videoActivity).inflate(R.layout.dialog_box_delete, null);
                    TextView deleteMessage = dialogView.findViewById(R.id.message);
                    TextView titleTXT = dialogView.findViewById(R.id.title_text);
                    titleTXT.setText(getResources().getString(R.string.delete_video));
                    deleteMessage.setText(getResources().getString(R.string.this_will_delete_video));
                    Button btnOk = dialogView.findViewById(R.id.btn_ok);
                    Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                    dialog = new Dialog(videoActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogView);
                    // The transparent background lets the layout draw its own frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Hide the platform title divider of the dialog
                    v = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
                    if (v != null) {
                        v.setBackgroundColor(0);
                    }
                    dialog.show();
                    // Stored so DeleteVideosTask can close this mode once deletion finishes.
                    actionMode = mode;

                    btnOk.setOnClickListener(button -> {
                        new DeleteVideosTask().execute();
                        dialog.dismiss();
                    });

                    btnCancel.setOnClickListener(button -> dialog.dismiss());
                    // The mode stays open while the dialog shows; Cancel keeps the selection in
                    // place.
                    return false;
                }

                case R.id.info: {
                    FloatingActionButton btnOk;
                    // Exactly one selected video gets the detailed dialog; any other count gets a
                    // summary of the count and the total size.
                    if (selectedVideos.size() == 1) {
                        dialogView = LayoutInflater.from(videoActivity).inflate(R.layout.dialog_box_details_video, null);
                        TextView videoTitle = dialogView.findViewById(R.id.video_title);
                        TextView videoName = dialogView.findViewById(R.id.video_name);
                        TextView videoPath = dialogView.findViewById(R.id.video_path);
                        TextView videoDateAdded = dialogView.findViewById(R.id.video_date_added);
                        TextView videoMime = dialogView.findViewById(R.id.video_mime);
                        TextView videoResolution = dialogView.findViewById(R.id.video_resolution);
                        TextView videoDuration = dialogView.findViewById(R.id.video_duration);
                        TextView videoSize = dialogView.findViewById(R.id.video_size);
                        btnOk = dialogView.findViewById(R.id.btn_ok);
                        // For a null item the detail fields stay blank, and a toast shows the
                        // selection size.
                        if (selectedVideos.get(0) != null) {
                            videoTitle.setText(selectedVideos.get(0).getTitle());
                            videoName.setText(selectedVideos.get(0).getDisplayName());
                            videoPath.setText(selectedVideos.get(0).getPath());
                            videoDateAdded.setText(selectedVideos.get(0).getDateAdded());
                            videoMime.setText(selectedVideos.get(0).getMimeType());
                            videoResolution.setText(selectedVideos.get(0).getResolution());
                            videoDuration.setText(selectedVideos.get(0).getDuration());
                            videoSize.setText(selectedVideos.get(0).getFormattedSize());
                        } else {
                         Toast.makeText(videoActivity, "Size " + selectedVideos.size(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dialogView = LayoutInflater.from(videoActivity).inflate(R.layout.dialog_box_details_multiple_video, null);
                        TextView videoSize = dialogView.findViewById(R.id.video_size);
                        btnOk = dialogView.findViewById(R.id.btn_ok);
                        TextView totalItem = dialogView.findViewById(R.id.total_selected);
                        totalItem.setText("" + selectedVideos.size());
                        // Sums getFileSize over the selection; for example, sizes 1500 and 2500
                        // give 4000 before SizeFormatter.formatSize formats it.
                        long totalSize = 0;
                        for (Iterator it = selectedVideos.iterator(); it.hasNext(); ) {
                            totalSize += ((VideoItem) it.next()).getFileSize();
                        }
                        videoSize.setText(SizeFormatter.formatSize(totalSize, false));
                    }

                    dialog = new Dialog(videoActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    v = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
                    if (v != null) {
                        v.setBackgroundColor(0);
                    }
                    dialog.show();
                    btnOk.setOnClickListener(button -> dialog.dismiss());
                }
            }

            return false;
        }

        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            selectedCount = 0;
            // Each new mode starts from an empty selection and count.
            selectedVideos.clear();
            videoActivity.getMenuInflater().inflate(R.menu.menu_cab_videos, menu);
            return true;
        }

        public void onDestroyActionMode(ActionMode mode) {
            // Only the adapter's highlight is cleared here; selectedVideos is emptied when the
            // next mode starts.
            adapter.clearSelection();
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

            if (checked) {
                // Unchecking uses List.remove(Object), which drops the first element equal to the
                // adapter item.
                selectedVideos.add((VideoItem) adapter.getItem(position));
                selectedCount++;
            } else {
                selectedVideos.remove(adapter.getItem(position));
                selectedCount--;
            }

            // Keeps the adapter's highlight in step with the checks; for example, three checks and
            // one uncheck set the title to "2 selected".
            adapter.updateSelection(position, checked);
            mode.setTitle(selectedCount + " selected");
        }
    }

    /**
     * Falls through the networks in order: Facebook if its interstitial is loaded, otherwise
     * AdMob; StartApp is used when both flags are false. Item clicks call this with (true, false).
     */
    public void showInterstitialAd(boolean isFacebook, boolean isMob) {
        if (isFacebook) {

            if (AdManager.facebookInterstitial.isAdLoaded()) {

                AdManager.showInterstitialAd(new InterstitialPlayCallback(this));

            } else {
                // Fall back to AdMob when the Facebook interstitial is not loaded
                showInterstitialAd(false, true);
            }

        } else if (isMob) {

            AdManager.showAdMobInterstitial(new VideoAdmobLoadListener(this));

        } else {

            AdManager.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new VideoStartAppAdListener(this));

        }
    }

     /**
      * Same chain as showInterstitialAd, but with listeners that leave the screen after the ad.
      * Failures continue down the chain: the Facebook error goes to AdMob, and an AdMob load
      * failure goes to StartApp.
      */
     public void showAdThenOpen(boolean isFacebook, boolean isAdmob) {

        if (isFacebook) {

            if (AdManager.facebookInterstitial.isAdLoaded()) {

                AdManager.showInterstitialAd(new InterstitialDismissListener(this));

            } else {
                showAdThenOpen(false,true);
            }

        } else if (isAdmob) {

            AdManager.showAdMobInterstitial(new StartAppDismissListener(this));

        } else {
            AdManager.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new VideoExitAdListener(this));
        }

    }

     /**
      * Adds one banner from the first network whose flag is true; onResume passes only the
      * Facebook flag. Exceptions from any ad call are swallowed.
      */
     final void showBannerAd(boolean isFacebook, boolean isAdmob, boolean isStartApp) {

        try {
            if (isFacebook) {
                adContainer.addView(AdManager.loadAudienceNetworkBanner(getApplicationContext(), new VideoFacebookAdListener(this)));
            } else if (isAdmob) {
                adContainer.addView(AdManager.loadAdMobBannerVariant(getApplicationContext(), new VideoAdmobFailListener(this)));

            } else if (isStartApp) {
                adContainer.addView(AdManager.createStartAppBanner(this));

            }

        } catch (Exception e) {

        }

    }

}
