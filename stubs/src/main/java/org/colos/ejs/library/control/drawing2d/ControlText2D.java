/* Stand-in for the simulation library's text element: a text at a pixel place of its panel. */
package org.colos.ejs.library.control.drawing2d;

import java.awt.Font;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlText2D extends ControlElement {
  @Override
  protected Object createObject() { return new ElementText(); }

  @Override
  protected void addTo(ControlElement parent) { ((PlottingPanel2D) parent.getObject()).texts.add((ElementText) object); }

  @Override
  protected void apply(String property, Object value) {
    ElementText text = (ElementText) object;
    switch (property) {
      case "text": text.text = value.toString(); break;
      case "x": text.x = number(value); break;
      case "y": text.y = number(value); break;
      case "font": text.font = Font.decode(value.toString().replace(',', '-')); break;
      case "lineColor": text.color = color(value); break;
      default:
    }
  }
}
