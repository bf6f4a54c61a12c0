/*
 * Forwards each StartApp display event unchanged to the caller's listener.
 * AdManager.showStartAppAd also calls adNotDisplayed directly when loading fails, so the caller
 * learns of failed loads through the same callback.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

final class DelegatingAdDisplayListener implements AdDisplayListener {

	/**
	 * Must not be null, since every method calls it without a check.
	 */
	final AdDisplayListener delegate;

	  DelegatingAdDisplayListener(AdDisplayListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public void adClicked(Ad ad) {
		delegate.adClicked(ad);
	}

	@Override
	public void adDisplayed(Ad ad) {
		delegate.adDisplayed(ad);
	}

	@Override
	public void adHidden(Ad ad) {
		delegate.adHidden(ad);
	}

	@Override
	public void adNotDisplayed(Ad ad) {
		delegate.adNotDisplayed(ad);
	}
};
