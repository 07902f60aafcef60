package app.cache;

import app.solver.SolverVariable;

/** The solver's variables, indexed by id. */
public class VariableCache {
    public SolverVariable[] variables = new SolverVariable[32];
}
