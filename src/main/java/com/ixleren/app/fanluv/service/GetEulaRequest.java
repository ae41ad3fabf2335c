/*
 * Empty request body; Lombok @Data supplies its equals, hashCode and toString.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
class GetEulaRequest {

    public GetEulaRequest(){}
}
