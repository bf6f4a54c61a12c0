/*
 * Base of AdManager that holds a static app name string, also reachable as AdManager.appName.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

public abstract class BaseAdConfig {

    public static String appName = "sample studio";
}
