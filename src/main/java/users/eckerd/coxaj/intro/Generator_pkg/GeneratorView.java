/*
 * Builds and drives the window of a generator simulation: a 3D scene with a wire loop, an ammeter
 * and connecting wires, a row of play, step and reset controls with an angle-function field, and a
 * dialog that plots flux and current against time. The constructor links view and model, resets
 * the model, builds every element on the Swing event thread, then registers a listener for each of
 * twelve shared variable names. read(String) copies one named view value into the matching model
 * field. propagateValues pushes model fields back into the view. The twelve per-variable flags let
 * blockVariable stop that push and let read or reset allow it again.
 */
package users.eckerd.coxaj.intro.Generator_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.drawing3d.ControlAnalyticCurve3D;
import org.colos.ejs.library.control.drawing3d.ControlArrow3D;
import org.colos.ejs.library.control.drawing3d.ControlArrowSet3D;
import org.colos.ejs.library.control.drawing3d.ControlBox3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.ControlGroup3D;
import org.colos.ejs.library.control.drawing3d.ControlPlane3D;
import org.colos.ejs.library.control.drawing3d.ControlSegment3D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlFunction;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.FunctionTextField;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementArrow;
import org.opensourcephysics.drawing3d.ElementBox;
import org.opensourcephysics.drawing3d.ElementPlane;
import org.opensourcephysics.drawing3d.ElementPolygon;
import org.opensourcephysics.drawing3d.ElementSegment;
import org.opensourcephysics.drawing3d.Group;
import org.opensourcephysics.drawing3d.Set;

/**
 * The class is both the control set that owns the named elements and the View the simulation talks
 * to. Every element field below is filled only by createControl, so each stays null until that
 * method has run.
 */
class GeneratorView extends EjsControl implements View {
  /**
   * Kept as the concrete type so the constructor can reach getModel and propagateValues can query
   * the play and pause state.
   */
  private GeneratorSimulation _simulation;
  /**
   * Model whose public fields are read and written by name in read and propagateValues, and whose
   * generated _method_for_ methods supply many element properties.
   */
  private Generator _model;
  /**
   * Typed as a plain Component because only the frame's identity is needed here, not any
   * frame-specific method.
   */
  public Component mainFrame;
  public DrawingPanel3D generatorPanel3D;
  /**
   * Arrow set whose positions are bound to the model's Location array, so its arrow count and
   * placement follow that array.
   */
  public Set BFieldarrowSet3D;
  /**
   * Group for the six loop segments, so the segment coordinates below are given in this group's
   * frame.
   */
  public Group groupLoop;
  public ElementSegment segmentTop;
  public ElementSegment segmentBottom;
  public ElementSegment segmentRightTop;
  public ElementSegment segmentRightBottom;
  public ElementSegment segmentLeftBottom;
  public ElementSegment segmentLeftTop;
  /**
   * Group for the ammeter parts: box body, white face, red needle arrow and arc.
   */
  public Group groupAmmeter;
  public ElementBox box3D;
  public ElementPlane plane3D;
  public ElementArrow arrow3D;
  public ElementPolygon analyticCurve3D;
  /**
   * Group for the two wires that run from the loop toward the ammeter.
   */
  public Group groupConnector;
  public ElementSegment topWire;
  public ElementSegment bottomWire;
  public JPanel controlPanel;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton stepButton;
  public JButton resetButton;
  public JPanel functionPanel;
  public JLabel angleLabel;
  public FunctionTextField angleFunction;
  public JCheckBox showGraphCheck;
  /**
   * Dialog for the plot, shown and hidden through the showGraph variable rather than directly.
   */
  public JDialog dataFrame;
  public PlottingPanel2D PlottingPanel;
  /**
   * Trails plotted against t, one for flux and one for current, each taking its y value from a
   * model method.
   */
  public ElementTrail fluxTrail;
  public ElementTrail currentTrail;
  public ElementText currentLabel;
  public ElementText fluxLabel;
  public JPanel dataControlPanel;
  public JButton clearDataButton;
  public JButton dataToolButton;

