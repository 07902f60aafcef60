package prefetch;

import androidx.recyclerview.widget.RecyclerView;

/** One item prefetch: the list it is for, whether it must run now, its priority and distance. */
public final class PrefetchTask {
    public RecyclerView recyclerView;
    public boolean urgent;
    public int priority;
    public int distance;
}
