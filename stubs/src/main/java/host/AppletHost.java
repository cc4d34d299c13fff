/* Example host, standing in for the browser that ran applets:
 *   java host.AppletHost APPLET_CLASS [name=value ...]
 * makes the applet, gives it the parameters and the working folder as its code base, puts it in a
 * frame and calls init() and start(). */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

public class AppletHost implements AppletStub {
  private final Map<String, String> parameters = new HashMap<String, String>();

  /** Each parameter is "name=value". */
  public AppletHost(String... parameters) {
    for (String parameter : parameters) {
      int equals = parameter.indexOf('=');
      this.parameters.put(parameter.substring(0, equals), parameter.substring(equals + 1));
    }
  }

  public static void main(String[] args) throws ReflectiveOperationException {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    applet.setStub(new AppletHost(Arrays.copyOfRange(args, 1, args.length)));
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(applet);
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
  }

  @Override
  public boolean isActive() { return true; }

  /**
   * A browser gives the page's address here; this host gives the code base, the working folder.
   */
  @Override
  public URL getDocumentBase() { return getCodeBase(); }

  @Override
  public URL getCodeBase() {
    try {
      return new File(".").getAbsoluteFile().toURI().toURL();
    } catch (MalformedURLException impossible) {
      throw new IllegalStateException(impossible);
    }
  }

  @Override
  public String getParameter(String name) { return parameters.get(name); }

  /** There is no browser to show documents or other applets. */
  @Override
  public AppletContext getAppletContext() { return null; }

  @Override
  public void appletResize(int width, int height) { }
}
