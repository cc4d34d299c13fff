/*
 * Models a wire loop turning in a uniform field along x, for a loop angle given as a function of
 * time entered in the view. Each step adds dt to t. After each step, _constraints1 evaluates that
 * function to get the angle, sets flux to cos(angle), and sets current from a central difference
 * of the flux over ±dt. The 3D and GUI callbacks read angle, meterDisplay, flux and current to
 * place the loop, wires and meter arrow and to feed the plots. The constructor builds a
 * GeneratorSimulation, which creates the view and runs a reset. A static map, shared by every
 * instance, keeps the HTML page entries for each class name.
 */
package users.eckerd.coxaj.intro.Generator_pkg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;

public class Generator extends org.colos.ejs.library.Model {
  public GeneratorSimulation _simulation = null;
  public GeneratorView _view = null;
  public Generator _model = this;

  /**
   * One set of page entries per class name, created the first time _addHtmlPageInfo sees that
   * name.
   */
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
  
  /**
   * Keeps the HTML URL and title of each page or started window. 
   * @param __className the class name of the object
   * @param __languageCode the locale item code
   * @param __url the URL
   * @param __title the title
   */
  public static void _addHtmlPageInfo (String __className, String __languageCode, String __url, String __title) {
		Set<HtmlPageInfo> __set = __htmlPagesMap.get (__className);
		// The set is registered before the locale check, so a class can end up mapped to an empty
		// set.
		if (__set==null) {
    	__set = new HashSet<HtmlPageInfo> ();
    	__htmlPagesMap.put (__className, __set);
    }
    LocaleItem __item = LocaleItem.getLocaleItem (__languageCode);
    	// When getLocaleItem returns null for the language code, the entry is dropped without
    	// notice.
    	if (__item!=null) 
    		__set.add (new HtmlPageInfo (__item,__url,__title));
  }
	
  /** 
   * Gets the HTML page URL and title, given a class name and a locale item.
   * Falls back to the default locale entry when no exact match exists.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo (String __className, LocaleItem __localeItem) {
  	Set<HtmlPageInfo> __set = __htmlPagesMap.get (__className);
  	// A class that was never registered gives null, and so does an empty set, because
  	// __defaultInfo stays null.
  	if (__set==null)
  		return null; // none found
  	HtmlPageInfo __defaultInfo = null;
    // An exact locale match returns at once. Otherwise the last default-locale entry the loop saw
    // is returned, or null if there is none. Example: with entries for a default item and for item
    // A, a request for item B returns the default entry.
    for (HtmlPageInfo __pageInfo: __set) {
      if (__pageInfo.getLocaleItem().isDefaultItem())
      	__defaultInfo = __pageInfo;
    	if (__pageInfo.getLocaleItem().equals(__localeItem)) 
        return __pageInfo;
    }
    return __defaultInfo;
  }
  
  /** 
   * Gets the HTML page URL and title, given a class name and a locale item. 
   */
  @Override
  public HtmlPageInfo _getHtmlPageInfo (String __className, LocaleItem __localeItem) {
  	return _getHtmlPageClassInfo (__className,__localeItem); 
  }


  public static String _getEjsModel() { return "/users/eckerd/coxaj/intro/Generator.xml"; }
  public static String _getModelDirectory() { return "users/eckerd/coxaj/intro/"; }
  /** Returns the dimension of the applet in the simulation */
  public static java.awt.Dimension _getEjsAppletDimension() { return new java.awt.Dimension(491,443); }
  public static Set<String> _getEjsResources() {
    Set<String> __resources = new HashSet<String>();
    __resources.add( "/users/eckerd/coxaj/intro/Generator/ejsPage.css" );
    __resources.add( "/users/eckerd/coxaj/intro/Generator/Generator.html" );
    __resources.add( "/users/eckerd/coxaj/intro/Generator/generatorImage.jpg" );
    return __resources;
  }

