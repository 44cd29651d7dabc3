// Does an applet viewer's part for the simulation's applet: a code base, a frame of the applet's
// size holding it, init() and start(), and stop() when the frame closes.
// Run: java -cp target/mem2-freefall-air.jar examples/AppletHost.java
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

import users.mmaloney.source.mem2_freefall_air_pkg.mem2_freefall_air;
import users.mmaloney.source.mem2_freefall_air_pkg.mem2_freefall_airApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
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
    JFrame frame = new JFrame("Applet");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) { applet.stop(); }
    });
    applet.setPreferredSize(mem2_freefall_air._getEjsAppletDimension());
    frame.add(applet);
    frame.pack();
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
