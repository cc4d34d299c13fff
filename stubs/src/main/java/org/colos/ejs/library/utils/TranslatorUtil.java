/* Stand-in for the simulation library's translation tool: the stand-in translates nothing. */
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
