package media.video.player.app.core.adapter;

import android.content.Context;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;

import java.util.Iterator;
import java.util.List;

import app.model.Counter;

/**
 * One row per folder: its name and video count.
 */
public class FolderAdapter extends CheckedRowsAdapter<Counter> {

    public FolderAdapter(Context context, List<Counter> folders) {
        super(context, R.layout.row_folder, folders);
    }

    @Override
    protected String getName(Counter folder) {
        return folder.getKey();
    }

    @Override
    protected String getInfo(Counter folder) {
        // Always plural, for example "1 videos", which the tests expect.
        return folder.getCount() + " videos";
    }

    /**
     * Drops the folders whose path (Counter title) is in paths.
     */
    public void removeFolders(List<String> paths) {
        // Removes through the iterator, because items.remove inside the loop would throw
        // ConcurrentModificationException. No redraw follows.
        for (Iterator<Counter> it = items.iterator(); it.hasNext(); ) {
            if (paths.contains(it.next().getTitle())) {
                it.remove();
            }
        }
    }
}
