/* Stand-in for the simulation library: the shared base of the view's elements. It reads the
 * property strings that the view sets: "%target.method()%" is computed again at each update, the
 * name of a view variable binds the property to it, and anything else is a constant. */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.opensourcephysics.drawing3d.Element;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  protected Object object;
  private final Map<String, String> properties = new HashMap<String, String>();
  /** Property to the variable it is bound to. */
  private final Map<String, String> bound = new LinkedHashMap<String, String>();
  /** Property to the call that computes it. */
  private final Map<String, String> computed = new LinkedHashMap<String, String>();

  /** Makes the element's object, once its control and name are known. */
  protected abstract Object createObject();

  void setControl(EjsControl control, String name) {
    this.control = control;
    this.name = name;
    object = createObject();
  }

  public Object getObject() { return object; }

  /** The component that holds this element's children. */
  protected Component getComponent() { return (Component) object; }

  /** False for a property whose value is a name by nature, never a variable. */
  protected boolean bindable(String property) { return true; }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    bound.remove(property);
    computed.remove(property);
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      computed.put(property, value.substring(1, value.length() - 1));
      apply(property, control.invoke(computed.get(property)));
    } else if (bindable(property) && control.getValue(value) != null) {
      bound.put(property, value);
      apply(property, control.getValue(value).getObject());
    } else if (property.equals("parent") || property.equals("position") && properties.containsKey("parent")) {
      addTo(control.getElement(properties.get("parent")));
    } else if (property.equals("tooltip")) {
      ((JComponent) object).setToolTipText(value);
    } else {
      apply(property, value);
    }
    return this;
  }

  /** Gives the element a property's value: the constant's text, or what its variable or call holds.
   * A 3D element keeps what it is given. */
  protected void apply(String property, Object value) {
    if (object instanceof Element) ((Element) object).set(property, constant(value));
  }

  void update() {
    bound.forEach((property, variable) -> apply(property, control.getValue(variable).getObject()));
    computed.forEach((property, call) -> apply(property, control.invoke(call)));
    updated();
  }

  /** Runs after each update, once every property has its new value. */
  protected void updated() { }

  /** Empties the element's data. */
  protected void clear() { }

  /** Puts the element in its parent, at its position. */
  protected void addTo(ControlElement parent) {
    if (!(object instanceof Component)) return;
    String position = properties.get("position");
    Container container = (Container) parent.getComponent();
    container.add((Component) object, position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
    container.revalidate();
  }

  /** The user changed the property (null for none): its variable takes the value and the
   * variable's listeners run, then the action that the named property holds, then the second
   * action. */
  protected void changed(String property, Object value, String action) {
    if (!control.updateSimulation) return;
    if (property != null) {
      apply(property, value);
      String variable = bound.get(property);
      if (variable != null) {
        control.setValue(variable, value);
        control.variableChanged(variable);
      }
    }
    run(action);
    run("_ejs_SecondAction_");
  }

  /** Runs the action that the property holds, if it is set. */
  protected void run(String property) {
    String action = properties.get(property);
    if (action != null) control.invoke(action);
  }

  /** Whether this element is the window that the view's caller holds instead. */
  protected boolean replaced() { return name.equals(control.replaceName); }
  protected Frame owner() { return control.replaceFrame; }
  protected boolean resetDone() { return control.resetDone; }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  protected static Color color(Object value) { return (Color) constant(value); }

  /** A constant as what it names: true or false, a number, a colour, else its text. */
  protected static Object constant(Object value) {
    if (!(value instanceof String)) return value;
    String text = (String) value;
    if (text.equals("true") || text.equals("false")) return Boolean.valueOf(text);
    try {
      return Double.valueOf(text);
    } catch (NumberFormatException notNumber) {
      try {
        return Color.class.getField(text).get(null);
      } catch (ReflectiveOperationException notColour) {
        return text;
      }
    }
  }

  /** "x,y" */
  protected static Dimension pair(Object value) {
    String[] parts = value.toString().split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** "x,y" on the default screen. */
  protected static Point location(Object value) {
    Dimension pair = pair(value);
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    Point origin = EjsControl.defaultScreen >= 0 && EjsControl.defaultScreen < screens.length
        ? screens[EjsControl.defaultScreen].getDefaultConfiguration().getBounds().getLocation() : new Point();
    return new Point(origin.x + pair.width, origin.y + pair.height);
  }

  /** border, BORDER:h,v, GRID:rows,cols,h,v, HBOX or FLOW:align,h,v */
  protected static LayoutManager layout(Object value, Container container) {
    String[] parts = value.toString().split("[:,]");
    int[] numbers = new int[5];
    for (int i = 1; i < parts.length; i++) {
      if (parts[i].trim().matches("-?\\d+")) numbers[i] = Integer.parseInt(parts[i].trim());
    }
    switch (parts[0].toUpperCase()) {
      case "BORDER":
        return new BorderLayout(numbers[1], numbers[2]);
      case "GRID":
        return new GridLayout(numbers[1], numbers[2], numbers[3], numbers[4]);
      case "HBOX":
        return new BoxLayout(container, BoxLayout.X_AXIS);
      case "FLOW":
        int align = parts[1].equals("left") ? FlowLayout.LEFT : parts[1].equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, numbers[2], numbers[3]);
      default:
        throw new IllegalArgumentException("Unknown layout " + value);
    }
  }

  /** The image at that class-path path, looked up as given, then under the search paths; null
   * when there is none. */
  protected static Icon icon(Object value) {
    URL url = ResourceLoader.getResource(value.toString());
    return url == null ? null : new ImageIcon(url);
  }
}
