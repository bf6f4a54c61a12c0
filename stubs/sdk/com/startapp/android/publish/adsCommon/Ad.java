// Stand-in for the StartApp SDK (not served here): the ad handed to listeners.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
