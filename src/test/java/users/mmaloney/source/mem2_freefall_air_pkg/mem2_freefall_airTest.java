/*
 * Drives the application as main starts it: each test runs _common_initialization, builds a fresh
 * model and ends with _onExit, which pauses the run and disposes its windows. The tests cover the
 * start values, the look-and-feel options, a drop checked against the closed-form fall with
 * quadratic drag, page and solver switches, typed entries, the dialog after a failing step,
 * closing a plot, and the description page. Swing work goes through invokeAndWait, so each
 * assertion sees the finished result.
 */
package users.mmaloney.source.mem2_freefall_air_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.numerics.rk.CashKarp45;

/**
 * The application's jobs, with the model started as main starts it.
 */
public class mem2_freefall_airTest {
  private mem2_freefall_air model;

  @Before
  public void start() {
    assertTrue(mem2_freefall_air._common_initialization(new String[0]));
    model = new mem2_freefall_air(new String[0]);
  }

  @After
  public void exit() {
    model._onExit();
  }

  @Test
  public void startShowsTheInitialValues() {
    assertEquals(0.01, model.m, 0);
    assertEquals(0.01, model.A, 0);
    assertEquals(1.2, model.density, 0);
    assertEquals(0.1, model.c_d, 0);
    // 0.01 × 9.8 is not exactly 0.098 in binary, hence the tolerance.
    assertEquals(0.098, model.Fg, 1e-12);
    assertEquals("0.01", model._view.mass.getText());
    assertEquals("0.098 N", model._view.Fgrav_value.getText());
  }

