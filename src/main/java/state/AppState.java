package state;

import android.net.Uri;

import java.util.ArrayList;

import picker.TransferType;

/**
 * State the app's screens share while one video is being made.
 */
public final class AppState {
    /** Paths of the photos ticked in the folder grids. */
    public static ArrayList selectedImagePaths = new ArrayList();
    /** Paths of the photos under review, index-aligned with the review list. */
    public static ArrayList selectedPaths = new ArrayList();
    /** The picked photos handed on to the review screen. */
    public static ArrayList videoImages = new ArrayList();
    /** The reviewed photos handed on to the video editor. */
    public static ArrayList selectedPhotos = new ArrayList();
    public static String editPath;
    public static Uri pickedUri;
    /** Folder of the songs bundled with the app. */
    public static String musicDirectory;
    public static TransferType transitionType;
    public static int selectedTab;
    public static int playbackProgress;
    public static int progress;

    private AppState() {
    }
}
