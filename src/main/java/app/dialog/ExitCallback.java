/*
 * Button callback for the exit dialog. Cancel only cancels the dialog. Exit finishes the
 * activity's task stack on API 16 and above, then ends the whole process with System.exit(0).
 */
package app.dialog;

import android.app.Activity;
import android.os.Build;

class ExitCallback extends StyledDialog.ButtonCallback {
    final ExitAppDialog outer;
    final Activity activity;

    ExitCallback(ExitAppDialog outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void onNegative(StyledDialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onPositive(StyledDialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.finishAffinity();
        }
        System.exit(0);
    }
}
