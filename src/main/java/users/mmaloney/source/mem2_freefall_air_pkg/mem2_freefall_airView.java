/*
 * Builds and drives the Swing interface for a falling-body simulation: a main frame that draws the
 * falling object and two force arrows, a row of editable inputs, a column of read-only readouts,
 * and two more frames that plot v against t and y against t. The constructor links this view and
 * the model in both directions, builds every element on the Swing event thread, and then registers
 * one listener for each of the thirteen model variables. Values go from model to view in
 * propagateValues and from view to model in read(String). A flag for each variable decides whether
 * its model value is pushed to the view: blockVariable clears it, and read and reset set it again.
 * reset reapplies the literal element properties and reopens all flags before calling the
 * superclass reset.
 */
package users.mmaloney.source.mem2_freefall_air_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Elements are added, looked up and bound to model variables only through name strings. A renamed
 * model field must therefore change in read, propagateValues, blockVariable, the addListener calls
 * and every "variable" or "y" property string in createControl.
 */
class mem2_freefall_airView extends EjsControl implements View {
  private mem2_freefall_airSimulation _simulation;
  /**
   * Holds the simulation's model cast to its concrete type, so a model of any other type fails
   * here with ClassCastException.
   */
  private mem2_freefall_air _model;

  /**
   * Each public element field holds the object that getObject() returns for the element of the
   * same name in createControl. They are assigned nowhere else, so they stay null until
   * createControl has run.
   */
  public Component drawingFrame;
  public JPanel SettingsPanel;
  public JButton playPauseButton;
  public JButton resetButton;
  public JLabel mass_label;
  public JTextField mass;
  public JLabel area_label;
  public JTextField area;
  public JLabel density_label;
  public JTextField density;
  public JLabel Cd_label;
  public JTextField Cd;
  public PlottingPanel2D plottingPanel2;
  public ElementShape shape2D;
  public ElementArrow Fair_vector;
  public ElementArrow Fg_vector;
  public JPanel VariablePanel;
  public JLabel time;
  public JTextField time_value;
  public JLabel speed;
  public JTextField speed_value;
  public JLabel accel;
  public JTextField accel_value;
  public JLabel Fgrav;
  public JTextField Fgrav_value;
  public JLabel Fair;
  public JTextField Fair_value;
  public JLabel Fnet;
  public JTextField Fnet_value;
  public Component plottingFrame;
  public PlottingPanel2D plottingPanel;
  public InteractiveTrace plot;
  public Component plottingFrame2;
  public PlottingPanel2D plottingPanel3;
  public InteractiveTrace plot3;
  /**
   * There is one flag per model variable. propagateValues writes a variable to the view only while
   * its flag is true. blockVariable sets a flag to false; read(String) and reset set flags back to
   * true.
   */
  private boolean __m_canBeChanged__ = true;
  private boolean __c_d_canBeChanged__ = true;
  private boolean __density_canBeChanged__ = true;
  private boolean __A_canBeChanged__ = true;
  private boolean __g_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __v_canBeChanged__ = true;
  private boolean __Fg_canBeChanged__ = true;
  private boolean __Fair_canBeChanged__ = true;
  private boolean __acc_canBeChanged__ = true;
  private boolean __F_net_canBeChanged__ = true;

