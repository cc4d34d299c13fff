/* Stand-in for the simulation library's panel element. */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  @Override
  protected Object createObject() { return new JPanel(); }

  @Override
  protected void apply(String property, Object value) {
    JPanel panel = (JPanel) object;
    switch (property) {
      case "layout": panel.setLayout(layout(value, panel)); break;
      case "size": panel.setPreferredSize(pair(value)); break;
      // Every borderType value gives a lowered etched border, unlike the library.
      case "borderType": panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)); break;
      default:
    }
  }
}
