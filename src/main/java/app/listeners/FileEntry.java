/*
 * Immutable holder that pairs a file and a long length with MediaItem metadata, all fixed by the
 * constructor.
 */
package app.listeners;

import java.io.File;

import z6.MediaItem;

public final class FileEntry {

    public final File file;
    public final long length;
    public final MediaItem metadata;

    public FileEntry(File file, long length, MediaItem metadata) {
        this.file = file;
        this.length = length;
        this.metadata = metadata;
    }
}
