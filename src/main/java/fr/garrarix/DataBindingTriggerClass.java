/*
 * An empty public class whose unused warnings are suppressed.
 */
package fr.garrarix;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {

}
