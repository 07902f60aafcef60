package player;

/** Hears the slideshow player: loading, prepared (loaded photos, total), errors, state and position. */
public interface PlayerListener {
    void onPreparing(float progress);

    void onPrepared(int loaded, int total);

    void onError();

    void onStateChanged(int state);

    void onPositionChanged(int position);
}
