/* Stand-in for the simulation library's function field: its text is a function of the independent
 * variable, parsed by exp4j. */
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.UIManager;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class FunctionTextField extends JTextField {
  String independent = "x";
  /** Also takes Math.-prefixed calls. */
  boolean javaSyntax;
  private Expression function;

  /** Makes the text the function when it parses and clears the mark; else marks the field red and
   * keeps the function it had. */
  boolean setFunction(String text) {
    try {
      Expression parsed = new ExpressionBuilder(javaSyntax ? text.replace("Math.", "") : text).variable(independent).build();
      if (!parsed.validate(false).isValid()) throw new IllegalArgumentException(text);
      function = parsed;
      setBackground(UIManager.getColor("TextField.background"));
      return true;
    } catch (RuntimeException invalid) {
      setBackground(Color.RED);
      return false;
    }
  }

  public double evaluate(double value) { return function.setVariable(independent, value).evaluate(); }
}
