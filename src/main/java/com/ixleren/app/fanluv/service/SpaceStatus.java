/*
 * Integer codes compared against the spaceStatus field of SpaceInfo.
 */
package com.ixleren.app.fanluv.service;

public class SpaceStatus {
  public static final int ACTIVATED = 1; // 입점오픈
  public static final int INACTIVATED = 2; // 입점종료
  public static final int CHECKING = 3; // 시연대기
}
