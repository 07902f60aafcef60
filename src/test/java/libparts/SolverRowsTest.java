/*
 * Plain JUnit tests of the linear solver: how a row's coefficient list drops near-zero terms and
 * grows, building and pivoting a row, and substituting rows and values into a row. A last test
 * checks how IterableUtils.toList picks its list type.
 */
package libparts;

import static org.junit.Assert.*;

import app.solver.*;
import app.util.IterableUtils;
import collections.EmptyItemList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SolverRowsTest {
    final LinearSystem system = new LinearSystem();

    @Test
    public void addCancelsAndGrows() {
        LinearRow row = new LinearRow(system.cache);
        SolverVariable a = system.createVariable(3);
        // A coefficient of 0.0005 is treated as zero and never stored. Below, 0.5 plus -0.4995
        // sums to 0.0005, so that entry is removed as well.
        row.coefficients.add(a, 0.0005f, true);
        assertEquals(0, row.coefficients.size());
        row.coefficients.add(a, 0.5f, true);
        row.coefficients.add(a, -0.4995f, false);
        assertEquals(0, row.coefficients.size());
        assertEquals(0, a.usageCount);
        // After the cancelling add, which passed false, usageCount is 0 but the row is still
        // listed in a.rows.
        assertTrue(a.rows.contains(row));

        row = new LinearRow(system.cache);
        SolverVariable[] vars = new SolverVariable[9];
        for (int i = 0; i < 9; i++) {
            vars[i] = system.createVariable(0);
        }
        for (int i = 8; i >= 0; i--) {
            row.coefficients.add(vars[i], i + 1, true);
        }
        ArrayLinkedVariables list = (ArrayLinkedVariables) row.coefficients;
        assertEquals(16, list.capacity);
        // Added in reverse, vars[0] lands in storage slot 8, yet getVariable(i) returns the
        // variables in creation order.
        assertEquals(vars[0].id, list.variableIds[8]);
        for (int i = 0; i < 9; i++) {
            assertSame(vars[i], list.getVariable(i));
        }
    }

    @Test
    public void rows() {
        SolverVariable a = system.createVariable(3), b = system.createVariable(4), c = system.createVariable(0);
        LinearRow row = new LinearRow(system.cache);
        row.createRowLowerThan(a, b, c, -5);
        assertEquals("0 = 5.0 + v1 - v2 - v3", row.toString());
        assertSame(b, row.pickPivot(null));
        assertNull(row.pickPivot(new boolean[] {false, false, true, false}));
        row.updateBasisVariable(b);
        // Solving 0 = 5 + v1 - v2 - v3 for v2 moves v2 to the left and flips the sign of v1 and
        // v3.
        assertEquals("v2 = 5.0 + v1 - v3", row.toString());

        LinearRow other = new LinearRow(system.cache);
        other.constant = 1;
        other.coefficients.setCoefficient(b, 2f);
        other.coefficients.setCoefficient(c, 2f);
        other.updateFromRow(system, row, true);
        // Substituting v2 = 5 + v1 - v3 gives 1 + 2(5 + v1 - v3) + 2 v3 = 11 + 2 v1. Afterwards v2
        // and v3 no longer list this row.
        assertEquals("0 = 11.0 + 2.0 v1", other.toString());
        assertFalse(b.rows.contains(other) || c.rows.contains(other));

        LinearRow halved = new LinearRow(system.cache);
        halved.constant = 4;
        halved.coefficients.setCoefficient(a, -2f);
        halved.coefficients.setCoefficient(c, 3f);
        halved.updateBasisVariable(a);
        assertEquals("v1 = 2.0 + 1.5 v3", halved.toString());
        c.restricted = true;
        c.value = 2;
        halved.substitute(system, c, true);
        // With v3 restricted to 2, v1 = 2 + 1.5 × 2 = 5; the row is then marked stale and the
        // system done.
        assertEquals("v1 = 5.0", halved.toString());
        assertTrue(halved.stale && system.done);
    }

    @Test
    public void toList() {
        // Empty input gives the shared empty list, one element gives a read-only list, and more
        // elements give a mutable copy.
        assertSame(EmptyItemList.INSTANCE, IterableUtils.toList(() -> Arrays.asList().iterator()));
        List one = IterableUtils.toList(() -> Arrays.asList("x").iterator());
        assertThrows(UnsupportedOperationException.class, () -> one.add("y"));
        List many = IterableUtils.toList(() -> Arrays.asList("a", "b").iterator());
        many.add("c");
        assertEquals(Arrays.asList("a", "b", "c"), many);
    }
}
