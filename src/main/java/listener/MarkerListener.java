package listener;

/**
 * The screen a MarkerView reports its moves and focus to.
 */
public interface MarkerListener {
}
