/* Stand-in for the simulation library's button element: a click runs its action. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  @Override
  protected Object createObject() {
    JButton button = new JButton();
    button.addActionListener(event -> changed(null, null, "action"));
    return button;
  }

  @Override
  protected void apply(String property, Object value) {
    // Only the image is applied; the library's button also shows its text.
    if (property.equals("image")) ((JButton) object).setIcon(icon(value));
  }
}
