/* Stand-in for the simulation library's 3D arrow: it keeps its values and draws nothing. */
package org.opensourcephysics.drawing3d;

public class ElementArrow extends Element { }
