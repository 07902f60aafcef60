/*
 * Holds one equation of a linear system as basisVariable = constant + sum of coefficient ×
 * variable, with the coefficients kept in an ArrayLinkedVariables that has this row as its owner.
 * Helper methods build rows for lower-than and greater-than relations and pick a pivot among the
 * negative coefficients. Others move a variable into the basis by solving for it, or fold in
 * another row or a restricted variable's value. When a fold leaves no coefficients, the row is
 * marked stale and the LinearSystem's done flag is set.
 */
package app.solver;

import app.cache.VariableCache;

import app.util.StringUtils;

import java.util.ArrayList;

public class LinearRow {
    public SolverVariable basisVariable;
    public float constant;
    public Variables coefficients;
    public final ArrayList variableList;
    /**
     * Set when a substitution leaves the row with no coefficients.
     */
    public boolean stale;

    @Override
    public String toString() {
        String result = StringUtils.append((this.basisVariable == null) ? "0" : ("" + this.basisVariable), " = ");

        int count = 0;
        if (this.constant != 0.0f) {
            result += this.constant;
            count = 1;
        }

        int j = 0;
        for (int mSize = this.coefficients.size(); j < mSize; ++j) {
            final SolverVariable variable = this.coefficients.getVariable(j);
            if (variable != null) {
                float variableValue = this.coefficients.getVariableValue(j);
                if (variableValue != 0.0f) {
                    final String toString = variable.toString();
                    if (count == 0) {
                        if (variableValue < 0.0f) {
                            result += "- ";
                            variableValue *= -1.0f;
                        }
                    } else if (variableValue > 0.0f) {
                        result += " + ";
                    } else {
                        result += " - ";
                        variableValue *= -1.0f;
                    }
                    StringBuilder builder;
                    if (variableValue == 1.0f) {
                        builder = new StringBuilder();
                    } else {
                        builder = new StringBuilder();
                        builder.append(result);
                        builder.append(variableValue);
                        result = " ";
                    }
                    result = ToStringHelper.appendTerm(builder, result, toString);
                    count = 1;
                }
            }
        }
        if (count == 0) {
            result = StringUtils.append(result, "0.0");
        }
        return result;
    }

    public LinearRow(final VariableCache cache) {
        this.basisVariable = null;
        this.constant = 0.0f;
        this.variableList = new ArrayList();
        this.stale = false;
        this.coefficients = new ArrayLinkedVariables(this, cache);
    }

    public final void addError(final LinearSystem linearSystem, final int n) {
        // Adds two variables taken from separate createVariable(n) calls, the first with
        // coefficient 1 and the second with -1.
        this.coefficients.setCoefficient(linearSystem.createVariable(n), 1.0f);
        this.coefficients.setCoefficient(linearSystem.createVariable(n), -1.0f);
    }

    public SolverVariable pickPivot(final boolean[] array) {
        return this.pickPivotCandidate(array, null);
    }

    public boolean isEmpty() {
        return this.basisVariable == null && this.constant == 0.0f && this.coefficients.size() == 0;
    }

    // Picks the variable of type 3 or 4 with the most negative coefficient, skipping excluded ones
    public final SolverVariable pickPivotCandidate(final boolean[] array, final SolverVariable solverVariable) {
        final int size = this.coefficients.size();
        int i = 0;
        SolverVariable variable = null;
        // Starts at 0 so only negative coefficients compete, and the strict comparison keeps the
        // earlier one on a tie. E.g. a:-1 of type 3, b:-3 of type 1 and c:-2 of type 4 picks c.
        // Returns null when nothing qualifies.
        float n = 0.0f;
        while (i < size) {
            final float variableValue = this.coefficients.getVariableValue(i);
            if (variableValue < 0.0f) {
                final SolverVariable variable2 = this.coefficients.getVariable(i);
                // The array is indexed by variable id; true excludes that variable, and
                // solverVariable is skipped as well.
                if ((array == null || !array[variable2.id]) && variable2 != solverVariable) {
                    final int type = variable2.type;
                    if ((type == 3 || type == 4) && variableValue < n) {
                        n = variableValue;
                        variable = variable2;
                    }
                }
            }
            ++i;
        }
        return variable;
    }

