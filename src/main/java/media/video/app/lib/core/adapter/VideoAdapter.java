/*
 * Fills CheckedRowsAdapter's row_video rows with each video's display name and, as info, its
 * duration and formatted size joined by two spaces.
 */
package media.video.app.lib.core.adapter;

import android.content.Context;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;

import java.util.List;

import app.model.VideoItem;
import media.video.player.app.core.adapter.CheckedRowsAdapter;

/**
 * One row per video: its name, duration and size.
 */
public class VideoAdapter extends CheckedRowsAdapter<VideoItem> {

    public VideoAdapter(Context context, List<VideoItem> videos) {
        super(context, R.layout.row_video, videos);
    }

    @Override
    protected String getName(VideoItem video) {
        return video.getDisplayName();
    }

    @Override
    protected String getInfo(VideoItem video) {
        return video.getDuration() + "  " + video.getFormattedSize();
    }

    /**
     * Sends no change notice itself; the rows refresh once the caller notifies the adapter.
     */
    public void removeVideos(List<VideoItem> removed) {
        items.removeAll(removed);
    }

    public void updateSelection(int position, boolean isChecked) {
        setItemChecked(position, isChecked);
    }
}
