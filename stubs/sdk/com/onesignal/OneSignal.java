// Stand-in for the OneSignal SDK (not served here); k() is the minified call the app makes when a
// notification is opened. No notification is ever received here, so the handlers are never called.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void k() {
    }

    public static class Builder {
        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        /**
         * Starts nothing, so the given handlers never run, unlike OneSignal.
         */
        public void init() {
        }
    }
}
