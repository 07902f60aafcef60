/*
 * Serves two lists from one adapter, chosen by the constructor through mode. Mode 0 shows photo
 * folders with their names, a cover photo loaded by Glide and a check on the selected folder. Any
 * other mode shows a fixed array of frame drawables with a check on the selected frame. data holds
 * an ArrayList of PhotoFolder in mode 0 and an int array of drawable ids otherwise, so
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on mode and cast data to match.
 * Folder rows get a RowClickListener with code 1 and frame rows one with code 3. Frame images
 * carry a signature made from the app version and the UI mode, so Glide caches them apart when
 * either changes.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

import codec.CacheKey;
import imaging.ImageOptions;
import model.PhotoFolder;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import request.LoadOptions;
import signature.AppVersionSignature;
import signature.ObjectSignature;
import signature.UiModeSignature;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MediaAdapter extends ItemAdapter {
    /**
     * Typed as Object because its real type depends on mode; each read casts it for the current
     * mode.
     */
    public Object data = new ArrayList();
    public final Context context;
    /**
     * mode is fixed by the constructor: 0 for folders, 1 for frames.
     */
    public final int mode;
    /**
     * The row whose check is visible; it starts at 0, so the first row is checked until this
     * changes.
     */
    public int selectedPosition = 0;

    public MediaAdapter(Context context, ArrayList<PhotoFolder> list) {
        this.mode = 0;
        this.context = context;
        this.data = list;
    }

    public MediaAdapter(ActivityVideoEditor activityVideoEditor) {
        this.mode = 1;
        // Fourteen drawables with no_frame first, so the default selection of 0 is the no-frame
        // option.
        this.data = new int[]{R.drawable.no_frame, R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8, R.drawable.frame_9, R.drawable.frame_10, R.drawable.frame_11, R.drawable.frame_12, R.drawable.frame_13, R.drawable.frame_14};
        this.selectedPosition = 0;
        this.context = activityVideoEditor;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.data).size();
            default:
                return ((int[]) this.data).length;
        }
    }

    @Override
    public final void onBindViewHolder(ItemHolder viewHolder, int i) {
        Context context = this.context;
        Object data = this.data;
        switch (this.mode) {
            case 0:
                FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
                ArrayList arrayList = (ArrayList) data;
                TextView textView = folderViewHolder.nameView;
                PhotoFolder photoFolder = (PhotoFolder) arrayList.get(i);
                String name = photoFolder.name;
                textView.setText(name);
                ImageView imageView = folderViewHolder.imageView;
                RequestManager requests = Glide.with(context);
                String path = "file://" + ((PhotoFolder) arrayList.get(i)).photoPaths.get(0);
                ((RequestBuilder) ((RequestBuilder) new RequestBuilder(requests.glide, requests, Drawable.class, requests.context)
                        .load(path)
                        .d(ImageOptions.DEFAULT))
                        .m())
                        .into(imageView);
                // Only the selected row shows its check.
                folderViewHolder.checkView.setVisibility(this.selectedPosition == i ? View.VISIBLE : View.GONE);
                folderViewHolder.itemView.setOnClickListener(new RowClickListener(this, i, 1));
                return;
            default:
                FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
                RequestManager frameRequests = Glide.with(context);
                Integer frameRes = ((int[]) data)[i];
                RequestBuilder request = new RequestBuilder(frameRequests.glide, frameRequests, Drawable.class, frameRequests.context);
                RequestBuilder loadRequest = request.load(frameRes);
                // Signature built from the app version (cached per package) and the current UI mode.
                Context requestContext = request.context;
                String packageName = requestContext.getPackageName();
                ConcurrentHashMap signatures = AppVersionSignature.CACHE;
                // The version key is computed once per package and kept in AppVersionSignature's
                // shared CACHE.
                CacheKey versionKey = (CacheKey) signatures.get(packageName);
                if (versionKey == null) {
                    PackageInfo packageInfo;
                    try {
                        packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                        packageInfo = null;
                    }
                    // If the package info cannot be read, a random UUID is used instead of the
                    // version code, so the key matches no entry cached under an earlier key.
                    String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                            : UUID.randomUUID().toString();
                    ObjectSignature versionSignature = new ObjectSignature(version);
                    // putIfAbsent returns any key another thread stored first, and that key is
                    // used, so all callers share one key per package.
                    versionKey = (CacheKey) signatures.putIfAbsent(packageName, versionSignature);
                    if (versionKey == null) {
                        versionKey = versionSignature;
                    }
                }
                // Masking with 0x30 keeps only the night-mode bits of uiMode, so light and dark
                // renderings get different signatures.
                int uiMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
                UiModeSignature uiModeSignature = new UiModeSignature(uiMode, versionKey);
                loadRequest.apply((LoadOptions) new LoadOptions().signature(uiModeSignature)).into(frameViewHolder.previewImage);
                frameViewHolder.checkIcon.setVisibility(i == this.selectedPosition ? View.VISIBLE : View.GONE);
                frameViewHolder.itemView.setOnClickListener(new RowClickListener(this, i, 3));
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView) {
        switch (mode) {
            case 0:
                // Folder rows are inflated with the adapter's context, and frame rows with the
                // RecyclerView's context.
                return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_photosfolder, recyclerView, false));
            default:
                return new FrameViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_framelist, recyclerView, false));
        }
    }
}
