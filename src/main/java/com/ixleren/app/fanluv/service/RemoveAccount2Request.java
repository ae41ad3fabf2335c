/*
 * Holds the user id and encrypted password sent to remove an account, with Lombok generating the
 * accessors, equality and toString.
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
public class RemoveAccount2Request {
    @Getter
    String userId = "";

    @Getter
    String encryptedPassword = "";
}
