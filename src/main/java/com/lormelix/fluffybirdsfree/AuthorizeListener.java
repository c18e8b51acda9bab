/*
 * Forwards the outcome of a Facebook authorization dialog to the Fluffy given at construction, one
 * Fluffy call per outcome.
 */
package com.lormelix.fluffybirdsfree;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

class AuthorizeListener implements Facebook.DialogListener {
	Fluffy fluffy;

	public AuthorizeListener(Fluffy fluffy) {
		this.fluffy = fluffy;
	}

	@Override
	public void onComplete(Bundle values) {
		fluffy.facebookLoggedIn();
	}

	@Override
	public void onCancel() {
		fluffy.facebookCancelled();
	}
	
	@Override
	public void onError(DialogError e) {
		// Both error kinds end in the same call, and the error object is dropped.
		fluffy.facebookError();
	}
	
	@Override
	public void onFacebookError(FacebookError e) {
		fluffy.facebookError();
	}
};
