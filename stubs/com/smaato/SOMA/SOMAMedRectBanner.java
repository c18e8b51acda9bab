// Stand-in for the Smaato SOMA SDK's medium rectangle banner (300x250 dp unless the layout sizes it). See README.
package com.smaato.SOMA;

import android.content.Context;
import android.util.AttributeSet;

public class SOMAMedRectBanner extends SOMABanner {
	public SOMAMedRectBanner(Context context) {
		super(context);
	}

	public SOMAMedRectBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float d = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (300 * d), widthSpec), resolveSize((int) (250 * d), heightSpec));
	}
}
