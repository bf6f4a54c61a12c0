package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.Counter;
import app.model.VideoItem;

/**
 * Reads the videos the system media store lists, groups them by folder, and deletes videos with
 * their files.
 */
public class VideoLoader {
    /**
     * query() reads these columns by index 0 to 7. Reordering or inserting a column changes what
     * each setter receives.
     */
    private static final String[] PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE};

    private final Context context;
    private List<Counter> folders = new ArrayList<>();

    public VideoLoader(Context context) {
        this.context = context;
    }

    /**
     * Builds the folder list: one Counter per folder holding videos, keyed by the folder name and
     * titled with its path, counting the videos and summing their sizes.
     */
    public void loadVideos() {
        // LinkedHashMap keeps first-seen order. With query() newest first, folders are listed by
        // their newest video.
        Map<String, Counter> byPath = new LinkedHashMap<>();
        for (VideoItem video : query(null, null)) {
            // Assumes every path has a parent directory; otherwise getParentFile returns null.
            File folder = new File(video.getPath()).getParentFile();
            // Keyed by full path, not by name, so two folders with the same name stay separate
            // rows. Counter equality follows the key alone.
            Counter counter = byPath.get(folder.getPath());
            if (counter == null) {
                counter = new Counter();
                counter.setKey(folder.getName());
                counter.setTitle(folder.getPath());
                byPath.put(folder.getPath(), counter);
            }
            counter.increment();
            counter.addTotal(video.getFileSize());
        }
        // The list is replaced, not updated, so lists handed out earlier keep the old contents.
        folders = new ArrayList<>(byPath.values());
    }

    public List<Counter> getFolders() {
        return folders;
    }

    public List<VideoItem> getAllVideos() {
        return query(null, null);
    }

    /**
     * Only the videos directly in the folder at path; LIKE also matches its subfolders, which are
     * left out.
     */
    public List<VideoItem> getFolderVideos(String path) {
        List<VideoItem> videos = new ArrayList<>();
        for (VideoItem video : query(MediaStore.Video.Media.DATA + " LIKE ?", new String[]{path + "/%"})) {
            // The parent must equal path exactly, so path needs no trailing slash.
            if (new File(video.getPath()).getParent().equals(path)) {
                videos.add(video);
            }
        }
        return videos;
    }

    /**
     * Deletes each video's file and its media store row.
     */
    public void deleteVideos(List<VideoItem> videos) {
        for (VideoItem video : videos) {
            // Deletes the file first, then the row; the row is removed whatever delete() returns.
            new File(video.getPath()).delete();
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA + " = ?", new String[]{video.getPath()});
        }
    }

    public void deleteFolders(List<String> paths) {
        for (String path : paths) {
            // Only videos directly inside each folder are deleted; videos in subfolders stay.
            deleteVideos(getFolderVideos(path));
        }
    }

    /**
     * Newest first; dates, durations and sizes are turned into the text the screens show.
     */
    private List<VideoItem> query(String selection, String[] selectionArgs) {
        List<VideoItem> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, selection, selectionArgs, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list, not an error.
        if (cursor == null) {
            return videos;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        while (cursor.moveToNext()) {
            VideoItem video = new VideoItem();
            video.setPath(cursor.getString(0));
            video.setTitle(cursor.getString(1));
            video.setDisplayName(cursor.getString(2));
            // DATE_ADDED is in seconds, while Date takes milliseconds. Formatting uses the default
            // time zone.
            video.setDateAdded(dateFormat.format(new Date(cursor.getLong(3) * 1000)));
            video.setMimeType(cursor.getString(4));
            video.setResolution(cursor.getString(5));
            // formatDuration throws on a null or non-numeric duration column.
            video.setDuration(SizeFormatter.formatDuration(cursor.getString(6)));
            video.setFileSize(cursor.getLong(7));
            // Uses binary units; for example, 1536 bytes gives "1.5 KiB".
            video.setFormattedSize(SizeFormatter.formatSize(cursor.getLong(7), false));
            videos.add(video);
        }
        cursor.close();
        return videos;
    }
}
