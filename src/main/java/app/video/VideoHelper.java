/*
 * Runs the slideshow export on a worker thread. startExport must be called on the main thread with
 * player, progressDialog and the editor's renderer and activity already set. For each frame it
 * renders a bitmap, turns it into the sink's colour layout through toPicture and a jcodec
 * transform, and writes it as an H.264 packet. readSong then decodes the chosen MP3 into one PCM
 * buffer, cut or looped to the video's length. Progress and the final outcome are posted back to
 * the main looper, which dismisses the dialog and then opens the preview or shows a toast.
 */
package app.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoPreview;

import org.jcodec.api.transcode.AudioFrameWithPacket;
import org.jcodec.api.transcode.PixelStore.LoanerPicture;
import org.jcodec.api.transcode.SinkImpl;
import org.jcodec.api.transcode.VideoFrameWithPacket;
import org.jcodec.codecs.mpa.Mp3Decoder;
import org.jcodec.common.AudioFormat;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.ByteBufferSeekableByteChannel;
import org.jcodec.common.io.IOUtils;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.AudioBuffer;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp3.MPEGAudioDemuxer;
import org.jcodec.scale.ColorUtil;
import org.jcodec.scale.Transform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;

import editor.EditorController;
import movie.MoviePlayer;
import render.FilterRenderer;

/**
 * Exports the styled slideshow: renders every frame and encodes an H.264 video with jcodec
 * into outputDir, with the editor's song as a PCM track, showing the progress in progressDialog,
 * then opens the new video in the preview.
 */
public final class VideoHelper {
    /**
     * Frame i is drawn at i*1000/FPS ms, so frames are 100 ms apart. FPS is also the timescale of
     * the video packets.
     */
    public static final int FPS = 10;
    public static MoviePlayer player;
    public static Dialog progressDialog;

    public static File outputDir(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Birthday VideoMaker");
    }

