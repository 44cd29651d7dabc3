// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * A panel that draws its elements in world coordinates, with axes, tick labels and titles. The x
 * range is fixed or fits the elements, the y range fits them; margins widen a fitted range, and
 * square keeps one unit the same length on both axes.
 */
public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 60, RIGHT = 20, TOP = 30, BOTTOM = 45;
  private final List<Element> elements = new CopyOnWriteArrayList<>();
  private String title = "", titleX = "", titleY = "";
  private boolean autoscaleX = true, square, majorTicksX = true;
  private double minimumX = -1, maximumX = 1, xMargin, yMargin;
  private double[] rangeX = { -1, 1 }, rangeY = { -1, 1 };

  public void addElement(Element element) { elements.add(element); }
  public void setTitle(String title) { this.title = title; }
  public void setTitleX(String title) { titleX = title; }
  public void setTitleY(String title) { titleY = title; }
  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; }
  public void setSquare(boolean square) { this.square = square; }
  public void setMajorTicksX(boolean ticks) { majorTicksX = ticks; }
  public void setXMarginPercentage(double margin) { xMargin = margin; }
  public void setYMarginPercentage(double margin) { yMargin = margin; }

  /** A value that is not finite is ignored. */
  public void setMinimumX(double x) { if (Double.isFinite(x)) minimumX = x; }
  public void setMaximumX(double x) { if (Double.isFinite(x)) maximumX = x; }

  public int toPixelX(double x) {
    return LEFT + (int) Math.round((x - rangeX[0]) / (rangeX[1] - rangeX[0]) * (getWidth() - LEFT - RIGHT));
  }

  public int toPixelY(double y) {
    return getHeight() - BOTTOM - (int) Math.round((y - rangeY[0]) / (rangeY[1] - rangeY[0]) * (getHeight() - TOP - BOTTOM));
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    int width = getWidth() - LEFT - RIGHT, height = getHeight() - TOP - BOTTOM;
    double[] range = { Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY };
    for (Element element : elements) element.extend(range);
    rangeX = autoscaleX ? widen(range[0], range[1], xMargin) : widen(minimumX, maximumX, 0);
    rangeY = widen(range[2], range[3], yMargin);
    if (square) {
      double scale = Math.min(width / (rangeX[1] - rangeX[0]), height / (rangeY[1] - rangeY[0]));
      rangeX = around(rangeX, width / scale);
      rangeY = around(rangeY, height / scale);
    }
    g.setColor(Color.BLACK);
    g.drawRect(LEFT, TOP, width, height);
    FontMetrics metrics = g.getFontMetrics();
    double step = step(rangeY);
    for (long i = (long) Math.ceil(rangeY[0] / step); i * step <= rangeY[1]; i++) {
      int y = toPixelY(i * step);
      String label = label(i * step, step);
      g.drawLine(LEFT - 4, y, LEFT, y);
      g.drawString(label, LEFT - 6 - metrics.stringWidth(label), y + metrics.getAscent() / 2);
    }
    step = step(rangeX);
    for (long i = (long) Math.ceil(rangeX[0] / step); majorTicksX && i * step <= rangeX[1]; i++) {
      int x = toPixelX(i * step);
      String label = label(i * step, step);
      g.drawLine(x, TOP + height, x, TOP + height + 4);
      g.drawString(label, x - metrics.stringWidth(label) / 2, TOP + height + 6 + metrics.getAscent());
    }
    g.drawString(titleX, LEFT + (width - metrics.stringWidth(titleX)) / 2, getHeight() - 6);
    Graphics2D rotated = (Graphics2D) g.create();
    rotated.rotate(-Math.PI / 2);
    rotated.drawString(titleY, -TOP - (height + metrics.stringWidth(titleY)) / 2, metrics.getAscent());
    rotated.dispose();
    g.setFont(g.getFont().deriveFont(Font.BOLD));
    g.drawString(title, LEFT + (width - g.getFontMetrics().stringWidth(title)) / 2, TOP - 8);
    g.clipRect(LEFT, TOP, width, height);
    for (Element element : elements) element.draw(g, this);
    g.dispose();
  }

  /** The range, or one around the value when it is a point, or -1..1 when empty; with a margin in percent. */
  private static double[] widen(double min, double max, double margin) {
    if (min > max) return new double[] { -1, 1 };
    if (min == max) return new double[] { min - 1, max + 1 };
    double extra = (max - min) * margin / 100;
    return new double[] { min - extra, max + extra };
  }

  private static double[] around(double[] range, double size) {
    double centre = (range[0] + range[1]) / 2;
    return new double[] { centre - size / 2, centre + size / 2 };
  }

  /** A step of 1, 2 or 5 times a power of ten that gives about five ticks. */
  private static double step(double[] range) {
    double raw = (range[1] - range[0]) / 5, power = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / power;
    return (f < 1.5 ? 1 : f < 3.5 ? 2 : f < 7.5 ? 5 : 10) * power;
  }

  private static String label(double value, double step) {
    return String.format("%." + Math.max(0, (int) -Math.floor(Math.log10(step))) + "f", value);
  }
}
