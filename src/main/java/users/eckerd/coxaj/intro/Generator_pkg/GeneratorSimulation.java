/*
 * Connects a Generator model to its view and sets up the run. The constructor records the
 * environment, creates the GeneratorView and assigns it to the model, sets frame rate and steps
 * per display, resets, and then chooses a locale. setViewLocale fills in window titles, sizes,
 * button images and label texts before the superclass applies the locale. initEmersion adds a
 * Moodle connection when the applet supplies a MoodleURL parameter.
 */
package users.eckerd.coxaj.intro.Generator_pkg;

class GeneratorSimulation extends org.colos.ejs.library.Simulation {

  public GeneratorSimulation(Generator _model, String simName, java.awt.Frame _frame, java.net.URL _codebase, boolean autoplay) {
    videoUtil = new org.colos.ejs.library.utils.VideoUtil();
    // Only the exact string "true" counts. A missing property or an exception gives false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception _exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    // The view is stored in the model here, before captureWindow and reset, because both can reach
    // it through the model.
    setView( _model._view = new GeneratorView(this, simName, _frame) );
    if (_model._isApplet()) { _model._getApplet().captureWindow(_model,"mainFrame"); }
    setFPS(20);
    // Takes the model's preferred value, which is 5.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay() );
    // Initialize model and view
    if (autoplay) { setAutoplay(false); reset(); }
    else { reset(); setAutoplay(false); }

    // An applet "locale" parameter takes precedence. Otherwise the current locale item is applied
    // again.
    if ((_model._getApplet()!=null)&&(_model._getApplet().getParameter("locale")!=null)) setLocaleItem( org.colos.ejs.library.utils.LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
            else setLocaleItem(getLocaleItem() ,false); 
  }

  @Override
  public java.util.List<String> getWindowsList() {
    // "mainFrame" comes first and is also returned by getMainWindow.
    java.util.List<String> windows = new java.util.ArrayList<String>();
    windows.add("mainFrame");
    windows.add("dataFrame");
    return windows;
  }

  @Override
  public String getMainWindow() { return "mainFrame"; }
  
  @Override
  protected void setViewLocale() {
    // Only some elements get properties. The rest are just looked up. Labels use TeX-style
    // notation such as $\phi$ and $\mu$ in their text.
    getView().getElement("mainFrame").setProperty("title","Generator").setProperty("size","491,420");
    getView().getElement("generatorPanel3D");
    getView().getElement("BFieldarrowSet3D"); 
    getView().getElement("groupLoop");
    getView().getElement("segmentTop");
    getView().getElement("segmentBottom"); 
    getView().getElement("segmentRightTop");
    getView().getElement("segmentRightBottom");
    getView().getElement("segmentLeftBottom"); 
    getView().getElement("segmentLeftTop");
    getView().getElement("groupAmmeter");
    getView().getElement("box3D");
    getView().getElement("plane3D");
    getView().getElement("arrow3D");
    getView().getElement("analyticCurve3D");
    getView().getElement("groupConnector");
    getView().getElement("topWire");
    getView().getElement("bottomWire");
    getView().getElement("controlPanel");
    getView().getElement("buttonsPanel").setProperty("size","120,23");
    getView().getElement("playPauseButton").
      setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").
      setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
    getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    getView().getElement("functionPanel");
    getView().getElement("angleLabel").setProperty("text","$\\phi$(t) = ").setProperty("tooltip","angle of loop as a function of time");
    getView().getElement("angleFunction");
    getView().getElement("showGraphCheck").setProperty("text","show graph");
    getView().getElement("dataFrame").setProperty("title","Data Plot").setProperty("size","500,276");
    getView().getElement("PlottingPanel").setProperty("title","Flux and Current vs Time").setProperty("titleX","time(s)").setProperty("titleY","current($\\mu$A) & flux (A.U.)");
    getView().getElement("fluxTrail").setProperty("xLabel","time").setProperty("yLabel","flux");
    getView().getElement("currentTrail").setProperty("yLabel","current");
    getView().getElement("currentLabel").setProperty("text","  -Current");
    getView().getElement("fluxLabel").setProperty("text","  -flux");
    getView().getElement("dataControlPanel");
    getView().getElement("clearDataButton").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("tooltip","Clears the data.");
    getView().getElement("dataToolButton").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("tooltip","Opens the data tool.");
    // The superclass runs after the element properties above have been set.
    super.setViewLocale();
  }

  @Override
  public org.colos.ejs.library.LauncherApplet initEmersion() {
    org.colos.ejs.library.LauncherApplet applet = super.initEmersion();
    if (applet!= null) {
      String moodle = applet.getParameter("MoodleURL");
      // Prints the value even when the parameter is absent, in which case it shows null and no
      // connection is made.
      System.out.println("MoodleURL = "+moodle);
      if (moodle!=null) {
        eMersion = new org.colos.ejs.library.MoodleConnection(applet,this);
      }
    }
    return applet;
  }
}
