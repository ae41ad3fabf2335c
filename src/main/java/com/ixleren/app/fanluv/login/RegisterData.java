/*
 * A single shared instance holds the registration form values that the step fragments and
 * RegisterActivity read and write. Lombok's @Data supplies the getters and setters for the five
 * string fields.
 */
package com.ixleren.app.fanluv.login;

import android.content.Intent;
import android.os.Bundle;

import lombok.Data;

@Data
public class RegisterData {

    private static RegisterData instance;

    public void onRestoreFromIntent(Intent intent) {}

    public void onRestoreFromBundle(Bundle savedInstanceState) {}

    public void onSaveToBundle(Bundle outState) {}

    private String nickname;
    private String email;
    private String password;
    private String starActivityName;
    private String starActivityNameForRequest;

    private RegisterData() {
    }

    /**
     * Created on the first call and then reused, so every caller sees the same values.
     */
    public static RegisterData getInstance() {
        if( instance == null ) {
            instance = new RegisterData();
        }
        return instance;
    }

    /**
     * Resets every field to an empty string rather than null.
     */
    public void clear() {
        nickname = "";
        email = "";
        password = "";
        starActivityName = "";
        starActivityNameForRequest = "";
    }
}
