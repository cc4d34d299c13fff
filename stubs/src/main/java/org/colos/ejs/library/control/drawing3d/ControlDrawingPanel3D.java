/* Stand-in for the simulation library's 3D panel element: the panel keeps the values it is given
 * as client properties. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;

public class ControlDrawingPanel3D extends ControlElement {
  @Override
  protected Object createObject() { return new DrawingPanel3D(); }

  @Override
  protected void apply(String property, Object value) { ((DrawingPanel3D) object).putClientProperty(property, constant(value)); }
}
