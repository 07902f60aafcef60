package app.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import prefetch.PrefetchTask;

import java.util.Comparator;

import views.ViewDepth;

public final class ViewComparator implements Comparator {
    public final int kind;

    /** Kind 0 orders views by descending depth, other kinds by their top edge. */
    public final int compareViews(View view, View view2) {
        if (this.kind != 0) {
            // Reached only for kinds other than 0 and 1, since compare() sends kind 1 elsewhere.
            return view.getTop() - view2.getTop();
        }
        float m = ViewDepth.depthOf(view);
        float m2 = ViewDepth.depthOf(view2);
        if (m > m2) {
            return -1;
        }
        return m < m2 ? 1 : 0;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Kind 1 compares PrefetchTask objects; every other kind compares Views.
        if (this.kind != 1) {
            return compareViews((View) obj, (View) obj2);
        }
        PrefetchTask rVar = (PrefetchTask) obj;
        PrefetchTask rVar2 = (PrefetchTask) obj2;
        RecyclerView recyclerView = rVar.recyclerView;
        int i = -1;
        // Order: tasks with a recyclerView first, then urgent ones, then higher priority, then
        // smaller distance.
        if ((recyclerView == null) != (rVar2.recyclerView == null)) {
            if (recyclerView == null) {
                return 1;
            }
            return -1;
        } else if (rVar.urgent == rVar2.urgent) {
            // Subtracting in reverse gives descending priority. For example, priorities 5 and 2
            // give -3, so 5 sorts first.
            int i2 = rVar2.priority - rVar.priority;
            if (i2 != 0) {
                return i2;
            }
            int i3 = rVar.distance - rVar2.distance;
            if (i3 != 0) {
                return i3;
            }
            return 0;
        } else if (!rVar.urgent) {
            return 1;
        } else {
            return i;
        }
    }

    public ViewComparator(int i) {
        this.kind = i;
    }
}
