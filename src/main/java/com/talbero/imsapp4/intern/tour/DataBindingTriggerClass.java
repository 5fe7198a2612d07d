/*
 * Empty class with no fields or methods.
 */
package com.talbero.imsapp4.intern.tour;

public class DataBindingTriggerClass {

}