  /**
   * The order matters: model back-reference and targets first, then model reset and initialize
   * with simulation updates off, then building the elements, then a second update, and only after
   * that turning simulation updates on and adding listeners.
   */
  public mem2_freefall_airView(mem2_freefall_airSimulation simulation, String _replaceName_, Frame _parent_) {
    super(simulation, _replaceName_, _parent_);
    _simulation = simulation;
    _model = (mem2_freefall_air) simulation.getModel();
    // The model's _view field is set before _resetModel and initialize run, so the back-reference
    // already exists while they execute.
    _model._view = this;
    // These names, "_simulation" and "_model", are the prefixes used by the action and property
    // expressions in createControl, such as "_model._onExit()" and
    // "%_model._method_for_Fg_vector_sizeY()%".
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    _model._resetModel();
    initialize();
    // Simulation updates stay off while the elements are built and through the second update()
    // call. They are switched back on only after that.
    setUpdateSimulation(false);
    // If the jnlp.codebase system property is missing or is not a valid URL, the exception is
    // swallowed and construction continues without a user codebase.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
    }
    update();
    // Elements must be built on the event dispatch thread. A caller already on that thread builds
    // them directly. Any other caller blocks in invokeAndWait until createControl has finished, so
    // addElementsMenuEntries and update only run afterwards.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          createControl();
        }
      });
    } catch (InvocationTargetException ioe) {
      ioe.printStackTrace();
    } catch (InterruptedException ire) {
      ire.printStackTrace();
    }

    // This runs after the elements exist, so the menu entries can cover the elements just added.
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Each of the thirteen variable names is paired with the expression apply("name") for that
    // same name. The list matches, one for one, the names handled in read, propagateValues and
    // blockVariable.
    addListener("m", "apply(\"m\")");
    addListener("c_d", "apply(\"c_d\")");
    addListener("density", "apply(\"density\")");
    addListener("A", "apply(\"A\")");
    addListener("g", "apply(\"g\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("y", "apply(\"y\")");
    addListener("v", "apply(\"v\")");
    addListener("Fg", "apply(\"Fg\")");
    addListener("Fair", "apply(\"Fair\")");
    addListener("acc", "apply(\"acc\")");
    addListener("F_net", "apply(\"F_net\")");
  }

  public void read() {
  }

  /**
   * Copies the view's current value for one named variable into the matching model field and
   * reopens that variable's flag. For example, read("m") sets _model.m to getDouble("m") and makes
   * __m_canBeChanged__ true. The next propagateValues then writes m back to the view. The names
   * are distinct, so at most one branch matches. An unknown name or null matches none, because
   * "m".equals(null) is false, and the call does nothing.
   */
  public void read(String _variable_) {
    if("m".equals(_variable_)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if("c_d".equals(_variable_)) {
      _model.c_d = getDouble("c_d");
      __c_d_canBeChanged__ = true;
    }
    if("density".equals(_variable_)) {
      _model.density = getDouble("density");
      __density_canBeChanged__ = true;
    }
    if("A".equals(_variable_)) {
      _model.A = getDouble("A");
      __A_canBeChanged__ = true;
    }
    if("g".equals(_variable_)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if("t".equals(_variable_)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_variable_)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("y".equals(_variable_)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if("v".equals(_variable_)) {
      _model.v = getDouble("v");
      __v_canBeChanged__ = true;
    }
    if("Fg".equals(_variable_)) {
      _model.Fg = getDouble("Fg");
      __Fg_canBeChanged__ = true;
    }
    if("Fair".equals(_variable_)) {
      _model.Fair = getDouble("Fair");
      __Fair_canBeChanged__ = true;
    }
    if("acc".equals(_variable_)) {
      _model.acc = getDouble("acc");
      __acc_canBeChanged__ = true;
    }
    if("F_net".equals(_variable_)) {
      _model.F_net = getDouble("F_net");
      __F_net_canBeChanged__ = true;
    }
  }

  @Override
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__m_canBeChanged__) setValue("m", _model.m);
    if(__c_d_canBeChanged__) setValue("c_d", _model.c_d);
    if(__density_canBeChanged__) setValue("density", _model.density);
    if(__A_canBeChanged__) setValue("A", _model.A);
    if(__g_canBeChanged__) setValue("g", _model.g);
    if(__t_canBeChanged__) setValue("t", _model.t);
    if(__dt_canBeChanged__) setValue("dt", _model.dt);
    if(__y_canBeChanged__) setValue("y", _model.y);
    if(__v_canBeChanged__) setValue("v", _model.v);
    if(__Fg_canBeChanged__) setValue("Fg", _model.Fg);
    if(__Fair_canBeChanged__) setValue("Fair", _model.Fair);
    if(__acc_canBeChanged__) setValue("acc", _model.acc);
    if(__F_net_canBeChanged__) setValue("F_net", _model.F_net);
  }

  /**
   * Stops propagateValues from overwriting one named variable's view value until read or reset
   * reopens it. Names other than the thirteen listed, including null, leave every flag unchanged.
   */
  public void blockVariable(String _variable_) {
    if("m".equals(_variable_)) {
      __m_canBeChanged__ = false;
    }
    if("c_d".equals(_variable_)) {
      __c_d_canBeChanged__ = false;
    }
    if("density".equals(_variable_)) {
      __density_canBeChanged__ = false;
    }
    if("A".equals(_variable_)) {
      __A_canBeChanged__ = false;
    }
    if("g".equals(_variable_)) {
      __g_canBeChanged__ = false;
    }
    if("t".equals(_variable_)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_variable_)) {
      __dt_canBeChanged__ = false;
    }
    if("y".equals(_variable_)) {
      __y_canBeChanged__ = false;
    }
    if("v".equals(_variable_)) {
      __v_canBeChanged__ = false;
    }
    if("Fg".equals(_variable_)) {
      __Fg_canBeChanged__ = false;
    }
    if("Fair".equals(_variable_)) {
      __Fair_canBeChanged__ = false;
    }
    if("acc".equals(_variable_)) {
      __acc_canBeChanged__ = false;
    }
    if("F_net".equals(_variable_)) {
      __F_net_canBeChanged__ = false;
    }
  }

  /**
   * Builds every element in parent-before-child order, because children name their parent by
   * string in the "parent" property. Each element gets the same _ejs_SecondAction_ expression.
   * Properties whose values are wrapped in percent signs call model methods, while "variable", "x"
   * and "y" values such as "m" or "t" name model variables.
   */
  private void createControl() {
    {
      // A hidden 100 by 100 frame under the name "_TOP_SECRET_".
      ControlFrame _ctrl0 = (ControlFrame) addElement(new ControlFrame(), "_TOP_SECRET_");
      _ctrl0.setProperty("waitForReset", "true");
      _ctrl0.setProperty("visible", "false");
      _ctrl0.setProperty("background", "green");
      _ctrl0.setProperty("size", "100,100");
    }
    {
      // Main window, 640 by 600 and resizable. On exit it runs the model's _onExit method. It uses
      // a border layout: SettingsPanel goes south, plottingPanel2 in the center and VariablePanel
      // east.
      drawingFrame = (Component) addElement(new ControlFrame(), "drawingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Freefall with Air Resistance").setProperty("layout", "border").setProperty("visible", "true").setProperty("size", "640,600").setProperty("resizable", "true").getObject();
    }
    {
      // Holds the playback buttons and the four input pairs in a single centered flow row with
      // zero gaps.
      SettingsPanel = (JPanel) addElement(new ControlPanel(), "SettingsPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "drawingFrame").setProperty("layout", "FLOW:center,0,0").setProperty("borderType", "LOWERED_ETCHED").getObject();
    }
    {
      // Two-state button bound to _isPaused. One state shows "Drop" with the play image and runs
      // the model's actionOn method; the other shows "Pause" with the pause image and runs the
      // actionOff method.
      playPauseButton = (JButton) addElement(new ControlTwoStateButton(), "playPauseButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "SettingsPanel").setProperty("variable", "_isPaused").setProperty("textOn", "Drop").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()").setProperty("textOff", "Pause").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()").getObject();
    }
    {
      // Runs the model's reset action method. Its display text and image are reapplied in reset().
      resetButton = (JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "SettingsPanel").setProperty("text", "Reset").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action", "_model._method_for_resetButton_action()").getObject();
    }
    {
      mass_label = (JLabel) addElement(new ControlLabel(), "mass_label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "SettingsPanel").setProperty("text", "   m (kg) = ").getObject();
    }
    {
      // Bound to the model variable m with initial text .01 and a two-decimal format. Of the four
      // inputs, it is the only one that sets "editable" to true explicitly.
      mass = (JTextField) addElement(new ControlParsedNumberField(), "mass").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "SettingsPanel").setProperty("variable", "m").setProperty("value", ".01").setProperty("format", "0.00").setProperty("editable", "true").setProperty("columns", "3").getObject();
    }
    {
      area_label = (JLabel) addElement(new ControlLabel(), "area_label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "SettingsPanel").setProperty("text", "  A (m^2) = ").getObject();
    }
    {
      // Bound to A. Its three-decimal format gives area one more decimal place than mass, for
      // example 0.010 rather than 0.01.
      area = (JTextField) addElement(new ControlParsedNumberField(), "area").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "SettingsPanel").setProperty("variable", "A").setProperty("value", ".01").setProperty("format", "0.000").setProperty("columns", "3").getObject();
    }
    {
      density_label = (JLabel) addElement(new ControlLabel(), "density_label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "SettingsPanel").setProperty("text", "  rho_air (kg/m^3) = ").getObject();
    }
    {
      density = (JTextField) addElement(new ControlParsedNumberField(), "density").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "SettingsPanel").setProperty("variable", "density").setProperty("value", "1.2").setProperty("format", "0.000").setProperty("columns", "3").getObject();
    }
    {
      Cd_label = (JLabel) addElement(new ControlLabel(), "Cd_label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "SettingsPanel").setProperty("text", "  C_drag = ").getObject();
    }
    {
      // The element is named Cd but is bound to the model variable c_d. It is the only input
      // without a "format" property.
      Cd = (JTextField) addElement(new ControlParsedNumberField(), "Cd").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "SettingsPanel").setProperty("variable", "c_d").setProperty("value", ".1").setProperty("columns", "3").getObject();
    }
    {
      // Drawing area for the falling object. X is not autoscaled; its limits come from two model
      // methods. Y is autoscaled, so the view follows y as it changes. square=true keeps equal
      // scales on both axes.
      plottingPanel2 = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "drawingFrame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "true").setProperty("minimumX", "%_model._method_for_plottingPanel2_minimumX()%").setProperty("maximumX", "%_model._method_for_plottingPanel2_maximumX()%").setProperty("square", "true").setProperty("title", "Freefall with Air Resistance").setProperty("showAxes", "true").setProperty("axesType", "CARTESIAN1").setProperty("majorTicksX", "false").setProperty("titleY", "Y Displacement (m)").setProperty("aliasing", "true").setProperty("background", "192,255,255").getObject();
    }
    {
      // Has x fixed at 0 and y bound to the model variable y, so the shape moves only vertically.
      shape2D = (ElementShape) addElement(new ControlShape2D(), "shape2D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel2").setProperty("x", "0").setProperty("y", "y").setProperty("lineColor", "0,128,255").setProperty("fillColor", "BLUE").setProperty("lineWidth", "2").getObject();
    }
    {
      // Is anchored at the same point (0, y) as shape2D. sizeX 0 makes it vertical, and its length
      // comes from a model method. The gravity arrow below is built the same way, in green rather
      // than red.
      Fair_vector = (ElementArrow) addElement(new ControlArrow2D(), "Fair_vector").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel2").setProperty("x", "0").setProperty("y", "y").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_Fair_vector_sizeY()%").setProperty("lineColor", "RED").setProperty("fillColor", "RED").setProperty("lineWidth", "4").getObject();
    }
    {
      Fg_vector = (ElementArrow) addElement(new ControlArrow2D(), "Fg_vector").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel2").setProperty("x", "0").setProperty("y", "y").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_Fg_vector_sizeY()%").setProperty("lineColor", "GREEN").setProperty("fillColor", "GREEN").setProperty("lineWidth", "4").getObject();
    }
    {
      // The GRID:12,1 layout gives one column of twelve cells. This exactly fits the six label and
      // value pairs added below: time, speed, acceleration, F-gravity, F-air and F-net.
      VariablePanel = (JPanel) addElement(new ControlPanel(), "VariablePanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "drawingFrame").setProperty("layout", "GRID:12,1,0,0").setProperty("border", "1,1,1,1").setProperty("borderType", "ROUNDED_TITLED").setProperty("borderColor", "0,192,255").setProperty("borderTitle", "variables").setProperty("borderJustification", "CENTER").getObject();
    }
    {
      time = (JLabel) addElement(new ControlLabel(), "time").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "VariablePanel").setProperty("text", "time").setProperty("alignment", "CENTER").getObject();
    }
    {
      // This and the other five value fields set "editable" to false. Each shows one model
      // variable (t, v, acc, Fg, Fair, F_net) with a format pattern that ends in its unit text.
      time_value = (JTextField) addElement(new ControlParsedNumberField(), "time_value").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("variable", "t").setProperty("format", "0.00 s").setProperty("editable", "false").getObject();
    }
    {
      speed = (JLabel) addElement(new ControlLabel(), "speed").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("text", "speed").setProperty("alignment", "CENTER").getObject();
    }
    {
      speed_value = (JTextField) addElement(new ControlParsedNumberField(), "speed_value").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("variable", "v").setProperty("format", "0.00 m/s").setProperty("editable", "false").getObject();
    }
    {
      accel = (JLabel) addElement(new ControlLabel(), "accel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("text", "acceleration").setProperty("alignment", "CENTER").getObject();
    }
    {
      accel_value = (JTextField) addElement(new ControlParsedNumberField(), "accel_value").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("variable", "acc").setProperty("format", "0.00 m/s/s").setProperty("editable", "false").getObject();
    }
    {
      Fgrav = (JLabel) addElement(new ControlLabel(), "Fgrav").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("text", "F-gravity").setProperty("alignment", "CENTER").getObject();
    }
    {
      Fgrav_value = (JTextField) addElement(new ControlParsedNumberField(), "Fgrav_value").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("variable", "Fg").setProperty("format", "0.000 N").setProperty("editable", "false").getObject();
    }
    {
      Fair = (JLabel) addElement(new ControlLabel(), "Fair").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("text", "F-air").setProperty("alignment", "CENTER").getObject();
    }
    {
      Fair_value = (JTextField) addElement(new ControlParsedNumberField(), "Fair_value").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("variable", "Fair").setProperty("format", "0.000 N").setProperty("editable", "false").getObject();
    }
    {
      Fnet = (JLabel) addElement(new ControlLabel(), "Fnet").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("text", "F-net").setProperty("alignment", "CENTER").getObject();
    }
    {
      Fnet_value = (JTextField) addElement(new ControlParsedNumberField(), "Fnet_value").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VariablePanel").setProperty("variable", "F_net").setProperty("format", "0.000 N").setProperty("editable", "false").getObject();
    }
    {
      // Located at x 650, which is 10 pixels to the right of the 640-wide drawingFrame, at the top
      // of the screen. It is 450 by 250.
      plottingFrame = (Component) addElement(new ControlFrame(), "plottingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", "velocity plot").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "650,0").setProperty("size", "450,250").getObject();
    }
    {
      // Both axes autoscale, with a 5 percent margin on each axis.
      plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "plottingFrame").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("xMarginPercentage", "5").setProperty("yMarginPercentage", "5").setProperty("title", "Velocity vs. Time").setProperty("titleX", "time (sec)").setProperty("titleY", "Fall Velocity (m/s)").setProperty("aliasing", "true").setProperty("background", "255,255,192").getObject();
    }
    {
      // Traces t on x against v on y in red, connecting points, with norepeat set.
      plot = (InteractiveTrace) addElement(new ControlTrace(), "plot").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "t").setProperty("y", "v").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "RED").setProperty("stroke", "2").getObject();
    }
    {
      // At y 310, which leaves 60 pixels below the 250-high velocity frame that starts at y 0.
      plottingFrame2 = (Component) addElement(new ControlFrame(), "plottingFrame2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", "position plot").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "650,310").setProperty("size", "450,250").getObject();
    }
    {
      plottingPanel3 = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "plottingFrame2").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("xMarginPercentage", "5").setProperty("yMarginPercentage", "5").setProperty("title", "Fall Distance vs. Time").setProperty("titleX", "time (sec)").setProperty("titleY", "Fall Distance (m)").setProperty("aliasing", "true").setProperty("background", "255,255,192").getObject();
    }
    {
      // Traces t against y, the same variable that positions shape2D, in blue with a wider stroke
      // of 3.
      plot3 = (InteractiveTrace) addElement(new ControlTrace(), "plot3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel3").setProperty("x", "t").setProperty("y", "y").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "BLUE").setProperty("stroke", "3").getObject();
    }
  }

  @Override
  public void reset() {
    getElement("drawingFrame").setProperty("title", "Freefall with Air Resistance").setProperty("visible", "true").setProperty("resizable", "true");
    getElement("SettingsPanel").setProperty("borderType", "LOWERED_ETCHED");
    getElement("playPauseButton").setProperty("textOn", "Drop").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("textOff", "Pause").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("resetButton").setProperty("text", "Reset").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
    getElement("mass_label").setProperty("text", "   m (kg) = ");
    getElement("mass").setProperty("value", ".01").setProperty("format", "0.00").setProperty("editable", "true").setProperty("columns", "3");
    getElement("area_label").setProperty("text", "  A (m^2) = ");
    getElement("area").setProperty("value", ".01").setProperty("format", "0.000").setProperty("columns", "3");
    getElement("density_label").setProperty("text", "  rho_air (kg/m^3) = ");
    getElement("density").setProperty("value", "1.2").setProperty("format", "0.000").setProperty("columns", "3");
    getElement("Cd_label").setProperty("text", "  C_drag = ");
    getElement("Cd").setProperty("value", ".1").setProperty("columns", "3");
    getElement("plottingPanel2").setProperty("autoscaleX", "false").setProperty("autoscaleY", "true").setProperty("square", "true").setProperty("title", "Freefall with Air Resistance").setProperty("showAxes", "true").setProperty("axesType", "CARTESIAN1").setProperty("majorTicksX", "false").setProperty("titleY", "Y Displacement (m)").setProperty("aliasing", "true").setProperty("background", "192,255,255");
    // Only the fixed x of 0 and the styling are restored. y is left alone because it is bound to
    // the model variable y.
    getElement("shape2D").setProperty("x", "0").setProperty("lineColor", "0,128,255").setProperty("fillColor", "BLUE").setProperty("lineWidth", "2");
    getElement("Fair_vector").setProperty("x", "0").setProperty("sizeX", "0").setProperty("lineColor", "RED").setProperty("fillColor", "RED").setProperty("lineWidth", "4");
    getElement("Fg_vector").setProperty("x", "0").setProperty("sizeX", "0").setProperty("lineColor", "GREEN").setProperty("fillColor", "GREEN").setProperty("lineWidth", "4");
    getElement("VariablePanel").setProperty("border", "1,1,1,1").setProperty("borderType", "ROUNDED_TITLED").setProperty("borderColor", "0,192,255").setProperty("borderTitle", "variables").setProperty("borderJustification", "CENTER");
    getElement("time").setProperty("text", "time").setProperty("alignment", "CENTER");
    getElement("time_value").setProperty("format", "0.00 s").setProperty("editable", "false");
    getElement("speed").setProperty("text", "speed").setProperty("alignment", "CENTER");
    getElement("speed_value").setProperty("format", "0.00 m/s").setProperty("editable", "false");
    getElement("accel").setProperty("text", "acceleration").setProperty("alignment", "CENTER");
    getElement("accel_value").setProperty("format", "0.00 m/s/s").setProperty("editable", "false");
    getElement("Fgrav").setProperty("text", "F-gravity").setProperty("alignment", "CENTER");
    getElement("Fgrav_value").setProperty("format", "0.000 N").setProperty("editable", "false");
    getElement("Fair").setProperty("text", "F-air").setProperty("alignment", "CENTER");
    getElement("Fair_value").setProperty("format", "0.000 N").setProperty("editable", "false");
    getElement("Fnet").setProperty("text", "F-net").setProperty("alignment", "CENTER");
    getElement("Fnet_value").setProperty("format", "0.000 N").setProperty("editable", "false");
    getElement("plottingFrame").setProperty("title", "velocity plot").setProperty("visible", "true");
    getElement("plottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("xMarginPercentage", "5").setProperty("yMarginPercentage", "5").setProperty("title", "Velocity vs. Time").setProperty("titleX", "time (sec)").setProperty("titleY", "Fall Velocity (m/s)").setProperty("aliasing", "true").setProperty("background", "255,255,192");
    getElement("plot").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "RED").setProperty("stroke", "2");
    getElement("plottingFrame2").setProperty("title", "position plot").setProperty("visible", "true");
    getElement("plottingPanel3").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("xMarginPercentage", "5").setProperty("yMarginPercentage", "5").setProperty("title", "Fall Distance vs. Time").setProperty("titleX", "time (sec)").setProperty("titleY", "Fall Distance (m)").setProperty("aliasing", "true").setProperty("background", "255,255,192");
    getElement("plot3").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "BLUE").setProperty("stroke", "3");
    // Every flag is reopened, so any variable blocked before the reset is again written by the
    // next propagateValues.
    __m_canBeChanged__ = true;
    __c_d_canBeChanged__ = true;
    __density_canBeChanged__ = true;
    __A_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __Fg_canBeChanged__ = true;
    __Fair_canBeChanged__ = true;
    __acc_canBeChanged__ = true;
    __F_net_canBeChanged__ = true;
    // Called last, after the literal properties and the flags are back in their initial state.
    super.reset();
  }

}
