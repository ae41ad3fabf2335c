/*
 * Space type codes, plus helpers that insert a star activity name into a room or house format
 * string from app resources.
 */
package com.ixleren.app.fanluv.service;

import com.ixleren.app.fanluv.AppResource;
import com.ixleren.app.fanluv.R;

public class SpaceType {
  public static final int ROOM = 1; // 멤버쉽 룸
  public static final int HOUSE = 2; // 하우스

  /**
   * Any type other than ROOM, including zero or an unknown code, falls through to the house
   * format; for example, spaceType 1 uses format_room_name and spaceType 0 uses format_house_name.
   */
  public static String getStarActivityName(SpaceInfo spaceInfo) {
    String name;
    String format;
    if (spaceInfo.getSpaceType() == ROOM) {
      name = spaceInfo.getStarActivityName();
      format = AppResource.getString(R.string.format_room_name);
    } else {
      name = spaceInfo.getStarActivityName();
      format = AppResource.getString(R.string.format_house_name);
    }
    return String.format(format, name);
  }

  public static String getStarActivityName(String name, int spaceType) {
    if (spaceType == ROOM) {
      return String.format(AppResource.getString(R.string.format_room_name), name);
    }
    return String.format(AppResource.getString(R.string.format_house_name), name);
  }
}
