/*
 * Empty request type with no fields; Lombok supplies equality and toString.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetEula2Request {

}
