package camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import filter.GlFilter;

/**
 * Renders the camera preview through its filter at the output size (TaskRunnable kinds 9 and 10
 * set the texture and swap the filter); keeps the newest preview frame for the next draw.
 */
public final class CameraRenderer implements Camera.PreviewCallback {
    public SurfaceTexture surfaceTexture;
    public GlFilter filter;
    public int outputWidth;
    public int outputHeight;
    public byte[] frame;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        frame = data;
    }
}
