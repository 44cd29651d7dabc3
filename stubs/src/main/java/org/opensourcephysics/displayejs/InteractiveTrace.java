// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A trace of points, joined when connected; with norepeat a point equal to the last is skipped.
 */
public class InteractiveTrace implements Element {
  private final List<double[]> points = new ArrayList<>();
  private boolean connected = true, noRepeat;
  private Color color = Color.BLACK;
  private float stroke = 1;

  public void setConnected(boolean connected) { this.connected = connected; }
  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }
  public void setColor(Color color) { this.color = color; }
  public void setStroke(float stroke) { this.stroke = stroke; }

  public synchronized void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] { x, y });
  }

  public synchronized void clear() { points.clear(); }

  public synchronized void extend(double[] range) {
    for (double[] point : points) Element.include(range, point[0], point[1]);
  }

  public synchronized void draw(Graphics2D g, PlottingPanel2D panel) {
    int n = points.size();
    int[] xs = new int[n], ys = new int[n];
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    for (int i = 0; i < n; i++) {
      xs[i] = panel.toPixelX(points.get(i)[0]);
      ys[i] = panel.toPixelY(points.get(i)[1]);
      if (!connected) g.fillRect(xs[i] - 1, ys[i] - 1, 3, 3);
    }
    if (connected) g.drawPolyline(xs, ys, n);
  }
}