  /**
   * Call order matters: the model must be reset before initialize and update, and every element
   * must exist before the menu entries are added and listeners are registered.
   */
  public GeneratorView(GeneratorSimulation _simulation, String _simName, Frame _frame) {
    super(_simulation,_simName,_frame);
    this._simulation = _simulation;
    // Throws ClassCastException if the simulation's model is not a Generator; the rest of this
    // class depends on that type's fields.
    this._model = (Generator)_simulation.getModel();
    // Back-reference so model code can reach this view; it is set before any element exists.
    _model._view = this;
    // These target names must match the prefixes used in the action strings passed to
    // createControl, such as "_model._method_for_stepButton_action()", or those actions have
    // nothing to call.
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    // Gives the model fields their starting values before initialize and the first update read
    // them.
    _model._resetModel();
    initialize();
    setUpdateSimulation(false);
    try {
      // If the jnlp.codebase property is unset or is not a valid URL, the constructor throws and
      // the empty catch leaves the codebase as it was, so the program runs the same outside a
      // web-start launch.
      this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception _exc) {
	}
    update();
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      // Exceptions from the event thread are only printed; construction then carries on.
      SwingUtilities.invokeAndWait(new Runnable() {public void run() { createControl(); }});
    } catch(InvocationTargetException ite) {ite.printStackTrace();} catch(InterruptedException ie) {ie.printStackTrace();} 
    addElementsMenuEntries();
    // Second update, so the newly created elements pick up the current model values.
    update();
    setUpdateSimulation(true);
    // One listener per shared variable, with an action that applies that variable by name. The
    // names match the branches in read(String), propagateValues and blockVariable exactly, so a
    // new variable needs an entry in all four places.
    addListener("t0","apply(\"t0\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("angle","apply(\"angle\")");
    addListener("flux","apply(\"flux\")");
    addListener("meterDisplay","apply(\"meterDisplay\")");
    addListener("current","apply(\"current\")");
    addListener("boxSize","apply(\"boxSize\")");
    addListener("i","apply(\"i\")");
    addListener("Location","apply(\"Location\")");
    addListener("Bx","apply(\"Bx\")");
    addListener("showGraph","apply(\"showGraph\")");
  }

  /**
   * No bulk read: variables are copied into the model one at a time by read(String).
   */
  public void read() {
    
  }

  /**
   * The tests are separate ifs with no else, so matching is exact and case-sensitive, and a name
   * with no branch changes nothing. Each matched branch stores the value in the model and sets
   * that variable's flag back to true, undoing any earlier blockVariable for it.
   */
  public void read(String _variable) {
    if("t0".equals(_variable)) {
      _model.t0 = getDouble("t0");
      // Re-enabling here means the next propagateValues writes this field back to the view again.
      __t0_canBeChanged__ = true;
    }
    if("t".equals(_variable)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_variable)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("angle".equals(_variable)) {
      _model.angle = getDouble("angle");
      __angle_canBeChanged__ = true;
    }
    if("flux".equals(_variable)) {
      _model.flux = getDouble("flux");
      __flux_canBeChanged__ = true;
    }
    if("meterDisplay".equals(_variable)) {
      _model.meterDisplay = getDouble("meterDisplay");
      __meterDisplay_canBeChanged__ = true;
    }
    if("current".equals(_variable)) {
      _model.current = getDouble("current");
      __current_canBeChanged__ = true;
    }
    if("boxSize".equals(_variable)) {
      _model.boxSize = getDouble("boxSize");
      __boxSize_canBeChanged__ = true;
    }
    if("i".equals(_variable)) {
      // Only i is read as an int; every other scalar here is a double, except showGraph, which is
      // a boolean.
      _model.i = getInt("i");
      __i_canBeChanged__ = true;
    }
    if("Location".equals(_variable)) {
      // The cast throws if the stored value is not a double[][]. The model keeps its own array
      // object; values are copied into it cell by cell.
      double[][] _tmpArray = (double[][]) getValue("Location").getObject();
      int _iSize = _tmpArray.length;
      // Copies only the overlap of the two shapes. Example: a 3x2 incoming array into a 2x3 model
      // array copies [0][0], [0][1], [1][0] and [1][1], ignores incoming row 2, and leaves model
      // [0][2] and [1][2] unchanged.
      if(_iSize>_model.Location.length) _iSize = _model.Location.length;
      for(int _i=0;_i<_iSize;_i++) {
        int _jSize = _tmpArray[_i].length;
        // Rows are clamped one at a time, so jagged arrays of either shape are handled.
        if(_jSize>_model.Location[_i].length) _jSize = _model.Location[_i].length;
        for(int _j=0;_j<_jSize;_j++) {
          _model.Location[_i][_j] = _tmpArray[_i][_j];
        }
      }
      __Location_canBeChanged__ = true;
    }
    if("Bx".equals(_variable)) {
      _model.Bx = getDouble("Bx");
      __Bx_canBeChanged__ = true;
    }
    if("showGraph".equals(_variable)) {
      // This value also drives the checkbox and the dialog's visibility, both of which name
      // showGraph.
      _model.showGraph = getBoolean("showGraph");
      __showGraph_canBeChanged__ = true;
    }
  }

