/*
 * Integer codes for gender, with male as 1 and female as 2.
 */
package com.ixleren.app.fanluv.service;

public class GenderType {
    public static final int Male = 1;
    public static final int Female = 2;
}
