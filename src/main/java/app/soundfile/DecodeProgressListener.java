package app.soundfile;

/**
 * Told how far a long job (decoding a song, loading a file) has come.
 */
public interface DecodeProgressListener {
    /**
     * fraction runs from 0 to 1; returning false asks the job to stop.
     */
    boolean onProgress(double fraction);
}
