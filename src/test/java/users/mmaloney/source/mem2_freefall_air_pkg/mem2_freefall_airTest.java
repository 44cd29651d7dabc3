package users.mmaloney.source.mem2_freefall_air_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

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
    assertEquals(0.098, model.Fg, 1e-12);
    assertEquals("0.01", model._view.mass.getText());
    assertEquals("0.098 N", model._view.Fgrav_value.getText());
  }
}
