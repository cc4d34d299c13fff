/* Stand-in for the simulation library's plotting panel: its title, axis titles and ranges, each
 * trail as a line and each text at its pixel place. */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  public String title = "";
  public String titleX = "";
  public String titleY = "";
  public double minimumX;
  public double minimumY;
  public double maximumY;
  public boolean autoscaleX;
  public boolean autoscaleY;
  public final List<ElementTrail> trails = new CopyOnWriteArrayList<ElementTrail>();
  public final List<ElementText> texts = new CopyOnWriteArrayList<ElementText>();

  public PlottingPanel2D() { setBackground(Color.WHITE); }

  /** From minimum to maximum, widened by autoscale to hold that coordinate of every point. */
  double[] range(double minimum, double maximum, boolean autoscale, int coordinate) {
    double[] range = {minimum, maximum};
    if (autoscale) {
      for (ElementTrail trail : trails) {
        for (double[] point : trail.points) {
          range[0] = Math.min(range[0], point[coordinate]);
          range[1] = Math.max(range[1], point[coordinate]);
        }
      }
    }
    if (range[1] - range[0] < 1e-9) range[1] = range[0] + 1;
    return range;
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    FontMetrics metrics = g.getFontMetrics();
    int left = 60, top = 25, width = getWidth() - left - 15, height = getHeight() - top - 40;
    double[] x = range(minimumX, minimumX, autoscaleX, 0), y = range(minimumY, maximumY, autoscaleY, 1);
    g.setColor(Color.BLACK);
    g.drawRect(left, top, width, height);
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, 17);
    g.drawString(titleX, left + (width - metrics.stringWidth(titleX)) / 2, getHeight() - 6);
    g.drawString(String.format("%.3g", x[0]), left, top + height + 14);
    g.drawString(String.format("%.3g", x[1]), left + width - 30, top + height + 14);
    g.drawString(String.format("%.3g", y[1]), 20, top + 10);
    g.drawString(String.format("%.3g", y[0]), 20, top + height);
    AffineTransform saved = g.getTransform();
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(top + (height + metrics.stringWidth(titleY)) / 2), 14);
    g.setTransform(saved);
    for (ElementTrail trail : trails) {
      Path2D path = new Path2D.Double();
      for (double[] point : trail.points) {
        double px = left + (point[0] - x[0]) / (x[1] - x[0]) * width;
        double py = top + height - (point[1] - y[0]) / (y[1] - y[0]) * height;
        if (path.getCurrentPoint() == null) path.moveTo(px, py);
        else path.lineTo(px, py);
      }
      g.setColor(trail.color);
      g.setStroke(new BasicStroke(trail.lineWidth));
      g.draw(path);
    }
    for (ElementText text : texts) {
      g.setColor(text.color);
      g.setFont(text.font);
      g.drawString(text.text, (int) text.x, (int) text.y);
    }
  }
}