  /**
   * The play and pause state is always pushed, because playPauseButton is bound to _isPaused. Each
   * model field is then pushed only while its flag is true.
   */
  @Override
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // A field blocked by blockVariable keeps whatever value the view holds until read or reset
    // clears the block.
    if(__t0_canBeChanged__) {
      setValue("t0",_model.t0);
    }
    if(__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if(__angle_canBeChanged__) {
      setValue("angle",_model.angle);
    }
    if(__flux_canBeChanged__) {
      setValue("flux",_model.flux);
    }
    if(__meterDisplay_canBeChanged__) {
      setValue("meterDisplay",_model.meterDisplay);
    }
    if(__current_canBeChanged__) {
      setValue("current",_model.current);
    }
    if(__boxSize_canBeChanged__) {
      setValue("boxSize",_model.boxSize);
    }
    if(__i_canBeChanged__) {
      setValue("i",_model.i);
    }
    if(__Location_canBeChanged__) {
      // Passes the model's array itself, which the arrow set uses for its positions.
      setValue("Location",_model.Location);
    }
    if(__Bx_canBeChanged__) {
      setValue("Bx",_model.Bx);
    }
    if(__showGraph_canBeChanged__) {
      setValue("showGraph",_model.showGraph);
    }
  }

  /**
   * Clears one variable's flag so propagateValues stops overwriting it. Unknown names are ignored,
   * and blocking an already blocked name changes nothing.
   */
  public void blockVariable(String _variable) {
    if("t0".equals(_variable)) __t0_canBeChanged__ = false;
    if("t".equals(_variable)) __t_canBeChanged__ = false;
    if("dt".equals(_variable)) __dt_canBeChanged__ = false;
    if("angle".equals(_variable)) __angle_canBeChanged__ = false;
    if("flux".equals(_variable)) __flux_canBeChanged__ = false;
    if("meterDisplay".equals(_variable)) __meterDisplay_canBeChanged__ = false;
    if("current".equals(_variable)) __current_canBeChanged__ = false;
    if("boxSize".equals(_variable)) __boxSize_canBeChanged__ = false;
    if("i".equals(_variable)) __i_canBeChanged__ = false;
    if("Location".equals(_variable)) __Location_canBeChanged__ = false;
    if("Bx".equals(_variable)) __Bx_canBeChanged__ = false;
    if("showGraph".equals(_variable)) __showGraph_canBeChanged__ = false;
  }

