/*
 * Groups three backend ad lists: promo apps reusing PromoResponse.PromoApp, and two lists of
 * AdItem, each an app name, image path and link. Only getters exist, so a list the input leaves
 * out stays null rather than empty.
 */
package com.adlib.sdk.core.base.api.model;

import app.promo.model.PromoResponse;

import java.util.ArrayList;

/**
 * The backend's ad data: promo apps for the exit dialog, slider and bottom ads for Home.
 */
public class AdData {

    private ArrayList<PromoResponse.PromoApp> popupAds;
    private ArrayList<AdItem> sliderAds;
    private ArrayList<AdItem> bottomAds;

    public ArrayList<PromoResponse.PromoApp> getPopupAds() {
        return popupAds;
    }

    public ArrayList<AdItem> getSliderAds() {
        return sliderAds;
    }

    public ArrayList<AdItem> getBottomAds() {
        return bottomAds;
    }

    public static class AdItem {
        private String appName;
        private String imagePath;
        private String link;

        public String getAppName() {
            return appName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getLink() {
            return link;
        }
    }
}
