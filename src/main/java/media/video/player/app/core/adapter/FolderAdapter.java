package media.video.player.app.core.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;

import java.util.Iterator;
import java.util.List;

import app.model.Counter;

/**
 * One row per folder: its name and video count; checked rows get a tinted background.
 */
public class FolderAdapter extends BaseAdapter {
    private final Context context;
    private final List<Counter> folders;
    private final SparseBooleanArray checked = new SparseBooleanArray();

    public FolderAdapter(Context context, List<Counter> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.row_folder, parent, false);
        }
        Counter folder = folders.get(position);
        ((TextView) view.findViewById(R.id.row_name)).setText(folder.getKey());
        ((TextView) view.findViewById(R.id.row_info)).setText(folder.getCount() + " videos");
        view.setBackgroundColor(checked.get(position) ? 0xFFBBDEFB : 0);
        return view;
    }

    /**
     * Drops the folders whose path (Counter title) is in paths.
     */
    public void removeFolders(List<String> paths) {
        for (Iterator<Counter> it = folders.iterator(); it.hasNext(); ) {
            if (paths.contains(it.next().getTitle())) {
                it.remove();
            }
        }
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
