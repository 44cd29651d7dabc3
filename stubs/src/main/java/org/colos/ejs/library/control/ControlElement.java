// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.LayoutManager;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * An element of a view, set up by string properties. A numeric property whose value is a name
 * binds to that variable; a value {@code %action%} is the result of the action at each update.
 */
public abstract class ControlElement {
  private static final Set<String> NUMERIC = Set.of("x", "y", "sizeX", "sizeY", "variable");
  static int defaultScreen;
  protected EjsControl control;
  protected String name;
  protected Object object;
  private String position, secondAction;
  private final Map<String, String> bindings = new HashMap<>();
  private final Map<String, String> computed = new HashMap<>();

  void init(EjsControl control, String name) {
    this.control = control;
    this.name = name;
    object = create();
  }

  /** The Swing or drawing object of this element. */
  protected abstract Object create();

  /** Takes the value of a property that is neither a binding nor computed. */
  protected abstract void set(String property, String value);

  public Object getObject() { return object; }

  public ControlElement setProperty(String property, String value) {
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      computed.put(property, value.substring(1, value.length() - 1));
    } else if (NUMERIC.contains(property) && !isNumber(value)) bindings.put(property, value);
    else if (property.equals("parent")) control.getElement(value).add(this);
    else if (property.equals("position")) position = value.substring(0, 1).toUpperCase() + value.substring(1);
    else if (property.equals("_ejs_SecondAction_")) secondAction = value;
    else set(property, value);
    return this;
  }

  /** The variable that a property is bound to, or null. */
  protected String variable(String property) { return bindings.get(property); }

  /** This element changed the variable bound to the property. */
  protected void variableChanged(String property, double value) {
    if (bindings.containsKey(property)) control.variableChanged(bindings.get(property), value);
  }

  /** Places a child element in this one. */
  protected void add(ControlElement child) {
    ((Container) object).add((Component) child.getObject(), child.position);
  }

  void variableSet(String variable, Object value) {
    bindings.forEach((property, bound) -> {
      if (bound.equals(variable)) set(property, String.valueOf(value));
    });
  }

  /** At each update of the view: the computed properties take their values again. */
  protected void refresh() {
    computed.forEach((property, action) -> set(property, String.valueOf(invoke(action))));
  }

  /** Runs an action of the view; returns its result. */
  protected Object invoke(String action) { return control.invoke(action); }

  /** At a reset of the view. */
  protected void reset() {
  }

  /** The user entered or clicked: the action, then the second action. */
  protected void userAction(String action) { control.userAction(action, secondAction); }

  /** Whether this is the window that the view builds as a panel for a host. */
  protected boolean isReplaced() { return name.equals(control.replaceName); }

  /** The top left corner of the default screen, where it exists. */
  protected static Point screenOrigin() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (defaultScreen < 0 || defaultScreen >= screens.length) return new Point();
    return screens[defaultScreen].getDefaultConfiguration().getBounds().getLocation();
  }

  protected static boolean isNumber(String value) {
    try {
      Double.parseDouble(value);
      return true;
    } catch (NumberFormatException exc) {
      return false;
    }
  }

  protected static int[] ints(String value) {
    String[] parts = value.split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** A colour by name ({@code RED}, {@code green}) or as {@code r,g,b}. */
  protected static Color color(String value) {
    if (value.contains(",")) {
      int[] rgb = ints(value);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    try {
      return (Color) Color.class.getField(value.toUpperCase()).get(null);
    } catch (ReflectiveOperationException exc) {
      return Color.BLACK;
    }
  }

  /** A named int constant of a class, such as SwingConstants.CENTER. */
  protected static int constant(Class<?> type, String value) {
    try {
      return type.getField(value).getInt(null);
    } catch (ReflectiveOperationException exc) {
      return 0;
    }
  }

  /** An image on the classpath, or null. */
  protected static Icon icon(String path) {
    URL url = path.isEmpty() ? null : ControlElement.class.getResource(path);
    return url == null ? null : new ImageIcon(url);
  }

  /** {@code border}, {@code FLOW:align,hgap,vgap} or {@code GRID:rows,cols,hgap,vgap}. */
  protected static LayoutManager layout(String value) {
    if (value.startsWith("FLOW:")) {
      String[] parts = value.substring(5).split(",", 2);
      int[] gaps = ints(parts[1]);
      return new FlowLayout(constant(FlowLayout.class, parts[0].toUpperCase()), gaps[0], gaps[1]);
    }
    if (value.startsWith("GRID:")) {
      int[] numbers = ints(value.substring(5));
      return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
    }
    return new BorderLayout();
  }
}
