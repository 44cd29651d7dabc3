// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model: a Swing timer steps it and updates its view, FPS times a second.
 */
public abstract class Simulation {
  private static String pathToLibrary;
  protected TranslatorUtil translatorUtil;
  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, stepping;
  private int fps = 20, stepsPerDisplay = 1;
  private final Timer timer = new Timer(1000 / fps, e -> step());
  private final JPopupMenu popupMenu = new JPopupMenu();

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public static String getEjsString(String key) {
    return ResourceBundle.getBundle("org.colos.ejs.library.ejs_res").getString(key);
  }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public View getView() { return view; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  /** The generated subclass applies its texts to the view here. */
  protected void setViewLocale() {
  }

  /** The arguments hold nothing this stand-in acts on. */
  public void processArguments(String[] args) {
  }

  /** This stand-in connects no external programs. */
  public void initEmersion() {
  }

  public void play() {
    timer.setDelay(1000 / fps);
    timer.start();
  }

  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  // A tick that comes while a step still runs (during a dialog of the model) is dropped.
  private void step() {
    if (stepping) return;
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
      update();
    } finally {
      stepping = false;
    }
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  /** The right-click menu of the main window, one entry a description page. */
  public JPopupMenu getPopupMenu() { return popupMenu; }

  public void addDescriptionPage(String title, String path, int width, int height) {
    popupMenu.add(title).addActionListener(e -> {
      URL url = ResourceLoader.getResource(path);
      try {
        JFrame frame = new JFrame(title);
        frame.add(new JScrollPane(new JEditorPane(url)));
        frame.setSize(width, height);
        frame.setVisible(true);
      } catch (IOException exc) {
        System.err.println("Description page not found: " + path);
      }
    });
  }
}
