package filter;

/** A filter that samples a second image; textureId is -1 until TaskRunnable kind 13 uploads it. */
public class TextureInputFilter extends GlFilter {
    public int textureId = -1;
}
