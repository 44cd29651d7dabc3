// Stand-in for the simulation runtime library org.colos.ejs.library, written from this project's calls.
package org.colos.ejs.library.control.swing;

import java.util.HashMap;
import java.util.Map;

/**
 * A button bound to a boolean variable: true shows textOn and imageOn and a click runs actionOn;
 * false shows the Off ones.
 */
public class ControlTwoStateButton extends ControlButton {
  private final Map<String, String> states = new HashMap<>();
  private boolean on = true;

  protected void set(String property, String value) {
    if (property.equals("variable")) on = Boolean.parseBoolean(value);
    else states.put(property, value);
    String state = on ? "On" : "Off";
    action = states.get("action" + state);
    super.set("text", states.getOrDefault("text" + state, ""));
    super.set("image", states.getOrDefault("image" + state, ""));
  }
}
