/* Stand-in for the simulation library's function element: Enter with a valid text makes it the
 * function and runs the action; an invalid text runs nothing. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlFunction extends ControlElement {
  @Override
  protected Object createObject() {
    FunctionTextField field = new FunctionTextField();
    field.addActionListener(event -> {
      if (field.setFunction(field.getText())) changed(null, null, "action");
    });
    return field;
  }

  /** The function's text and its variable are names, never bound. */
  @Override
  protected boolean bindable(String property) { return false; }

  @Override
  protected void apply(String property, Object value) {
    FunctionTextField field = (FunctionTextField) object;
    switch (property) {
      case "variable": field.setText(value.toString()); break;
      case "independent": field.independent = value.toString(); break;
      case "javaSyntax": field.javaSyntax = bool(value); break;
      case "columns": field.setColumns((int) number(value)); return;
      default: return;
    }
    field.setFunction(field.getText());
  }
}
