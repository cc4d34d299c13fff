/*
 * Applet entry point. At class load it turns off three optional OSP tools. In init it registers
 * resource search paths, builds a Generator in the parent frame when there is one and without a
 * named window otherwise, then starts the eMersion connection. Reset, initialize and stop are
 * passed on to the model.
 */
package users.eckerd.coxaj.intro.Generator_pkg;

public class GeneratorApplet extends org.colos.ejs.library.LauncherApplet {
  static {
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
    org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }

  @Override
  public void init () {
    super.init();

    org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/eckerd/coxaj/intro/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/eckerd/coxaj/intro/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");

     if(getParentFrame()!=null) {
      // With a parent frame the model gets the "mainFrame" name, so that window is placed in the
      // applet's frame.
      _model = new Generator("mainFrame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
     }
    else {
      _model = new Generator(null, null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Must run after _simulation is set in either branch above.
    _simulation.initEmersion();
  }

  @Override
  public void _reset()  { _model._reset(); }
  @Override
  public void _initialize()  { _model._initialize(); }
  @Override
  public void stop() { _model._onExit(); }
}
