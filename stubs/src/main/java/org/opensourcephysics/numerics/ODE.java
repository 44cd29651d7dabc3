// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.numerics;

/**
 * A system of ordinary differential equations: its state, and the rate of change of a state.
 */
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
