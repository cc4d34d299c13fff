/* Stand-in for the simulation library's label element: it shows its text as the view gives it. */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  @Override
  protected Object createObject() { return new JLabel(); }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("text")) ((JLabel) object).setText(value.toString());
  }
}
