package app.solver;

import app.cache.VariableCache;

import java.util.Arrays;

/** Makes the variables of the rows and registers each in the cache under its id (ids start at 1). */
public class LinearSystem {
    public final VariableCache cache = new VariableCache();
    public boolean done;
    public int variableCount;

    public SolverVariable createVariable(int type) {
        SolverVariable variable = new SolverVariable(type);
        variable.id = ++variableCount;
        if (variable.id >= cache.variables.length) {
            cache.variables = Arrays.copyOf(cache.variables, cache.variables.length * 2);
        }
        cache.variables[variable.id] = variable;
        return variable;
    }
}
