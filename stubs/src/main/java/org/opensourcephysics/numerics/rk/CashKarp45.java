// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * The embedded Cash-Karp Runge-Kutta pair of orders 4 and 5. The difference of the two solutions
 * estimates the error, and the step size is controlled to keep it within the tolerances.
 */
public class CashKarp45 implements ODESolverInterpolator {
  private static final double[][] A = { {}, { 1.0 / 5 }, { 3.0 / 40, 9.0 / 40 }, { 3.0 / 10, -9.0 / 10, 6.0 / 5 },
      { -11.0 / 54, 5.0 / 2, -70.0 / 27, 35.0 / 27 },
      { 1631.0 / 55296, 175.0 / 512, 575.0 / 13824, 44275.0 / 110592, 253.0 / 4096 } };
  private static final double[] B5 = { 37.0 / 378, 0, 250.0 / 621, 125.0 / 594, 0, 512.0 / 1771 };
  private static final double[] B4 = { 2825.0 / 27648, 0, 18575.0 / 48384, 13525.0 / 55296, 277.0 / 14336, 1.0 / 4 };
  private static final int MAXIMUM_TRIES = 50;
  private final ODE ode;
  private double stepSize = 0.1, absoluteTolerance = 1e-6, relativeTolerance = 1e-6;

  public CashKarp45(ODE ode) { this.ode = ode; }

  public ODE getODE() { return ode; }
  public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }
  public double getInternalStepSize() { return stepSize; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    this.absoluteTolerance = absoluteTolerance;
    this.relativeTolerance = relativeTolerance;
  }

  public double internalStep(double maxStep) {
    double[] state = ode.getState();
    int n = state.length;
    double[][] k = new double[6][n];
    double[] stage = new double[n];
    ode.getRate(state, k[0]);
    for (int tries = 0; tries < MAXIMUM_TRIES; tries++) {
      double h = Math.min(stepSize, maxStep);
      for (int s = 1; s < 6; s++) {
        for (int i = 0; i < n; i++) {
          double sum = 0;
          for (int j = 0; j < s; j++) sum += A[s][j] * k[j][i];
          stage[i] = state[i] + h * sum;
        }
        ode.getRate(stage, k[s]);
      }
      double error = 0;
      for (int i = 0; i < n; i++) {
        double fifth = 0, fourth = 0;
        for (int s = 0; s < 6; s++) {
          fifth += B5[s] * k[s][i];
          fourth += B4[s] * k[s][i];
        }
        stage[i] = state[i] + h * fifth;
        error = Math.max(error, Math.abs(h * (fifth - fourth)) / (absoluteTolerance + relativeTolerance * Math.abs(state[i])));
      }
      if (Double.isNaN(error)) return Double.NaN;
      if (error <= 1) {
        System.arraycopy(stage, 0, state, 0, n);
        stepSize = h * (error == 0 ? 5 : Math.min(5, 0.9 * Math.pow(error, -0.2)));
        return h;
      }
      stepSize = h * Math.max(0.1, 0.9 * Math.pow(error, -0.25));
    }
    return Double.NaN;
  }
}
