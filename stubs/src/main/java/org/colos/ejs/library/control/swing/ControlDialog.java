/* Stand-in for the simulation library's dialog element: a window element on a dialog that the
 * view's frame owns. */
package org.colos.ejs.library.control.swing;

import javax.swing.JDialog;

public class ControlDialog extends ControlFrame {
  @Override
  protected Object createObject() { return replaced() ? content : hold(new JDialog(owner())); }
}
