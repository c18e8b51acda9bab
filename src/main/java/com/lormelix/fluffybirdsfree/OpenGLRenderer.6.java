package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals {
	int bitmapwidth[] = new int[700];
	int bitmapheight[] = new int[700];
	float scale = 1;
	float xAdjust = 0;
	boolean exitgame = false;
	static boolean fromgame = false;
	int timer = 0;
	int menutransitionto;
	int menuintransition;
	int page;
	int canvas_width;
	int canvas_height;
	int temp; // for random things
	int[] menu_exitgame;

	float cloudx[];
	float cloudy[];
	float cloudxinit[];
	float cloudyinit[];
	float cloudxmove[];
	int clouds[];
	int cloudinit;

	// drawing stuff

	void paint(GL10 gl) {
		// draw background
		if (page != 3 && page != 1 && page != 46) {
			// top background
			drawSprite(gl, 558, (int) -xAdjust, 0.0F, bitmapwidth[558] + (int) (xAdjust + xAdjust), bitmapheight[558], 255, 255, 255, 255);

			// sun and moon
			if ((timer >> 1) % (600 * 2) <= 600) { // check if it's sunrise or sunset
				// sun rising or setting
				drawSprite(gl, 499, 520 - (timer >> 1) % 600, (int) (Math.sin((timer >> 1) % 360 * 0.017453292519943295) * 32.0) + 70, 128, 128, 0, 255, 255, 255, 255);
			} else {
				// moon rising or setting
				drawSprite(gl, 34, (timer >> 1) % 600 - 40, 90.0F, 128, 64, 0, 255, 255, 255, 255);
			}

			// initialise the clouds once
			if (cloudinit == 0) {
				cloudinit = 1;
				for (int i = 0; i < 8; i++) {
					cloudx[i] = cloudxinit[i];
					cloudy[i] = cloudyinit[i];
				}
			}
			// The cloud arrays must hold at least eight entries.
			for (int i = 0; i < 8; i++) {
				drawSprite(gl, clouds[i] + 552, cloudx[i], cloudy[i], bitmapwidth[clouds[i] + 552], bitmapheight[clouds[i] + 552], 0, 255, 255, 255, 255);
				cloudx[i] += cloudxmove[i];
				// wrap around once the cloud has left the screen
				int temp = -(bitmapwidth[clouds[i] + 552] / 2);
				if (cloudx[i] < temp) {
					// Moves a cloud that is more than half its width past the left edge to half a
					// width past the right edge. Example: width 200 and canvas 800 give -101 +
					// 1000 = 899.
					cloudx[i] += (float) (canvas_width - temp * 2);
				}
			}
		}
		if (page != 3 && !fromgame && exitgame) {
			// draw pause like overlay if exit game will be confirmed
			drawSprite(gl, 194, canvas_width / 2, canvas_height / 2, canvas_width, canvas_height, 0, 0, 0, 0, 100);
			drawSprite(gl, 538, canvas_width / 2, canvas_height / 2, bitmapwidth[538], bitmapheight[538], 0, 255, 255, 255, 255);
			// draw menu
			drawMenu(gl, menu_exitgame, false);
			// draw new text
			drawStringNum(gl, 0, 32, 34, canvas_width >> 1, 41.0F, 16, -1);
			drawStringWrappedNum(gl, 0, 32, 37, (canvas_width >> 1) + 16, (canvas_height >> 1) - 32, canvas_width / 4 * 3, 16, -1);
			// fade in and out
			doScreenFade(gl);
		} else {
			// This flag is cleared for the current page and set for the target page, so the two
			// drawPage calls differ only by it.
			menuintransition = 0;
			drawPage(gl, page);
			// A negative target means no transition is running.
			if (menutransitionto >= 0) { // do transition
				menuintransition = 1;
				drawPage(gl, menutransitionto);
			}
		}

		if (page != 3 && page != 1 && page != 46) {
			// curtains
			drawSprite(gl, 689, 0 - (int) (xAdjust / (scale)) - 1, 0, 255, 255, 255, 255);
			// Mirrors the left curtain, so both curtains shift outward by xAdjust / scale plus
			// one.
			drawSprite(gl, 690, canvas_width - 128 + (int) (xAdjust / scale) + 1, 0, 255, 255, 255, 255);
		}

		// fade screen
		doScreenFade(gl);

	}
}
