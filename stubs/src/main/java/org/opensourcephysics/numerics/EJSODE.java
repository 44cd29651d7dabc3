// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.numerics;

/**
 * An ODE of a model, stepped through its own event solver.
 */
public interface EJSODE extends ODE {
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  void setEnabled(boolean enabled);
  double getIndependentVariableValue();
  double getInternalStepSize();
  void initializeSolver();
  void resetSolver();
  double step();
  double solverStep();
}
