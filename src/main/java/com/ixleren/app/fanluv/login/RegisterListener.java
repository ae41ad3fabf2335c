/*
 * Callbacks that the step fragments use to go to the next step or to submit the registration.
 */
package com.ixleren.app.fanluv.login;

public interface RegisterListener {
    public void onClick_Next(int index);
    public void onClick_Register();
}
