// Stand-in for the OneSignal SDK (not served here), under the minified names the app calls: g(ctx)
// starts building, Builder.a() starts it, k() clears the shown notifications. No notification is
// ever received here, so the handlers are never called.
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

    public static Builder g(Context context) {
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

        public void a() {
        }
    }
}
