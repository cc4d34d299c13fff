/* Stand-in for the simulation library's 3D group: it keeps its values and draws nothing. */
package org.opensourcephysics.drawing3d;

public class Group extends Element { }
