// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * What the simulation and the model call on a view.
 */
public interface View {
  Component getComponent(String name);
  ControlElement getElement(String name);
  void update();
  void reset();
  void initialize();
  void read();
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
}
