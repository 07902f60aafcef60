/*
 * Plain holder for a song's path, display name, title and duration; the two-argument constructor
 * fills only path and name.
 */
package app.tasks;

public final class SongInfo {
    public String path;
    public String name;
    public long duration;
    public String title;

    public SongInfo() {}

    public SongInfo(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