    /**
     * Stores the absolute constant and sets the first, second and third variables to -1, +1 and
     * +1, flipping all three signs when the constant is negative. E.g. constant -5 gives constant
     * 5 with +1, -1 and -1. A zero constant leaves the constant field unchanged.
     */
    public final void createRowLowerThan(final SolverVariable solverVariable, final SolverVariable solverVariable2, final SolverVariable solverVariable3, int constant) {
        boolean b = false;
        if (constant != 0) {
            if (constant < 0) {
                constant *= -1;
                b = true;
            }
            this.constant = (float)constant;
        }
        if (!b) {
            this.coefficients.setCoefficient(solverVariable, -1.0f);
            this.coefficients.setCoefficient(solverVariable2, 1.0f);
            this.coefficients.setCoefficient(solverVariable3, 1.0f);
        }
        else {
            this.coefficients.setCoefficient(solverVariable, 1.0f);
            this.coefficients.setCoefficient(solverVariable2, -1.0f);
            this.coefficients.setCoefficient(solverVariable3, -1.0f);
        }
    }

    /**
     * Same as createRowLowerThan except that the third variable's sign is reversed: constant 4
     * gives -1, +1 and -1.
     */
    public final void createRowGreaterThan(final SolverVariable solverVariable, final SolverVariable solverVariable2, final SolverVariable solverVariable3, int constant) {
        boolean b = false;
        if (constant != 0) {
            if (constant < 0) {
                constant *= -1;
                b = true;
            }
            this.constant = (float)constant;
        }
        if (!b) {
            this.coefficients.setCoefficient(solverVariable, -1.0f);
            this.coefficients.setCoefficient(solverVariable2, 1.0f);
            this.coefficients.setCoefficient(solverVariable3, -1.0f);
        }
        else {
            this.coefficients.setCoefficient(solverVariable, 1.0f);
            this.coefficients.setCoefficient(solverVariable2, -1.0f);
            this.coefficients.setCoefficient(solverVariable3, 1.0f);
        }
    }

    /**
     * Solves the row for solverVariable. The old basis goes back in with coefficient -1, the new
     * one is removed, and the constant and coefficients are divided by minus its coefficient. E.g.
     * with no basis, constant 6, y:-2 and z:1, the divisor is 2 and the row becomes y = 3 + 0.5z.
     */
    public final void updateBasisVariable(final SolverVariable solverVariable) {
        if (this.basisVariable != null) {
            this.coefficients.setCoefficient(this.basisVariable, -1.0f);
            this.basisVariable.index = -1;
            this.basisVariable = null;
        }
        float remove = this.coefficients.remove(solverVariable, true) * -1.0f;
        this.basisVariable = solverVariable;
        // A divisor of exactly 1 means the values are already normalized.
        if (remove == 1.0f) {
            return;
        }
        this.constant /= remove;
        this.coefficients.divideByAmount(remove);
    }

    /**
     * Replaces linearRow's basis variable in this row with linearRow's expression and scales
     * linearRow's constant by the same coefficient; e.g. coefficient 2 and a linearRow constant of
     * 3 add 6 here.
     */
    public void updateFromRow(final LinearSystem linearSystem, final LinearRow linearRow, final boolean b) {
        final float addRow = this.coefficients.addRow(linearRow, b);
        this.constant += linearRow.constant * addRow;
        if (b) {
            linearRow.basisVariable.removeFromRow(this);
        }
        if (this.basisVariable != null && this.coefficients.size() == 0) {
            this.stale = true;
            linearSystem.done = true;
        }
    }

    /**
     * Only restricted variables are folded in; null and unrestricted ones leave the row unchanged.
     */
    public final void substitute(final LinearSystem linearSystem, final SolverVariable solverVariable, final boolean b) {
        if (solverVariable == null) {
            return;
        }
        if (!solverVariable.restricted) {
            return;
        }
        final float coefficient = this.coefficients.getCoefficient(solverVariable);
        // Moves the variable's value into the constant: coefficient 2 and value 3 add 6, while an
        // absent variable has coefficient 0 and adds nothing.
        this.constant += coefficient * solverVariable.value;
        this.coefficients.remove(solverVariable, b);
        if (b) {
            solverVariable.removeFromRow(this);
        }
        if (this.coefficients.size() == 0) {
            this.stale = true;
            linearSystem.done = true;
        }
    }
}
