// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;

/**
 * Base of a view: its elements by name, a table of variables that the elements show and change,
 * and actions, strings such as {@code target.method("arg")}, run by reflection.
 */
public abstract class EjsControl {
  private final Simulation simulation;
  final String replaceName;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  /**
   * @param replaceName the frame of this name is built as a panel that a host places
   */
  public EjsControl(Object simulation, String replaceName, Frame replaceOwner) {
    this.simulation = (Simulation) simulation;
    this.replaceName = replaceName;
  }

  public abstract void read(String variable);
  public abstract void propagateValues();
  public abstract void blockVariable(String variable);

  /** Windows are placed on this screen where it exists. */
  public static void setDefaultScreen(int screen) { ControlElement.defaultScreen = screen; }

  /** The stand-in loads nothing from a user codebase. */
  public void setUserCodebase(URL codebase) {
  }

  /** Nothing to prepare before the elements are added. */
  public void initialize() {
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.init(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element != null && element.getObject() instanceof Component c ? c : null;
  }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  public void setValue(String variable, double value) { show(variable, value); }
  public void setValue(String variable, boolean value) { show(variable, value); }

  private void show(String variable, Object value) {
    values.put(variable, value);
    for (ControlElement element : elements.values()) element.variableSet(variable, value);
  }

  public double getDouble(String variable) {
    return values.get(variable) instanceof Double d ? d : 0;
  }

  /** An element changed a variable: the table takes the value and the variable's listeners run. */
  void variableChanged(String variable, double value) {
    values.put(variable, value);
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  /** After the user's entry or click: the element's action, then its second action. */
  void userAction(String action, String secondAction) {
    if (!updateSimulation) return;
    if (action != null) invoke(action);
    if (secondAction != null) invoke(secondAction);
  }

  /** Runs {@code method()}, {@code method("arg")} or the same on a target; returns the result. */
  Object invoke(String action) {
    int open = action.indexOf('('), dot = action.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(action.substring(0, dot));
    String method = action.substring(dot + 1, open);
    String argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class)
          .invoke(target, argument.substring(1, argument.length() - 1));
    } catch (ReflectiveOperationException exc) {
      exc.printStackTrace();
      return null;
    }
  }

  public void apply(String variable) { read(variable); }
  public void updateAfterModelAction() { simulation.update(); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
    update();
  }

  /** Gives the main window a right-click menu with the simulation's description pages. */
  public void addElementsMenuEntries() {
    Component main = getComponent(simulation.getMainWindow());
    JComponent root = (JComponent) (main instanceof RootPaneContainer r ? r.getContentPane() : main);
    root.setComponentPopupMenu(simulation.getPopupMenu());
    inheritPopupMenu(root);
  }

  private static void inheritPopupMenu(Container container) {
    for (Component child : container.getComponents()) {
      if (child instanceof JComponent c) {
        c.setInheritsPopupMenu(true);
        inheritPopupMenu(c);
      }
    }
  }
}
