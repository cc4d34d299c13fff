/* Stand-in for the simulation library's video tool: the stand-in records no video. */
package org.colos.ejs.library.utils;

public class VideoUtil { }
