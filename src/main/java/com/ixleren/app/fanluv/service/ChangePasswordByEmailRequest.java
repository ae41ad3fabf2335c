/*
 * Package-private Lombok holder with a no-args constructor and one email field.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
class ChangePasswordByEmailRequest {
    String email = "";
}