  /**
   * Elements are added parents first, because each child's parent property names an element that
   * must already exist. Each chain ends with getObject, and the cast to the field's type throws if
   * the element produces some other component.
   */
  private void createControl() {
    // An invisible 100 by 100 frame with waitForReset, added before the visible frame; it is never
    // stored in a field.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window with a border layout. Closing it exits and first runs _model._onExit().
    mainFrame = (Component)addElement(new ControlFrame(),"mainFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Generator").setProperty("layout","border").setProperty("visible","true").setProperty("location","5,2").setProperty("size","491,420").getObject();
    // Lower bounds come from model methods. Each upper bound is bound to boxSize, so changing
    // boxSize rescales all three axes together. The camera values here are the same ones that
    // reset restores.
    generatorPanel3D = (DrawingPanel3D)addElement(new ControlDrawingPanel3D(),"generatorPanel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("minimumX","%_model._method_for_generatorPanel3D_minimumX()%").setProperty("maximumX","boxSize").setProperty("minimumY","%_model._method_for_generatorPanel3D_minimumY()%").setProperty("maximumY","boxSize").setProperty("minimumZ","%_model._method_for_generatorPanel3D_minimumZ()%").setProperty("maximumZ","boxSize").setProperty("cameraAzimuth","-0.019396685242104878").setProperty("cameraAltitude","0.26079454389317797").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","-1.399999999999999").setProperty("cameraFocusZ","-2.1999999999999984").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","50.800000000000004").getObject();
    // Only sizeX varies, through a model method. sizeY and sizeZ are zero, so every arrow points
    // along x with the same length.
    BFieldarrowSet3D = (Set)addElement(new ControlArrowSet3D(),"BFieldarrowSet3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","generatorPanel3D").setProperty("position","Location").setProperty("sizeX","%_model._method_for_BFieldarrowSet3D_sizeX()%").setProperty("sizeY","0").setProperty("sizeZ","0").getObject();
    // Places the loop group at y=5 in the panel.
    groupLoop = (Group)addElement(new ControlGroup3D(),"groupLoop").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","generatorPanel3D").setProperty("x","0").setProperty("y","5").setProperty("z","0").getObject();
    // In the group's frame this segment runs from y=-5 to y=5. Its x and z come from the model, so
    // it follows the loop's rotation. Blue marks the top half of the loop, and orange the bottom
    // half.
    segmentTop = (ElementSegment)addElement(new ControlSegment3D(),"segmentTop").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupLoop").setProperty("x","%_model._method_for_segmentTop_x()%").setProperty("y","-5").setProperty("z","%_model._method_for_segmentTop_z()%").setProperty("sizeX","0").setProperty("sizeY","10").setProperty("sizeZ","0").setProperty("lineColor","BLUE").setProperty("lineWidth","3").getObject();
    segmentBottom = (ElementSegment)addElement(new ControlSegment3D(),"segmentBottom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupLoop").setProperty("x","%_model._method_for_segmentBottom_x()%").setProperty("y","-5").setProperty("z","%_model._method_for_segmentBottom_z()%").setProperty("sizeX","0").setProperty("sizeY","10").setProperty("sizeZ","0").setProperty("lineColor","ORANGE").setProperty("lineWidth","3").getObject();
    // The far-end pieces start at y=5 and reach 3 up or down in z. They move only through their
    // model-supplied transformation, since x, y and z are constant.
    segmentRightTop = (ElementSegment)addElement(new ControlSegment3D(),"segmentRightTop").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupLoop").setProperty("x","0").setProperty("y","5").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","3").setProperty("transformation","%_model._method_for_segmentRightTop_transformation()%").setProperty("lineColor","BLUE").setProperty("lineWidth","3").getObject();
    segmentRightBottom = (ElementSegment)addElement(new ControlSegment3D(),"segmentRightBottom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupLoop").setProperty("x","0").setProperty("y","5").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","-3").setProperty("transformation","%_model._method_for_segmentRightBottom_transformation()%").setProperty("lineColor","ORANGE").setProperty("lineWidth","3").getObject();
    // The near-end pieces sit at y=-5 and are 2 long rather than 3. Their position and their
    // transformation both come from the model.
    segmentLeftBottom = (ElementSegment)addElement(new ControlSegment3D(),"segmentLeftBottom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupLoop").setProperty("x","%_model._method_for_segmentLeftBottom_x()%").setProperty("y","-5").setProperty("z","%_model._method_for_segmentLeftBottom_z()%").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","2").setProperty("transformation","%_model._method_for_segmentLeftBottom_transformation()%").setProperty("lineColor","ORANGE").setProperty("lineWidth","3").getObject();
    segmentLeftTop = (ElementSegment)addElement(new ControlSegment3D(),"segmentLeftTop").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupLoop").setProperty("x","%_model._method_for_segmentLeftTop_x()%").setProperty("y","-5").setProperty("z","%_model._method_for_segmentLeftTop_z()%").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","-2").setProperty("transformation","%_model._method_for_segmentLeftTop_transformation()%").setProperty("lineColor","BLUE").setProperty("lineWidth","3").getObject();
    // Places the ammeter group at x=0, y=-8, z=1 in the panel, beyond the near end of the loop.
    groupAmmeter = (Group)addElement(new ControlGroup3D(),"groupAmmeter").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","generatorPanel3D").setProperty("x","0").setProperty("y","-8").setProperty("z","1").getObject();
    // The y:90d transformation turns the 5 by 5 by 4 box a quarter turn about y. Its top is left
    // open, and it is drawn as a gray fill without edge lines.
    box3D = (ElementBox)addElement(new ControlBox3D(),"box3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupAmmeter").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","5").setProperty("sizeY","5").setProperty("sizeZ","4").setProperty("transformation","y:90d").setProperty("closedTop","false").setProperty("fillColor","GRAY").setProperty("drawingLines","false").setProperty("drawingFill","true").getObject();
    // A 4.2 by 4.2 white face at x=1.5, given the same quarter turn as the box so that it faces
    // the same way.
    plane3D = (ElementPlane)addElement(new ControlPlane3D(),"plane3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupAmmeter").setProperty("x","1.5").setProperty("y","0").setProperty("z","0").setProperty("sizeX","4.2").setProperty("sizeY","4.2").setProperty("transformation","y:90d").setProperty("fillColor","WHITE").setProperty("lineWidth","3").getObject();
    // Starts at x=1.8, z=-0.6 with no x extent. Its y and z extent come from model methods, so the
    // arrow swings within the x=1.8 plane.
    arrow3D = (ElementArrow)addElement(new ControlArrow3D(),"arrow3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupAmmeter").setProperty("x","1.8").setProperty("y","0").setProperty("z","-.6").setProperty("sizeX","0").setProperty("sizeY","%_model._method_for_arrow3D_sizeY()%").setProperty("sizeZ","%_model._method_for_arrow3D_sizeZ()%").setProperty("lineColor","RED").setProperty("fillColor","RED").setProperty("lineWidth","2").getObject();
    // Nine points of s from -1 to 1 trace an arc in the x=1.8 plane. For example, s=0 gives y=0
    // and z=1.8, and s=1 gives about y=1.515 and z=1.340.
    analyticCurve3D = (ElementPolygon)addElement(new ControlAnalyticCurve3D(),"analyticCurve3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupAmmeter").setProperty("points","9").setProperty("min","-1.0").setProperty("max","1.0").setProperty("variable","s").setProperty("functionx","1.8").setProperty("functiony","1.8*Math.sin(s)").setProperty("functionz",".8+Math.cos(s)").setProperty("javaSyntax","true").getObject();
    // Only y is set on this group; x and z are left at the element's own values.
    groupConnector = (Group)addElement(new ControlGroup3D(),"groupConnector").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","generatorPanel3D").setProperty("y","1").getObject();
    // The start point and the x and z extent come from the model, so the wire stays joined to the
    // loop. The y extent of -6 runs from group y=-1 toward the ammeter.
    topWire = (ElementSegment)addElement(new ControlSegment3D(),"topWire").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupConnector").setProperty("x","%_model._method_for_topWire_x()%").setProperty("y","-1").setProperty("z","%_model._method_for_topWire_z()%").setProperty("sizeX","%_model._method_for_topWire_sizeX()%").setProperty("sizeY","-6").setProperty("sizeZ","%_model._method_for_topWire_sizeZ()%").setProperty("lineColor","BLUE").setProperty("lineWidth","3").getObject();
    bottomWire = (ElementSegment)addElement(new ControlSegment3D(),"bottomWire").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","groupConnector").setProperty("x","%_model._method_for_bottomWire_x()%").setProperty("y","-1").setProperty("z","%_model._method_for_bottomWire_z()%").setProperty("sizeX","%_model._method_for_bottomWire_sizeX()%").setProperty("sizeY","-6").setProperty("sizeZ","%_model._method_for_bottomWire_sizeZ()%").setProperty("lineColor","ORANGE").setProperty("lineWidth","3").getObject();
    // Bottom strip of the main window, with a horizontal gap of 10 between its border-layout
    // regions.
    controlPanel = (JPanel)addElement(new ControlPanel(),"controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","mainFrame").setProperty("layout","BORDER:10,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    // One row of three equal cells at a preferred 120 by 23. The position values of the three
    // buttons do not choose their cells; the order in which they are added does.
    buttonsPanel = (JPanel)addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("layout","GRID:1,3,0,0").setProperty("size","120,23").getObject();
    // Bound to _isPaused, which propagateValues refreshes on every call. While paused, the button
    // shows the play image and runs the actionOn method; otherwise it shows pause and runs
    // actionOff.
    playPauseButton = (JButton)addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","buttonsPanel").setProperty("variable","_isPaused").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
    stepButton = (JButton)addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","buttonsPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("action","_model._method_for_stepButton_action()").getObject();
    resetButton = (JButton)addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","buttonsPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").getObject();
    functionPanel = (JPanel)addElement(new ControlPanel(),"functionPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlPanel").setProperty("layout","HBOX").getObject();
    angleLabel = (JLabel)addElement(new ControlLabel(),"angleLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","functionPanel").setProperty("text","$\\phi$(t) = ").setProperty("tooltip","angle of loop as a function of time").getObject();
    // Starts as the expression 10*t in the independent variable t, written in the function syntax
    // rather than Java syntax. The model's action method runs after it is edited. It is two
    // columns wide.
    angleFunction = (FunctionTextField)addElement(new ControlFunction(),"angleFunction").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","functionPanel").setProperty("variable","10*t").setProperty("independent","t").setProperty("javaSyntax","false").setProperty("action","_model._method_for_angleFunction_action()").setProperty("columns","2").getObject();
    // The checkbox and the dialog's visible property share showGraph, so ticking the box shows the
    // plot. Closing the dialog runs a model method instead.
    showGraphCheck = (JCheckBox)addElement(new ControlCheckBox(),"showGraphCheck").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("variable","showGraph").setProperty("text","show graph").getObject();
    dataFrame = (JDialog)addElement(new ControlDialog(),"dataFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Data Plot").setProperty("layout","border").setProperty("visible","showGraph").setProperty("onClosing","_model._method_for_dataFrame_onClosing()").setProperty("location","4,442").setProperty("size","500,276").getObject();
    // Autoscales on both axes. The x axis starts at t0, and the y range starts at -100 to 100.
    PlottingPanel = (PlottingPanel2D)addElement(new ControlPlottingPanel(),"PlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dataFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","t0").setProperty("minimumY","-100").setProperty("maximumY","100").setProperty("title","Flux and Current vs Time").setProperty("titleX","time(s)").setProperty("titleY","current($\\mu$A) & flux (A.U.)").getObject();
    // With norepeat set, a point identical to the last one is not added again. Each y value comes
    // from a model method evaluated with t as x.
    fluxTrail = (ElementTrail)addElement(new ControlTrail2D(),"fluxTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("inputX","t").setProperty("inputY","%_model._method_for_fluxTrail_inputY()%").setProperty("norepeat","true").setProperty("lineColor","BLUE").setProperty("lineWidth","2").setProperty("xLabel","time").setProperty("yLabel","flux").getObject();
    currentTrail = (ElementTrail)addElement(new ControlTrail2D(),"currentTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("inputX","t").setProperty("inputY","%_model._method_for_currentTrail_inputY()%").setProperty("norepeat","true").setProperty("lineColor","RED").setProperty("lineWidth","2").setProperty("yLabel","current").getObject();
    // With pixelSize true and measured false, these legend texts do not change the autoscaled
    // range. They sit at fixed y values of 50 and 20.
    currentLabel = (ElementText)addElement(new ControlText2D(),"currentLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("y","50").setProperty("pixelSize","true").setProperty("measured","false").setProperty("text","  -Current").setProperty("font","Monospaced,BOLD,14").setProperty("elementposition","WEST").setProperty("lineColor","RED").getObject();
    fluxLabel = (ElementText)addElement(new ControlText2D(),"fluxLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","0").setProperty("y","20").setProperty("pixelSize","true").setProperty("measured","false").setProperty("text","  -flux").setProperty("font","Monospaced,BOLD,14").setProperty("elementposition","WEST").setProperty("lineColor","BLUE").getObject();
    // Bottom strip of the dialog, using a centered flow with no gaps.
    dataControlPanel = (JPanel)addElement(new ControlPanel(),"dataControlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","dataFrame").setProperty("layout","FLOW:center,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    // Both data buttons delegate to model methods; this view only places them.
    clearDataButton = (JButton)addElement(new ControlButton(),"clearDataButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dataControlPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("action","_model._method_for_clearDataButton_action()").setProperty("tooltip","Clears the data.").getObject();
    dataToolButton = (JButton)addElement(new ControlButton(),"dataToolButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dataControlPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("action","_model._method_for_dataToolButton_action()").setProperty("tooltip","Opens the data tool.").getObject();
  }

  /**
   * Restores only the constant properties set in createControl. Properties bound to model
   * variables or model methods, such as the panel bounds, the arrow size or the loop
   * transformations, are left to the next update. All flags are then re-enabled before the
   * library's own reset runs.
   */
  @Override
  public void reset() {
    // Only title and visibility are restored on the main frame; size, location and layout are not.
    getElement("mainFrame").setProperty("title","Generator").setProperty("visible","true");
    // Putting the camera back here undoes any rotation or zoom the user applied.
    getElement("generatorPanel3D").setProperty("cameraAzimuth","-0.019396685242104878").setProperty("cameraAltitude","0.26079454389317797").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","-1.399999999999999").setProperty("cameraFocusZ","-2.1999999999999984").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","50.800000000000004");
    getElement("BFieldarrowSet3D").setProperty("sizeY","0").setProperty("sizeZ","0");
    getElement("groupLoop").setProperty("x","0").setProperty("y","5").setProperty("z","0");
    getElement("segmentTop").setProperty("y","-5").setProperty("sizeX","0").setProperty("sizeY","10").setProperty("sizeZ","0").setProperty("lineColor","BLUE").setProperty("lineWidth","3");
    getElement("segmentBottom").setProperty("y","-5").setProperty("sizeX","0").setProperty("sizeY","10").setProperty("sizeZ","0").setProperty("lineColor","ORANGE").setProperty("lineWidth","3");
    getElement("segmentRightTop").setProperty("x","0").setProperty("y","5").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","3").setProperty("lineColor","BLUE").setProperty("lineWidth","3");
    getElement("segmentRightBottom").setProperty("x","0").setProperty("y","5").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","-3").setProperty("lineColor","ORANGE").setProperty("lineWidth","3");
    getElement("segmentLeftBottom").setProperty("y","-5").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","2").setProperty("lineColor","ORANGE").setProperty("lineWidth","3");
    getElement("segmentLeftTop").setProperty("y","-5").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","-2").setProperty("lineColor","BLUE").setProperty("lineWidth","3");
    getElement("groupAmmeter").setProperty("x","0").setProperty("y","-8").setProperty("z","1");
    getElement("box3D").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","5").setProperty("sizeY","5").setProperty("sizeZ","4").setProperty("transformation","y:90d").setProperty("closedTop","false").setProperty("fillColor","GRAY").setProperty("drawingLines","false").setProperty("drawingFill","true");
    getElement("plane3D").setProperty("x","1.5").setProperty("y","0").setProperty("z","0").setProperty("sizeX","4.2").setProperty("sizeY","4.2").setProperty("transformation","y:90d").setProperty("fillColor","WHITE").setProperty("lineWidth","3");
    // The needle's y and z extent are not listed, because they come from model methods.
    getElement("arrow3D").setProperty("x","1.8").setProperty("y","0").setProperty("z","-.6").setProperty("sizeX","0").setProperty("lineColor","RED").setProperty("fillColor","RED").setProperty("lineWidth","2");
    getElement("analyticCurve3D").setProperty("points","9").setProperty("min","-1.0").setProperty("max","1.0").setProperty("variable","s").setProperty("functionx","1.8").setProperty("functiony","1.8*Math.sin(s)").setProperty("functionz",".8+Math.cos(s)").setProperty("javaSyntax","true");
    getElement("groupConnector").setProperty("y","1");
    getElement("topWire").setProperty("y","-1").setProperty("sizeY","-6").setProperty("lineColor","BLUE").setProperty("lineWidth","3");
    getElement("bottomWire").setProperty("y","-1").setProperty("sizeY","-6").setProperty("lineColor","ORANGE").setProperty("lineWidth","3");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonsPanel").setProperty("size","120,23");
    getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
    getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    getElement("functionPanel");
    getElement("angleLabel").setProperty("text","$\\phi$(t) = ").setProperty("tooltip","angle of loop as a function of time");
    getElement("angleFunction").setProperty("variable","10*t").setProperty("independent","t").setProperty("javaSyntax","false").setProperty("columns","2");
    getElement("showGraphCheck").setProperty("text","show graph");
    getElement("dataFrame").setProperty("title","Data Plot");
    // minimumX is omitted because it is bound to t0, which propagateValues keeps current.
    getElement("PlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumY","-100").setProperty("maximumY","100").setProperty("title","Flux and Current vs Time").setProperty("titleX","time(s)").setProperty("titleY","current($\\mu$A) & flux (A.U.)");
    getElement("fluxTrail").setProperty("norepeat","true").setProperty("lineColor","BLUE").setProperty("lineWidth","2").setProperty("xLabel","time").setProperty("yLabel","flux");
    getElement("currentTrail").setProperty("norepeat","true").setProperty("lineColor","RED").setProperty("lineWidth","2").setProperty("yLabel","current");
    getElement("currentLabel").setProperty("y","50").setProperty("pixelSize","true").setProperty("measured","false").setProperty("text","  -Current").setProperty("font","Monospaced,BOLD,14").setProperty("elementposition","WEST").setProperty("lineColor","RED");
    getElement("fluxLabel").setProperty("x","0").setProperty("y","20").setProperty("pixelSize","true").setProperty("measured","false").setProperty("text","  -flux").setProperty("font","Monospaced,BOLD,14").setProperty("elementposition","WEST").setProperty("lineColor","BLUE");
    getElement("dataControlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("clearDataButton").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("tooltip","Clears the data.");
    getElement("dataToolButton").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("tooltip","Opens the data tool.");
    // Clears every block set by blockVariable, so the next propagateValues pushes all twelve model
    // fields.
    __t0_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __angle_canBeChanged__ = true;
    __flux_canBeChanged__ = true;
    __meterDisplay_canBeChanged__ = true;
    __current_canBeChanged__ = true;
    __boxSize_canBeChanged__ = true;
    __i_canBeChanged__ = true;
    __Location_canBeChanged__ = true;
    __Bx_canBeChanged__ = true;
    __showGraph_canBeChanged__ = true;
    // Called last, after the properties and flags above are in place.
    super.reset();
  }

  /**
   * Per-variable permission for propagateValues, all starting true. As instance initializers, they
   * are assigned after super(...) returns and before the rest of the constructor body.
   */
  private boolean __t0_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __angle_canBeChanged__ = true;
  private boolean __flux_canBeChanged__ = true;
  private boolean __meterDisplay_canBeChanged__ = true;
  private boolean __current_canBeChanged__ = true;
  private boolean __boxSize_canBeChanged__ = true;
  private boolean __i_canBeChanged__ = true;
  private boolean __Location_canBeChanged__ = true;
  private boolean __Bx_canBeChanged__ = true;
  private boolean __showGraph_canBeChanged__ = true;
}
