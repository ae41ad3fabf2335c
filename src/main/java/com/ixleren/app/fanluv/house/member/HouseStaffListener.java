/*
 * Callbacks a member row uses to read a member's staff type and the staff list, check for an
 * existing sub-master, and add or remove sub-masters and staff.
 */
package com.ixleren.app.fanluv.house.member;

import com.ixleren.app.fanluv.service.StaffInfo;

import java.util.List;

public interface HouseStaffListener {
    int HouseStaff_getStaffType(String memberId);
    List<StaffInfo> getStaffInfos();
    boolean HouseStaff_isExistSubMaster();
    void HouseStaff_addSubMaster(final String memberId, String nickname);
    void HouseStaff_delSubMaster(final String memberId, String nickname);
    void HouseStaff_addStaff(final String memberId, String nickname);
    void HouseStaff_delStaff(final String memberId, String nickname);
}
