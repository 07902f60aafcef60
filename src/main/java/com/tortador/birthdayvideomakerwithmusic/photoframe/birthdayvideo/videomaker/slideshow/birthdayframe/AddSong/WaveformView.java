/*
 * Draws the waveform and turns drags into scrolling of the owning SongListActivity. It reads
 * startPos, endPos, offset and playbackPos, which updateDisplay copies in. On touch it writes the
 * activity's offset, offsetGoal, flingVelocity and touchDragging. Until setSoundFile is called,
 * drawing and touch both return early.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.audio.editor.ViewGestureListener;
import app.soundfile.SoundFileDecoder;

/**
 * Draws a song's frame levels, one pixel per frame, scrolled by offset: the part between the
 * markers bright, the rest dim, a line at the playing position and a time mark every second.
 * Drags scroll the listener's view; flings go through ViewGestureListener mode 0.
 */
public class WaveformView extends View {
    public SongListActivity listener;
    public SoundFileDecoder soundFile;
    /** Half-heights of the frames at the zoom level, made from the frame gains on first draw. */
    public int[] heightsAtZoomLevel;
    /** Waveform length in pixels at each zoom level. */
    public int[] lengthsByZoomLevel;
    public int zoomLevel;
    public float density = 1.0F;
    public final Paint timecodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int startPos;
    public int endPos;
    public int offset;
    public int playbackPos = -1;
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private final GestureDetector gestureDetector;
    private float touchX;
    private int touchOffset;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        unselectedPaint.setColor(Color.rgb(0x60, 0x60, 0x60));
        playbackPaint.setColor(Color.WHITE);
        timecodePaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this, 0));
    }

    /**
     * Resets to one zoom level whose length is the frame count. Dropping the heights makes the
     * next draw recompute them.
     */
    public void setSoundFile(SoundFileDecoder soundFile) {
        this.soundFile = soundFile;
        this.lengthsByZoomLevel = new int[]{soundFile.numFrames};
        this.zoomLevel = 0;
        this.heightsAtZoomLevel = null;
    }

    /**
     * Rounds to the nearest frame: 2 s at 44,100 Hz and 1152 samples per frame is 76.56, so 77.
     */
    public int secondsToPixels(double seconds) {
        return (int) (seconds * soundFile.sampleRate / soundFile.samplesPerFrame + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return (double) pixels * soundFile.samplesPerFrame / soundFile.sampleRate;
    }

    public int millisecsToPixels(int msecs) {
        return secondsToPixels(msecs / 1000.0);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixelsToSeconds(pixels) * 1000.0 + 0.5);
    }

    /**
     * Smooths each gain with weights 2, 1, 1 over itself and its neighbours, reusing itself at the
     * ends. The result is scaled between the song's lowest and highest gains, then to half the
     * view height less one. For gains 10, 20, 30 and height 200, frame 1 sums 80, averages 20, has
     * level 0.5 and height 49. Equal gains all give 0. The height used is the one measured at the
     * first draw.
     */
    private void computeHeights() {
        int n = soundFile.numFrames;
        int[] gains = soundFile.frameGains;
        int min = 255;
        int max = 0;
        for (int i = 0; i < n; i++) {
            min = Math.min(min, gains[i]);
            max = Math.max(max, gains[i]);
        }
        int half = getMeasuredHeight() / 2 - 1;
        heightsAtZoomLevel = new int[n];
        for (int i = 0; i < n; i++) {
            int sum = gains[i] * 2 + (i > 0 ? gains[i - 1] : gains[i]) + (i < n - 1 ? gains[i + 1] : gains[i]);
            float level = max > min ? (sum / 4.0F - min) / (max - min) : 0.0F;
            heightsAtZoomLevel[i] = (int) (level * half);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null) {
            return;
        }
        if (heightsAtZoomLevel == null) {
            computeHeights();
        }
        int width = getMeasuredWidth();
        int center = getMeasuredHeight() / 2;
        int length = lengthsByZoomLevel[zoomLevel];
        // Draws one column per view pixel until the view or the waveform ends. The playback column
        // is full height, and pixels from startPos up to but not including endPos use the bright
        // paint. A zero height still draws a one-pixel line.
        for (int i = 0; i < width && offset + i < length; i++) {
            int x = offset + i;
            Paint paint = x == playbackPos ? playbackPaint : x >= startPos && x < endPos ? selectedPaint : unselectedPaint;
            int h = x == playbackPos ? center : heightsAtZoomLevel[x];
            canvas.drawLine(i, center - h, i, center + 1 + h, paint);
        }
        // Marks start at the first whole second at or after offset: offset 100 is 2.61 s, so 3 s
        // falls at pixel 115 and is drawn at x 17. Placing the baseline at the text size keeps the
        // labels at the top.
        for (int s = (int) Math.ceil(pixelsToSeconds(offset)); secondsToPixels(s) - offset < width && secondsToPixels(s) < length; s++) {
            canvas.drawText(String.valueOf(s), secondsToPixels(s) - offset + 2, timecodePaint.getTextSize(), timecodePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (soundFile == null) {
            return false;
        }
        // Events the detector consumes, such as a fling, skip the drag handling.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // touchDragging stops the activity's glide and fling. The recorded start point
                // lets later moves be measured from it.
                listener.touchDragging = true;
                listener.flingVelocity = 0;
                touchX = event.getX();
                touchOffset = listener.offset;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the offset, clamped to the scroll range. Down at
                // 500 and now at 400 adds 100 pixels.
                listener.offset = listener.clampOffset(touchOffset + (int) (touchX - event.getX()));
                listener.updateDisplay();
                break;
            // Any other action, including up and cancel, ends the drag and sets the goal to the
            // current offset, so no glide follows.
            default:
                listener.touchDragging = false;
                listener.offsetGoal = listener.offset;
                listener.updateDisplay();
        }
        return true;
    }
}
