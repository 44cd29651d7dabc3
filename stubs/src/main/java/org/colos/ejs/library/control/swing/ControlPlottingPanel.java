// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A PlottingPanel2D that holds the drawing elements placed in it; it repaints at each update.
 */
public class ControlPlottingPanel extends ControlElement {
  protected Object create() { return new PlottingPanel2D(); }

  protected void set(String property, String value) {
    PlottingPanel2D panel = (PlottingPanel2D) object;
    switch (property) {
      case "title" -> panel.setTitle(value);
      case "titleX" -> panel.setTitleX(value);
      case "titleY" -> panel.setTitleY(value);
      case "background" -> panel.setBackground(color(value));
      case "autoscaleX" -> panel.setAutoscaleX(Boolean.parseBoolean(value));
      case "minimumX" -> panel.setMinimumX(Double.parseDouble(value));
      case "maximumX" -> panel.setMaximumX(Double.parseDouble(value));
      case "square" -> panel.setSquare(Boolean.parseBoolean(value));
      case "majorTicksX" -> panel.setMajorTicksX(Boolean.parseBoolean(value));
      case "xMarginPercentage" -> panel.setXMarginPercentage(Double.parseDouble(value));
      case "yMarginPercentage" -> panel.setYMarginPercentage(Double.parseDouble(value));
      default -> { }
    }
  }

  protected void add(ControlElement child) { ((PlottingPanel2D) object).addElement((Element) child.getObject()); }

  protected void refresh() {
    super.refresh();
    ((PlottingPanel2D) object).repaint();
  }
}
