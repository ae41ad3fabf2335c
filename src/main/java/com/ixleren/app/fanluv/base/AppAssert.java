/*
 * Two static assertion helpers whose bodies are empty, so each call returns at once.
 */
package com.ixleren.app.fanluv.base;

public class AppAssert {

    public static void assertTrue(boolean condition) {
    }

    public static void assertNotNull(Object object) {
    }
}
