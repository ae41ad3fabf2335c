/*
 * Clamps an int or float into an inclusive range, so constrain(12, 0, 10) returns 10.
 */
package com.ixleren.app.library.widget;

class MathUtils {

    static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
