// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;

/**
 * Base of a model: hands the run controls on to its simulation and ends the run on exit.
 */
public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }

  /**
   * Stops the run and disposes the windows of the simulation.
   */
  public void _onExit() {
    _getSimulation().pause();
    for (String name : _getSimulation().getWindowsList()) {
      Component window = _getView().getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
  }
}
