package model;

/**
 * A font of the font screen; its asset is the lowercased name plus ".ttf".
 */
public class FontItem {
    public final String name;

    public FontItem(String name) {
        this.name = name;
    }
}
