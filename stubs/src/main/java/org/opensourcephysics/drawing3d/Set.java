/* Stand-in for the simulation library's 3D set of arrows: it keeps its values and draws nothing. */
package org.opensourcephysics.drawing3d;

public class Set extends Element { }
