/*
 * Holds the values sent for a registration request, with Lombok supplying the no-arg constructor,
 * setters, getters, equals, hashCode and toString.
 */
package com.ixleren.app.fanluv.service;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@NoArgsConstructor
@Setter
@ToString
public class Register3Request {
    @Getter
    String deviceId = "";

    @Getter
    String nickname = "";

    @Getter
    String password = "";

    @Getter
    String email = "";

    /**
     * Strings default to empty and numbers to zero, so a field that was never set is not null.
     */
    @Getter
    int setupVersion = 0;

    @Getter
    String osVersion = "";

    @Getter
    int sdkVersion = 0;

    @Getter
    String pushToken = "";

    @Getter
    String starActivityName = "";

    @Getter
    String starActivityNameForRequest = "";
}
