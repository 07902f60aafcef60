package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the device's MediaStore provider (authority "media") where none runs, as under
 * Robolectric: files, images, audio and video rows in SQLite with the legacy columns the app reads
 * and writes (_data among them), and audio genres with their members. Like the real store it fills
 * the display name, title and bucket from _data when the row does not give them.
 */
public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database is in memory, so every row is lost with the process, unlike the device
        // store, which keeps its rows on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_type INTEGER, _data TEXT,"
                + " title TEXT, artist TEXT, album TEXT, year INTEGER, duration INTEGER, is_music INTEGER DEFAULT 0,"
                + " _display_name TEXT, bucket_display_name TEXT, date_added INTEGER,"
                + " date_modified INTEGER, mime_type TEXT, width INTEGER, height INTEGER, _size INTEGER)");
        db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        db.execSQL("CREATE TABLE genre_map (genre_id INTEGER, audio_id INTEGER)");
        db.execSQL("CREATE VIEW members AS SELECT files.*, genre_map.genre_id AS genre_id, files._id AS audio_id"
                + " FROM files JOIN genre_map ON files._id = genre_map.audio_id");
        return true;
    }

    /** The table a Uri names and the condition that narrows it, with its arguments. */
    private static final class Target {
        String table = "files";
        String where;
        String[] args = new String[0];
        int mediaType;
        long genreId = -1;
    }

    private static Target target(Uri uri) {
        List<String> s = uri.getPathSegments();
        Target t = new Target();
        // The volume segment at index 0 is skipped, so all volumes share one set of tables, unlike
        // the device store, which keeps internal and external apart.
        int i = 1;
        if (s.size() > 1 && s.get(1).equals("file")) {
            i = 2;
        } else if (s.size() > 2) {
            String kind = s.get(1);
            if (kind.equals("audio") && s.get(2).equals("genres")) {
                t.table = "genres";
                i = 3;
                if (s.size() > 4 && s.get(4).equals("members")) {
                    t.table = "members";
                    t.genreId = Long.parseLong(s.get(3));
                    t.where = "genre_id = ?";
                    t.args = new String[]{s.get(3)};
                    return idCondition(t, s, 5);
                }
            } else {
                // Any kind other than images, audio or video selects rows of media type 0, where
                // the device store rejects an unknown Uri.
                t.mediaType = kind.equals("images") ? 1 : kind.equals("audio") ? 2 : kind.equals("video") ? 3 : 0;
                t.where = "media_type = ?";
                t.args = new String[]{String.valueOf(t.mediaType)};
                i = 3;
            }
        }
        return idCondition(t, s, i);
    }

    private static Target idCondition(Target t, List<String> s, int i) {
        if (s.size() > i) {
            t.where = (t.where == null ? "" : t.where + " AND ") + "_id = ?";
            String[] args = new String[t.args.length + 1];
            System.arraycopy(t.args, 0, args, 0, t.args.length);
            args[t.args.length] = s.get(i);
            t.args = args;
        }
        return t;
    }

    private static String where(Target t, String selection) {
        if (t.where == null) {
            return selection;
        }
        return selection == null ? t.where : "(" + t.where + ") AND (" + selection + ")";
    }

    private static String[] args(Target t, String[] selectionArgs) {
        if (selectionArgs == null || selectionArgs.length == 0) {
            return t.args;
        }
        String[] all = new String[t.args.length + selectionArgs.length];
        System.arraycopy(t.args, 0, all, 0, t.args.length);
        System.arraycopy(selectionArgs, 0, all, t.args.length, selectionArgs.length);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target t = target(uri);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(t.table);
        Cursor cursor = builder.query(db, projection, where(t, selection), args(t, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target t = target(uri);
        ContentValues row = new ContentValues(values);
        long id;
        if (t.table.equals("genres")) {
            id = db.insert("genres", null, row);
        } else if (t.table.equals("members")) {
            ContentValues map = new ContentValues();
            map.put("genre_id", t.genreId);
            map.put("audio_id", row.getAsLong("audio_id"));
            id = db.insert("genre_map", null, map);
        } else {
            if (t.mediaType != 0) {
                row.put("media_type", t.mediaType);
            }
            String data = row.getAsString("_data");
            if (data != null) {
                File file = new File(data);
                String name = file.getName();
                putIfAbsent(row, "_display_name", name);
                putIfAbsent(row, "title", name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
                File parent = file.getParentFile();
                if (parent != null) {
                    putIfAbsent(row, "bucket_display_name", parent.getName());
                }
                if (!row.containsKey("_size")) {
                    row.put("_size", file.length());
                }
            }
            if (!row.containsKey("date_added")) {
                row.put("date_added", System.currentTimeMillis() / 1000);
            }
            id = db.insert("files", null, row);
        }
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    private static void putIfAbsent(ContentValues row, String key, String value) {
        if (row.getAsString(key) == null) {
            row.put(key, value);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target t = target(uri);
        String table = t.table.equals("members") ? "files" : t.table;
        int count = db.update(table, values, where(t, selection), args(t, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target t = target(uri);
        String table = t.table.equals("members") ? "files" : t.table;
        // Only rows are removed here, while the device store also deletes the media files their
        // _data points to.
        int count = db.delete(table, where(t, selection), args(t, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any Uri, where the device store returns one for each kind of
        // Uri.
        return null;
    }
}
