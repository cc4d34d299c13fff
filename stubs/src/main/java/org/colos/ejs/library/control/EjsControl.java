/* Stand-in for the simulation library's view control: it keeps the view's variables, elements and
 * targets, and calls the methods that the view's strings name. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

public abstract class EjsControl implements View {
  /** A view variable's value. */
  public static class Value {
    private Object object;

    public Object getObject() { return object; }
  }

  static int defaultScreen = -1;
  final String replaceName;
  final Frame replaceFrame;
  boolean resetDone;
  boolean updateSimulation = true;
  private final Map<String, Object> targets = new LinkedHashMap<String, Object>();
  private final Map<String, Value> variables = new HashMap<String, Value>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();

  /** The window element named replaceName opens no window, and replaceFrame owns the dialogs. */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceFrame) {
    this.replaceName = replaceName;
    this.replaceFrame = replaceFrame;
  }

  /** Windows open on that screen; no such screen leaves the default. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  /** While false, what the user changes runs nothing. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  /** Images come from the class path here. */
  public void setUserCodebase(URL codebase) { }
  /** The stand-in has no menus. */
  public void addElementsMenuEntries() { }

  /** The action runs whenever the user changes that variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(action);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.setControl(this, name);
    elements.put(name, element);
    return element;
  }

  @Override
  public ControlElement getElement(String name) { return elements.get(name); }

  @Override
  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  /** Null when no such variable is set. */
  public Value getValue(String name) { return variables.get(name); }
  public double getDouble(String name) { return ((Number) getValue(name).object).doubleValue(); }
  public int getInt(String name) { return ((Number) getValue(name).object).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) getValue(name).object; }

  public void setValue(String name, Object value) {
    variables.computeIfAbsent(name, key -> new Value()).object = value;
  }

  /** Reads that variable into the model. */
  public void apply(String variable) { read(variable); }

  void variableChanged(String variable) {
    for (String action : listeners.getOrDefault(variable, new ArrayList<String>())) invoke(action);
  }

  /** Pushes the model's values, then every element takes its variables and computed values. */
  @Override
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  @Override
  public void reset() {
    resetDone = true;
    clearData();
  }

  public void initialize() { clearData(); }
  public void resetTraces() { clearData(); }

  public void clearData() {
    for (ControlElement element : elements.values()) element.clear();
  }

  /** Calls "target.method(arguments)", or "method(arguments)" on this view or else on the first
   * target that has it. The arguments are string literals. */
  Object invoke(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    String arguments = call.substring(open + 1, call.lastIndexOf(')')).trim();
    Object[] values = arguments.isEmpty() ? new Object[0] : arguments.replace("\"", "").split("\\s*,\\s*");
    List<Object> candidates = new ArrayList<Object>();
    if (dot >= 0) candidates.add(targets.get(call.substring(0, dot).trim()));
    else {
      candidates.add(this);
      candidates.addAll(targets.values());
    }
    String name = call.substring(dot + 1, open).trim();
    for (Object target : candidates) {
      for (Method method : target.getClass().getMethods()) {
        if (!method.getName().equals(name) || method.getParameterCount() != values.length) continue;
        try {
          return method.invoke(target, values);
        } catch (InvocationTargetException exception) {
          throw new IllegalStateException(call, exception.getCause());
        } catch (IllegalAccessException exception) {
          throw new IllegalStateException(call, exception);
        }
      }
    }
    throw new IllegalArgumentException("No method for " + call);
  }
}
