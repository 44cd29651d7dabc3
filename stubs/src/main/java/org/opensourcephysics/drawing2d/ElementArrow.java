// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * An arrow from (x, y) to (x + sizeX, y + sizeY).
 */
public class ElementArrow extends ElementShape {
  public void extend(double[] range) {
    Element.include(range, x, y);
    Element.include(range, x + sizeX, y + sizeY);
  }

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    int x0 = panel.toPixelX(x), y0 = panel.toPixelY(y), x1 = panel.toPixelX(x + sizeX), y1 = panel.toPixelY(y + sizeY);
    double length = Math.hypot(x1 - x0, y1 - y0);
    if (length < 1) return;
    double head = Math.min(12, length / 2), ux = (x1 - x0) / length * head, uy = (y1 - y0) / length * head;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.drawLine(x0, y0, (int) (x1 - ux), (int) (y1 - uy));
    g.setColor(fillColor);
    g.fill(new Polygon(new int[] { x1, (int) (x1 - ux - uy / 2), (int) (x1 - ux + uy / 2) },
        new int[] { y1, (int) (y1 - uy + ux / 2), (int) (y1 - uy - ux / 2) }, 3));
  }
}
