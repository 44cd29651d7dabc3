// Puts the simulation's drawing window, as getModelPane returns it, into a frame of its own.
// Run: java -cp target/mem2-freefall-air.jar examples/EmbedPane.java
import javax.swing.JFrame;

import users.mmaloney.source.mem2_freefall_air_pkg.mem2_freefall_air;

public class EmbedPane {
  public static void main(String[] args) {
    JFrame frame = new JFrame("Embedded freefall");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(mem2_freefall_air.getModelPane(args, frame));
    frame.pack();
    frame.setVisible(true);
  }
}
