/* Stand-in for the simulation library's Model: the base of a model, driven by its Simulation. */
package org.colos.ejs.library;

import java.awt.Window;
import java.util.Set;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.tools.ToolForData;

public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;
  /** Hands data to the tool that ToolForData.setTool registered. */
  protected final ToolForData _tools = new ToolForData();

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract int _getPreferredStepsPerDisplay();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _automaticResetSolvers();
  public abstract void _resetSolvers();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();
  public abstract String _getClassEjsModel();
  public abstract Set<String> _getClassEjsResources();
  public abstract String _getClassModelDirectory();
  public abstract HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem localeItem);

  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _step() { _getSimulation().step(); }
  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  /** Pauses, frees the model's memory and disposes the simulation's windows. */
  public void _onExit() {
    _pause();
    _freeMemory();
    for (String name : _getSimulation().getWindowsList()) {
      Object window = _getView().getElement(name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
  }
}
