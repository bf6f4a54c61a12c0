/*
 * Shows the video folders gathered by VideoLoader in a ListView, opens a tapped folder in
 * VideoActivity, and lets the user check several folders to delete them or see their details.
 * Loading and deleting each run in an AsyncTask: VideoLoader works in the background, and the
 * adapter is built or changed in onPostExecute on the main thread. FolderMultiChoiceListener keeps
 * selectedPaths and selectedFolders in step with the checked rows; deletion reads the paths and
 * the details dialog reads the Counter objects. When AdSettings.isEnabled() is true, back, folder
 * taps and resume go through AdManager ad helpers; otherwise back and taps navigate at once.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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

import androidx.appcompat.app.AppCompatActivity;

import com.adlib.sdk.core.base.util.AdSettings;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.SizeFormatter;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.VideoLoader;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

import media.video.player.app.core.adapter.FolderAdapter;
import app.model.Counter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FolderActivity extends AppCompatActivity {

    AppCompatActivity activity;
    /**
     * Null until LoadFoldersTask finishes; after that it backs the list and is also used by the
     * action mode and the delete task to read rows, track checks and drop rows.
     */
    private FolderAdapter adapter;
    private RelativeLayout adContainer;
    /**
     * Replaced wholesale by the list from VideoLoader.getFolders() in the background load;
     * openVideo indexes it by list position.
     */
    private List<Counter> folders = new ArrayList<>();
    private ListView listView;
    /**
     * The row tapped while ads are enabled, recorded when the interstitial is requested instead of
     * opening the video at once.
     */
    int selectedPosition;
    private List<Counter> selectedFolders = new ArrayList<>();
    /**
     * Titles of the checked rows, used as the folder paths to delete; filled and emptied together
     * with selectedFolders.
     */
    private List<String> selectedPaths = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // With ads on, back hands over to the AdMob interstitial with FolderToStartCallback; in
        // that branch this method neither starts StartActivity nor finishes.
        if (AdSettings.isEnabled()) {
            showFullscreenAd(true);
        } else {
            startActivity(new Intent(getApplicationContext(), StartActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_folder);
        findViewById(R.id.ic_back).setOnClickListener(new FolderBackClickListener(this));
        // The load starts before listView is assigned; this works because listView is read only in
        // onPostExecute, which runs on the main thread after onCreate has returned.
        new LoadFoldersTask().execute();
        activity = this;
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new FolderItemClickListener(this));
        listView.setOnItemLongClickListener(new FolderItemLongClickListener(this));
        // Modal multiple choice reports each check and uncheck during the action mode to
        // FolderMultiChoiceListener.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new FolderMultiChoiceListener(this));
        adContainer = findViewById(R.id.adView);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Only the Facebook banner is requested on resume, and any exception from the ad code
            // is swallowed.
            if (AdSettings.isEnabled()) {
                showBannerAd(true, false, false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Clears the banner added in onResume, so the next resume adds to an empty container
            // instead of stacking a second banner.
            adContainer.removeAllViews();
        } catch (Exception e) {
        }
    }

    /**
     * Opens VideoActivity for one folder row: the Counter's title goes in as "path" and its key as
     * "name", matching the details dialog, which shows the title as folder path and the key as
     * folder name. position must index folders.
     */
    final void openVideo(int position) {
        Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
        intent.putExtra("path", folders.get(position).getTitle());
        intent.putExtra("name", folders.get(position).getKey());
        startActivity(intent);
    }

    /**
     * The flags are checked in order isFacebook, isAdmob, isNativeBanner, and the StartApp banner is
     * used when all are false. Exceptions are swallowed so an ad failure leaves the screen usable.
     */
    final void showBannerAd(boolean isFacebook, boolean isAdmob, boolean isNativeBanner) {
        try {
            if (isFacebook) {
                adContainer.addView(AdManager.loadAudienceNetworkBanner(getApplicationContext(), new FolderBannerAdListener(this)));
            } else if (isAdmob) {
                adContainer.addView(AdManager.loadAdMobBannerVariant(getApplicationContext(), new FolderInterstitialCallback(this)));
            } else if (isNativeBanner) {
                // The native banner path gets the container itself instead of returning a view to
                // add.
                AdManager.loadNativeBannerAd(getApplicationContext(), adContainer, new FolderNativeAdListener(this));
            } else {
                adContainer.addView(AdManager.createStartAppBanner(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * isAdmob takes priority over isFacebook. With isFacebook and no loaded Facebook interstitial,
     * the method calls itself once with (false, true), so the show runs with FolderAdCallback
     * instead.
     */
    public void showInterstitialAd(boolean isFacebook, boolean isAdmob) {
        if (isAdmob) {
            AdManager.showAdMobInterstitial(new FolderAdCallback(this));
        } else if (isFacebook) {
            // facebookInterstitial is a static on AdManager, so its loaded state comes from a load
            // done elsewhere; this method never loads it.
            if (AdManager.facebookInterstitial.isAdLoaded()) {
                AdManager.showInterstitialAd(new FolderInterstitialShowListener(this));
            } else {
                showInterstitialAd(false, true);
            }
        } else {
            // No call in this class passes both flags false, so this StartApp branch is reached
            // only from outside callers.
            AdManager.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new FolderAdDisplayListener(this));
        }
    }

    /**
     * isAdmob picks the interstitial with FolderToStartCallback. Otherwise a StartApp ad with
     * FolderToStartAdListener is used.
     */
    public void showFullscreenAd(boolean isAdmob) {
        // The only call in this class, from onBackPressed, passes true.
        if (isAdmob) {
            AdManager.showAdMobInterstitial(new FolderToStartCallback(this));
        } else {
            AdManager.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new FolderToStartAdListener(this));
        }
    }

    /**
     * Fetches folders off the main thread, then builds the adapter on the main thread; the folders
     * field is reassigned rather than filled, so the empty list set at construction is simply
     * replaced.
     */
    private class LoadFoldersTask extends AsyncTask<Void, Void, Void> {
        public LoadFoldersTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            VideoLoader videoLoader = new VideoLoader(FolderActivity.this);
            videoLoader.loadVideos();
            FolderActivity.this.folders = videoLoader.getFolders();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            FolderActivity folderActivity = FolderActivity.this;
            folderActivity.adapter = new FolderAdapter(FolderActivity.this, folderActivity.folders);
            listView.setAdapter(FolderActivity.this.adapter);
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Deletes the checked folders through VideoLoader in the background, then removes the same
     * paths from the adapter's rows.
     */
    private class DeleteFoldersTask extends AsyncTask<Void, Void, Void> {
        // A copy taken on confirm, so a new selection made while this runs changes nothing here.
        private final List<String> paths = new ArrayList<>(FolderActivity.this.selectedPaths);

        public DeleteFoldersTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            VideoLoader videoLoader = new VideoLoader(FolderActivity.this);
            // The deletion works from path strings only, the Counter titles collected while
            // selecting.
            videoLoader.deleteFolders(paths);
            return null;
        }

        @Override
        protected void onPostExecute(Void voidR) {
            // The rows change on the main thread, together with the list's notification.
            adapter.removeFolders(paths);
            adapter.notifyDataSetChanged();
            super.onPostExecute(voidR);
        }
    }

    /**
     * Drives the contextual action bar: keeps the selection lists and a count for the title, and
     * answers the delete and details menu items with dialogs.
     */
    class FolderMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
        final FolderActivity folderActivity;
        /**
         * Number of checked rows, shown in the title as "N selected"; reset when an action mode
         * starts and when a delete is confirmed.
         */
        private int selectedCount = 0;

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        FolderMultiChoiceListener(FolderActivity folderActivity) {
            this.folderActivity = folderActivity;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            View detailsView;
            Button okButton;
            int itemId = menuItem.getItemId();
            // Both dialogs are built the same way: inflated layout, no title, transparent window
            // background, and the title divider hidden when the platform has one.
            if (itemId == R.id.menu_delete) {
                View deleteView = LayoutInflater.from(folderActivity).inflate(R.layout.dialog_box_delete, null);
                TextView messageText = deleteView.findViewById(R.id.message);
                ((TextView) deleteView.findViewById(R.id.title_text)).setText(folderActivity.getResources().getString(R.string.delete_folder));
                messageText.setText(folderActivity.getResources().getString(R.string.this_will_delete_folder));
                Button deleteButton = deleteView.findViewById(R.id.btn_ok);
                Button cancelButton = deleteView.findViewById(R.id.btn_cancel);
                Dialog dialog = new Dialog(folderActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(deleteView);
                // Color 0 is fully transparent, so only the inflated layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The null check covers a platform where no titleDivider view is found.
                View titleDivider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
                if (titleDivider != null) {
                    titleDivider.setBackgroundColor(0);
                }
                dialog.show();
                // The task is constructed here, before actionMode.finish(), so its copy of
                // selectedPaths holds this selection.
                deleteButton.setOnClickListener(v -> {
                    this.selectedCount = 0;
                    new DeleteFoldersTask().execute();
                    dialog.dismiss();
                    actionMode.finish();
                });
                cancelButton.setOnClickListener(v -> dialog.dismiss());
            } else if (itemId == R.id.menu_details) {
                // Exactly one folder gets its own layout with name, path, video count and size;
                // zero or several use the summary layout, so an empty selection shows "0" and a
                // zero size.
                if (folderActivity.selectedFolders.size() == 1) {
                    detailsView = LayoutInflater.from(folderActivity).inflate(R.layout.dialog_box_details_folder, null);
                    TextView folderPath = detailsView.findViewById(R.id.folder_path);
                    TextView totalVideos = detailsView.findViewById(R.id.total_videos);
                    TextView size = detailsView.findViewById(R.id.size);
                    okButton = detailsView.findViewById(R.id.btn_ok);
                    ((TextView) detailsView.findViewById(R.id.folder_name)).setText(folderActivity.selectedFolders.get(0).getKey());
                    folderPath.setText(folderActivity.selectedFolders.get(0).getTitle());
                    // Locale.US keeps the digits ASCII whatever the device language.
                    totalVideos.setText(String.format(Locale.US, "%d", folderActivity.selectedFolders.get(0).getCount()));
                    size.setText(SizeFormatter.formatSize(folderActivity.selectedFolders.get(0).getTotal(), false));
                } else {
                    detailsView = LayoutInflater.from(folderActivity).inflate(R.layout.dialog_box_details_multiple_folder, null);
                    TextView videoSize = detailsView.findViewById(R.id.video_size);
                    okButton = detailsView.findViewById(R.id.btn_ok);
                    ((TextView) detailsView.findViewById(R.id.total_selected)).setText("" + folderActivity.selectedFolders.size());
                    long totalSize = 0;
                    // itemId is reused as the loop index once the menu choice is settled; for
                    // folders totalling 100 and 250 bytes, totalSize ends at 350.
                    itemId = 0;
                    while (itemId < folderActivity.selectedFolders.size()) {
                        totalSize += folderActivity.selectedFolders.get(itemId).getTotal();
                        itemId++;
                    }
                    videoSize.setText(SizeFormatter.formatSize(totalSize, false));
                }
                Dialog dialog = new Dialog(folderActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(detailsView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                View titleDivider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
                if (titleDivider != null) {
                    titleDivider.setBackgroundColor(0);
                }
                dialog.show();
                okButton.setOnClickListener(v -> dialog.dismiss());
            }
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            this.selectedCount = 0;
            // a new action mode starts with an empty selection
            folderActivity.selectedPaths.clear();
            folderActivity.selectedFolders.clear();
            folderActivity.getMenuInflater().inflate(R.menu.menu_cab_folders, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Only the adapter's check state is cleared; selectedPaths and selectedFolders keep
            // the last selection until onCreateActionMode empties them.
            folderActivity.adapter.clearSelection();
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
            // Checking appends the row's title and Counter; unchecking removes the first equal
            // entry from each list, so both shrink by one.
            if (checked) {
                this.selectedCount++;
                folderActivity.selectedPaths.add(((Counter) folderActivity.adapter.getItem(position)).getTitle());
                folderActivity.selectedFolders.add((Counter) folderActivity.adapter.getItem(position));
            } else {
                folderActivity.selectedPaths.remove(((Counter) folderActivity.adapter.getItem(position)).getTitle());
                folderActivity.selectedFolders.remove(folderActivity.adapter.getItem(position));
                this.selectedCount--;
            }
            // Mirrors the check into the adapter, which clearSelection resets when the action mode
            // ends.
            folderActivity.adapter.setItemChecked(position, checked);
            // With three rows checked the title reads "3 selected".
            actionMode.setTitle(this.selectedCount + " selected");
        }
    }

    class FolderItemLongClickListener implements AdapterView.OnItemLongClickListener {
        final FolderActivity folderActivity;

        FolderItemLongClickListener(FolderActivity folderActivity) {
            this.folderActivity = folderActivity;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
            return false;
        }
    }

    class FolderItemClickListener implements AdapterView.OnItemClickListener {
        final FolderActivity folderActivity;

        FolderItemClickListener(FolderActivity folderActivity) {
            this.folderActivity = folderActivity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // With ads on, the tap only records the position and asks for an interstitial,
            // Facebook first with AdMob as fallback; the video is not opened from here in that
            // case.
            if (AdSettings.isEnabled()) {
                FolderActivity.this.selectedPosition = position;
                FolderActivity.this.showInterstitialAd(true, false);
                return;
            }
            FolderActivity.this.openVideo(position);
        }
    }

    class FolderBackClickListener implements View.OnClickListener {
        final FolderActivity folderActivity;

        FolderBackClickListener(FolderActivity folderActivity) {
            this.folderActivity = folderActivity;
        }

        @Override
        public void onClick(View view) {
            // Calls the activity's onBackPressed, so the toolbar icon and the system back key take
            // the same ad and navigation path.
            onBackPressed();
        }
    }
}
