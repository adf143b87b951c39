/*
 * Integer ids for the data-binding variables _all, isAdmin and viewModel.
 */
package fr.garrarix;

public class BR {
  public static final int _all = 0;

  public static final int isAdmin = 1;

  public static final int viewModel = 2;
}
