// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field that shows a variable in a DecimalFormat pattern. While the user types, the variable is
 * blocked; an entry (Enter) that is a number sets the variable, else the field turns pink.
 */
public class ControlParsedNumberField extends ControlElement {
  private DecimalFormat format;
  private double value;

  protected Object create() {
    JTextField field = new JTextField();
    field.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent event) {
        if (event.getKeyChar() != '\n' && variable("variable") != null) control.blockVariable(variable("variable"));
      }
    });
    field.addActionListener(event -> enter());
    return field;
  }

  protected void set(String property, String value) {
    JTextField field = (JTextField) object;
    switch (property) {
      case "variable" -> show(Double.parseDouble(value));
      case "value" -> {
        show(Double.parseDouble(value));
        variableChanged("variable", this.value);
      }
      case "format" -> {
        format = new DecimalFormat(value);
        show(this.value);
      }
      case "editable" -> field.setEditable(Boolean.parseBoolean(value));
      case "columns" -> field.setColumns(Integer.parseInt(value));
      default -> { }
    }
  }

  private void show(double value) {
    this.value = value;
    ((JTextField) object).setText(format == null ? String.valueOf(value) : format.format(value));
  }

  private void enter() {
    JTextField field = (JTextField) object;
    String text = field.getText().trim();
    ParsePosition position = new ParsePosition(0);
    Number number = (format == null ? new DecimalFormat() : format).parse(text, position);
    boolean valid = number != null && position.getIndex() == text.length();
    field.setBackground(valid ? Color.WHITE : Color.PINK);
    if (!valid) return;
    show(number.doubleValue());
    variableChanged("variable", value);
    userAction(null);
  }
}
