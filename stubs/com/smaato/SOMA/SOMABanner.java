// Stand-in for the Smaato SOMA SDK's banner: shows a placeholder "AD" box; the fetch fails
// when no network is connected. No real network traffic. See README.
package com.smaato.SOMA;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class SOMABanner extends View {
	public interface AdListener {
		void onReceiveAd(SOMABanner banner);
		void onFailedToReceiveAd(SOMABanner banner);
	}

	private AdListener listener;
	private String pubId, adId;
	private int background = Color.BLACK;
	private boolean autoRefresh, animation, downloadError, received;
	private int refreshSeconds;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SOMABanner(Context context) {
		super(context);
	}

	public SOMABanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void setPubID(String id) {
		pubId = id;
	}

	public void setAdID(String id) {
		adId = id;
	}

	public void setSOMABackgroundColor(int color) {
		background = color;
		invalidate();
	}

	public void setAutoRefresh(boolean on) {
		autoRefresh = on;
	}

	public void setAnimationOn(boolean on) {
		animation = on;
	}

	// The fetch's result is posted to the main thread, so it arrives after the caller returns,
	// once: until then isDownloadError() is false.
	@SuppressWarnings("deprecation")
	public void fetchDrawableOnThread() {
		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		boolean failed = info == null || !info.isConnected();
		new Handler(Looper.getMainLooper()).post(() -> {
			downloadError = failed;
			received = !failed;
			invalidate();
			if (listener != null) {
				if (failed)
					listener.onFailedToReceiveAd(this);
				else
					listener.onReceiveAd(this);
			}
		});
	}

	// Records the refresh interval only; no further fetches are made.
	public void nextAd(int seconds) {
		refreshSeconds = seconds;
	}

	public boolean isDownloadError() {
		return downloadError;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(background);
		if (!received)
			return;
		int w = getWidth(), h = getHeight(), m = Math.min(w, h) / 20;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.rgb(255, 140, 0));
		canvas.drawRect(m, m, w - m, h - m, paint);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(Math.min(w, h) / 3f);
		paint.setFakeBoldText(true);
		canvas.drawText("AD", w / 2f, (h - paint.ascent() - paint.descent()) / 2f, paint);
	}
}
