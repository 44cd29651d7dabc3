// Stand-in for the runtime library org.opensourcephysics, written from this project's calls.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Runtime settings.
 */
public class OSPRuntime {
  /** Whether to load the optional tools; this stand-in has none of them. */
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true,
      loadFourierTool = true, loadExportTool = true;

  /** This stand-in never runs under a launcher. */
  public static boolean isLauncherMode() { return false; }

  /**
   * Sets the look and feel named like an installed one, or by its class name, and whether frames
   * and dialogs are decorated by it.
   */
  public static boolean setLookAndFeel(boolean decorate, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) name = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(name);
      return true;
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
      return false;
    }
  }
}
