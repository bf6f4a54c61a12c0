/*
 * Runs the home screen: a rotating image ad, a three-column grid of bottom ads, a native ad slot,
 * and buttons for rating, more apps and the start screen. onCreate wires the buttons, fills the
 * grid from AppData.adData when it holds bottom ads, and starts the zoom-in animation on the ad
 * container. Each onResume loads a native ad and, when slider ads exist, advances to the next
 * slider ad; onStop empties the native slot again. The slider position lives in the static
 * AdManager.sliderIndex, which onClick also reads to open the link of the ad on screen. The Start
 * button goes through showInterstitialAd, which tries Facebook and then AdMob, or opens
 * StartActivity directly when ads are off.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adlib.sdk.core.base.api.model.AdData;
import com.adlib.sdk.core.base.api.model.UpdateState;
import com.adlib.sdk.core.base.util.AdSettings;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.AppData;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.AppLinks;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

import app.dialog.ExitAppDialog;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both animations are loaded in onCreate, and each gets a listener object there that receives
     * this activity.
     */
    Animation zoomOutAnimation, zoomInAnimation;
    /**
     * Holds the slider ad image; onResume hides it when ads are off or there are no slider ads,
     * and showNextAd makes it visible.
     */
    RelativeLayout adContainer;
    private RelativeLayout nativeView;
    private ImageView adImage;
    /**
     * Kept so that both dialog buttons can dismiss it; it stays null if create throws.
     */
    private AlertDialog updateDialog;

    // Advances to the next slider ad, wrapping around at the end of the list
    private void showNextAd() {
        // The index moves before the image loads, so each resume shows a different ad. For
        // example, with 3 slider ads and index 2, it becomes 3, which equals the size, and wraps
        // to 0.
        AdManager.sliderIndex++;
        if (AdManager.sliderIndex == AppData.adData.getSliderAds().size())
            AdManager.sliderIndex = 0;

        adContainer.setVisibility(View.VISIBLE);

        // The image address is a fixed base joined with the item's image path.
        String url = "http://ads.example/" + AppData.adData.getSliderAds().get(AdManager.sliderIndex).getImagePath();
        Picasso.with(getApplicationContext()).load(url).into(adImage);
    }

    /**
     * Binds each bottom ad item to an icon, a name and a tappable layout in the three-column grid;
     * items is the list that onCreate passes from AppData.adData.
     */
    private class BottomAdsAdapter extends RecyclerView.Adapter {
        private final Context context;
        private final ArrayList<AdData.AdItem> items;

        BottomAdsAdapter(Context context, ArrayList<AdData.AdItem> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Caches the three child views, which are looked up once per inflated item view.
         */
        private class BottomAdViewHolder extends RecyclerView.ViewHolder {
            private final ImageView appIcon;
            private final TextView appName;
            private final RelativeLayout adLayout;

            BottomAdViewHolder(View view) {
                super(view);
                appIcon = view.findViewById(R.id.imageAppIcon);
                appName = view.findViewById(R.id.txtAppName);
                adLayout = view.findViewById(R.id.layoutAd);

            }
        }

        /**
         * Reads the item at position for the icon, the name and the link; the click lambda
         * captures position and reads the list only when tapped.
         */
        void bindItem(BottomAdViewHolder holder, final int position) {

            String bottomAdsUrl = "http://ads.example/" + items.get(position).getImagePath();
            Picasso.with(getApplicationContext()).load(bottomAdsUrl).into(holder.appIcon);
            holder.appName.setText(items.get(position).getAppName());
            holder.adLayout.setOnClickListener(v -> AppLinks.openPage(MainActivity.this, items.get(position).getLink()));
        }

        @Override
        public BottomAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes false so the view is not attached to parent here, because RecyclerView adds
            // it itself.
            return new BottomAdViewHolder(LayoutInflater.from(context).inflate(R.layout.start_bottom_ads_adapter_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns only BottomAdViewHolder.
            bindItem((BottomAdViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Builds a two-button dialog that names AdManager.remoteVersion. Update dismisses it and opens
     * this app's own page by package name; No Thanks only dismisses it.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("New Version " + AdManager.remoteVersion + " Available");
        builder.setMessage(getResources().getString(R.string.getUpdateData));
        builder.setPositiveButton("Update", (dialogInterface, i) -> {
            if (updateDialog != null)
                updateDialog.dismiss();
            AppLinks.openPage(this, getPackageName());
        });
        builder.setNegativeButton("No Thanks", (dialogInterface, i) -> {
            if (updateDialog != null)
                updateDialog.dismiss();
        });
        // A failure while creating or showing the dialog is printed, and UpdateState.dialogShown
        // stays unset.
        try {
            updateDialog = builder.create();
            if (updateDialog != null) {
                updateDialog.show();
                // This static flag stops onCreate from showing the dialog again while it stays
                // true, for example when MainActivity is created again.
                UpdateState.dialogShown = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With ads on and ad data loaded, back shows the exit dialog instead of closing
        // the screen.
        if (AdSettings.isEnabled() && AppData.adData != null)
            new ExitAppDialog(this).show();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // One listener serves the four views registered in onCreate, and the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.imgAd:
                try {
                    // Opens the ad that is currently shown; the next onResume advances the index.
                    AppLinks.openPage(MainActivity.this, AppData.adData.getSliderAds().get(AdManager.sliderIndex).getLink());
                } catch (Exception e) {
                    // Here an exception, such as when AppData.adData is null, is printed and the
                    // tap does nothing.
                    e.printStackTrace();
                }
                break;

            case R.id.Rate_us:
                // Opens the store page for this fixed package name.
                AppLinks.openPage(this, "com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4");
                break;
            case R.id.Start:
                // Starts the interstitial chain with Facebook; see showInterstitialAd for the
                // fallbacks.
                showInterstitialAd(true, false);
                break;
            case R.id.More_apps:
                AppLinks.openMoreApps(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The update dialog is shown at most once while UpdateState.dialogShown stays true,
        // because showUpdateDialog sets it.
        if (AdManager.updateAvailable && !UpdateState.dialogShown) {
            showUpdateDialog();
        }

        findViewById(R.id.More_apps).setOnClickListener(this);
        findViewById(R.id.Start).setOnClickListener(this);
        findViewById(R.id.Rate_us).setOnClickListener(this);

        nativeView = findViewById(R.id.nativeView);

        zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out_img_animation);
        zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_img_animation);

        LinearLayout layoutAdBottom = findViewById(R.id.layoutAdBottom);
        RecyclerView recyclerViewAdBottom = findViewById(R.id.recyclerViewAdBottom);
        recyclerViewAdBottom.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // INVISIBLE keeps the grid's space in the layout. Null data, a null list or an empty list
        // all leave it hidden.
        layoutAdBottom.setVisibility(View.INVISIBLE);
        if (AppData.adData != null && AppData.adData.getBottomAds() != null && AppData.adData.getBottomAds().size() != 0) {
            BottomAdsAdapter bottomAdsAdapter = new BottomAdsAdapter(getApplicationContext(), AppData.adData.getBottomAds());
            recyclerViewAdBottom.setAdapter(bottomAdsAdapter);
            layoutAdBottom.setVisibility(View.VISIBLE);
        }

        adContainer = findViewById(R.id.llAdView);
        adImage = findViewById(R.id.imgAd);
        adImage.setOnClickListener(this);
        adContainer.startAnimation(zoomInAnimation);
        // The zoom listeners receive this activity so that they can reach its views and
        // animations.
        zoomInAnimation.setAnimationListener(new MainFirstAnimationListener(this));
        zoomOutAnimation.setAnimationListener(new MainSecondAnimationListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception here, such as a null slider list, is swallowed so the screen still
        // resumes.
        try {
            // The arguments (true, false) pick the Facebook native path with the bordered
            // background.
            if (AdSettings.isEnabled())
                loadNativeAd(true, false);

            if (AdSettings.isEnabled() && AppData.adData != null && AppData.adData.getSliderAds().size() > 0)
                showNextAd();
            else
                adContainer.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Clears the native slot so that the next onResume does not add an AdMob banner on top
            // of an old one.
            nativeView.removeAllViews();
        } catch (Exception ignored) {
        }
    }

    /**
     * Picks one of three ad sources by flag: a Facebook native ad on a white bordered background,
     * an AdMob banner added as a child view, or a native banner ad. Each listener object receives
     * this activity.
     */
    final void loadNativeAd(boolean isFacebookNative, boolean isAdMob) {
        try {
            if (isFacebookNative) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // The stroke is 2 px wide.
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke(2, -12425294);
                nativeView.setBackground(gradientDrawable);
                AdManager.loadNativeAd(getApplicationContext(), nativeView, new MainNativeAdErrorListener(this));
            } else if (isAdMob) {
                nativeView.setBackground(null);
                nativeView.addView(AdManager.loadAdMobBanner(getApplicationContext(), new MainInterstitialCallback(this)));
            } else {
                AdManager.loadNativeBannerAd(getApplicationContext(), nativeView, new MainNativeAdIdleListener(this));
            }
        } catch (Exception e) {
            // Any failure hides the whole slot rather than leaving an empty border.
            nativeView.setVisibility(View.GONE);
        }
    }

    /**
     * Tries sources in order. If isAudience is set and the Facebook interstitial is loaded, it
     * shows that ad; otherwise it calls itself with (false, true) to use AdMob. The arguments
     * (false, false) reach StartApp. With ads off, it opens StartActivity directly; with ads on,
     * this method starts no activity itself.
     */
    public void showInterstitialAd(boolean isAudience, boolean isAdmob) {
        if (AdSettings.isEnabled()) {

            if (isAudience) {
                if (AdManager.facebookInterstitial.isAdLoaded())
                    AdManager.showInterstitialAd(new MainFacebookInterstitialListener(this));
                else
                    showInterstitialAd(false, true);
            } else if (isAdmob)
                AdManager.showAdMobInterstitial(new MainToStartCallback(this));
            else
                AdManager.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new MainToStartAdListener(this));
        } else {
            startActivity(new Intent(this, StartActivity.class));
        }
    }

}
