package media.video.app.lib.core.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;

import java.util.List;

import app.model.VideoItem;

/**
 * One row per video: its name, duration and size; checked rows get a tinted background.
 */
public class VideoAdapter extends BaseAdapter {
    private final Context context;
    private final List<VideoItem> videos;
    private final SparseBooleanArray checked = new SparseBooleanArray();

    public VideoAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.row_video, parent, false);
        }
        VideoItem video = videos.get(position);
        ((TextView) view.findViewById(R.id.row_name)).setText(video.getDisplayName());
        ((TextView) view.findViewById(R.id.row_info)).setText(video.getDuration() + "  " + video.getFormattedSize());
        view.setBackgroundColor(checked.get(position) ? 0xFFBBDEFB : 0);
        return view;
    }

    public void removeVideos(List<VideoItem> removed) {
        videos.removeAll(removed);
    }

    public void updateSelection(int position, boolean isChecked) {
        checked.put(position, isChecked);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        checked.clear();
        notifyDataSetChanged();
    }
}
