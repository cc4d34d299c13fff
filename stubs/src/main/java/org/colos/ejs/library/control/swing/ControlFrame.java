/* Stand-in for the simulation library's window element: a frame whose content panel holds the
 * children. The window named by the view's replace name opens no window: its content panel is what
 * the view's caller gets. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  protected final JPanel content = new JPanel(new BorderLayout());
  /** Null when replaced. */
  protected Window window;
  private boolean visible = true;
  private boolean waitForReset;
  private boolean exit;

  @Override
  protected Object createObject() { return replaced() ? content : hold(new JFrame()); }

  /** Puts the content in the window. Closing it runs onExit and ends the program where exit is
   * set; else it makes the element invisible and runs onClosing. */
  protected Window hold(Window window) {
    ((RootPaneContainer) window).setContentPane(content);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (exit) {
          run("onExit");
          System.exit(0);
        }
        changed("visible", false, "onClosing");
      }
    });
    return this.window = window;
  }

  @Override
  protected Component getComponent() { return content; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title":
        if (window instanceof Frame) ((Frame) window).setTitle(value.toString());
        else if (window != null) ((Dialog) window).setTitle(value.toString());
        break;
      case "size":
        if (window != null) window.setSize(pair(value));
        else content.setPreferredSize(pair(value));
        break;
      case "location":
        if (window != null) window.setLocation(location(value));
        break;
      case "layout": content.setLayout(layout(value, content)); break;
      case "background": content.setBackground(color(value)); break;
      case "visible": visible = bool(value); break;
      case "waitForReset": waitForReset = bool(value); break;
      case "exit": exit = bool(value); break;
      default:
    }
  }

  /** The window shows while it is visible, has had the first reset if it waits for one, and still
   * holds its content. */
  @Override
  protected void updated() {
    if (window == null) return;
    boolean show = visible && (!waitForReset || resetDone()) && SwingUtilities.getWindowAncestor(content) == window;
    if (window.isVisible() != show) window.setVisible(show);
  }
}
