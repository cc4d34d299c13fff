/* Stand-in for the simulation library's View: what the model and simulation ask of a view. */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  /** The component that holds that element's content. */
  Component getComponent(String name);
  void read();
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
  void reset();
  void update();
}
