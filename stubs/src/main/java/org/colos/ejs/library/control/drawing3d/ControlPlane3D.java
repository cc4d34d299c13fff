/* Stand-in for the simulation library's 3D plane element: its ElementPlane keeps the values it is given. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.ElementPlane;

public class ControlPlane3D extends ControlElement {
  @Override
  protected Object createObject() { return new ElementPlane(); }
}
