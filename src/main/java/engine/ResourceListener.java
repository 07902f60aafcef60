package engine;

/** Hears of the resources the jobs it is given to deliver. */
public interface ResourceListener {
}
