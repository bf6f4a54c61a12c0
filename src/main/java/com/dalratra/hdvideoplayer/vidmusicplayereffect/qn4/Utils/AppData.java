package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils;

import com.adlib.sdk.core.base.api.model.AdData;

import app.promo.model.PromoResponse;

import java.util.ArrayList;

/**
 * Ad data of this process: what the splash fetched or read from the data file.
 */
public class AppData {

    /**
     * Null until the splash sets it; promoApps starts as an empty list.
     */
    public static AdData adData;

    public static ArrayList<PromoResponse.PromoApp> promoApps = new ArrayList<>();
}
