/* Stand-in for the simulation library's trail element: at each update it adds the point
 * (inputX, inputY) to its trail. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlTrail2D extends ControlElement {
  private double x;
  private double y;

  @Override
  protected Object createObject() { return new ElementTrail(); }

  @Override
  protected void addTo(ControlElement parent) { ((PlottingPanel2D) parent.getObject()).trails.add((ElementTrail) object); }

  /** The labels are texts, never bound. */
  @Override
  protected boolean bindable(String property) { return !property.endsWith("Label"); }

  @Override
  protected void apply(String property, Object value) {
    ElementTrail trail = (ElementTrail) object;
    switch (property) {
      case "inputX": x = number(value); break;
      case "inputY": y = number(value); break;
      case "norepeat": trail.norepeat = bool(value); break;
      case "lineColor": trail.color = color(value); break;
      case "lineWidth": trail.lineWidth = (float) number(value); break;
      case "xLabel": trail.xLabel = value.toString(); break;
      case "yLabel": trail.yLabel = value.toString(); break;
      default:
    }
  }

  @Override
  protected void updated() { ((ElementTrail) object).addPoint(x, y); }

  @Override
  protected void clear() { ((ElementTrail) object).points.clear(); }
}
