// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * An ellipse of size (sizeX, sizeY) centred at (x, y).
 */
public class ElementShape implements Element {
  protected double x, y, sizeX = 0.1, sizeY = 0.1;
  protected Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  protected float lineWidth = 1;

  public void setX(double x) { this.x = x; }
  public void setY(double y) { this.y = y; }
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }
  public void setSizeY(double sizeY) { this.sizeY = sizeY; }
  public void setLineColor(Color color) { lineColor = color; }
  public void setFillColor(Color color) { fillColor = color; }
  public void setLineWidth(float width) { lineWidth = width; }

  public void extend(double[] range) {
    Element.include(range, x - sizeX / 2, y - sizeY / 2);
    Element.include(range, x + sizeX / 2, y + sizeY / 2);
  }

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    int left = panel.toPixelX(x - sizeX / 2), top = panel.toPixelY(y + sizeY / 2);
    Ellipse2D ellipse = new Ellipse2D.Double(left, top, panel.toPixelX(x + sizeX / 2) - left, panel.toPixelY(y - sizeY / 2) - top);
    g.setColor(fillColor);
    g.fill(ellipse);
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(ellipse);
  }
}
