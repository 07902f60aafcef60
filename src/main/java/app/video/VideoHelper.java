package app.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import java.io.File;

import editor.EditorController;
import movie.MoviePlayer;
import render.FilterRenderer;

/**
 * Exports the styled slideshow: renders every frame and encodes an H.264 video with jcodec
 * into outputDir, showing the progress in progressDialog and closing it at the end.
 */
public final class VideoHelper {
    public static final int FPS = 10;
    public static MoviePlayer player;
    public static Dialog progressDialog;

    public static File outputDir(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Birthday VideoMaker");
    }

    public static void startExport() {
        player.pause();
        ActivityVideoEditor.playButton.setImageResource(R.drawable.vec_sb_play_circle);
        final Dialog dialog = progressDialog;
        final ProgressBar bar = dialog.findViewById(R.id.export_progress);
        final TextView label = dialog.findViewById(R.id.export_percent);
        final Handler main = new Handler(Looper.getMainLooper());
        final FilterRenderer renderer = EditorController.renderer;
        File dir = outputDir(dialog.getContext());
        dir.mkdirs();
        final File out = new File(dir, "Video_" + System.currentTimeMillis() + ".mp4");
        final int frames = player.duration() * FPS / 1000;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SequenceEncoder encoder = new SequenceEncoder(NIOUtils.writableChannel(out), Rational.R(FPS, 1), Format.MOV, Codec.H264, null);
                    Bitmap bitmap = Bitmap.createBitmap(FilterRenderer.SIZE, FilterRenderer.SIZE, Bitmap.Config.ARGB_8888);
                    for (int i = 0; i < frames; i++) {
                        renderer.drawFrame(bitmap, i * 1000 / FPS);
                        encoder.encodeNativeFrame(toPicture(bitmap));
                        final int percent = (i + 1) * 100 / frames;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                bar.setProgress(percent);
                                label.setText(percent + "%");
                            }
                        });
                    }
                    encoder.finish();
                } catch (Exception e) {
                    Log.e("VideoHelper", "export failed", e);
                    out.delete();
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        }).start();
    }

    static Picture toPicture(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Picture picture = Picture.create(w, h, ColorSpace.RGB);
        byte[] data = picture.getPlaneData(0);
        for (int i = 0; i < pixels.length; i++) {
            data[3 * i] = (byte) (((pixels[i] >> 16) & 0xFF) - 128);
            data[3 * i + 1] = (byte) (((pixels[i] >> 8) & 0xFF) - 128);
            data[3 * i + 2] = (byte) ((pixels[i] & 0xFF) - 128);
        }
        return picture;
    }
}
