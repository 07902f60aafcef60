package z6;

/**
 * Stand-in for the media library's item metadata, which FileEntry carries along.
 */
public class MediaItem {
}
