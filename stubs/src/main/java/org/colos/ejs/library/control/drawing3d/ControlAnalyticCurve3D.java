/* Stand-in for the simulation library's 3D analytic curve element: its ElementPolygon keeps the values it is given. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.ElementPolygon;

public class ControlAnalyticCurve3D extends ControlElement {
  @Override
  protected Object createObject() { return new ElementPolygon(); }
}
