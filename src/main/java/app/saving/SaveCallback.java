package app.saving;

import android.database.Cursor;
import android.net.Uri;

import app.listeners.PictureSaveClickListener;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityPictureEditor;

/**
 * Told the MediaStore Uri of a picture that was saved and scanned; {@link #kind} selects who gets it.
 * Kind 21: the picture editor's save button ({@link #target}), whose editor takes the file's path.
 */
public final class SaveCallback {
    public final int kind;
    public final Object target;

    public SaveCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResult(Uri uri) {
        switch (kind) {
            case 21: {
                ActivityPictureEditor editor = ((PictureSaveClickListener) target).editor;
                Cursor cursor = editor.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                cursor.moveToFirst();
                String path = cursor.getString(0);
                cursor.close();
                editor.onImageUriReady(Uri.parse(path));
                return;
            }
        }
    }
}
