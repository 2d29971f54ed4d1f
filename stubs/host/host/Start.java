/*
 * The start command's entry (README): runs the app under Robolectric (host.Host), which starts the stand-in back end
 * on this machine, plays the steps given on the command line, then stops the server.
 */
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class Start {
  public static void main(String[] args) throws Exception {
    System.setProperty("host.steps", String.join(";", args));
    Result r = JUnitCore.runClasses(Host.class);
    r.getFailures().forEach(f -> System.out.println("HOST failure: " + f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
