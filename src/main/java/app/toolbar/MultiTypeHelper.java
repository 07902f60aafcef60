/*
 * One class serves many unrelated interfaces: type picks the role, and data holds the object that
 * role works on. Depending on type, data is a key pool queue, a nested helper holding a KeyCache,
 * a window-insets builder, Resources, an InputStream read as big-endian header bytes, a
 * MoviePlayer fed by load results, an activity whose progress dialog is updated, an app set ID
 * client whose failed tasks are remapped, or a request sent over a Binder. Each method casts data
 * to the type its role needs, so a method must only be called on a helper built for that role.
 */
package app.toolbar;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.e1_2;

import com.google.android.gms.internal.ads.da;
import com.google.android.gms.internal.ads.e01;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

import adformat.AdFormatResolver;
import adtypes.ResolvedFormat;
import api.StatusException;
import appset.AppSetIdClient;
import calls.ActiveEditor;
import calls.RemoteCall;
import client.ApiClient;
import client.ParcelRequest;
import client.ServiceClient;
import fontfile.FontEntry;
import fontfile.StyleExtractor;
import imageheader.ByteReader;
import imageheader.EndOfDataException;
import keys.KeyCache;
import keys.PooledKey;
import app.soundfile.DecodeProgressListener;
import loader.ByteConverter;
import loader.Loader;
import loader.LoaderDefaults;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import pages.PageCallback;
import pages.PageFragment;
import parcels.ParcelCodec;
import movie.Movie;
import movie.MoviePlayer;
import movie.SourceLoadListener;
import player.PlayerListener;
import requests.RequestClient;
import requests.RequestServiceProxy;
import runnables.DispatchRunnable;
import streams.StreamLoader;
import suppliers.ValueSupplier;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskImpl;
import tasks.TaskSource;
import taskutil.TaskResults;
import viewsupport.InsetsBuilderApi29;
import viewsupport.InsetsBuilderApi30;
import viewsupport.InsetsBuilderLegacy;

public class MultiTypeHelper implements SourceLoadListener, e1_2, StyleExtractor, ByteConverter, LoaderFactory, ByteReader, PageCallback, e01, RemoteCall, TaskContinuation, ValueSupplier, DecodeProgressListener, PlayerListener {
    public Object data;
    public int type;
    /**
     * The argument is ignored. This makes a type-8 helper whose KeyCache refers back to this helper.
     */
    public MultiTypeHelper(Object ignored) {
        this.type = 8;
        this.data = new KeyCache(this);
    }

