// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

/**
 * An applet that holds a model; its host (an applet viewer) calls init, start and stop.
 */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Puts the content of the named view window into this applet. */
  public void captureWindow(Model model, String name) {
    Component window = model._getView().getComponent(name);
    getContentPane().add(window, BorderLayout.CENTER);
    validate();
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }
}
