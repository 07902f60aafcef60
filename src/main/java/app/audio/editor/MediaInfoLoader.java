/*
 * Reads an audio file's title, artist, album, year and genre from the MediaStore, or, through its
 * second constructor, holds the arguments for an ad load. The first constructor fills in defaults
 * and then calls loadMetadata. loadMetadata collects the genre ids and names, keeps the first
 * genre whose member list matches the file path, and reads the first matching media row through
 * readString and readYear. Mode 1 stores the same data shifted across fields: title holds the
 * path, artist the song title and path the artist. loadAd expects an instance from the mode 2
 * constructor, because it casts the fields back to the ad types stored there.
 */
package app.audio.editor;

import a4.i0_2;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.MediaStore;

import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.tk;

import java.util.HashMap;

import y3.d2_2;
import y3.d3_2;
import y3.g3_2;
import y3.j0_2;
import y3.p_2;

public final class MediaInfoLoader {

    /**
     * A Uri in modes 0 and 1. In mode 2 it is an el instance that loadAd passes on.
     */
    public final Object contentUri;
    public Object activity;
    public String title;
    public Object artist;
    public Object album;
    public Object genre;
    /**
     * Stays -1 when no media row is found. In mode 2 it holds the orientation argument.
     */
    public int year;

    /**
     * Holds the file path in mode 0, the artist in mode 1 and the Context in mode 2.
     */
    public Object path;
    public final int mode;

