/* Stand-in for the simulation library's link to a course server: there is no server here, so it
 * sends nothing. */
package org.colos.ejs.library;

public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) { }
}
