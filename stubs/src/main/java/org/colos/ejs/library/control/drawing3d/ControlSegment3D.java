/* Stand-in for the simulation library's 3D segment element: its ElementSegment keeps the values it is given. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.ElementSegment;

public class ControlSegment3D extends ControlElement {
  @Override
  protected Object createObject() { return new ElementSegment(); }
}
