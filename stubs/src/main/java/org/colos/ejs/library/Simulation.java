/* Stand-in for the simulation library's Simulation: it runs the model's frames and keeps its view
 * up to date. */
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public class Simulation {
  protected VideoUtil videoUtil;
  protected MoodleConnection eMersion;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  /** Plays by running a frame at each tick, on the event thread. */
  private final Timer timer = new Timer(100, event -> step());

  /** The stand-in has no library folder: nothing reads the path. */
  public static void setPathToLibrary(String path) { }
  /** Nothing here differs under the authoring tool. */
  public void setUnderEjs(boolean underEjs) { }
  /** Images come from the class path here, not from a code base. */
  public void setCodebase(URL codebase) { }
  /** The stand-in takes no command-line options of its own. */
  public void processArguments(String[] args) { }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int framesPerSecond) {
    timer.setDelay(1000 / framesPerSecond);
    timer.setInitialDelay(1000 / framesPerSecond);
  }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  /** Whether a reset starts playing. */
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  void play() { timer.start(); }
  void pause() { timer.stop(); }

  /** One frame: the model's steps, each followed by its constraints, then the view. */
  void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    initialize();
  }

  void initialize() {
    pause();
    model._initializeModel();
    model._resetSolvers();
    view.reset();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  /** Named as the second action of every view element: shows what the action changed. */
  public void updateAfterModelAction() {
    if (isPlaying()) return;
    model._updateModel();
    view.update();
  }

  /** Keeps the item (null keeps the current one) and gives the view its texts. */
  public void setLocaleItem(LocaleItem item, boolean unused) {
    if (item != null) localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }
  protected void setViewLocale() { view.update(); }
  public List<String> getWindowsList() { return new ArrayList<String>(); }
  public String getMainWindow() { return null; }
  public LauncherApplet initEmersion() { return model._getApplet(); }
}
