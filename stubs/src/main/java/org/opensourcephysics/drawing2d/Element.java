// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/**
 * What a PlottingPanel2D draws, in world coordinates.
 */
public interface Element {
  /** Widens the range {minX, maxX, minY, maxY} to hold this element. */
  void extend(double[] range);

  void draw(Graphics2D g, PlottingPanel2D panel);

  /** Widens the range to hold the point, when it is finite. */
  static void include(double[] range, double x, double y) {
    if (!Double.isFinite(x) || !Double.isFinite(y)) return;
    range[0] = Math.min(range[0], x);
    range[1] = Math.max(range[1], x);
    range[2] = Math.min(range[2], y);
    range[3] = Math.max(range[3], y);
  }
}
