/*
 * Handles a click on a saved-video row of MediaAdapter2, either offering the file to other apps
 * through a share chooser or starting the in-app preview. The owner supplies the Context for both;
 * path and mode are fixed when the listener is built for a row.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoPreview;

import java.io.File;

/**
 * mode 0 shares the video and any other value opens it in ActivityVideoPreview. path1 is shared as
 * the app's FileProvider content Uri and passed unchanged as Video_Path for preview.
 */
public class VideoClickListener implements View.OnClickListener {
    public final int mode;
    public final MediaAdapter2 owner;
    public final String path;

    public VideoClickListener(MediaAdapter2 owner, String path, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        String path = this.path;
        MediaAdapter2 mediaAdapter2 = this.owner;
        switch (i) {
            case 0:
                Context context = mediaAdapter2.context;
                // The authority is the package name plus ".provider", which must match a
                // FileProvider in the manifest whose paths cover this file, or getUriForFile
                // throws IllegalArgumentException.
                Uri uriParse = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
                Intent intent = new Intent("android.intent.action.SEND");
                // The "video/mp4" type limits the chooser to apps that accept that type.
                intent.setType("video/mp4");
                intent.putExtra("android.intent.extra.STREAM", uriParse);
                // The read grant lets the receiving app read the stream.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // The chooser shows a picker titled "Share Video using" on every share, rather
                    // than reusing a default app.
                    context.startActivity(Intent.createChooser(intent, "Share Video using"));
                    return;
                } catch (ActivityNotFoundException e) {
                    // Reached when no activity can take the share intent; the user gets a long
                    // toast instead of a crash.
                    Toast.makeText(context, "Application not found to open this file", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                Intent intent2 = new Intent(mediaAdapter2.context, (Class<?>) ActivityVideoPreview.class);
                intent2.putExtra("Video_Path", path);
                mediaAdapter2.context.startActivity(intent2);
                return;
        }
    }
}
