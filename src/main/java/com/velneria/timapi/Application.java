/*
 * Holds an aid and a label, both final and set in the constructor; toString wraps each value in
 * single quotes.
 */
package com.velneria.timapi;

public class Application {

	private final String aid;

	private final String label;

	public Application(String aid, String label) {
		this.aid = aid;
		this.label = label;
	}

	@Override
	public String toString() {
	  StringBuilder sb = new StringBuilder();
	  sb.append(this.getClass().getCanonicalName() + "(");
	  sb.append("aid=" + "'" + aid + "'");
	  sb.append(" " + "label=" + "'" + label + "'");
	  sb.append(")");
	  return sb.toString();
	}

  public String getAid() {
    return aid;
  }

  public String getLabel() {
    return label;
  }
}
