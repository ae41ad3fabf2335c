/*
 * Callback that the adapter passes to each notification row view, which then receives that row's
 * NotifyInfo.
 */
package com.ixleren.app.fanluv.notify;

import com.ixleren.app.fanluv.service.NotifyInfo;

public interface NotifyListener
{
    void onClick_Notify(NotifyInfo info);
}
