/* Stand-in for the simulation library's resource loader: the paths that image look-ups try. */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) { searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  /** The class-path resource of that path, as given or else under a search path; null if none. */
  public static URL getResource(String path) {
    // Only class-path resources are found here; the library's loader returns a Resource and also
    // looks for files.
    List<String> tries = new ArrayList<String>();
    tries.add("");
    tries.addAll(searchPaths);
    for (String folder : tries) {
      URL url = ResourceLoader.class.getResource(("/" + folder + "/" + path).replaceAll("/+", "/"));
      if (url != null) return url;
    }
    return null;
  }
}
