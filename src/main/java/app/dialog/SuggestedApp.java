package app.dialog;

/**
 * One promoted app as the exit dialog's pager shows it.
 */
public class SuggestedApp {

    /**
     * Every field stays null until the caller sets it.
     */
    public String name;
    public String iconUrl;
    public String description;
    public String installs;
    public String rating;
    public String bannerUrl;
    public String storeUrl;
    public String packageName;
}
