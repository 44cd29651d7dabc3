// Stand-in for the simulation runtime library org.colos.ejs.library: no external program can be connected here.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/**
 * Holds the external programs of a model; this stand-in connects none.
 */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) {
  }

  /** Sends the initial conditions to the connected programs: there are none. */
  public void resetIC() {
  }
}
