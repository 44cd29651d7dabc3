// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * An ElementShape: position, size, colours and line width.
 */
public class ControlShape2D extends ControlElement {
  protected Object create() { return new ElementShape(); }

  protected void set(String property, String value) {
    ElementShape shape = (ElementShape) object;
    switch (property) {
      case "x" -> shape.setX(Double.parseDouble(value));
      case "y" -> shape.setY(Double.parseDouble(value));
      case "sizeX" -> shape.setSizeX(Double.parseDouble(value));
      case "sizeY" -> shape.setSizeY(Double.parseDouble(value));
      case "lineColor" -> shape.setLineColor(color(value));
      case "fillColor" -> shape.setFillColor(color(value));
      case "lineWidth" -> shape.setLineWidth(Float.parseFloat(value));
      default -> { }
    }
  }
}
