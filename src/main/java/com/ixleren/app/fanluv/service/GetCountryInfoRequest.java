/*
 * Empty request type; Lombok adds equality and toString with no fields.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetCountryInfoRequest {

}
