/*
 * Serves as a serializable data holder with getters and setters only and no logic of its own. One
 * group of fields describes a listed app: title, icon and banner paths, subtitle, rating,
 * installs, package name, store URL and an installed flag. A second group describes a media file:
 * path, display name, date added, MIME type, resolution, duration and formatted size. fileSize and
 * updateTime are the only numeric fields, and rating and installs are kept as text. No field is
 * derived from another, so every value is exactly what the last setter stored.
 */
package app.model;

import java.io.Serializable;

public class VideoItem implements Serializable {
    private String title;
    private String iconPath;
    private String bannerPath;
    private String subtitle;
    /**
     * Rating and installs are stored as strings, so no number parsing or range check happens here.
     */
    private String rating;
    private String installs;

    /**
     * Raw numbers; nothing here converts them into the formatted text fields.
     */
    private long fileSize;
    private long updateTime;

    private String packageName;
    private String storeUrl;
    /**
     * Remains false until setInstalled is called.
     */
    private boolean installed = false;

    /**
     * Start of the media file fields, independent of the app fields above.
     */
    private String path;
    private String displayName;
    /**
     * Shown text, as are duration and formattedSize.
     */
    private String dateAdded;
    private String mimeType;
    /**
     * Free text; its format is whatever the caller supplies.
     */
    private String resolution;
    private String duration;
    private String formattedSize;

    public String getTitle() {
        return title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getBannerPath() {
        return bannerPath;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRating() {
        return rating;
    }

    public String getInstalls() {
        return installs;
    }

    /**
     * Returns the stored long unchanged, separate from the formattedSize text.
     */
    public long getFileSize() {
        return fileSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Reports only the stored flag, not a live check.
     */
    public boolean isInstalled() {
        return installed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setBannerPath(String bannerPath) {
        this.bannerPath = bannerPath;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setInstalls(String installs) {
        this.installs = installs;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    /**
     * Stored as given, with no unit conversion.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Setting the size does not update formattedSize; callers must set both.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Any text is accepted, including null.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFormattedSize() {
        return formattedSize;
    }

    /**
     * Independent of fileSize; the two can disagree if only one is set.
     */
    public void setFormattedSize(String formattedSize) {
        this.formattedSize = formattedSize;
    }
}
