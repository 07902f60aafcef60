package model;

import java.util.ArrayList;

/**
 * A folder of device images: its name and the paths of its photos.
 */
public class PhotoFolder {
    public String name;
    public ArrayList photoPaths = new ArrayList();

    public PhotoFolder(String name) {
        this.name = name;
    }
}