    public MultiTypeHelper(int i) {
        this.type = i;
        // Type 6 gets the queue used by obtain and release. Type 10 wraps a type-8 helper, and
        // type 13 leaves data null. Every other type gets the insets builder that matches the
        // running SDK level: 30 and up, 29, or older.
        if (i == 6) {
            this.data = new ArrayDeque<>();
        } else if (i == 10) {
            this.data = new MultiTypeHelper((Object) null);
        } else if (i != 13) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 30) {
                this.data = new InsetsBuilderApi30();
            } else if (sdkInt >= 29) {
                this.data = new InsetsBuilderApi29();
            } else {
                this.data = new InsetsBuilderLegacy();
            }
        }
    }

    @Override
    public final void onPrepared(int loaded, int total) {
        // The activity comes from a static field on ActiveEditor. getClass throws if that field is
        // null before anything is posted, and the runnable then runs on the UI thread.
        Activity activity = (ActivityVideoEditor) ActiveEditor.activity;
        activity.getClass();
        activity.runOnUiThread(new DispatchRunnable(4, this));
    }

    public MultiTypeHelper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(17, (Object) materialButtonToggleGroup);
    }

    @Override
    public final void onError() {
        Log.i("onPrepare", "onPrepare error");
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        // Type 9 builds from Resources. Every other type passes data, as a nested helper, to
        // StreamLoader.
        switch (this.type) {
            case 9:
                return new ResourceLoader((Resources) this.data, LoaderDefaults.instance);
            default:
                return new StreamLoader((MultiTypeHelper) this.data);
        }
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    public MultiTypeHelper(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public final void onLoaded(Movie group, int i, ArrayList arrayList) {
        // With no extra items the player is told the photo count alone. With photos present, the
        // total adds the list size, so 3 photos and 2 items give 5.
        if (arrayList == null || arrayList.size() == 0) {
            MoviePlayer.notifyPrepared((MoviePlayer) this.data, i, group.photoCount());
            return;
        } else if (group.photoCount() > 0) {
            ((MoviePlayer) this.data).renderer.prepare();
            MoviePlayer.notifyPrepared((MoviePlayer) this.data, i, group.photoCount() + arrayList.size());
            return;
        } else {
            // This branch is reached when items were loaded but there are no photos: the listener
            // hears onError and the player state becomes -1.
            PlayerListener listener = ((MoviePlayer) this.data).listener;
            if (listener != null) {
                listener.onError();
            }
            ((MoviePlayer) this.data).setState(-1);
            Log.e("PhotoMoviePlayer", "\u6570\u636e\u52a0\u8f7d\u5931\u8d25");
            return;
        }
    }

    @Override
    public final ResolvedFormat supply() {
        AdFormatResolver resolver = (AdFormatResolver) this.data;
        // Resolves the BANNER format from the resolver's own source and unwraps the result.
        return (ResolvedFormat) resolver.resolve(resolver.source, null, "BANNER", null, null).result.unwrap();
    }

    @Override
    public final boolean onProgress(double fraction) {
        long currentTimeMillis = System.currentTimeMillis();
        SongListActivity activity = (SongListActivity) this.data;
        // Updates are limited to one per 100 ms; with a max of 100 and a fraction of 0.42, the bar
        // is set to 42. The returned flag comes from the activity either way.
        if (currentTimeMillis - activity.lastProgressTime > 100) {
            activity.progressDialog.setProgress((int) (((double) activity.progressDialog.getMax()) * fraction));
            activity.lastProgressTime = currentTimeMillis;
        }
        return activity.progressResult;
    }

    @Override
    public final Object then(Task task) {
        AppSetIdClient client = (AppSetIdClient) this.data;
        // Successful tasks and canceled tasks pass through unchanged.
        if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                int statusCode = ((StatusException) exception).status.statusCode;
                // These status codes are retried through the fallback client
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception error;
                    if (statusCode == 43000) {
                        error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (statusCode != 15) {
                            return task;
                        }
                        error = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = TaskResults.forException(error);
                } else {
                    task = client.fallbackClient.requestAppSetId();
                }
            }
        }
        return task;
    }

    @Override
    public final void accept(ApiClient apiClient, Object obj) {
        try {
            Parcelable request = (ParcelRequest) this.data;
            ServiceClient serviceClient = (RequestClient) apiClient;
            TaskSource taskSource = (TaskSource) obj;
            da proxy = (RequestServiceProxy) serviceClient.getService();
            Parcel parcel = Parcel.obtain();
            // Parcel layout: the interface token, then an int 1 or 0 for whether a request
            // follows, then the request itself.
            parcel.writeInterfaceToken(proxy.l);
            int marker = ParcelCodec.marker;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 is sent with flag 1, Binder's one-way flag, so no reply
                // parcel is passed and the call does not wait for the remote side.
                proxy.k.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The task is completed with null as soon as the send returns, not when the remote
            // side handles the request.
            taskSource.setResult(null);
        } catch (Throwable e) {
            // rethrow lets a checked exception escape a method that declares none.
            throw rethrow(e);
        }
    }

    @Override
    public void onPositionChanged(int i) {
    }

    @Override
    public final short readUInt8() throws IOException {
        // InputStream.read gives 0 to 255, or -1 at the end of the stream. The end of data becomes
        // EndOfDataException instead of a value.
        int read = ((InputStream) this.data).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfDataException();
    }

    @Override
    public final int readUInt16() throws IOException {
        // Java evaluates the left operand first, so the first byte read is the high one: bytes
        // 0x12 then 0x34 yield 0x1234.
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public final int readBytes(int i, byte[] bArr) throws IOException {
        int total = 0;
        int read = 0;
        // A read can return fewer bytes than asked, so the loop goes on until i bytes arrive or
        // the stream ends. Asking for 0 bytes returns 0 without reading.
        while (total < i) {
            read = ((InputStream) this.data).read(bArr, total, i - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        // An exception is thrown only when the stream ended before any byte was read. A short read
        // returns the partial count.
        if (total == 0 && read == -1) {
            throw new EndOfDataException();
        }
        return total;
    }

    @Override
    public final int getWeight(Object obj) {
        return ((FontEntry) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontEntry) obj).italic;
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public final Object convert(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public final void onPreparing(float f) {
    }

    public final PooledKey obtain() {
        PooledKey key;
        // The queue is locked because keys can be taken and returned from several threads. An
        // empty pool yields a new key.
        synchronized ((Queue) this.data) {
            key = (PooledKey) ((Queue) this.data).poll();
        }
        return key == null ? new PooledKey() : key;
    }

    // Keeps at most 10 keys for reuse
    public final void release(PooledKey key) {
        synchronized ((Queue) this.data) {
            if (((Queue) this.data).size() < 10) {
                ((Queue) this.data).offer(key);
            }
        }
    }

    @Override
    public final String toString() {
        // Type 12 shows the fragment, and type 23 wraps the string in angle brackets.
        switch (this.type) {
            case 12:
                return super.toString() + "{fragment=" + ((PageFragment) this.data) + "}";
            case 23:
                return "<" + ((String) this.data) + ">";
            default:
                return super.toString();
        }
    }

    public MultiTypeHelper(SwipeDismissBehavior swipeDismissBehavior) {
        this.type = 18;
        swipeDismissBehavior.getClass();
        // Fields f and g are set to 0.1 and 0.6 after clamping into 0 to 1, and d is set to 0.
        // Data is left null for this type-18 helper.
        swipeDismissBehavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.d = 0;
    }

    @Override
    public final long skip(long count) throws IOException {
        // A negative count skips nothing.
        if (count < 0) {
            return 0;
        }
        long remaining = count;
        while (remaining > 0) {
            long skip = ((InputStream) this.data).skip(remaining);
            // skip may return 0 before the end, so one byte is read to tell a pause from the end.
            // Asking for 10 on a stream with 4 bytes left returns 4.
            if (skip <= 0) {
                if (((InputStream) this.data).read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return count - remaining;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept any Throwable as T. The declared
        // RuntimeException return is never reached.
        throw (T) thrown;
    }
}
