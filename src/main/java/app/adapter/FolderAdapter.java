package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityImageSelection;

import imaging.ImageOptions;
import model.MediaItem;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import state.AppState;

import java.util.ArrayList;

public final class FolderAdapter extends ItemAdapter {

    public final Context context;
    /**
     * PhotoClickListener adds paths here without duplicates. This adapter itself only writes to
     * it.
     */
    public final ArrayList selectedPaths;
    /**
     * Fixed at construction. An index outside the folders list makes getItemCount throw
     * IndexOutOfBoundsException.
     */
    public final int folderIndex;
    public ArrayList folders;

    public FolderAdapter(ActivityImageSelection activityImageSelection, ArrayList folders, int folderIndex) {
        this.selectedPaths = new ArrayList();
        this.folders = new ArrayList();
        this.context = activityImageSelection;
        // The caller's list is kept as is, so later changes to it appear on the next count or
        // bind.
        this.folders = folders;
        this.folderIndex = folderIndex;
    }

    @Override
    public int getItemCount() {
        return ((MediaItem) this.folders.get(this.folderIndex)).imagePaths.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(RecyclerView parent) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.adapter_singlephoto_folder, parent, false);
        this.context.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).edit();
        return new FolderViewHolder2(inflate);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        String path = (String) ((MediaItem) this.folders.get(this.folderIndex)).imagePaths.get(position);
        RequestManager manager = Glide.with(this.context);
        ((RequestBuilder) ((RequestBuilder) new RequestBuilder(manager.glide, manager, Drawable.class, manager.context).load("file://" + (String) ((MediaItem) this.folders.get(this.folderIndex)).imagePaths.get(position)).d(ImageOptions.CACHE_STRATEGY)).m()).into(((FolderViewHolder2) holder).thumbnail);
        ((FolderViewHolder2) holder).thumbnail.setOnClickListener(new PhotoClickListener(this, path, (FolderViewHolder2) holder));
        // Both outcomes are set on every bind, so a recycled holder never keeps a check mark from
        // another path. It uses GONE for unselected and VISIBLE for selected.
        int checkVisibility = !AppState.selectedImagePaths.contains(path) ? View.GONE : View.VISIBLE;
        ((FolderViewHolder2) holder).checkView.setVisibility(checkVisibility);
    }
}
