/*
 * Runs the launch screen. onCreate preloads the Facebook and AdMob interstitials and, after a
 * 5-second delay, either shows an interstitial or opens MainActivity. onStart either requests
 * version data from the ad API, with SplashConfigCallback handling the reply, or, when ads are
 * off, reads cached ad data from a local file into AppData.adData. The handler's pending task is
 * cleared in onDestroy, and openMainActivity finishes the splash so that back does not return to
 * it.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.adlib.sdk.core.base.api.ApiClient;
import com.adlib.sdk.core.base.api.VersionService;
import com.adlib.sdk.core.base.api.model.AdData;
import com.adlib.sdk.core.base.util.AdSettings;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.AppData;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.FileUtils;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AppController;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class SplashActivity extends AppCompatActivity {
    /**
     * Built when the activity is created, so the delayed task runs on that thread's looper.
     */
    private final Handler handler = new Handler();

    /**
     * promoApps keeps its earlier value when the fetched list is null or empty.
     */
    final void copyAdList() {
        if (AppData.adData.getPopupAds() != null && AppData.adData.getPopupAds().size() != 0)
            AppData.promoApps = AppData.adData.getPopupAds();
    }

    final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AppController.loadFacebookInterstitial();
        AppController.loadAdMobInterstitial();

        try {
            // The delayed task is cancelled in onDestroy, so leaving before 5 seconds pass ends it.
            handler.postDelayed(() -> {
                if (AdSettings.isEnabled()) {
                    // The arguments (true, false) start with the AdMob interstitial.
                    showAd(true, false);
                } else {
                    openMainActivity();
                }
            }, 5000);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the cached ad data file and parses it into AppData.adData
    final void loadAdData() {
        // Declared outside the try so that finally can close it on every path.
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new FileReader(FileUtils.getDataFile(this)));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            try {
                // If the first read fails, line stays null, the loop is skipped, and an empty
                // string is parsed.
                line = bufferedReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            while (line != null) {
                // Adds back the newline that readLine strips; JSON parsing does not depend on it.
                stringBuilder.append(line).append("\n");
                try {
                    line = bufferedReader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Parses the JSON text into AdData; a null result skips the popup copy, and text that
            // is not valid JSON leaves the earlier data.
            AppData.adData = new Gson().fromJson(stringBuilder.toString(), AdData.class);
            if (AppData.adData != null) {
                copyAdList();
            }
        } catch (FileNotFoundException | JsonParseException e) {
            // A missing cache file or invalid JSON is printed, and AppData.adData keeps its
            // earlier value.
            e.printStackTrace();
        } finally {
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so coming back to the splash requests or reads
        // the data again.
        if (AdSettings.isEnabled())
            ApiClient.getInstance().create(VersionService.class).getVersion(getPackageName()).enqueue(new SplashConfigCallback(this));
        else
            loadAdData();
    }

    /**
     * With isAdMob set, it shows AdMob. With only isAudience set, it shows Facebook if that ad is
     * loaded, or else calls itself with (false, false). Both flags false reach StartApp.
     */
    public void showAd(boolean isAdMob, boolean isAudience) {
        if (isAdMob) {
            AdManager.showAdMobInterstitial(new SplashNavAdListener(this));
        } else if (isAudience) {
            if (AdManager.facebookInterstitial.isAdLoaded())
                AdManager.showInterstitialAd(new SplashFacebookInterstitialListener(this));
            else
                showAd(false, false);
        } else
            AdManager.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new SplashAdCloseListener(this));
    }
}
