package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * <pre>
 *     ChangeEmailRequest {
 *     ?? userId: string;
 *     ?? email: string;
 * } </pre>
 */
@Data
class ChangeEmailRequest {
    /**
     * The class is package-private, so only code in this package can build this request.
     */
    String userId = "";
    String email = "";
}
