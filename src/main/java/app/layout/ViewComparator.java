/*
 * Comparator whose mode is fixed at construction. Kind 1 orders PrefetchTask objects, and every
 * other kind orders Views through compareViews. Through compare(), top-edge ordering therefore
 * applies only to kinds other than 0 and 1.
 */
package app.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import prefetch.PrefetchTask;

import java.util.Comparator;

import views.ViewDepth;

public final class ViewComparator implements Comparator {
    public final int kind;

    /** Kind 0 orders views by descending depth, other kinds by their top edge. */
    public final int compareViews(View view, View other) {
        if (this.kind != 0) {
            // Ascending: a view at top 10 precedes one at top 40, since 10 - 40 = -30.
            return view.getTop() - other.getTop();
        }
        float depth = ViewDepth.depthOf(view);
        float otherDepth = ViewDepth.depthOf(other);
        if (depth > otherDepth) {
            return -1;
        }
        return depth < otherDepth ? 1 : 0;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.kind != 1) {
            return compareViews((View) first, (View) second);
        }
        PrefetchTask task = (PrefetchTask) first;
        PrefetchTask other = (PrefetchTask) second;
        RecyclerView recyclerView = task.recyclerView;
        // Tasks without a RecyclerView sort after those with one; among the rest, urgent tasks
        // come first, then higher priority, then smaller distance. For example, priorities 5 and 3
        // give 3 - 5 = -2, placing the priority-5 task first.
        if ((recyclerView == null) != (other.recyclerView == null)) {
            if (recyclerView == null) {
                return 1;
            }
            return -1;
        } else if (task.urgent == other.urgent) {
            int byPriority = other.priority - task.priority;
            if (byPriority != 0) {
                return byPriority;
            }
            int byDistance = task.distance - other.distance;
            if (byDistance != 0) {
                return byDistance;
            }
            return 0;
        } else if (!task.urgent) {
            return 1;
        } else {
            return -1;
        }
    }

    public ViewComparator(int kind) {
        this.kind = kind;
    }
}
