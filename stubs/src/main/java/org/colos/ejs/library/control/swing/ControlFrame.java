// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window of the view; the view's replaced window is a panel instead. With waitForReset the
 * window shows at the first reset. Closing it runs onExit, and with exit ends the program.
 */
public class ControlFrame extends ControlElement {
  private boolean waitForReset, wasReset, visible, exit;
  private String onExit;

  protected Object create() {
    if (isReplaced()) return new JPanel(new BorderLayout());
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    frame.setLocation(screenOrigin());
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        if (onExit != null) invoke(onExit);
        if (exit) System.exit(0);
      }
    });
    return frame;
  }

  protected void set(String property, String value) {
    Component component = (Component) object;
    switch (property) {
      case "title" -> { if (object instanceof JFrame frame) frame.setTitle(value); }
      case "layout" -> ((Container) object).setLayout(layout(value));
      case "size" -> {
        int[] size = ints(value);
        if (object instanceof JComponent panel) panel.setPreferredSize(new Dimension(size[0], size[1]));
        else component.setSize(size[0], size[1]);
      }
      case "location" -> {
        int[] xy = ints(value);
        Point origin = screenOrigin();
        if (!isReplaced()) component.setLocation(origin.x + xy[0], origin.y + xy[1]);
      }
      case "visible" -> {
        visible = Boolean.parseBoolean(value);
        if (wasReset || !waitForReset) component.setVisible(visible);
      }
      case "resizable" -> { if (object instanceof JFrame frame) frame.setResizable(Boolean.parseBoolean(value)); }
      case "background" -> component.setBackground(color(value));
      case "waitForReset" -> waitForReset = Boolean.parseBoolean(value);
      case "onExit" -> onExit = value;
      case "exit" -> exit = Boolean.parseBoolean(value);
      default -> { }
    }
  }

  protected void reset() {
    wasReset = true;
    ((Component) object).setVisible(visible);
  }
}
