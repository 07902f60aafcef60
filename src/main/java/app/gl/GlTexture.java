package app.gl;

/** A GL texture name; -1 once deleted (MultiTask mode 7). */
public final class GlTexture {
    public int textureId;

    public GlTexture(int textureId) {
        this.textureId = textureId;
    }
}
