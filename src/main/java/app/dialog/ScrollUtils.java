/*
 * Tells whether a RecyclerView still has content below its visible area by comparing the last
 * visible position with the adapter's item count. When the last item is visible, it also compares
 * that item's bottom edge with the view's padded bottom.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollUtils {

    /**
     * Lets callers check the type before calling canScrollDown, which casts its argument without
     * checking.
     */
    public static boolean isRecyclerView(View view) {
        return view instanceof RecyclerView;
    }

    public static boolean canScrollDown(View v) {
        // The cast throws ClassCastException for any other view, and the adapter must be set, or
        // getItemCount fails.
        RecyclerView rv = (RecyclerView) v;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();

        boolean atBottom;

        int lastPosition;
        int count = rv.getAdapter().getItemCount();
        if (lm instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof GridLayoutManager) {
            lastPosition = ((GridLayoutManager) lm).findLastVisibleItemPosition();
        } else {
            // Any other layout manager is rejected because only these can report the last visible
            // position.
            throw new StyledDialog.DialogException("Material Dialogs currently only supports LinearLayoutManager and GridLayoutManager. Please report any new layout managers.");
        }
        if (lastPosition == -1) {
            // Empty list, nothing to scroll
            return false;
        }
        // Example: with 10 items and position 9 visible, the last child's bottom is checked. A
        // bottom of 820 against a height of 800 with no padding means part of the list is still
        // hidden, so the method returns true.
        atBottom = lastPosition == (count - 1);
        if (atBottom) {
            // Last item is shown, check whether its bottom extends past the visible area
            int bottom = rv.getChildAt(rv.getChildCount() - 1).getBottom();
            int parentBottom = rv.getHeight() - rv.getPaddingBottom();
            atBottom = bottom <= parentBottom;
        }

        return !atBottom;
    }
}
