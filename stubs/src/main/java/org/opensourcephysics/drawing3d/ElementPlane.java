/* Stand-in for the simulation library's 3D plane: it keeps its values and draws nothing. */
package org.opensourcephysics.drawing3d;

public class ElementPlane extends Element { }
