/* Stand-in for the simulation library's data tool: a window with a table of the trails' points,
 * the x column first, then each trail's y column, under their labels. */
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.opensourcephysics.drawing2d.ElementTrail;

public class ToolForDataFull extends ToolForData {
  private JFrame frame;

  /** The trails are taken to share their x values, labelled by the trail that names them. */
  @Override
  public void showDataTool(ElementTrail... trails) {
    Object[] labels = new Object[trails.length + 1];
    labels[0] = "x";
    List<List<double[]>> points = new ArrayList<List<double[]>>();
    int rows = 0;
    for (int column = 0; column < trails.length; column++) {
      if (trails[column].xLabel != null) labels[0] = trails[column].xLabel;
      labels[column + 1] = trails[column].yLabel;
      points.add(new ArrayList<double[]>(trails[column].points));
      rows = Math.max(rows, points.get(column).size());
    }
    Object[][] data = new Object[rows][trails.length + 1];
    for (int column = 0; column < trails.length; column++) {
      for (int row = 0; row < points.get(column).size(); row++) {
        data[row][0] = points.get(column).get(row)[0];
        data[row][column + 1] = points.get(column).get(row)[1];
      }
    }
    if (frame == null) frame = new JFrame("Data Tool");
    frame.setContentPane(new JScrollPane(new JTable(data, labels)));
    frame.pack();
    frame.setVisible(true);
  }
}
