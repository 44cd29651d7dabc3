// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.numerics;

/**
 * A solver that advances the state of its ODE in place, one internal step at a time.
 */
public interface ODESolverInterpolator {
  ODE getODE();
  void setTolerances(double absoluteTolerance, double relativeTolerance);
  void setInternalStepSize(double stepSize);
  double getInternalStepSize();

  /** Advances by one internal step of at most maxStep; returns the step done, or NaN on failure. */
  double internalStep(double maxStep);
}
