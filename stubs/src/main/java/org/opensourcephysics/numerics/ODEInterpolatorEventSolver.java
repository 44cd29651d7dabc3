// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.numerics;

/**
 * Steps an ODE whose last state entry is the independent variable, by a step size made of internal
 * steps of the solver. A failed step returns NaN and leaves a message, or throws when exceptions
 * are enabled. The model of this project has no events, so there is no event machinery.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1, internalStepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }
  public void setTolerances(double absoluteTolerance, double relativeTolerance) { solver.setTolerances(absoluteTolerance, relativeTolerance); }
  public String getErrorMessage() { return errorMessage; }

  /** Interpolation is not used: the solver stops at the end of each step. */
  public void setBestInterpolation(boolean best) {
  }

  /** The first internal step is always the internal step size. */
  public void setEstimateFirstStep(boolean estimate) {
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    reinitialize();
  }

  /** Takes the state again and starts from the internal step size. */
  public void reinitialize() {
    errorMessage = null;
    solver.setInternalStepSize(internalStepSize);
  }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** Advances the independent variable by the step size; returns the step done, or NaN. */
  public double step() {
    double start = getIndependentVariableValue(), end = start + stepSize;
    for (int i = 0;; i++) {
      double remaining = end - getIndependentVariableValue();
      if (remaining <= 1e-9 * Math.abs(stepSize)) return getIndependentVariableValue() - start;
      if (i == maximumInternalSteps) return fail("the maximum of " + i + " internal steps was reached");
      if (Double.isNaN(solver.internalStep(Math.min(internalStepSize, remaining)))) return fail();
    }
  }

  /** Advances by one internal step; returns the step done, or NaN. */
  public double maxStep() {
    double done = solver.internalStep(internalStepSize);
    return Double.isNaN(done) ? fail() : done;
  }

  private double fail() { return fail("the step gives NaN or cannot meet the tolerances"); }

  private double fail(String why) {
    errorMessage = "Error when solving the ODE at " + getIndependentVariableValue() + ": " + why;
    if (enableExceptions) throw new IllegalStateException(errorMessage);
    return Double.NaN;
  }
}
