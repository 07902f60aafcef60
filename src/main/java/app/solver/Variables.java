/*
 * Coefficient store of a LinearRow: get and set a SolverVariable's coefficient, reach terms by
 * index, merge another row, divide every term by an amount, and negate.
 */
package app.solver;

/** The coefficient terms of a LinearRow. */
public interface Variables {
    float getVariableValue(int index);

    void add(SolverVariable var, float value, boolean removeFromRow);

    float getCoefficient(SolverVariable var);

    void clear();

    void setCoefficient(SolverVariable var, float value);

    int size();

    float addRow(LinearRow row, boolean removeFromRow);

    SolverVariable getVariable(int index);

    float remove(SolverVariable var, boolean removeFromRow);

    boolean hasVariable(SolverVariable var);

    void divideByAmount(float amount);

    void negate();
}
