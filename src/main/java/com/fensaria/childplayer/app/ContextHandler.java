/*
 * Forwards every message this Handler receives to the owning AppContext's handleAppMessage.
 */
package com.fensaria.childplayer.app;

import android.os.Handler;
import android.os.Message;

class ContextHandler extends Handler {

	final AppContext appContext;

	ContextHandler(AppContext appcontext) {
		super();
		appContext = appcontext;
	}

	@Override
	public void handleMessage(Message message) {
		appContext.handleAppMessage(message);
	}

}
