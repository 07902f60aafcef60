/*
 * One adapter class serves three lists, chosen by the viewType given at construction. The same
 * value picks the branch in getItemCount, onCreateViewHolder and onBindViewHolder. Type 0 expects
 * File items; the other types expect MediaItem items, or the casts in onBindViewHolder throw
 * ClassCastException. Type 0 rows use a binding checked view by view. Types 1 and 2 use plain view
 * holders. Clicks go to ActionClickListener, VideoClickListener and RowClickListener instances
 * built with this adapter and the row's data.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import app.util.SevenParts;
import imaging.ImageOptions;
import model.MediaItem;
import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.io.File;
import java.util.ArrayList;

public final class MediaAdapter2 extends ItemAdapter {
    // 0: saved video files, 1: selected photos list, otherwise: single selected images
    public final int viewType;
    public final Context context;
    /**
     * Every constructor branch replaces this with the caller's list, so the adapter works on that
     * list directly.
     */
    public ArrayList items = new ArrayList();

    public MediaAdapter2(Context context, ArrayList items, int viewType) {
        this.viewType = viewType;
        // All three branches end with the same context and items, so viewType is the only field
        // that changes later behavior.
        switch (viewType) {
            case 2:
                this.items = new ArrayList();
                this.context = context;
                this.items = items;
                return;
            case 1:
                this.context = context;
                this.items = items;
                return;
            default:
                this.context = context;
                this.items = items;
                return;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                ArrayList arrayList = this.items;
                // For type 0, a null list counts as zero rows.
                if (arrayList != null) {
                    return arrayList.size();
                }
                return 0;
            case 1:
                ArrayList arrayList2 = this.items;
                return arrayList2.size();
            default:
                ArrayList arrayList3 = this.items;
                return arrayList3.size();
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(RecyclerView parent) {
        switch (this.viewType) {
            case 0:
                // Type 0 inflates with the parent's context, while the other types use the context
                // given to the constructor.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myvideofilelist, parent, false);
                // i always holds the ID being looked up, so a missing child is named exactly in
                // the exception. Each lookup nests inside the previous success. For example, a
                // layout without iv_play stops there with i still set to R.id.iv_play.
                int i = R.id.iv_delete;
                ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.iv_delete);
                if (imageView != null) {
                    i = R.id.iv_fileimage;
                    ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.iv_fileimage);
                    if (imageView2 != null) {
                        i = R.id.iv_play;
                        ImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.iv_play);
                        if (imageView3 != null) {
                            i = R.id.iv_sharefile;
                            ImageView imageView4 = ViewBindings.findChildViewById(inflate, R.id.iv_sharefile);
                            if (imageView4 != null) {
                                i = R.id.rl_main;
                                RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, R.id.rl_main);
                                if (relativeLayout != null) {
                                    i = R.id.tv_fileName;
                                    TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_fileName);
                                    if (textView != null) {
                                        // The root must be a LinearLayout for this cast.
                                        // SevenParts receives it followed by the six children
                                        // found above, in lookup order.
                                        SevenParts binding = new SevenParts((LinearLayout) inflate, imageView, imageView2, imageView3, imageView4, relativeLayout, textView);
                                        return new VideoViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when one of the lookups returned null. getResourceName
                // turns the int ID into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 1:
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.adapter_list_selectedphotos, parent, false);
                return new SelectedPhotoViewHolder(inflate2);
            default:
                View inflate3 = LayoutInflater.from(this.context).inflate(R.layout.adapter_single_seletedimage, parent, false);
                return new SingleImageViewHolder(inflate3);
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                File file = (File) this.items.get(position);
                // The absolute path is taken once so both VideoClickListener instances at the end
                // of this branch get the same value. They differ only in their last argument: one
                // is set on overlayView and one on the whole row.
                String absolutePath = file.getAbsolutePath();
                ((VideoViewHolder) holder).labelView.setText(file.getName());
                try {
                    // The extension runs from the last dot, so "clip.mp4" gives ".mp4" and
                    // thumbnailView is shown, while ".MP4" does not match because equals is
                    // case-sensitive. A name with no dot makes lastIndexOf return -1, and
                    // substring then throws. The catch below then skips the visibility change and
                    // the Glide load for that row.
                    if (file.getName().substring(file.getName().lastIndexOf(".")).equals(".mp4")) {
                        ((VideoViewHolder) holder).thumbnailView.setVisibility(View.VISIBLE);
                    } else {
                        ((VideoViewHolder) holder).thumbnailView.setVisibility(View.GONE);
                    }
                    RequestManager manager = Glide.with(this.context);
                    // The icon is loaded from the file path for every file type, not only .mp4.
                    new RequestBuilder(manager.glide, manager, Drawable.class, manager.context).load(file.getPath()).into(((VideoViewHolder) holder).iconView);
                } catch (Exception unused) {
                }
                ((VideoViewHolder) holder).badgeView.setOnClickListener(new ActionClickListener(this, file, position));
                ((VideoViewHolder) holder).overlayView.setOnClickListener(new VideoClickListener(this, absolutePath, 0));
                ((VideoViewHolder) holder).itemView.setOnClickListener(new VideoClickListener(this, absolutePath, 1));
                return;
            case 1:
                // The path goes into a local so the edit listener receives it along with the
                // position.
                String selectedPhotoImage = ((MediaItem) this.items.get(position)).path;
                RequestManager manager2 = Glide.with(this.context);
                ((RequestBuilder) ((RequestBuilder) new RequestBuilder(manager2.glide, manager2, Drawable.class, manager2.context).load("file://" + ((MediaItem) this.items.get(position)).path).d(ImageOptions.CACHE_STRATEGY)).m()).into(((SelectedPhotoViewHolder) holder).imageView);
                ((SelectedPhotoViewHolder) holder).deleteButton.setOnClickListener(new RowClickListener(this, position, 5));
                // The edit button shows only on API 29 and below and is GONE on newer
                // releases.
                if (Build.VERSION.SDK_INT <= 29) {
                    ((SelectedPhotoViewHolder) holder).editButton.setVisibility(View.VISIBLE);
                } else {
                    ((SelectedPhotoViewHolder) holder).editButton.setVisibility(View.GONE);
                }
                ((SelectedPhotoViewHolder) holder).editButton.setOnClickListener(new ActionClickListener(this, position, selectedPhotoImage, 1));
                return;
            default:
                // Only the image and its cancel button are bound. The cancel tap goes to a
                // RowClickListener that carries the position.
                RequestManager manager3 = Glide.with(this.context);
                ((RequestBuilder) ((RequestBuilder) new RequestBuilder(manager3.glide, manager3, Drawable.class, manager3.context).load("file://" + ((MediaItem) this.items.get(position)).path).d(ImageOptions.CACHE_STRATEGY)).m()).into(((SingleImageViewHolder) holder).imageView);
                ((SingleImageViewHolder) holder).cancelButton.setOnClickListener(new RowClickListener(this, position, 6));
                return;
        }
    }
}
