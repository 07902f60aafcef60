package app.solver;

import java.util.ArrayList;

/** A variable of the linear system: id indexes the cache, rows lists the rows that use it. */
public class SolverVariable {
    public int id;
    public final int type;
    public int index = -1;
    public float value;
    public boolean restricted;
    public int usageCount;
    public final ArrayList<LinearRow> rows = new ArrayList<>();

    public SolverVariable(int type) {
        this.type = type;
    }

    public final void addToRow(LinearRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(LinearRow row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
