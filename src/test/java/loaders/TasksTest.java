/*
 * Robolectric tests of task continuations and small service calls. failed builds a task that is
 * either canceled or failed with a StatusException carrying a code. The app-set-id continuation
 * maps that task to a result, a fallback id, a new error, or the same task unchanged.
 */
package loaders;

import static org.junit.Assert.*;
import android.app.Activity;
import app.util.SevenParts;
import com.google.android.gms.ads.RequestService;
import com.google.android.gms.appset.AppSetIdService;
import com.google.android.gms.internal.ads.ks;
import com.google.android.gms.internal.ads.x5_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import adformat.AdFormatResolver;
import adtypes.ResolvedFormat;
import api.StatusException;
import app.signin.SignInPrefs;
import app.toolbar.MultiTypeHelper;
import app.toolbar.TypedHolder;
import appset.AppSetIdClient;
import client.ParcelRequest;
import engine.JobFactory;
import fontfile.FontEntry;
import pages.PageFragment;
import executor.TaskExecutor;
import pools.SyncPool;
import requests.RequestClient;
import tasks.Task;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private static Task failed(int code, boolean cancel) {
        TaskSource source = new TaskSource();
        if (cancel) source.cancel();
        else source.setException(new StatusException(new StatusException.Status(code, "x")));
        return source.task;
    }

    @Test
    public void appSetIdFromServiceOrByStatusCode() {
        AppSetIdService service = new AppSetIdService();
        AppSetIdClient client = new AppSetIdClient(activity, service);
        // A working service's id passes straight through.
        assertEquals(service.appSetId, client.requestAppSetId().getResult());
        MultiTypeHelper then = new MultiTypeHelper(0, client);
        Object fallbackId = ((Task) then.then(failed(43001, false))).getResult();
        assertNotEquals(service.appSetId, fallbackId);
        // Codes 43001, 43002, 43003 and 17 all yield the same fallback id, which differs from the
        // service's id.
        for (int code : new int[]{43002, 43003, 17}) assertEquals(fallbackId, ((Task) then.then(failed(code, false))).getResult());
        // 43000 becomes an internal-error failure, and 15 below becomes a timeout failure.
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.",
                ((Task) then.then(failed(43000, false))).getException().getMessage());
        assertTrue(((Task) then.then(failed(15, false))).getException().getMessage().contains("timed out"));
        Task other = failed(8, false);
        assertSame(other, then.then(other));
        Task canceled = failed(0, true);
        // Any other code, and a cancel, return the same task object.
        assertSame(canceled, then.then(canceled));
    }

    @Test
    public void requestGoesOneWayToTheService() {
        RequestService service = new RequestService();
        TaskSource source = new TaskSource();
        new MultiTypeHelper(0, new ParcelRequest("banner")).accept(new RequestClient(service), source);
        new MultiTypeHelper(0, null).accept(new RequestClient(service), new TaskSource());
        assertEquals("banner", service.received.get(0).body);
        // Requests arrive in order, and a null request is delivered as null rather than skipped.
        assertNull(service.received.get(1));
        // The source completes successfully once the request has been sent.
        assertTrue(source.task.isSuccessful());
    }

    @Test
    public void smallCallsDoTheirWork() throws Exception {
        ResolvedFormat banner = (ResolvedFormat) new MultiTypeHelper(0, new AdFormatResolver(activity)).supply();
        // Only the area is checked: 320 × 50 = 16000.
        assertEquals(320 * 50, banner.width * banner.height);
        MultiTypeHelper page = new MultiTypeHelper(12, new PageFragment(3));
        assertTrue(page.toString().endsWith("{fragment=PageFragment{3}}"));
        // Italic and weight come from the FontEntry: 700 italic, then 700 weight.
        assertTrue(page.isItalic(new FontEntry(700, true)) && page.getWeight(new FontEntry(700, false)) == 700);

        ks collector = new ks();
        new TypedHolder(0, collector).h(new x5_2("i"));
        assertEquals("i", collector.items.get(0).value);

        // The activity and its application context yield the same instance.
        assertSame(SignInPrefs.getInstance(activity), SignInPrefs.getInstance(activity.getApplicationContext()));

        // Runs each task inline on the calling thread.
        TaskExecutor executor = Runnable::run;
        SyncPool lender = new SyncPool(1, null);
        SyncPool pool = new SyncPool(1, new TypedHolder(0, new SevenParts(executor, executor, executor, executor, null, null, lender)));
        JobFactory job = (JobFactory) pool.acquire();
        assertSame(executor, job.sourceExecutor);
        // The factory's job gets the first executor and the last of the seven parts, the lender
        // pool.
        assertSame(lender, job.pool);
        // A pool of one takes the job back and hands the same instance out again.
        assertTrue(pool.release(job));
        assertSame(job, pool.acquire());
    }
}
