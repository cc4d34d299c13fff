/* Stand-in for the simulation library's trail: the points of a line, in its colour. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ElementTrail {
  /** Each point is {x, y}. */
  public final List<double[]> points = new CopyOnWriteArrayList<double[]>();
  /** Skips a point equal to the last one. */
  public boolean norepeat;
  public Color color = Color.BLACK;
  public float lineWidth = 1;
  public String xLabel;
  public String yLabel;

  public void addPoint(double x, double y) {
    double[] point = {x, y};
    if (norepeat && !points.isEmpty() && Arrays.equals(points.get(points.size() - 1), point)) return;
    points.add(point);
  }
}
