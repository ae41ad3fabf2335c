/*
 * The callbacks an RcmInfoView fires, passing its entry, when the receive or delete action is
 * tapped.
 */
package com.ixleren.app.fanluv.heartbox;

import com.ixleren.app.fanluv.service.RcmInfo;

public interface RcmListener {
    void onClick_Rcm_Receive(RcmInfo info);
    void onClick_Rcm_Delete(RcmInfo info);
}
