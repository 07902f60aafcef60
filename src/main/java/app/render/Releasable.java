package app.render;

/** Something that frees what it holds when released (MultiTask's default mode). */
public interface Releasable {
    void release();
}
