/*
 * Holder that plays many roles over one final value, with kind picking the role. Depending on
 * kind, value is a SideSheetBehavior, a ContentInfo, a byte array wrapped as a big-endian buffer,
 * an AssetManager or ContentResolver behind loaders and fetchers, a seven-part holder turned into
 * a JobFactory, an ActionMenuView whose menu events are forwarded, a SwipeDismissBehavior, an
 * activity with a progress dialog, or an app set ID request sent over a Binder. Methods cast value
 * to what their role needs, so each must only be called on a holder built for that role.
 */
package app.toolbar;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Parcel;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b2_2;

import com.bumptech.glide.load.data.AssetPathFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.ks;
import com.google.android.gms.internal.ads.v5_2;
import com.google.android.gms.internal.ads.x5_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityRawMusic;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import accessibility.ViewCommand;
import appset.AppSetCallback;
import appset.AppSetParcels;
import appset.AppSetServiceClient;
import appset.AppSetServiceProxy;
import app.soundfile.DecodeProgressListener;
import app.util.SevenParts;
import calls.RemoteCall;
import client.ApiClient;
import client.ServiceClient;
import engine.JobFactory;
import engine.JobListener;
import engine.ResourceListener;
import executor.TaskExecutor;
import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.ContentUriLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriFetcherFactory;
import menu.MenuCallback;
import menu.MenuModel;
import pools.SyncPool;
import provider.ValueFactory;
import support.SourceItem;
import tasks.TaskSource;
import toolbarsupport.ToolbarMenuListener;
import util.Checks;
import viewsupport.ContentPayload;
import viewsupport.ViewDirectionSupport;
import viewsupport.ViewHelper;

public final class TypedHolder implements b2_2, MenuCallback, ContentPayload, ValueFactory, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, v5_2, RemoteCall, ViewCommand, DecodeProgressListener {
    public final int kind;
    public final Object value;

    public TypedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public TypedHolder(SideSheetBehavior sideSheetBehavior) {
        this.kind = 14;
        this.value = sideSheetBehavior;
    }

    @Override
    public final void accept(ApiClient apiClient, Object result) {
        try {
            ServiceClient serviceClient = (AppSetServiceClient) apiClient;
            TaskSource taskSource = (TaskSource) result;
            AppSetServiceProxy proxy = (AppSetServiceProxy) serviceClient.getService();
            // The callback wraps the task source, so the result arrives through the callback and
            // not from this method.
            AppSetCallback callback = new AppSetCallback(taskSource);
            Parcel parcel = Parcel.obtain();
            // Request layout: the interface token, then an int 1 marking that a request object
            // follows, then an empty safe-parcel object header, then the callback binder.
            parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int marker = AppSetParcels.marker;
            parcel.writeInt(1);
            SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
            parcel.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes the call synchronous with a reply. readException rethrows any
                // exception the remote side wrote into the reply, and both parcels are recycled in
                // finally.
                proxy.remote.transact(1, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            // rethrow lets checked exceptions leave a method that declares none.
            throw rethrow(e);
        }
    }

    @Override
    public final boolean onProgress(double d) {
        // Kind 16 drives a MusicListActivity, and every other kind drives an ActivityRawMusic.
        // Both limit updates to one per 100 ms; a fraction of 0.5 with a max of 200 sets 100.
        switch (this.kind) {
            case 16: {
                long currentTimeMillis = System.currentTimeMillis();
                MusicListActivity activity = (MusicListActivity) this.value;
                if (currentTimeMillis - activity.lastProgressTime > 100) {
                    ProgressDialog progressDialog = activity.progressDialog;
                    progressDialog.setProgress((int) (d * ((double) progressDialog.getMax())));
                    activity.lastProgressTime = currentTimeMillis;
                }
                return activity.progressResult;
            }
            default: {
                long currentTimeMillis = System.currentTimeMillis();
                ActivityRawMusic music = (ActivityRawMusic) this.value;
                if (currentTimeMillis - music.lastProgressTime > 100) {
                    ProgressDialog progressDialog = music.progressDialog;
                    progressDialog.setProgress((int) (d * ((double) progressDialog.getMax())));
                    music.lastProgressTime = currentTimeMillis;
                }
                return music.progressResult;
            }
        }
    }

    @Override
    public final AssetPathFetcher buildFetcher(AssetManager assetManager, String path) {
        return new AssetPathFetcher(assetManager, path, 1);
    }

    @Override
    public final void h(x5_2 item) {
        ((ks) this.value).b(item);
    }

    public final int computeInset() {
        // The result is clamped at 0. With m at 300, l at 40 and n at 20, the result is 240;
        // whenever l plus n exceeds m, the result is 0.
        return Math.max(0, getSheetOffset() - ((SideSheetBehavior) this.value).l - ((SideSheetBehavior) this.value).n);
    }

    public final int getSheetOffset() {
        return ((SideSheetBehavior) this.value).m;
    }

    @Override
    public final DataFetcher buildFetcher(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.value, uri);
    }

