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
    public final String path1;

    public VideoClickListener(MediaAdapter2 mediaAdapter2, String str, int i) {
        this.mode = i;
        this.owner = mediaAdapter2;
        this.path1 = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        String str = this.path1;
        MediaAdapter2 mediaAdapter2 = this.owner;
        switch (i) {
            case 0:
                Context context = mediaAdapter2.context;
                Uri uriParse = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(str));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/mp4");
                intent.putExtra("android.intent.extra.STREAM", uriParse);
                // The read grant lets the receiving app read the stream.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(Intent.createChooser(intent, "Share Video using"));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Application not found to open this file", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                Intent intent2 = new Intent(mediaAdapter2.context, (Class<?>) ActivityVideoPreview.class);
                intent2.putExtra("Video_Path", str);
                mediaAdapter2.context.startActivity(intent2);
                return;
        }
    }
}