    /**
     * Pauses playback and changes views before the worker starts, so it must run on the main
     * thread. progressDialog must contain the export_progress and export_percent views.
     */
    public static void startExport() {
        player.pause();
        ActivityVideoEditor.playButton.setImageResource(R.drawable.vec_sb_play_circle);
        final Dialog dialog = progressDialog;
        final ProgressBar bar = dialog.findViewById(R.id.export_progress);
        final TextView label = dialog.findViewById(R.id.export_percent);
        final Handler main = new Handler(Looper.getMainLooper());
        final FilterRenderer renderer = EditorController.renderer;
        File dir = outputDir(dialog.getContext());
        // The mkdirs result is not checked. If the folder can't be made, the sink fails to open
        // the file and the catch handles it.
        dir.mkdirs();
        final File out = new File(dir, "Video_" + System.currentTimeMillis() + ".mp4");
        // Frame count as an integer from the player's duration in ms. For example, 12,345 ms gives
        // 123 frames and drops the last 45 ms.
        final int frames = player.duration() * FPS / 1000;
        final Activity editor = EditorController.activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Set true only after finish returns. It decides between opening the preview and
                // showing the toast.
                boolean saved = false;
                try {
                    // Opens an MOV-container sink with H.264 video and PCM audio on a channel to
                    // the output file. init must come before the colour query and before any frame
                    // is written.
                    SinkImpl sink = SinkImpl.createWithStream(NIOUtils.writableChannel(out), Format.MOV, Codec.H264, Codec.PCM);
                    sink.init();
                    // The transform, the YUV picture and the bitmap are made once and reused for
                    // every frame, so each frame overwrites the previous one's pixels.
                    Transform toYuv = ColorUtil.getTransform(ColorSpace.RGB, sink.getInputColor());
                    Picture yuv = Picture.create(FilterRenderer.SIZE, FilterRenderer.SIZE, sink.getInputColor());
                    Bitmap bitmap = Bitmap.createBitmap(FilterRenderer.SIZE, FilterRenderer.SIZE, Bitmap.Config.ARGB_8888);
                    for (int i = 0; i < frames; i++) {
                        // Frame i is rendered at time i*100 ms into the square bitmap of side
                        // FilterRenderer.SIZE.
                        renderer.drawFrame(bitmap, i * 1000 / FPS);
                        toYuv.transform(toPicture(bitmap), yuv);
                        // Each packet gets pts and frame number i on a timescale of FPS with
                        // duration 1, so frame 37 sits at 3.7 s. Every packet is marked as a key
                        // frame.
                        sink.outputVideoFrame(new VideoFrameWithPacket(
                                Packet.createPacket(null, i, FPS, 1, i, Packet.FrameType.KEY, null), new LoanerPicture(yuv, 0)));
                        // Worked out on the worker so the posted runnable captures a fixed value.
                        // With 123 frames, i = 0 gives 0% and i = 122 gives 100%. When frames is 0
                        // the loop never runs, so there is no division by zero.
                        final int percent = (i + 1) * 100 / frames;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                bar.setProgress(percent);
                                label.setText(percent + "%");
                            }
                        });
                    }
                    // Asks for audio as long as the video, frames*1000/FPS ms, so 123 frames
                    // request 12,300 ms. When the song is null, no audio frame is written.
                    AudioBuffer song = readSong(editor, EditorController.selectedMusic, frames * 1000 / FPS);
                    if (song != null) {
                        // The whole song goes out as one packet at pts 0, with the sample rate as
                        // timescale and its frame count as duration.
                        sink.outputAudioFrame(new AudioFrameWithPacket(song, Packet.createPacket(null, 0,
                                song.getFormat().getSampleRate(), song.getNFrames(), 0, Packet.FrameType.KEY, null)));
                    }
                    // finish completes the container. Only after it returns is the export counted
                    // as saved.
                    sink.finish();
                    saved = true;
                } catch (Exception e) {
                    Log.e("VideoHelper", "export failed", e);
                    // A failure anywhere in rendering, encoding or writing deletes the partial
                    // file.
                    out.delete();
                }
                // Copied into a final local so the main-thread runnable can read it.
                final boolean done = saved;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed in both outcomes. On success the preview
                        // receives the file path under the Video_Path extra.
                        dialog.dismiss();
                        if (done) {
                            editor.startActivity(new Intent(editor, ActivityVideoPreview.class).putExtra("Video_Path", out.getPath()));
                        } else {
                            Toast.makeText(editor, "The video could not be saved", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The song (an MP3 file, or the default raw song when path is null) decoded from its start for
     * durationMs, looping when it is shorter; null when it can't be read, so the video stays silent.
     */
    static AudioBuffer readSong(Context context, String path, int durationMs) {
        try {
            ByteBuffer data;
            // A given path is read whole from its file. A null path falls back to the bundled raw
            // song, whose stream the inner try closes.
            if (path != null) {
                data = NIOUtils.fetchFromFile(new File(path));
            } else {
                try (InputStream in = context.getResources().openRawResource(R.raw.happybirthday)) {
                    data = ByteBuffer.wrap(IOUtils.toByteArray(in));
                }
            }
            // The demuxer splits the in-memory MP3 bytes into frames, and each frame is decoded to
            // PCM in turn.
            MPEGAudioDemuxer demuxer = new MPEGAudioDemuxer(ByteBufferSeekableByteChannel.readFromByteBuffer(data));
            Mp3Decoder decoder = new Mp3Decoder();
            AudioFormat format = null;
            byte[] track = null;
            ByteArrayOutputStream decoded = new ByteArrayOutputStream();
            // Reads until the decoded bytes reach the track length or the frames run out. Before
            // the first frame, track is null, so the length check is skipped.
            for (Packet frame; (track == null || decoded.size() < track.length) && (frame = demuxer.nextFrame()) != null; ) {
                if (format == null) {
                    // Format and track size come from the first frame only; later frames are taken
                    // to share that format. For example, 12,300 ms at 44,100 Hz is 542,430 sample
                    // frames, which framesToBytes converts to bytes by the format's frame size.
                    format = decoder.getCodecMeta(frame.getData()).getFormat();
                    track = new byte[format.framesToBytes((int) ((long) durationMs * format.getSampleRate() / 1000))];
                }
                // A fresh 1152*4-byte buffer per frame holds 1152 samples at four bytes each. Only
                // the part from position to limit is appended.
                ByteBuffer pcm = decoder.decodeFrame(frame.getData(), ByteBuffer.allocate(1152 * 4)).getData();
                decoded.write(pcm.array(), pcm.position(), pcm.remaining());
            }
            byte[] samples = decoded.toByteArray();
            // Nothing decoded means no usable audio, so null keeps the video silent.
            if (samples.length == 0) {
                return null;
            }
            // Tiles the decoded audio over the track. With 1,000,000 decoded bytes and a
            // 2,169,720-byte track, copies start at 0, 1,000,000 and 2,000,000, and the last is
            // cut to 169,720 bytes. Decoded audio longer than the track is cut at the track's end.
            for (int at = 0; at < track.length; at += samples.length) {
                System.arraycopy(samples, 0, track, at, Math.min(samples.length, track.length - at));
            }
            // The frame count is derived back from the byte length, so it equals durationMs only
            // up to the integer division above.
            return new AudioBuffer(ByteBuffer.wrap(track), format, format.bytesToFrames(track.length));
        } catch (Exception e) {
            Log.e("VideoHelper", "song " + path, e);
            return null;
        }
    }

    /**
     * Copies the bitmap into plane 0 of an interleaved RGB jcodec picture, three bytes per pixel,
     * dropping alpha.
     */
    static Picture toPicture(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Picture picture = Picture.create(w, h, ColorSpace.RGB);
        byte[] data = picture.getPlaneData(0);
        for (int i = 0; i < pixels.length; i++) {
            // Each 0..255 channel is shifted down by 128 into the signed byte range; red 200
            // becomes 72.
            data[3 * i] = (byte) (((pixels[i] >> 16) & 0xFF) - 128);
            data[3 * i + 1] = (byte) (((pixels[i] >> 8) & 0xFF) - 128);
            data[3 * i + 2] = (byte) ((pixels[i] & 0xFF) - 128);
        }
        return picture;
    }
}