    @Override
    public final boolean perform(View view) {
        int i = 1;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.value;
        boolean dismissed = false;
        // Only when r accepts the view is it moved and hidden, and only then is true returned.
        if (swipeDismissBehavior.r(view)) {
            dismissed = true;
            // Layout direction 1 is right-to-left.
            if (ViewDirectionSupport.getLayoutDirection(view) != 1) {
                i = 0;
            }
            // The view moves left when d is 0 in a right-to-left layout or d is 1 in a
            // left-to-right layout, and moves right otherwise. It moves by its full width, so a
            // 200-pixel view is offset by -200 or +200.
            if ((swipeDismissBehavior.d == 0 && i != 0) || (swipeDismissBehavior.d == 1 && i == 0)) {
                i = 1;
            } else {
                i = 0;
            }
            int width = view.getWidth();
            if (i != 0) {
                width = -width;
            }
            ViewHelper.offsetHorizontally(view, width);
            // Alpha 0 hides the view once it has been moved off.
            view.setAlpha(0.0f);
            swipeDismissBehavior.getClass();
        }
        return dismissed;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final Object create() {
        // Fields j through p are passed to JobFactory in order: four executors, the job listener,
        // the resource listener and the pool.
        SevenParts holder = (SevenParts) this.value;
        TaskExecutor executor1 = (TaskExecutor) holder.j;
        TaskExecutor executor2 = (TaskExecutor) holder.k;
        TaskExecutor executor3 = (TaskExecutor) holder.l;
        TaskExecutor executor4 = (TaskExecutor) holder.m;
        JobListener jobListener = (JobListener) holder.n;
        ResourceListener resourceListener = (ResourceListener) holder.o;
        SyncPool pool = (SyncPool) holder.p;
        return new JobFactory(executor1, executor2, executor3, executor4, jobListener, resourceListener, pool);
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public final void onMenuModeChange(MenuModel menuModel) {
        // Mode changes go to the menu view's own callback when one is set, and are dropped
        // otherwise.
        MenuCallback callback = ((ActionMenuView) this.value).E;
        if (callback != null) {
            callback.onMenuModeChange(menuModel);
        }
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        ActionMenuView.OnMenuItemClickListener listener = ((ActionMenuView) this.value).J;
        // Without a click listener the selection is reported as unhandled.
        if (listener == null) {
            return false;
        }
        ToolbarMenuListener toolbarListener = (ToolbarMenuListener) listener;
        Iterator it = ((CopyOnWriteArrayList) ((Toolbar) toolbarListener.toolbar).P.l).iterator();
        if (it.hasNext()) {
            Checks.fail(it.next());
            throw null;
        }
        // With an empty listener list the selection is also reported as unhandled.
        return false;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 4:
                // Kind 4 shows the wrapped ContentInfo, and other kinds use the default form.
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    public TypedHolder(int i, byte[] bArr) {
        this.kind = 10;
        // The buffer covers the whole array but its limit is set to i, so getShort treats any
        // index from i - 1 on as out of range. Reads are big-endian.
        this.value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN)).limit(i);
    }

    public TypedHolder(ContentInfo contentInfo) {
        this.kind = 4;
        // getClass throws on null, so a holder is never built around a missing ContentInfo.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public TypedHolder(SourceItem sourceItem) {
        this.kind = 3;
        this.value = sourceItem;
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 8:
                // Kind 8 loads assets and passes this holder as the fetcher factory. Every other
                // kind builds a content URI loader with this holder as its factory.
                return new AssetLoader((AssetManager) this.value, this);
            default:
                return new ContentUriLoader(this);
        }
    }

    // -1 when fewer than two bytes remain at the offset
    public final short readShortAt(int i) {
        // The position stays 0, so remaining equals the limit and offsets count from the start of
        // the buffer. With a limit of 10, offset 8 reads a short and offset 9 returns -1.
        return (((ByteBuffer) this.value).remaining() - i >= 2 ? 1 : 0) != 0 ? ((ByteBuffer) this.value).getShort(i) : (short) -1;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
