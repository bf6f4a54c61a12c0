// Stand-in for the OneSignal SDK (not served here).
package com.onesignal;

public class OSNotification {
}
