/*
 * The nested PromoApp exposes seven string fields through getters only; nothing here sets them, so
 * a field the input leaves out reads as null.
 */
package app.promo.model;

/**
 * Holds PromoApp, one promoted app as the backend describes it.
 */
public class PromoResponse {

    /**
     * Static, so it exists without a PromoResponse instance, as in AdData's list of popup ads.
     */
    public static class PromoApp {
        private String name;
        private String iconPath;
        private String description;
        private String installs;
        private String rating;
        private String bannerPath;
        private String packageName;

        public String getName() {
            return name;
        }

        public String getIconPath() {
            return iconPath;
        }

        public String getDescription() {
            return description;
        }

        public String getInstalls() {
            return installs;
        }

        public String getRating() {
            return rating;
        }

        public String getBannerPath() {
            return bannerPath;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
