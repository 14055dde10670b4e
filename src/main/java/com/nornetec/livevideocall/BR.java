package com.nornetec.livevideocall;

/**
 * Ids of the binding variables, as DataBinderMapperImpl.InnerBrLookup names them. The bindings pass
 * them to notifyPropertyChanged and setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int chat = 1;

  public static final int listener = 2;

  public static final int message = 3;

  public static final int profile = 4;

  public static final int recent = 5;

  public static final int term = 6;

  public static final int viewModel = 7;
}