  @Test
  public void startOptionsSetTheLookAndFeel() throws Exception {
    System.setProperty("screen", "left");
    try {
      assertTrue(mem2_freefall_air._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" }));
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      System.clearProperty("screen");
      // Metal is restored so later tests in the same JVM do not run under Nimbus.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  @Test(timeout = 20000)
  public void dropPauseAndResetRunTheFall() throws Exception {
    click(model._view.playPauseButton);
    assertEquals("Pause", model._view.playPauseButton.getText());
    while (model.t < 1) Thread.sleep(20);
    click(model._view.playPauseButton);
    assertEquals("Drop", model._view.playPauseButton.getText());
    // Terminal speed sqrt(2mg/(ρ c_d A)) = sqrt(0.196/0.0012) ≈ 12.78 m/s.
    double t = model.t, vT = Math.sqrt(2 * 0.01 * 9.8 / (1.2 * 0.1 * 0.01));
    // From rest with quadratic drag, v = −vT tanh(gt/vT). At t = 1, gt/vT ≈ 0.767, so v ≈ −8.25.
    assertEquals(-vT * Math.tanh(9.8 * t / vT), model.v, 1e-4);
    // Height y = −(vT²/g) ln cosh(gt/vT). At t = 1 this is about −16.67 × 0.269 ≈ −4.49.
    assertEquals(-vT * vT / 9.8 * Math.log(Math.cosh(9.8 * t / vT)), model.y, 1e-4);
    assertEquals(String.format("%.2f s", t), model._view.time_value.getText());
    double[] range = traced();
    // range[1] is the largest time traced and range[2] the lowest speed. A drop run past t = 1
    // reaches about −8.25 m/s, so both bounds must be passed.
    assertTrue(range[1] >= 1 && range[2] < -8);
    Thread.sleep(200);
    // While paused, the timer makes no further steps.
    assertEquals(t, model.t, 0);

    click(model._view.resetButton);
    // A sum of absolute values is 0 only if t, y and v are all 0.
    assertEquals(0, model.t + Math.abs(model.y) + Math.abs(model.v), 0);
    assertEquals("0.01", model._view.mass.getText());
    // A largest traced time of 0 means the reset removed the drop's points.
    assertEquals(0, traced()[1], 0);
  }

  @Test
  public void pagesAndSolversAnswerThePublicCalls() {
    model._setPageEnabled("DiffEqns", false);
    // With the equations page off, a step leaves t unchanged. With it back on, one step advances t
    // by 0.05.
    model._stepModel();
    assertEquals(0, model.t, 0);
    model._setPageEnabled("DiffEqns", true);
    model._stepModel();
    assertEquals(0.05, model.t, 1e-12);
    model._setPageEnabled("FixRel Page", false);
    model._updateModel();
    assertEquals(0, model.Fair, 0);
    model._setPageEnabled("FixRel Page", true);
    model._updateModel();
    assertTrue(model.Fair > 0);

    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    PrintStream out = System.out, err = System.err;
    // Both streams are captured, so the test does not depend on where unknown names are reported.
    System.setOut(new PrintStream(printed, true));
    System.setErr(new PrintStream(printed, true));
    try {
      model._setPageEnabled("Other Page", false);
      model._setSolverClass("Other", CashKarp45.class);
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    assertTrue(printed.toString().contains("Page not found: Other Page"));
    assertTrue(printed.toString().contains("There is no ODE with this name Other"));

    model._setSolverClass("DiffEqns", CashKarp45.class);
    model._stepModel();
    // After the solver is switched, the next step moves its time from 0.05 to 0.1, so the solver
    // continued from the model's state.
    assertEquals(0.1, model._getEventSolver("DiffEqns").getIndependentVariableValue(), 1e-12);
    model._freeMemory();
    model._reset();
    model._stepModel();
    // After _freeMemory and _reset, t restarts at 0, so a single step gives 0.05 again.
    assertEquals(0.05, model.t, 1e-12);
  }

  @Test
  public void anEntryInAFieldSetsTheParameter() throws Exception {
    JTextField mass = model._view.mass;
    enter(mass, "0.02");
    assertEquals(0.02, model.m, 0);
    // 0.02 × 9.8 = 0.196 N.
    assertEquals("0.196 N", model._view.Fgrav_value.getText());
    enter(mass, "heavy");
    // Text that is not a number leaves the mass as it was.
    assertEquals(0.02, model.m, 0);

    model.m = 0.01;
    SwingUtilities.invokeAndWait(() -> {
      // A typed key makes the field hold text that has not been entered. The view update in the
      // same event must not overwrite it with the model's 0.01.
      mass.dispatchEvent(new KeyEvent(mass, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '5'));
      model._view.update();
    });
    assertNotEquals("0.01", mass.getText());
  }

  @Test(timeout = 20000)
  public void aFailingStepAsksWhetherToContinue() throws Exception {
    // With a mass of 0 the first step fails, which raises the Error dialog polled for below.
    enter(model._view.mass, "0");
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    PrintStream err = System.err;
    System.setErr(new PrintStream(printed, true));
    try {
      click(model._view.playPauseButton);
      JDialog dialog = null;
      while (dialog == null) {
        Thread.sleep(20);
        for (Window window : Window.getWindows()) {
          if (window instanceof JDialog d && d.isShowing() && d.getTitle().equals("Error")) dialog = d;
        }
      }
      // Cancel leaves the simulation paused, with t still 0 because the failing step did not
      // advance it.
      click((AbstractButton) find(dialog, c -> c instanceof AbstractButton b && b.getText().equals("Cancel")));
      SwingUtilities.invokeAndWait(() -> { }); // after the step that asked
    } finally {
      System.setErr(err);
    }
    assertTrue(printed.toString().contains("Error when solving the ODE"));
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.t, 0);
  }

  @Test
  public void closingAPlotHidesItAndExitEndsTheRun() throws Exception {
    JFrame plot = (JFrame) model._view.plottingFrame;
    // Closing a plot window hides only that window. The drawing frame stays visible.
    SwingUtilities.invokeAndWait(() -> plot.dispatchEvent(new WindowEvent(plot, WindowEvent.WINDOW_CLOSING)));
    assertFalse(plot.isVisible());
    assertTrue(model._view.drawingFrame.isVisible());

    click(model._view.playPauseButton);
    model._onExit();
    assertFalse(model._simulation.isPlaying());
    // _onExit disposes every window of the simulation, so the drawing frame is no longer
    // displayable.
    assertFalse(model._view.drawingFrame.isDisplayable());
  }

  @Test(timeout = 20000)
  public void theMenuOpensTheDescription() throws Exception {
    JComponent content = (JComponent) ((JFrame) model._view.drawingFrame).getContentPane();
    // The first entry of the main window's popup menu is the description page.
    JMenuItem description = (JMenuItem) content.getComponentPopupMenu().getComponent(0);
    assertEquals("Description", description.getText());
    click(description);
    JEditorPane page = null;
    // The page's text can arrive after its frame shows, so the loop waits until the expected words
    // are present.
    while (page == null || !page.getText().contains("terminal speed")) {
      Thread.sleep(20);
      for (Window window : Window.getWindows()) {
        if (window instanceof JFrame f && f.getTitle().equals("Description")) page = (JEditorPane) find(f, JEditorPane.class::isInstance);
      }
    }
    SwingUtilities.getWindowAncestor(page).dispose();
  }

  /** Types the text into the field and presses Enter. */
  private static void enter(JTextField field, String text) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  /** The first component inside the container that is wanted, or null. */
  private static Component find(Container container, Predicate<Component> wanted) {
    for (Component child : container.getComponents()) {
      // Depth first: a child that matches is returned itself, otherwise its own children are
      // searched.
      Component found = wanted.test(child) ? child : child instanceof Container c ? find(c, wanted) : null;
      if (found != null) return found;
    }
    return null;
  }

  /** The range {minX, maxX, minY, maxY} of the velocity trace. */
  private double[] traced() {
    // Bounds start empty (min +∞, max −∞) for extend to widen to the trace's points.
    double[] range = { Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY };
    model._view.plot.extend(range);
    return range;
  }

  private static void click(AbstractButton button) throws Exception {
    SwingUtilities.invokeAndWait(button::doClick);
  }
}
