/*
 * Drives a Generator simulation through its Swing view. Each test builds a model, which opens its
 * windows, then clicks buttons or types into the angle field on the event thread and checks model
 * fields and view properties. Helpers run actions with invokeAndWait, type a function, search
 * component trees and capture printed output. The model field is the state the tests share: exit()
 * shuts down whatever model a test leaves there.
 */
package users.eckerd.coxaj.intro.Generator_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import host.AppletHost;

public class GeneratorTest {
  /**
   * Set by each test that builds a model. It stays null where a test builds none or clears it, so
   * exit() then skips shutdown.
   */
  private Generator model;

  @After
  public void exit() throws Exception {
    // _onExit runs on the event thread so that pausing and disposing windows happen there, like
    // the rest of the Swing work.
    if (model != null) onEventThread(model::_onExit);
  }

  /**
   * invokeAndWait blocks until the action has run, so asserts after it see its effects. It must
   * not be called from the event thread itself, and an exception in the action comes back wrapped
   * in InvocationTargetException.
   */
  private static void onEventThread(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /**
   * setText followed by postActionEvent fires the field's action listeners, as pressing Enter
   * would.
   */
  private void type(String function) throws Exception {
    onEventThread(() -> {
      model._view.angleFunction.setText(function);
      model._view.angleFunction.postActionEvent();
    });
  }

  /**
   * A depth-first search in component order. A match that is itself a container is still searched,
   * so its nested matches follow it in the list.
   */
  private static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) found.add(type.cast(component));
      if (component instanceof Container) found.addAll(find((Container) component, type));
    }
    return found;
  }

  /**
   * Buffers whatever action prints and returns it. original must be the stream being replaced,
   * because the finally block restores it even if action throws.
   */
  private static String printed(PrintStream original, Runnable action, boolean standardError) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    if (standardError) System.setErr(new PrintStream(bytes, true));
    else System.setOut(new PrintStream(bytes, true));
    try {
      action.run();
    } finally {
      if (standardError) System.setErr(original);
      else System.setOut(original);
    }
    return bytes.toString();
  }

  @Test
  public void startShowsTheMainWindowAndTheDataDialog() {
    // Construction alone shows both windows and sets their texts; no step is needed.
    model = new Generator();
    JFrame frame = (JFrame) model._view.mainFrame;
    assertTrue(frame.isVisible());
    assertEquals("Generator", frame.getTitle());
    assertEquals(new Dimension(491, 420), frame.getSize());
    assertEquals(new Point(5, 2), frame.getLocation());
    assertTrue(SwingUtilities.isDescendingFrom(model._view.stepButton, frame));
    assertEquals("10*t", model._view.angleFunction.getText());
    assertEquals("$\\phi$(t) = ", model._view.angleLabel.getText());
    assertTrue(model._view.showGraphCheck.isSelected());
    assertTrue(model._view.dataFrame.isVisible());
    assertEquals("Data Plot", model._view.dataFrame.getTitle());
    assertTrue(SwingUtilities.isDescendingFrom(model._view.PlottingPanel, model._view.dataFrame));
    // The element named _TOP_SECRET_ holds a Window that must stay hidden at start.
    assertFalse(((Window) model._view.getElement("_TOP_SECRET_").getObject()).isVisible());
  }

  @Test
  public void stepRunsOneFrameAndTheViewTakesTheValues() throws Exception {
    model = new Generator();
    onEventThread(model._view.stepButton::doClick);
    // One frame moves t from 0 to 0.01, so with the default function 10*t the angle is 0.1.
    assertEquals(0.01, model.t, 1e-12);
    assertEquals(0.1, model.angle, 1e-12);
    assertEquals(Math.cos(0.1), model.flux, 1e-12);
    // The expected current is a central difference of cos(10*t) around t = 0.01 with half-width
    // 0.002, giving (cos(0.12) - cos(0.08)) / 0.004, about -10*sin(0.1) ≈ -0.998.
    assertEquals((Math.cos(0.12) - Math.cos(0.08)) / 0.004, model.current, 1e-9);
    // After the frame the view holds values derived from the model: x = 3*sin(angle), a
    // transformation string such as "y:0.1", and sizeY = meterDisplay/100.
    assertEquals(3 * Math.sin(model.angle), (Double) model._view.segmentTop.get("x"), 1e-12);
    assertEquals("y:" + model.angle, model._view.segmentLeftTop.get("transformation"));
    assertEquals(model.meterDisplay / 100, (Double) model._view.arrow3D.get("sizeY"), 1e-12);
    assertEquals(10.0, model._view.generatorPanel3D.getClientProperty("maximumX"));
  }

  @Test
  public void playRunsFramesUntilPaused() throws Exception {
    model = new Generator();
    JButton button = model._view.playPauseButton;
    // The icon is kept to check that pause restores the very same play icon.
    Icon play = button.getIcon();
    onEventThread(button::doClick);
    assertTrue(model._simulation.isPlaying());
    assertNotSame(play, button.getIcon());
    // The pause lets the simulation's timer run several frames.
    Thread.sleep(500);
    onEventThread(button::doClick);
    assertTrue(model._simulation.isPaused());
    assertSame(play, button.getIcon());
    double time = model.t;
    assertTrue(time > 0);
    // t must be a whole number of 0.01 steps, so pausing never leaves a partial frame.
    assertEquals(Math.round(time / 0.01), time / 0.01, 1e-6);
    // After pausing, time must not advance.
    Thread.sleep(200);
    assertEquals(time, model.t, 0);
  }

  @Test
  public void resetPutsEverythingBack() throws Exception {
    model = new Generator();
    // The function is changed before stepping, so reset has to restore both the time and the
    // default "10*t".
    type("t^2");
    onEventThread(() -> {
      model._view.stepButton.doClick();
      model._view.resetButton.doClick();
    });
    assertEquals(0, model.t, 0);
    assertEquals("10*t", model._view.angleFunction.getText());
    double[][] positions = (double[][]) model._view.BFieldarrowSet3D.get("position");
    // 64 arrows form a 4×4×4 grid spaced 4 apart: x and z take -6, -2, 2, 6 and y takes -2, 2, 6,
    // 10.
    assertEquals(64, positions.length);
    assertArrayEquals(new double[] {-6, -2, -6}, positions[0], 1e-12);
    assertArrayEquals(new double[] {6, 10, 6}, positions[63], 1e-12);
    // After reset each trail keeps only its starting point.
    assertEquals(1, model._view.fluxTrail.points.size());
    onEventThread(model._view.stepButton::doClick);
    // Stepping after reset uses 10*t again, giving 0.1.
    assertEquals(0.1, model.angle, 1e-12);
  }

  @Test
  public void aDisabledPageStopsTime() throws Exception {
    model = new Generator();
    // With this page disabled, a step leaves t at 0.
    model._setPageEnabled("Evol Page", false);
    onEventThread(model._view.stepButton::doClick);
    assertEquals(0, model.t, 0);
    // An unknown page name is reported on standard output instead of throwing.
    String out = printed(System.out, () -> model._setPageEnabled("No Page", false), false);
    assertTrue(out.contains("Page not found: No Page"));
  }

  @Test
  public void aTypedFunctionDrivesTheLoop() throws Exception {
    model = new Generator();
    onEventThread(model._view.stepButton::doClick);
    // Entering a function after a step restarts the run: t returns to 0 and the trail keeps one
    // point.
    type("5*sin(t)");
    assertEquals(0, model.t, 0);
    assertEquals(1, model._view.fluxTrail.points.size());
    onEventThread(model._view.stepButton::doClick);
    // The next step evaluates the new function at t = 0.01, giving angle 5*sin(0.01).
    assertEquals(5 * Math.sin(0.01), model.angle, 1e-12);
    assertEquals(Math.cos(5 * Math.sin(0.01)), model.flux, 1e-12);
  }

  @Test
  public void anInvalidFunctionKeepsTheOldOne() throws Exception {
    model = new Generator();
    // "10*" is rejected, and the field turns red.
    type("10*");
    assertEquals(Color.RED, model._view.angleFunction.getBackground());
    // "sin(t" is also rejected; the step below still follows 10*t, giving t 0.01 and angle 0.1.
    type("sin(t");
    onEventThread(model._view.stepButton::doClick);
    assertEquals(0.01, model.t, 1e-12);
    assertEquals(0.1, model.angle, 1e-12);
    type("t^2");
    // A valid entry takes the red background away.
    assertNotSame(Color.RED, model._view.angleFunction.getBackground());
  }

  @Test
  public void trailsFillWhileSteppingAndClearDataEmptiesThem() throws Exception {
    model = new Generator();
    onEventThread(() -> {
      model._view.stepButton.doClick();
      model._view.stepButton.doClick();
    });
    // Three points: the starting one plus one per step.
    assertEquals(3, model._view.fluxTrail.points.size());
    // The trails store scaled values: flux is plotted as 40*flux and current as 10*current.
    assertArrayEquals(new double[] {model.t, 40 * model.flux}, model._view.fluxTrail.points.get(2), 1e-12);
    assertArrayEquals(new double[] {model.t, 10 * model.current}, model._view.currentTrail.points.get(2), 1e-12);
    onEventThread(model._view.PlottingPanel::repaint);
    onEventThread(model._view.clearDataButton::doClick);
    // Clearing data moves t0 and the plot's minimum x to the current time and leaves one point per
    // trail.
    assertEquals(model.t, model.t0, 0);
    assertEquals(model.t, model._view.PlottingPanel.minimumX, 0);
    assertEquals(1, model._view.currentTrail.points.size());
  }

  @Test
  public void showGraphHidesAndShowsTheDataDialog() throws Exception {
    model = new Generator();
    // Each click toggles both showGraph and the dialog's visibility.
    onEventThread(model._view.showGraphCheck::doClick);
    assertFalse(model.showGraph);
    assertFalse(model._view.dataFrame.isVisible());
    onEventThread(model._view.showGraphCheck::doClick);
    assertTrue(model.showGraph);
    assertTrue(model._view.dataFrame.isVisible());
    // Closing the dialog from its window must also clear showGraph and uncheck the box.
    onEventThread(() -> model._view.dataFrame.dispatchEvent(new WindowEvent(model._view.dataFrame, WindowEvent.WINDOW_CLOSING)));
    assertFalse(model.showGraph);
    assertFalse(model._view.showGraphCheck.isSelected());
    assertFalse(model._view.dataFrame.isVisible());
  }

  @Test
  public void theDataToolShowsThePoints() throws Exception {
    model = new Generator();
    onEventThread(model._view.stepButton::doClick);
    onEventThread(model._view.dataToolButton::doClick);
    JTable table = null;
    for (Frame frame : Frame.getFrames()) {
      // The table is taken from a visible frame titled "Data Tool"; if none is open, table stays
      // null and the asserts below throw.
      if (frame.isVisible() && frame.getTitle().equals("Data Tool")) table = find(frame, JTable.class).get(0);
    }
    assertEquals("time", table.getColumnName(0));
    assertEquals("current", table.getColumnName(1));
    assertEquals("flux", table.getColumnName(2));
    // Two rows: the starting point plus one step. Column 2 holds the same 40*flux values as the
    // plot.
    assertEquals(2, table.getRowCount());
    assertEquals(model.t, table.getValueAt(1, 0));
    assertEquals(40 * model.flux, table.getValueAt(1, 2));
  }

  @Test
  public void theAppletRunsWithAndWithoutAParentFrame() throws Exception {
    // "es" runs with a parent JFrame; "xx" runs without one and must fall back to the default
    // locale item.
    for (String locale : new String[] {"es", "xx"}) {
      GeneratorApplet applet = new GeneratorApplet();
      // AppletHost splits each parameter at its first '=' into a name and a value.
      applet.setStub(new AppletHost("locale=" + locale, "MoodleURL=http://localhost/"));
      JFrame frame = locale.equals("es") ? new JFrame() : null;
      if (frame != null) frame.add(applet);
      applet.init();
      model = (Generator) applet._model;
      assertEquals(frame == null ? LocaleItem.getLocaleItem("_default_") : LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
      assertTrue(SwingUtilities.isDescendingFrom(model._view.stepButton, applet));
      // Inside the applet, the main window must not also appear as a separate visible window.
      assertFalse(model._view.mainFrame instanceof Window && ((Window) model._view.mainFrame).isVisible());
      onEventThread(model._view.stepButton::doClick);
      assertEquals(0.01, model.t, 1e-12);
      // Stopping the applet must dispose the data dialog.
      onEventThread(applet::stop);
      assertFalse(model._view.dataFrame.isDisplayable());
      if (frame != null) frame.dispose();
    }
    // Cleared because stop already shut down the last model, so exit() skips _onExit.
    model = null;
  }

  @Test
  public void theModelPaneAdvancesTheModel() throws Exception {
    JFrame frame = new JFrame();
    // Dialogs of the pane are owned by frame, which is how the plot is found below.
    JComponent pane = Generator.getModelPane(new String[0], frame);
    PlottingPanel2D plot = find((Container) frame.getOwnedWindows()[0], PlottingPanel2D.class).get(0);
    // The second button found in component order is clicked; one frame then puts a point at t =
    // 0.01 into the first trail.
    onEventThread(find(pane, JButton.class).get(1)::doClick);
    assertEquals(0.01, plot.trails.get(0).points.get(1)[0], 1e-12);
    frame.dispose();
  }

  @Test
  public void aLookAndFeelOptionSetsTheLook() throws Exception {
    // "nimbus" chooses the look by name, and "-_doNotDecorateWindows" turns off frame decoration.
    Generator._common_initialization(new String[] {"-_lookAndFeel", "nimbus", "-_doNotDecorateWindows"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    // An unknown look name is reported on standard error and the current look is kept.
    String error = printed(System.err, () -> Generator._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLook"}), true);
    assertTrue(error.contains("NoSuchLook"));
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // Metal is restored so that later tests do not run under Nimbus.
    UIManager.setLookAndFeel(new MetalLookAndFeel());
  }

  @Test
  public void htmlPagesMatchTheLocaleElseTheDefault() {
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    // These registrations stay for later tests. An exact locale match wins, otherwise the
    // "_default_" entry is used; "B" has neither for Spanish, and "C" is not registered at all.
    Generator._addHtmlPageInfo("A", "_default_", "a.html", "A");
    Generator._addHtmlPageInfo("A", "es", "a_es.html", "A");
    Generator._addHtmlPageInfo("B", "xx", "b.html", "B");
    assertEquals(spanish, Generator._getHtmlPageClassInfo("A", spanish).getLocaleItem());
    assertTrue(Generator._getHtmlPageClassInfo("A", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(Generator._getHtmlPageClassInfo("B", spanish));
    assertNull(Generator._getHtmlPageClassInfo("C", spanish));
  }
}
