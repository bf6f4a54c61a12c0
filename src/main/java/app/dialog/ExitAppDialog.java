/*
 * Builds and shows an exit confirmation dialog that, depending on stored preferences, either asks
 * the user to rate this app or shows a pager with one promoted app. The constructor does all the
 * setup. It builds the StyledDialog with Exit and Cancel buttons wired to ExitCallback and decides
 * whether the rating panel replaces the pager. It then takes the promoted app at
 * AdManager.promoIndex from the shared AppData.promoApps list and advances that index.
 * setupSuggestedApps turns that app into a SuggestedApp for a SuggestedAppAdapter, and show() only
 * displays the dialog already built.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.AppData;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.AppLinks;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;

import app.promo.model.PromoResponse;

import java.util.ArrayList;
import java.util.List;

public class ExitAppDialog {

    /**
     * Preference key for an int counter; a stored value above zero keeps the rating panel hidden.
     */
    private static final String KEY_OPEN_EXIT_APP_RATING = "open_exit_app_rating";
    /**
     * Set to true once the user taps the store link or touches the rating bar, after which the
     * panel is no longer shown.
     */
    private static final String KEY_RATED_APP = "rated_app";

    private SuggestedAppAdapter adapter;
    private Activity activity;
    public List<SuggestedApp> suggestedApps;
    public StyledDialog dialog;
    private View rateAppView;
    /**
     * Promoted app chosen for this dialog; stays null when AppData.promoApps is empty.
     */
    private PromoResponse.PromoApp appInfo;
    private AutoScrollViewPager viewPager;

    public ExitAppDialog(final Activity activity) {
        this.activity = activity;
        StyledDialog.Builder builder = (new StyledDialog.Builder(this.activity))
                .customView(R.layout.dialog_exit_app, false)
                .positiveText("Exit")
                .negativeText("Cancel")
                .positiveColorRes(R.color.red_e73a3d)
                .titleColorRes(R.color.colorPrimary)
                .negativeColorRes(R.color.md_material_blue_600)
                .callback(new ExitCallback(this, activity));
        this.dialog = builder.build();

        View v = dialog.getCustomView();

        rateAppView = v.findViewById(R.id.rlReviewApp) ;
        viewPager = v.findViewById(R.id.view_pager);

        rateAppView.setVisibility(View.GONE);

        int countApp = PrefsHelper.getInt(this.activity, KEY_OPEN_EXIT_APP_RATING, 0);
        // When the counter is above zero it is bumped, for example from 2 to 3, and the pager
        // stays visible instead of the rating panel.
        if (countApp > 0) {
            PrefsHelper.putInt(this.activity, KEY_OPEN_EXIT_APP_RATING, ++countApp);
        } else {

            if (!PrefsHelper.getBoolean(this.activity, KEY_RATED_APP, false)) {
                viewPager.setVisibility(View.GONE);
                rateAppView.setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.tvHelpRateAppTip)).setText(this.activity.getString(R.string.app_name) + "!");
                v.findViewById(R.id.playstore).setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        PrefsHelper.putBoolean(ExitAppDialog.this.activity, KEY_RATED_APP, true);
                        Toast.makeText(ExitAppDialog.this.activity, "Thanks you very much! Please scroll down and review in Google Play..", Toast.LENGTH_SHORT).show();
                        AppLinks.openPage(ExitAppDialog.this.activity, ExitAppDialog.this.activity.getPackageName());
                        ExitAppDialog.this.activity.finish();
                    }
                });
                ((RatingBar) v.findViewById(R.id.ratingBar)).setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                        // Any rating marks the app as rated. Only more than three stars, for
                        // example 4.0, opens the store page and closes the activity, so 3.0 only
                        // stops future prompts.
                        PrefsHelper.putBoolean(ExitAppDialog.this.activity, KEY_RATED_APP, true);
                        if (rating > 3.0f) {
                            Toast.makeText(ExitAppDialog.this.activity, "Thanks you very much! Please scroll down and review in Google Play..", Toast.LENGTH_SHORT).show();
                            AppLinks.openPage(ExitAppDialog.this.activity, ExitAppDialog.this.activity.getPackageName());
                            ExitAppDialog.this.activity.finish();
                        }
                });
            }
        }


        suggestedApps = new ArrayList<>();
        // With no promoted apps the pager stays empty.
        if (AppData.promoApps.isEmpty()) {
            return;
        }
        appInfo = AppData.promoApps.get(AdManager.promoIndex);

        // Rotate through the promoted apps on each dialog creation
        AdManager.promoIndex++;
        // Wraps to the first app after the last one: with three apps, index 2 becomes 3 and is
        // then reset to 0.
        if (AdManager.promoIndex > AppData.promoApps.size() - 1) {
            AdManager.promoIndex = 0;
        }

        setupSuggestedApps();
    }

    private void setupSuggestedApps() {
        suggestedApps = new ArrayList<>();

        SuggestedApp app;
        app = new SuggestedApp();
        app.name = appInfo.getName();
        // Icon and banner URLs are the fixed host prefix followed by the relative paths from the
        // promo data.
        app.iconUrl = "http://promo.example/" + appInfo.getIconPath();
        app.description = appInfo.getDescription();
        app.installs = appInfo.getInstalls();
        app.rating = appInfo.getRating();
        app.bannerUrl = "http://promo.example/" + appInfo.getBannerPath();
        app.storeUrl = "https://play.google.com/store/apps/details?id=" + appInfo.getPackageName();
        app.packageName = appInfo.getPackageName();
        // An entry for this app itself is not promoted.
        if (app.packageName == null || !app.packageName.contains(activity.getPackageName())) {
            suggestedApps.add(app);
        }

        // Adapter setup is queued with post so it runs later on the UI thread rather than inside
        // the constructor; the pager cycles back to the first page and advances every 2000
        // milliseconds.
        viewPager.post(() -> {
            adapter = new SuggestedAppAdapter(activity, suggestedApps);
            viewPager.setAdapter(adapter);
            viewPager.startAutoScroll();
            viewPager.setCycle(true);
            viewPager.setInterval(2000);
        });
    }

    /**
     * Displays the dialog that the constructor already built and configured.
     */
    public void show() {
        dialog.show();

    }
}
