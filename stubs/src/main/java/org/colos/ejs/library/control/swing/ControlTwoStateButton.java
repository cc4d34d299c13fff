/* Stand-in for the simulation library's two-state button: it shows imageOn while its variable is
 * true and imageOff while false; a click flips the variable and runs actionOn when it was true,
 * actionOff when false. */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private boolean on;
  private Icon imageOn;
  private Icon imageOff;

  @Override
  protected Object createObject() {
    JButton button = new JButton();
    button.addActionListener(event -> changed("variable", !on, on ? "actionOn" : "actionOff"));
    return button;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": on = bool(value); break;
      case "imageOn": imageOn = icon(value); break;
      case "imageOff": imageOff = icon(value); break;
      default: return;
    }
    ((JButton) object).setIcon(on ? imageOn : imageOff);
  }
}
