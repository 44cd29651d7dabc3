/*
 * Checks the model in its two hosts. As an applet in a frame, the plotting panel must sit inside
 * the applet's content pane, and the play button, reset and stop must start the run, put the time
 * back to 0 and end the run. As the pane that getModelPane returns, its BorderLayout centre must
 * be a PlottingPanel2D.
 */
package users.mmaloney.source.mem2_freefall_air_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Window;
import java.io.File;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * The model in hosts: the applet in a frame, and the pane that getModelPane gives.
 */
@SuppressWarnings("removal")
public class mem2_freefall_airAppletTest {
  @After
  public void closeWindows() {
    for (Window window : Window.getWindows()) window.dispose();
  }

  @Test(timeout = 20000)
  public void theAppletHoldsTheDrawingAndRuns() throws Exception {
    URL codeBase = new File(".").toURI().toURL();
    mem2_freefall_airApplet applet = new mem2_freefall_airApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    // The applet sits in a frame before init, so getParentFrame has an ancestor Frame to return.
    new JFrame().add(applet);
    applet.init();
    mem2_freefall_air model = (mem2_freefall_air) applet._model;
    assertTrue(SwingUtilities.isDescendingFrom(model._view.plottingPanel2, applet.getContentPane()));

    // invokeAndWait runs the click on the event thread and returns after its action, so isPlaying
    // is checked after the run has started.
    SwingUtilities.invokeAndWait(model._view.playPauseButton::doClick);
    assertTrue(model._simulation.isPlaying());
    while (model.t == 0) Thread.sleep(20);
    // This reaches Simulation.reset, which pauses and then resets and initializes the model, so t
    // is exactly 0 when it returns.
    applet._reset();
    assertEquals(0, model.t, 0);
    applet._initialize();
    applet.stop();
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  public void theModelPaneHoldsTheDrawing() {
    JComponent pane = mem2_freefall_air.getModelPane(new String[0], new JFrame());
    assertTrue(((BorderLayout) pane.getLayout()).getLayoutComponent(BorderLayout.CENTER) instanceof PlottingPanel2D);
  }
}
