/* Stand-in for the simulation library's 3D group element: its Group keeps the values it is given. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Group;

public class ControlGroup3D extends ControlElement {
  @Override
  protected Object createObject() { return new Group(); }
}
