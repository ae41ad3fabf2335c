/*
 * Package-private request carrying only an email, empty by default.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
class CheckUniqueEmailRequest
{
    String email = "";

    public CheckUniqueEmailRequest()
    {

    }
}
