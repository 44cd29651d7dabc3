// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * A label: text and alignment.
 */
public class ControlLabel extends ControlElement {
  protected Object create() { return new JLabel(); }

  protected void set(String property, String value) {
    JLabel label = (JLabel) object;
    switch (property) {
      case "text" -> label.setText(value);
      case "alignment" -> label.setHorizontalAlignment(constant(SwingConstants.class, value));
      default -> { }
    }
  }
}
