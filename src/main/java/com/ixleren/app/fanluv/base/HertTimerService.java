/*
 * Started service that only logs its lifecycle: onBind returns null so it cannot be bound, and
 * START_NOT_STICKY stops the system from recreating it after it is killed.
 */
package com.ixleren.app.fanluv.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ixleren.app.library.Logger;

public class HertTimerService extends Service {
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		Logger.d("HertTimerService.onBind");
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.d("HertTimerService.onStartCommand");

		return Service.START_NOT_STICKY;
	}


	@Override
	public void onDestroy() {
		Logger.d("HertTimerService.onDestroy");
		super.onDestroy();

	}
}
