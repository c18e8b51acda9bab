package com.miveto.sdk.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Class used to display the video
 * 
 */

public class ASVCustomVideoView extends VideoView {

	/**
	 * Both stay 0 until setVideoSize is called, so until then the view measures as 0 by 0.
	 */
	private int width = 0;
	private int height = 0;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public ASVCustomVideoView(Context context) {
		super(context);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ASVCustomVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param attrs
	 */
	public ASVCustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Set width and height of the video
	 * 
	 * @param width
	 *            - width
	 * @param height
	 *            - height
	 */
	public final void setVideoSize(int width, int height) {
		this.height = height;
		this.width = width;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's measure specs are ignored. The size from setVideoSize always wins, so the
		// layout cannot stretch or shrink the video.
		setMeasuredDimension(width, height);
	}

}
