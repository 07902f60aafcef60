/*
 * Robolectric tests of a bounded dispatcher and of small runnables chosen by a kind number. The
 * dispatcher's delegate is faked: dispatch only records the worker, and needed controls whether a
 * running worker hands back control.
 */
package loaders;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.graphics.Bitmap;
import android.hardware.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.*;
import java.util.concurrent.Semaphore;
import app.gl.GlTexture;
import app.image.TaskRunnable;
import app.tasks.MultiTask;
import camera.CameraRenderer;
import controller.UpdateController;
import dispatch.BoundedDispatcher;
import filter.GlFilter;
import filter.TextureInputFilter;
import updates.PendingUpdate;

@RunWith(RobolectricTestRunner.class)
public class RunnablesTest {
    private final List<Runnable> workers = new ArrayList<>();
    private boolean needed = true;
    private final BoundedDispatcher dispatcher = new BoundedDispatcher(new BoundedDispatcher.Delegate() {
        public boolean isDispatchNeeded() {
            return needed;
        }

        public void dispatch(Object context, Runnable worker) {
            workers.add(worker);
        }
    }, 1);

    @Test
    public void dispatcherLoopYieldsAfterSixteenRuns() {
        List<Integer> ran = new ArrayList<>();
        dispatcher.dispatch(() -> {
            throw new IllegalStateException("a failing task does not end the loop");
        });
        for (int i = 0; i < 20; i++) {
            int n = i;
            dispatcher.dispatch(() -> ran.add(n));
        }
        // Twenty-one tasks queue behind a single worker dispatch.
        assertEquals(1, workers.size());
        workers.get(0).run();
        // One run covers 16 tasks, the failing one and 15 adds. It then redispatches the same
        // worker while dispatch is still needed.
        assertEquals(15, ran.size());
        assertEquals(2, workers.size());
        assertSame(workers.get(0), workers.get(1));
        needed = false;
        workers.get(1).run();
        // With dispatch no longer needed, the worker runs the last 5 in place.
        assertEquals(20, ran.size());
        dispatcher.dispatch(() -> ran.add(99));
        // The queue had drained, so a new task dispatches a worker again.
        assertEquals(3, workers.size());
    }

    @Test
    public void rendererKindsAttachSwapAndUpload() {
        CameraRenderer renderer = new CameraRenderer();
        Camera camera = Camera.open();
        new TaskRunnable(renderer, 9, camera).run();
        assertNotNull(renderer.surfaceTexture);
        shadowOf(camera).invokePreviewCallback(new byte[]{3});
        assertEquals(3, renderer.frame[0]);
        // Kind 9 creates the surface texture, hooks the preview callback so frames land in
        // renderer.frame, and starts the preview.
        assertTrue(shadowOf(camera).isPreviewing());

        GlFilter first = new GlFilter();
        renderer.outputWidth = 640;
        renderer.outputHeight = 480;
        new TaskRunnable(renderer, 10, first).run();
        GlFilter second = new GlFilter();
        new TaskRunnable(renderer, 10, second).run();
        assertFalse(first.initialized);
        assertTrue(second.initialized);
        assertNotEquals(0, second.programId);
        // Kind 10 swaps filters: the old one is torn down, and the new one is initialized with a
        // program and the renderer's output height of 480.
        assertEquals(480, second.outputHeight);

        TextureInputFilter input = new TextureInputFilter();
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.recycle();
        new TaskRunnable(input, 13, bitmap).run();
        // A recycled bitmap is skipped, leaving no texture.
        assertEquals(-1, input.textureId);
        new TaskRunnable(input, 13, bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)).run();
        int id = input.textureId;
        assertNotEquals(-1, id);
        new TaskRunnable(input, 13, bitmap).run();
        // Uploading the same bitmap again keeps the existing texture id.
        assertEquals(id, input.textureId);
    }

    @Test
    public void smallKindsDeliverAndRelease() {
        List<Object> got = new ArrayList<>();
        UpdateController controller = new UpdateController((a, b) -> got.addAll(List.of(a, b)));
        new TaskRunnable(null, 1, new PendingUpdate(controller, "a", 2)).run();
        // Kind 1 delivers the pending key and value to the controller's callback.
        assertEquals(List.of("a", 2), got);

        Semaphore semaphore = new Semaphore(0);
        new TaskRunnable(null, 11, semaphore).run();
        // Kind 11 releases one permit.
        assertTrue(semaphore.tryAcquire());

        GlTexture texture = new GlTexture(5);
        new MultiTask(7, texture).run();
        // MultiTask 7 deletes the texture and resets its id to -1; MultiTask 2 calls release.
        assertEquals(-1, texture.textureId);
        boolean[] released = {false};
        new MultiTask(2, (app.render.Releasable) () -> released[0] = true).run();
        assertTrue(released[0]);
    }
}
