package com.lormelix.fluffybirdsfree;

import android.os.Handler;
import android.os.Message;

/** Moves MobirooActivity's loading screen on as VerifyThread reports, on the UI thread. */
class LoaderHandler extends Handler
{
	static final int PROGRESS = 0;	// arg1: percent downloaded
	static final int SUCCESS = 1;
	static final int FAILURE = 2;	// obj: { message, errorMessage }

	MobirooActivity parent;

	public LoaderHandler(MobirooActivity parent)
	{
		this.parent = parent;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case PROGRESS:
				parent.loadingDialog.setProgress(msg.arg1);
				break;
			case SUCCESS:
				parent.loadingDialog.dismiss();
				parent.loadLibrary();
				break;
			case FAILURE:
				String[] messages = (String[]) msg.obj;
				parent.loadingDialog.dismiss();
				parent.showInitError(messages[0], messages[1]);
				break;
		}
	}
}
