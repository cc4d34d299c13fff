/* Stand-in for the simulation library's applet base: an applet that holds a model's window. */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame holding the applet, or null. */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Moves that window's content into the applet and hides the window, if one opened. */
  public void captureWindow(Model model, String name) {
    Object window = model._getView().getElement(name).getObject();
    setContentPane((Container) model._getView().getComponent(name));
    if (window instanceof Window) ((Window) window).setVisible(false);
    validate();
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }
}
