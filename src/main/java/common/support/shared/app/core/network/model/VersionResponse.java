package common.support.shared.app.core.network.model;

import java.util.ArrayList;

/**
 * The versions the backend lists for the app, newest first.
 */
public class VersionResponse {

    private ArrayList<Version> versions;

    public ArrayList<Version> getVersions() {
        return versions;
    }

    public static class Version {
        private int versionCode;

        public int getVersionCode() {
            return versionCode;
        }
    }
}
