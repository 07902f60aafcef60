package app.color;

/**
 * Told of each colour a colour picker picks.
 */
public interface ColorPickListener {
    void onColorPicked(int color, boolean fromUser, boolean propagate);
}
