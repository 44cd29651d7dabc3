// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

/**
 * An ElementArrow, with the properties of a shape.
 */
public class ControlArrow2D extends ControlShape2D {
  protected Object create() { return new ElementArrow(); }
}
