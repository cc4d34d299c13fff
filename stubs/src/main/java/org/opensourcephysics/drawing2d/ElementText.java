/* Stand-in for the simulation library's text: a text at pixel x, y of its panel. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;

public class ElementText {
  public String text = "";
  public double x;
  public double y;
  public Font font;
  public Color color = Color.BLACK;
}
