/*
 * Assigns each data-binding variable name a fixed integer id, starting from 0 for _all.
 * DataBinderMapperImpl keeps a matching table from these ids back to their names, so the two must
 * change together.
 */
package com.bravobex.truck;

public class BR {
  /**
   * 0 is the id data binding uses to report that every bound property changed, not just one named
   * variable.
   */
  public static final int _all = 0;

  public static final int mapActivity = 1;

  public static final int diagnoseFrag = 2;

  public static final int controlStatus = 3;

  public static final int lockFragment = 4;

  public static final int statusBo = 5;

  public static final int refreshStatus = 6;

  public static final int diagnoseVM = 7;

  public static final int lastDiagnose = 8;

  public static final int fenceItem = 9;

  public static final int conditionVM = 10;

  public static final int fenceInfoActivity = 11;

  public static final int hitoryVM = 12;

  public static final int controlFragment = 13;

  public static final int msgViewModel = 14;

  public static final int item = 15;

  public static final int conditionFrag = 16;

  public static final int controlCommand = 17;

  public static final int mainFragment = 18;

  public static final int diagnoseListVM = 19;

  public static final int onClickListener = 20;

  public static final int conditionEntity = 21;

  public static final int fenceEditActivity = 22;

  public static final int viewModel = 23;

  public static final int fenceVM = 24;

  public static final int mapVM = 25;

  public static final int status = 26;
}
