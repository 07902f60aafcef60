/*
 * Reads every image row from MediaStore once in onCreate and groups the paths by bucket name. The
 * groups go into photoFolders and into a parallel folders list of MediaItems that share each
 * folder's path list. The top strip shows photoFolders, the grid shows one folder through a
 * FolderAdapter, and the bottom strip shows selectedImages. The selection, the count views and the
 * adapters are static, so they outlive the activity and the click listeners can reach them.
 * removeSelected keeps selectedImages, AppState.selectedImagePaths, the count and both adapters in
 * step.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.adapter.FolderAdapter;
import app.adapter.MediaAdapter;
import app.adapter.MediaAdapter2;
import app.listeners.ImageSelectionClickListener;
import app.toolbar.ActivityBase;
import model.MediaItem;
import model.PhotoFolder;
import recycler.ItemAdapter;
import state.AppState;

/**
 * Picks photos: the device's image folders on top, the chosen folder's photos in a grid, and the
 * picked photos in a strip at the bottom with their count.
 */
public class ActivityImageSelection extends ActivityBase {
    /**
     * Static, so earlier picks survive this activity being recreated; the count is set from its
     * size on entry.
     */
    public static ArrayList selectedImages = new ArrayList();
    public static TextView selectedCountView;
    public static TextView countText;
    public static MediaAdapter2 selectedAdapter;
    public static ItemAdapter imageAdapter;
    public static Context context;

    public boolean forResult;
    public Dialog confirmDialog;
    public final ArrayList<PhotoFolder> photoFolders = new ArrayList<>();
    public final ArrayList folders = new ArrayList();
    public RecyclerView photosView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        context = this;
        // getCallingActivity is non-null only when this screen was started with
        // startActivityForResult.
        forResult = getCallingActivity() != null;
        // Both static names refer to the same TextView.
        selectedCountView = countText = (TextView) findViewById(R.id.tv_count);
        countText.setText(String.valueOf(selectedImages.size()));
        loadFolders();

        RecyclerView folderView = (RecyclerView) findViewById(R.id.rv_folders);
        folderView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MediaAdapter folderAdapter = new MediaAdapter(this, photoFolders);
        folderView.setAdapter(folderAdapter);
        // imageAdapter starts as the folder strip's adapter. showFolder replaces it, so with no
        // folders, removeSelected refreshes the strip instead of the grid.
        imageAdapter = folderAdapter;

        photosView = (RecyclerView) findViewById(R.id.rv_photos);
        photosView.setLayoutManager(new GridLayoutManager(this, 3));

        RecyclerView selectedView = (RecyclerView) findViewById(R.id.rv_selected);
        selectedView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new MediaAdapter2(this, selectedImages, 2);
        selectedView.setAdapter(selectedAdapter);

        findViewById(R.id.tv_next).setOnClickListener(new ImageSelectionClickListener(this, 0));
        findViewById(R.id.tv_back).setOnClickListener(new ImageSelectionClickListener(this, 1));
        findViewById(R.id.tv_clear).setOnClickListener(new ImageSelectionClickListener(this, 2));

        confirmDialog = new Dialog(this);
        confirmDialog.setContentView(R.layout.dailog_delete);
        ((TextView) confirmDialog.findViewById(R.id.delete_text)).setText(R.string.leave_selection_alert);
        confirmDialog.findViewById(R.id.tv_yes).setOnClickListener(new ImageSelectionClickListener(this, 3));
        confirmDialog.findViewById(R.id.tv_no).setOnClickListener(new ImageSelectionClickListener(this, 4));

        // With no images on the device, the grid never gets an adapter.
        if (!photoFolders.isEmpty()) {
            showFolder(0);
        }
    }

    /** Groups the device's images by folder, newest first. */
    private void loadFolders() {
        // Insertion order is kept, and rows arrive newest first, so folders are ordered by their
        // newest photo. For example, if the newest image is in Camera and the next is in
        // Downloads, Camera comes first.
        LinkedHashMap<String, PhotoFolder> byName = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "bucket_display_name"}, null, null, "date_added DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A null bucket name is a legal map key, so all images without one fall into a
                // single group.
                String name = cursor.getString(1);
                PhotoFolder folder = byName.get(name);
                if (folder == null) {
                    folder = new PhotoFolder(name);
                    byName.put(name, folder);
                    photoFolders.add(folder);
                    MediaItem item = new MediaItem(name);
                    // Shares the folder's list by reference, so paths added below also show up in
                    // this item.
                    item.imagePaths = folder.photoPaths;
                    folders.add(item);
                }
                // Column 0 is "_data", the image's file path.
                folder.photoPaths.add(cursor.getString(0));
            }
            // Closed only after all rows are read; a null cursor leaves both lists empty.
            cursor.close();
        }
    }

    public void showFolder(int position) {
        // A new adapter each time, created for the chosen folder's position.
        imageAdapter = new FolderAdapter(this, folders, position);
        photosView.setAdapter(imageAdapter);
    }

    public void removeSelected(int position) {
        // remove(int) removes by index and returns the element; an out-of-range position throws.
        MediaItem item = (MediaItem) selectedImages.remove(position);
        AppState.selectedImagePaths.remove(item.path);
        countText.setText(String.valueOf(selectedImages.size()));
        selectedAdapter.refresh();
        imageAdapter.refresh();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen; leaving goes through the dialog's yes/no listeners
        // (kinds 3 and 4).
        confirmDialog.show();
    }
}
