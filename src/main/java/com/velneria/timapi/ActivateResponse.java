/*
 * Holds the result of an activation: print data and the activation sequence counter, both final,
 * set once in the constructor and read through getters, with toString listing them under the
 * class's canonical name.
 */
package com.velneria.timapi;

public class ActivateResponse {

  private final PrintData printData;

  private final int actSeqCounter;

  public ActivateResponse(PrintData printData, int actSeqCounter) {
    this.printData = printData;
    this.actSeqCounter = actSeqCounter;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(this.getClass().getCanonicalName() + "(");
    sb.append("printData=" + printData);
    sb.append(" " + "actSeqCounter=" + actSeqCounter);
    sb.append(")");
    return sb.toString();
  }

  public int getActSeqCounter() {
    return actSeqCounter;
  }

  public PrintData getPrintData() {
    return printData;
  }
}
