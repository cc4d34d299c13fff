/* Stand-in for the simulation library's 3D element: the 3D renderer is not rebuilt, so it keeps
 * the values that the view sets on it and draws nothing. */
package org.opensourcephysics.drawing3d;

import java.util.HashMap;
import java.util.Map;

public class Element {
  private final Map<String, Object> values = new HashMap<String, Object>();

  public void set(String property, Object value) { values.put(property, value); }

  public Object get(String property) { return values.get(property); }
}
