// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * An InteractiveTrace that adds the point (x, y) at each update and is cleared by a reset.
 */
public class ControlTrace extends ControlElement {
  private double x, y;

  protected Object create() { return new InteractiveTrace(); }

  protected void set(String property, String value) {
    InteractiveTrace trace = (InteractiveTrace) object;
    switch (property) {
      case "x" -> x = Double.parseDouble(value);
      case "y" -> y = Double.parseDouble(value);
      case "norepeat" -> trace.setNoRepeat(Boolean.parseBoolean(value));
      case "connected" -> trace.setConnected(Boolean.parseBoolean(value));
      case "color" -> trace.setColor(color(value));
      case "stroke" -> trace.setStroke(Float.parseFloat(value));
      default -> { }
    }
  }

  protected void refresh() {
    super.refresh();
    ((InteractiveTrace) object).addPoint(x, y);
  }

  protected void reset() { ((InteractiveTrace) object).clear(); }
}