    /**
     * Exceptions thrown inside loadMetadata are printed and dropped, so the object can be left
     * with the defaults set here or with partly loaded values.
     */
    public MediaInfoLoader(Activity activity, String filePath, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.title = "";
            this.artist = "";
            this.activity = null;
            this.contentUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
            this.album = "";
            this.genre = "";
            this.year = -1;
            // activity and path must be set before loadMetadata runs, because its queries read
            // both.
            this.activity = activity;
            this.path = filePath;
            // This call sits outside the try block, so a path that fileNameWithoutExtension cannot
            // split makes the constructor itself throw.
            this.title = fileNameWithoutExtension(filePath);
            try {
                loadMetadata();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            this.activity = null;
            this.contentUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
            this.path = "";
            this.album = "";
            this.genre = "";
            this.year = -1;
            this.activity = activity;
            // In mode 1, title carries the file path, which loadMetadata uses as its query
            // argument.
            this.title = filePath;
            this.artist = fileNameWithoutExtension(filePath);
            try {
                loadMetadata();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    // Mode 2 reuses the fields to hold the ad load parameters used by loadAd().
    public MediaInfoLoader(Context context, String adUnitId, d2_2 request, int orientation, t3.a_2 callback) {
        this.mode = 2;
        this.contentUri = new el();
        this.path = context;
        this.title = adUnitId;
        this.album = request;
        this.year = orientation;
        this.genre = callback;
        this.activity = tk.F;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no year column.
     */
    public final int readYear(Cursor cursor) {
        Integer value;
        switch (this.mode) {
            case 0:
                value = cursor.getInt(cursor.getColumnIndexOrThrow("year"));
                break;
            default:
                value = cursor.getInt(cursor.getColumnIndexOrThrow("year"));
                break;
        }
        return value != null ? value : -1;
    }

    /**
     * Maps both null and an empty string to null, so callers test a single case. For example, an
     * empty album column yields null, not "".
     */
    public final String readString(Cursor cursor, String column) {
        switch (this.mode) {
            case 0:
                String text = cursor.getString(cursor.getColumnIndexOrThrow(column));
                return text != null && text.length() > 0 ? text : null;
            default:
                String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
                return value != null && value.length() > 0 ? value : null;
        }
    }

    /**
     * Takes the text after the last '/' and before the last '.', so "/sdcard/Music/song.mp3" gives
     * "song". With no '.' the end index is -1 and substring throws
     * StringIndexOutOfBoundsException. It also throws when the only '.' comes before the last '/'.
     */
    public final String fileNameWithoutExtension(String path) {
        switch (this.mode) {
            case 0:
                return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
            default:
                return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
        }
    }

    /**
     * Appends the genre id and "/members" to the genres URI, so id 7 gives <genres URI>/7/members.
     */
    public final Uri genreMembersUri(String genreId) {
        switch (this.mode) {
            case 0:
                return Uri.parse(this.contentUri + "/" + genreId + "/members");
            default:
                return Uri.parse(this.contentUri + "/" + genreId + "/members");
        }
    }

    public final void loadMetadata() {
        int yearValue = -1;
        switch (this.mode) {
            case 0:
                // Maps genre id to genre name. A repeated id keeps the last name read.
                HashMap<String, String> genres = new HashMap<String, String>();

                Cursor genreCursor = ((Activity) this.activity)
                        .managedQuery((Uri) this.contentUri, new String[]{"_id", "name"}, null, null, null);

                // On an empty cursor moveToFirst leaves the cursor past the end, so the loop adds
                // nothing.
                genreCursor.moveToFirst();
                while (!genreCursor.isAfterLast()) {
                    genres.put(genreCursor.getString(0), genreCursor.getString(1));
                    genreCursor.moveToNext();
                }

                // Reset first, so a file that belongs to no genre ends with an empty string.
                this.genre = "";
                // HashMap order is unspecified, so for a file in several genres it is not fixed
                // which name wins. The loop stops at the first member query that returns rows.
                for (String genreId : genres.keySet()) {
                    // The path is the LIKE pattern, so any '%' or '_' in it acts as a wildcard.
                    Cursor members = ((Activity) this.activity)
                            .managedQuery(genreMembersUri(genreId), new String[]{"_data"}, "_data LIKE ?", new String[]{(String) this.path}, null);

                    if (members.getCount() != 0) {
                        this.genre = genres.get(genreId);
                        break;
                    }
                }

                Cursor mediaCursor = ((Activity) this.activity)
                        .managedQuery(MediaStore.Audio.Media.getContentUriForPath((String) this.path), new String[]{"_id", "title", "artist", "album", "year", "_data"}, "_data LIKE ?", new String[]{(String) this.path}, null);

                // With no media row, the title falls back to the file name, artist and album
                // become empty, and yearValue keeps -1.
                if (mediaCursor.getCount() == 0) {
                    this.title = fileNameWithoutExtension((String) this.path);
                    this.artist = "";
                    this.album = "";
                } else {
                    mediaCursor.moveToFirst();
                    String songTitle = readString(mediaCursor, "title");
                    this.title = songTitle;
                    if (songTitle == null || songTitle.length() == 0) {
                        this.title = fileNameWithoutExtension((String) this.path);
                    }

                    // Unlike the no-row branch, artist and album can end up null here when their
                    // columns are null or empty.
                    this.artist = readString(mediaCursor, "artist");
                    this.album = readString(mediaCursor, "album");
                    yearValue = readYear(mediaCursor);
                }
                this.year = yearValue;
                break;
            // Same steps as case 0 with the fields shifted: title is the path, artist receives the
            // song title and path receives the artist.
            default:
                HashMap<String, String> genreNames = new HashMap<String, String>();

                Cursor nameCursor = ((Activity) this.activity)
                        .managedQuery((Uri) this.contentUri, new String[]{"_id", "name"}, null, null, null);

                nameCursor.moveToFirst();
                while (!nameCursor.isAfterLast()) {
                    genreNames.put(nameCursor.getString(0), nameCursor.getString(1));
                    nameCursor.moveToNext();
                }

                this.genre = "";
                for (String genreId : genreNames.keySet()) {
                    Cursor members = ((Activity) this.activity)
                            .managedQuery(genreMembersUri(genreId), new String[]{"_data"}, "_data LIKE ?", new String[]{this.title}, null);

                    if (members.getCount() != 0) {
                        this.genre = genreNames.get(genreId);
                        break;
                    }
                }

                Cursor audioCursor = ((Activity) this.activity)
                        .managedQuery(MediaStore.Audio.Media.getContentUriForPath((String) this.title), new String[]{"_id", "title", "artist", "album", "year", "_data"}, "_data LIKE ?", new String[]{this.title}, null);

                if (audioCursor.getCount() == 0) {
                    this.artist = fileNameWithoutExtension((String) this.title);
                    this.path = "";
                    this.album = "";
                } else {
                    audioCursor.moveToFirst();
                    String foundTitle = readString(audioCursor, "title");
                    this.artist = foundTitle;
                    if (foundTitle == null || foundTitle.length() == 0) {
                        this.artist = fileNameWithoutExtension((String) this.title);
                    }

                    this.path = readString(audioCursor, "artist");
                    this.album = readString(audioCursor, "album");
                    yearValue = readYear(audioCursor);
                }
                this.year = yearValue;
                break;
        }
    }

    /**
     * Casts path, title, contentUri, genre and album back to the types the mode 2 constructor
     * stored. On a mode 0 or 1 instance this throws ClassCastException, which is not caught here.
     */
    public final void loadAd() {
        try {
            d3_2 adSize = d3_2.b();
            y3.n_2 client = p_2.f.b;
            Context context = (Context) this.path;

            String adUnitId = this.title;
            el creator = (el) this.contentUri;

            // The result of d is kept in artist. When it is null, the remaining setup is skipped.
            j0_2 adManager = (j0_2) (new y3.g_2(client, context, adSize, adUnitId, creator).d(context, false));
            this.artist = adManager;
            if (adManager != null) {
                // year holds the orientation argument. The value 3 skips the j2 call.
                if (this.year != 3) {
                    adManager.j2(new g3_2(this.year));
                }

                ((j0_2) this.artist).g2(new bb((t3.a_2) this.genre, this.title));
                ((j0_2) this.artist).x2(tk.u((Context) this.path, (d2_2) this.album));
            }
        } catch (RemoteException e) {
            // A RemoteException from any of these calls is logged and dropped, leaving artist as
            // it was set so far.
            i0_2.l("#007 Could not call remote method.", e);
        }
    }
}
