package model;

/**
 * One tile of the picture editor's filter list: its name and thumbnail.
 */
public class FilterItem {
    public String title;
    public int imageRes;

    public FilterItem(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }
}
