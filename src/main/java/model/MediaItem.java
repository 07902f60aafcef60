package model;

import java.util.ArrayList;

/**
 * One picked photo (path), or one folder of the picking screen with its photos (imagePaths).
 */
public class MediaItem {
    public String path;
    public ArrayList imagePaths = new ArrayList();

    public MediaItem(String path) {
        this.path = path;
    }
}
