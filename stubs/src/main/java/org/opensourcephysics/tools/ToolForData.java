/* Stand-in for the simulation library's data tool access: it hands data to the registered tool. */
package org.opensourcephysics.tools;

import org.opensourcephysics.drawing2d.ElementTrail;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData registered) { tool = registered; }

  public void showDataTool(ElementTrail... trails) { tool.showDataTool(trails); }
}
