/*
 * StartApp banner listener whose three methods are empty, so banners from
 * AdManager.createStartAppBanner report nothing back.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;

final class EmptyBannerListener implements BannerListener {
    @Override
    public void onReceiveAd(View view) {}

    @Override
    public void onFailedToReceiveAd(View view) {}

    @Override
    public void onClick(View view) {}
}
