package app.util;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Seven views or parts held together; as the row binding of item_myvideofilelist: j the root,
 * k delete, l file name, m thumbnail, n play mark, o share, p the thumbnail's frame; for
 * TypedHolder.create(), j to m four executors, n a job listener, o a resource listener, p a pool.
 */
public final class SevenParts {
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;

    public SevenParts(LinearLayout root, ImageView delete, ImageView fileImage, ImageView play, ImageView share, RelativeLayout main, TextView fileName) {
        this.j = root;
        this.k = delete;
        this.l = fileName;
        this.m = fileImage;
        this.n = play;
        this.o = share;
        this.p = main;
    }

    public SevenParts(Object j, Object k, Object l, Object m, Object n, Object o, Object p) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
