// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A panel with a layout and a border: LOWERED_ETCHED, or ROUNDED_TITLED in borderColor with
 * borderTitle; the border property gives the insets inside it.
 */
public class ControlPanel extends ControlElement {
  private String borderType, title = "";
  private Color borderColor = Color.BLACK;
  private int justification = TitledBorder.LEADING;
  private Insets insets = new Insets(0, 0, 0, 0);

  protected Object create() { return new JPanel(); }

  protected void set(String property, String value) {
    JPanel panel = (JPanel) object;
    switch (property) {
      case "layout" -> panel.setLayout(layout(value));
      case "borderType" -> borderType = value;
      case "border" -> {
        int[] sides = ints(value);
        insets = new Insets(sides[0], sides[1], sides[2], sides[3]);
      }
      case "borderColor" -> borderColor = color(value);
      case "borderTitle" -> title = value;
      case "borderJustification" -> justification = constant(TitledBorder.class, value);
      default -> { }
    }
    if (!property.startsWith("border") || borderType == null) return;
    Border border = borderType.equals("LOWERED_ETCHED") ? BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)
        : BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor, 1, true), title, justification, TitledBorder.TOP);
    panel.setBorder(BorderFactory.createCompoundBorder(border, new EmptyBorder(insets)));
  }
}
