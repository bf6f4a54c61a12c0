/*
 * Base list adapter that inflates one row layout per item, fills its row_name and row_info texts
 * through two subclass hooks, and tints rows whose position is checked. The checked state is kept
 * by position in a SparseBooleanArray apart from the items, and each change to it calls
 * notifyDataSetChanged so the visible rows redraw.
 */
package media.video.player.app.core.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;

import java.util.List;

/**
 * One row per item of the list, a name and an info line; checked rows get a tinted background.
 */
public abstract class CheckedRowsAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int rowLayout;
    /**
     * Protected so subclasses can remove items; this is the very list passed in, not a copy.
     */
    protected final List<T> items;
    private final SparseBooleanArray checked = new SparseBooleanArray();

    protected CheckedRowsAdapter(Context context, int rowLayout, List<T> items) {
        this.context = context;
        this.rowLayout = rowLayout;
        this.items = items;
    }

    protected abstract String getName(T item);

    protected abstract String getInfo(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused; both texts and the background are reset below, so nothing from
        // its earlier item stays.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(rowLayout, parent, false);
        }
        T item = items.get(position);
        ((TextView) view.findViewById(R.id.row_name)).setText(getName(item));
        ((TextView) view.findViewById(R.id.row_info)).setText(getInfo(item));
        // An unset position reads false and gets 0, a transparent background.
        view.setBackgroundColor(checked.get(position) ? 0xFFBBDEFB : 0);
        return view;
    }

    public void setItemChecked(int position, boolean isChecked) {
        checked.put(position, isChecked);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        checked.clear();
        notifyDataSetChanged();
    }
}
