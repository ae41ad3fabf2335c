/*
 * Carries only the logged-in user id, empty by default.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class EnterReviewEventRequest {

    String userId = "";
}
