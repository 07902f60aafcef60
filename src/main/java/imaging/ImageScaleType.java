package imaging;

/**
 * How the picture editor's view scales its picture: CENTER_CROP fills the view and cuts the overflow.
 */
public enum ImageScaleType {
    CENTER_CROP
}
