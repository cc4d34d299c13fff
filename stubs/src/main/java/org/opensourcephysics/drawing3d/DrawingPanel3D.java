/* Stand-in for the simulation library's 3D panel: the 3D renderer is not rebuilt. The panel keeps
 * the values that the view sets as client properties and draws nothing. */
package org.opensourcephysics.drawing3d;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel { }
