/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.ixleren.app.fanluv;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ixleren.app.fanluv.permission.C2D_MESSAGE";
    }
}
