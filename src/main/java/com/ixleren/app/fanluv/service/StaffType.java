/*
 * Integer role codes, running from None (0) up to Staff (3).
 */
package com.ixleren.app.fanluv.service;

public class StaffType {
    public static final int None = 0;
    public static final int Master = 1; // 운영진
    public static final int SubMaster = 2; // 명예 운영진
    public static final int Staff = 3;
}
