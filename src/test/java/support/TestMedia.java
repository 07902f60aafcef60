/*
 * Shared fixtures for the tests. install() registers a MediaStoreProvider under the "media"
 * authority, so MediaStore inserts from image() and audio() reach it; tests call install() first
 * in setUp. image() and mp3() write real files; audio() adds a row for a file and, through
 * playable(), gives Robolectric's MediaPlayer its duration.
 */
package support;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import mediastore.MediaStoreProvider;

/**
 * Test fixtures: the MediaStore stand-in in place of Robolectric's own, and media files made here.
 */
public final class TestMedia {
    private TestMedia() {
    }

    public static MediaStoreProvider install() {
        MediaStoreProvider provider = Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").get();
        ShadowContentResolver.registerProviderInternal("media", provider);
        return provider;
    }

    /** Writes a solid JPEG and puts it in MediaStore's images. */
    public static Uri image(File file, int width, int height, int color) throws IOException {
        // mkdirs' result is ignored; an existing directory is fine.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel; JPEG at quality 95 decodes close to but not exactly this
        // colour, which is why the tests compare with tolerances.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The _data column carries the absolute path, which readers of the row use to find the
        // file.
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("mime_type", "image/jpeg");
        values.put("width", width);
        values.put("height", height);
        return resolverInsert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Writes an MPEG-1 Layer III file of silent 128 kbit/s 44.1 kHz stereo frames (417 bytes each). */
    public static File mp3(File file, int frames) throws IOException {
        file.getParentFile().mkdirs();
        // Only the first four bytes are set; the other 413 bytes of each frame stay zero. With
        // frames 0 the file is empty.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = 0x00;
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
        }
        return file;
    }

    /** Puts a song in MediaStore's audio and tells Robolectric's MediaPlayer its length. */
    public static Uri audio(File file, String title, long durationMs, boolean isMusic) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", title);
        values.put("artist", "Artist of " + title);
        values.put("album", "Album of " + title);
        values.put("year", 2020);
        values.put("duration", durationMs);
        values.put("is_music", isMusic ? 1 : 0);
        values.put("mime_type", "audio/mpeg");
        // The duration is narrowed to int because MediaInfo takes an int.
        playable(file.getAbsolutePath(), (int) durationMs);
        return resolverInsert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Tells Robolectric's MediaPlayer how long the media at this path plays. */
    public static void playable(String path, int durationMs) {
        // The second MediaInfo argument is the preparation delay; 0 makes preparation complete
        // without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /**
     * Inserts through the application's resolver, so the row goes to whichever provider install()
     * registered.
     */
    private static Uri resolverInsert(Uri uri, ContentValues values) {
        return RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }
}
