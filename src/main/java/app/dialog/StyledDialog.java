/*
 * Builds a dialog in code: a vertical root holds the inflated custom layout above a row of two
 * equal-width buttons. Builder collects the layout, texts, colours and callback, and build() hands
 * itself to the constructor, which reads those fields once, so Builder calls made after build() do
 * not reach that dialog. Taps on the left (negative) and right (positive) button call the matching
 * ButtonCallback method with the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

/**
 * A dialog holding a custom view above a Cancel and an Exit button, which report to a
 * ButtonCallback.
 */
public class StyledDialog extends Dialog {

    private final View customView;

    StyledDialog(Builder builder) {
        super(builder.context);
        // Must run before setContentView, which comes last here; the framework rejects a feature
        // request once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The click lambdas read this final local, so they call the callback that was set before
        // build().
        final ButtonCallback callback = builder.callback;

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);

        // Inflated against root without attaching, so the layout's params resolve for a
        // LinearLayout before addView puts it on top.
        customView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
        root.addView(customView);

        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button negative = new Button(builder.context);
        // The standard ids button2 and button1 let callers find the two buttons with findViewById.
        negative.setId(android.R.id.button2);
        negative.setText(builder.negativeText);
        // getColor resolves the resource now, so both colour resources must be set before build();
        // the unset value 0 names no resource and makes it throw.
        negative.setTextColor(ContextCompat.getColor(builder.context, builder.negativeColorRes));
        negative.setOnClickListener(v -> callback.onNegative(StyledDialog.this));
        Button positive = new Button(builder.context);
        positive.setId(android.R.id.button1);
        positive.setText(builder.positiveText);
        positive.setTextColor(ContextCompat.getColor(builder.context, builder.positiveColorRes));
        positive.setOnClickListener(v -> callback.onPositive(StyledDialog.this));
        // Width 0 with weight 1 on both gives each button half the row, whatever the length of its
        // text.
        buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int positiveColorRes;
        private int negativeColorRes;
        private ButtonCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(int layoutRes, boolean wrapInScroll) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            this.positiveColorRes = colorRes;
            return this;
        }

        /**
         * The dialog shows no title, so this colour has nothing to apply to.
         */
        public Builder titleColorRes(int colorRes) {
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            this.negativeColorRes = colorRes;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public StyledDialog build() {
            return new StyledDialog(this);
        }
    }

    /**
     * Both methods are empty, so a subclass overrides only the buttons it handles; neither closes
     * the dialog.
     */
    public abstract static class ButtonCallback {

        public void onPositive(StyledDialog dialog) {
        }

        public void onNegative(StyledDialog dialog) {
        }
    }

    public static class DialogException extends RuntimeException {

        public DialogException(String message) {
            super(message);
        }
    }
}
