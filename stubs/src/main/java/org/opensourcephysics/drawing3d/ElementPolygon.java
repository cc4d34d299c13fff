/* Stand-in for the simulation library's 3D polygon: it keeps its values and draws nothing. */
package org.opensourcephysics.drawing3d;

public class ElementPolygon extends Element { }