  public static boolean _common_initialization(String[] args) {
    String __lookAndFeel = null;
    boolean __decorateWindows = true;
    // Flags are read left to right and the last decoration flag wins. "-_lookAndFeel" takes the
    // next argument only when one exists. Example: {"-_doNotDecorateWindows","-_lookAndFeel","X"}
    // gives decorate=false and look-and-feel "X".
    if (args!=null) for (int __i=0; __i<args.length; __i++) {
      // The next argument, if there is one, is consumed as the look-and-feel name.
      if (args[__i].equals("-_lookAndFeel") && __i+1<args.length) __lookAndFeel = args[++__i];
      else if (args[__i].equals("-_decorateWindows")) __decorateWindows = true;
      else if (args[__i].equals("-_doNotDecorateWindows")) __decorateWindows = false;
    }
    // The decoration flag takes effect only together with a look-and-feel name.
    if (__lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(__decorateWindows,__lookAndFeel);

    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");

    boolean __under_ejs = false;
    try { 
      // The property only needs to be present, not to hold any particular value. An exception
      // while reading it counts as not running under the authoring tool.
      if (System.getProperty("osp_ejs")!=null) { 
        __under_ejs = true;
        org.colos.ejs.library.Simulation.setPathToLibrary("D:/User Backup/backup/EJS_4.3.5/bin/config/"); 
      }
    } catch (Exception exc) { __under_ejs = false; }

    try { 
      // When "screen" is unset, parseInt(null) throws NumberFormatException, which is swallowed,
      // so the default screen stays as it is.
      int __screen = Integer.parseInt(System.getProperty("screen")); 
      org.colos.ejs.library.control.EjsControl.setDefaultScreen(__screen);
    } catch (Exception exc) { }

    // Both branches give the library the same path, so it is always set before returning.
    if (!__under_ejs) org.colos.ejs.library.Simulation.setPathToLibrary("D:/User Backup/backup/EJS_4.3.5/bin/config/"); 
    
    return true;
  }
  
  public static void main(String[] args) {
    if (!Generator._common_initialization(args)) {
      // In launcher mode this returns instead of calling System.exit, so the hosting process keeps
      // running.
      if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
      else System.exit(-1);
    }

    new Generator(args);
  }

  public static javax.swing.JComponent getModelPane (String[] args, javax.swing.JFrame mainFrame) {
    if (!Generator._common_initialization(args)) return null;

    // Builds an autoplaying model inside the supplied frame, then hands back its "mainFrame"
    // component for embedding.
    Generator model = new Generator("mainFrame", mainFrame, null, null, args, true);
    return (javax.swing.JComponent) model._getView().getComponent ("mainFrame");
  }


  public Generator() {
    // The no-argument form turns autoplay off and supplies no arguments.
    this(null,null,null,null,null, false);
  }

  public Generator(String[] args) {
    this(null,null,null,null,args,true);
  }

  public Generator(String simName, java.awt.Frame _frame, java.net.URL _codebase, org.colos.ejs.library.LauncherApplet _applet, String[] args, boolean autoplay) {
    // These are stored before the simulation is created, because GeneratorSimulation's constructor
    // asks the model for its applet.
    __theArguments = args; __theApplet = _applet;
    java.text.NumberFormat __eJSNumberFormat = java.text.NumberFormat.getInstance();
    if (__eJSNumberFormat instanceof java.text.DecimalFormat) {
      ((java.text.DecimalFormat) __eJSNumberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }

    _simulation = new GeneratorSimulation(this,simName,_frame,_codebase,autoplay);
    _view = (GeneratorView) _simulation.getView();
    // Arguments are processed after the simulation's constructor has already run reset.
    _simulation.processArguments(args);
  }

  @Override
  public String _getClassEjsModel() { return _getEjsModel(); }
  @Override
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }
  @Override
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  @Override
  public org.colos.ejs.library.View _getView() { return _view; }
  @Override
  public org.colos.ejs.library.Simulation _getSimulation() { return _simulation; }
  @Override
  public int _getPreferredStepsPerDisplay() { return 5; }
  @Override
  public void _resetModel() {
     _isEnabled_initialization1 = true;
     _isEnabled_evolution1 = true;
     _isEnabled_constraints1 = true;
     t0 = 0.0;
     t = t0;
     dt = 0.002;
     angle = 0.0;
     flux = 0.0;
     meterDisplay = 0.0;
     boxSize = 10.0;
     i = 4;
     // Sized to i³ rows of (x,y,z), so i=4 gives 64 points. It must be allocated before
     // _initialization1 writes into it.
     Location = new double[i*i*i][3];
     Bx = 1.0;
     showGraph = true;
  }
  public void _initializeSolvers() {
  }
  @Override
  public void _initializeModel() {
    // The flag is cleared before each page runs and checked after it, so a page can stop the rest
    // of the sequence.
    __shouldBreak = false;
    if (_isEnabled_initialization1) _initialization1();
    if (__shouldBreak) return;
    _initializeSolvers();
  }
  @Override
  public void _automaticResetSolvers() {
  }
  @Override
  public void _resetSolvers() {
  }
  @Override
  public void _stepModel() {
    __shouldBreak = false;
    if (_isEnabled_evolution1) _evolution1();
    if (__shouldBreak) return;
  }

  @Override
  public void _updateModel() {
    __shouldBreak = false;
    if (_isEnabled_constraints1) _constraints1();
    if (__shouldBreak) return;
  }
  @Override
  public void _freeMemory() {
    // Releases the grid array. A later reset allocates it again.
    Location = null;
    System.gc();
  }

  // Variable declarations
  public double t0 = 0.0;
  public double t = t0;
  public double dt = 0.002;
  public double angle = 0.0;
  public double flux = 0.0;
  public double meterDisplay = 0.0;
  public double current;
  public double boxSize = 10.0;
  public int i = 4;
  public double[][] Location;
  public double Bx = 1.0;
  public boolean showGraph = true;

static {
  org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
  // Runs once when the class loads, before any instance exists.
  __translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil(); // start translator
}

// Enabled Booleans
private boolean _isEnabled_initialization1 = true;
private boolean _isEnabled_evolution1 = true;
private boolean _isEnabled_constraints1 = true;


  public void _setPageEnabled(String pageName, boolean enabled) {
    boolean found = false;
    // Independent ifs rather than else-if. An unknown name only prints a warning and changes
    // nothing.
    if ("Init Page".equals(pageName)) { _isEnabled_initialization1 = enabled; found = true;}
    if ("Evol Page".equals(pageName)) { _isEnabled_evolution1 = enabled; found = true;}
    if ("Compute Current".equals(pageName)) { _isEnabled_constraints1 = enabled; found = true;}
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }

// Methods

  public void _initialization1() {
    // The index n + i*m + i*i*o reaches every row from 0 to i³−1 exactly once. With boxSize=10 and
    // i=4, x and z take the values -6, -2, 2 and 6. y uses m+2, so it takes -2, 2, 6 and 10.
    for (int m = 0; m < i; m++){
      for (int n = 0; n < i; n++ ){
        for (int o = 0; o < i; o++){
          Location[n+i*m+i*i*o][0] = 2*boxSize*(n+1)/(i+1)-boxSize;
          Location[n+i*m+i*i*o][1] = 2*boxSize*(m+2)/(i+1)-boxSize;
          Location[n+i*m+i*i*o][2] = 2*boxSize*(o+1)/(i+1)-boxSize;
        }
      }
    }  
  }

  public void _evolution1() {
    // Only time changes here. Flux and current are recomputed from t in _constraints1.
    t = t + dt;
  }

  public void _constraints1() {
    // The angle is read from the view's function field at the current t, so a changed function
    // takes effect on the next update.
    angle = _view.angleFunction.evaluate(t);
    flux = Math.cos(angle);
    current = getCurrent();
    meterDisplay = current;
    // The clamp to [-100,100] keeps arrow3D's sizeY = meterDisplay/100 in [-1,1] and keeps the
    // square root in sizeZ real, at least √3.
    if (meterDisplay > 100) meterDisplay = 100;
    if (meterDisplay < -100) meterDisplay = -100;
  }

  public double getCurrent() {
    double prev = _view.angleFunction.evaluate(t - dt);
    double next = _view.angleFunction.evaluate(t + dt);
    // This computes (cos φ(t+dt) − cos φ(t−dt)) / (2·dt). Example: with φ(t)=t at t=π/2 the result
    // is about −1.
    return (Math.cos(next) - Math.cos(prev))/dt/2;
  }

// Methods invoked from 3D elements
public double _method_for_generatorPanel3D_minimumX() {
return -boxSize;
  }

public double _method_for_generatorPanel3D_minimumY() {
return -boxSize;
  }

public double _method_for_generatorPanel3D_minimumZ() {
return -boxSize;
  }

public double _method_for_BFieldarrowSet3D_sizeX() {
// The field arrows are drawn 3 units long for each unit of Bx.
return 3*Bx;
  }

public double _method_for_segmentTop_x() {
// The loop's edges lie 3 units from the y axis. At angle 0, segmentTop sits at z=3 and
// segmentBottom at z=−3.
return 3*Math.sin(angle);
  }

public double _method_for_segmentTop_z() {
return 3*Math.cos(angle);
  }

public double _method_for_segmentBottom_x() {
return -3*Math.sin(angle);
  }

public double _method_for_segmentBottom_z() {
return -3*Math.cos(angle);
  }

public String _method_for_segmentRightTop_transformation() {
// Produces a y-axis rotation by the current angle, which turns the side segments along with the
// loop.
return "y:"+angle;
  }

public String _method_for_segmentRightBottom_transformation() {
return "y:"+angle;
  }

public double _method_for_segmentLeftBottom_x() {
return -3*Math.sin(angle);
  }

public double _method_for_segmentLeftBottom_z() {
return -3*Math.cos(angle);
  }

public String _method_for_segmentLeftBottom_transformation() {
return "y:"+angle;
  }

public double _method_for_segmentLeftTop_x() {
return 3*Math.sin(angle);
  }

public double _method_for_segmentLeftTop_z() {
return 3*Math.cos(angle);
  }

public String _method_for_segmentLeftTop_transformation() {
return "y:"+angle;
  }

public double _method_for_arrow3D_sizeY() {
// Uses meterDisplay, not current, so the clamp bounds the arrow.
return meterDisplay/100;
  }

public double _method_for_arrow3D_sizeZ() {
return Math.sqrt(4 - meterDisplay*meterDisplay/10000);
  }

public double _method_for_topWire_x() {
// Each wire starts at radius 1 and its size vector is the negative of its position, so it ends on
// the rotation axis.
return 1*Math.sin(angle);
  }

public double _method_for_topWire_z() {
return 1*Math.cos(angle);
  }

public double _method_for_topWire_sizeX() {
return -Math.sin(angle);
  }

public double _method_for_topWire_sizeZ() {
return -1*Math.cos(angle);
  }

public double _method_for_bottomWire_x() {
return -1*Math.sin(angle);
  }

public double _method_for_bottomWire_z() {
return -1*Math.cos(angle);
  }

public double _method_for_bottomWire_sizeX() {
return Math.sin(angle);
  }

public double _method_for_bottomWire_sizeZ() {
return Math.cos(angle);
  }


// Methods invoked from GUI elements

public void _method_for_playPauseButton_actionOn() {
_play();
}
public void _method_for_playPauseButton_actionOff() {
_pause();
}
public void _method_for_stepButton_action() {
_step();
}
public void _method_for_resetButton_action() {
_reset();
}
public void _method_for_angleFunction_action() {
// A new function restarts time at 0. The current is recomputed at t=0, but flux and meterDisplay
// wait for the next update.
t = 0;
t0 = 0;
current = getCurrent();
_view.clearData();
}
public void _method_for_dataFrame_onClosing() {
// Closing the data window clears the flag behind the show-graph checkbox.
showGraph = false;
}
public double _method_for_fluxTrail_inputY() {
// Plot scales: flux is multiplied by 40 and current by 10, so both fit on one axis.
return 40*flux;
}
public double _method_for_currentTrail_inputY() {
return 10*current;
}
public void _method_for_clearDataButton_action() {
// Records the clear time in t0 before the traces are emptied.
t0 = t;
_view.resetTraces();
}
public void _method_for_dataToolButton_action() {
_tools.showDataTool(_view.currentTrail,_view.fluxTrail);
}

}
