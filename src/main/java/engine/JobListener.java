package engine;

/** Hears of the load jobs it is given to. */
public interface JobListener {
}
