// Stand-in for the system media store (Robolectric has none): a small SQLite-backed provider under
// the authority "media" that answers MediaStore.Video queries, inserts and deletes. Used by the
// start example and tests only, which insert the rows for real files as the media scanner would.
package media.store;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.Media;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    /** Registers the stand-in with the app's ContentResolver (call once per test, before the screens start). */
    public static MediaStoreProvider register() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Adds the row the media scanner would add for a video file; dateAdded in seconds, duration in ms. */
    public static Uri addVideo(File file, String mimeType, String resolution, long durationMs, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(Media.DATA, file.getAbsolutePath());
        values.put(Media.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put(Media.DISPLAY_NAME, file.getName());
        values.put(Media.DATE_ADDED, dateAdded);
        values.put(Media.MIME_TYPE, mimeType);
        values.put(Media.RESOLUTION, resolution);
        values.put(Media.DURATION, durationMs);
        values.put(Media.SIZE, file.length());
        return RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media_store_stand_in.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                        + " _display_name TEXT, date_added INTEGER, mime_type TEXT, resolution TEXT,"
                        + " duration INTEGER, _size INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    // Every URI of the authority is the one video table.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The URI is ignored, so an item URI still reads every row. The system media store keeps
        // such a query to that id.
        return helper.getReadableDatabase().query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert("video", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete("video", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update("video", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Null here; the media store gives a MIME type.
        return null;
    }
}
