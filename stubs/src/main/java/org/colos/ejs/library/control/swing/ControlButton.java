// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control.swing;

import java.awt.Insets;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button that runs its action when clicked; without its image it shows its text.
 */
public class ControlButton extends ControlElement {
  protected String action;

  protected Object create() {
    JButton button = new JButton();
    button.setMargin(new Insets(2, 4, 2, 4));
    button.addActionListener(event -> userAction(action));
    return button;
  }

  protected void set(String property, String value) {
    JButton button = (JButton) object;
    switch (property) {
      case "text" -> button.setText(value);
      case "image" -> button.setIcon(icon(value));
      case "action" -> action = value;
      default -> { }
    }
  }
}
