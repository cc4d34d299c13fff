/* Stand-in for the simulation library's check box: ticked while its variable is true. */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  @Override
  protected Object createObject() {
    JCheckBox box = new JCheckBox();
    box.addActionListener(event -> changed("variable", box.isSelected(), "action"));
    return box;
  }

  @Override
  protected void apply(String property, Object value) {
    JCheckBox box = (JCheckBox) object;
    if (property.equals("variable")) box.setSelected(bool(value));
    else if (property.equals("text")) box.setText(value.toString());
  }
}
