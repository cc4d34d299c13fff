/* Stand-in for the simulation library's 3D box element: its ElementBox keeps the values it is given. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.ElementBox;

public class ControlBox3D extends ControlElement {
  @Override
  protected Object createObject() { return new ElementBox(); }
}
