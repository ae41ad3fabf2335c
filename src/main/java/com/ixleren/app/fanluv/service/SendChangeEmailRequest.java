/*
 * Package-private holder for one user id string, defaulting to empty.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
class SendChangeEmailRequest {
    String userId = "";
}
