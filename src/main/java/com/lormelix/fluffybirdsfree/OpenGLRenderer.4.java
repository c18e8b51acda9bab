package com.lormelix.fluffybirdsfree;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer, Globals {

	static int birdxoffset = 42; 
	static int birdyoffset = 44; 
	static float [] tutx = new float [16]; 
	static float [] tuty = new float [16]; 
	static int [] tutalpha = new int [16];
	static int [] tutcol = new int [16];
	static float [] tutx2 = new float [16]; 
	static float [] tuty2 = new float [16]; 
	static int [] tutalpha2 = new int [16];
	static int [] tutcol2 = new int [16];
	static int tutorialphase = 0;
	static int tutorialcount = 0;
	static int [] tutpanelalpha = {255, 155, 155};
	static float tuthandx = 0.0f;
	static float tuthandy = 0.0f;
	static float tuthandframe = -1.0f;
	static int [] tutfeatheron = new int [32];
	static float [] tutfeatherx = new float [32];
	static float [] tutfeathery = new float [32];
	static int [] tutfeathercol = new int [32];
	static int [] tutfeatheralpha = new int [32];
	
	float tutscale;
	
    static int totalwrappedtext;

	Fluffy fluffy=null;

    int[] fontxy;
    int page;
    int canvas_height;
    int[] fontxyoffset;
    int[] fonttypeoffset;
    float[] fontchrspace;
    float fontdiv;
    int[] tutcols;
    int[] tutcols2;

    int getStringWidth(int fonttype, int font, char[] text) {
        int textlen = 0;
        float div = ((float) font) / fontdiv;
        div *= fontchrspace[fonttype];

        int len;
        // text must be zero-terminated; the length is where the first 0 is found.
        for (len = 0; text[len] != 0; len++);

        for (int i = 0; i < len; i++) {
            // fontxy holds two entries per character starting at space (code 32), and the first
            // one is the width. For 'A' (65) the index is (33 << 1) + fontxyoffset[fonttype] = 66
            // + offset. Because textlen is an int, each character's width is truncated as it is
            // added.
            textlen += fontxy[(((text[i] - 32) << 1) + fontxyoffset[fonttype])] * div;
        }

        return textlen;
    }

	int timer = 0;

	int menutransitionto;
	int menuintransition;

    char[][] testit;

    void drawStringNum(GL10 gl, int fonttype, int font, int snum, float x, float y, int pos, int col) {
        drawString(gl, fonttype, font, alltext[snum], x, y, pos, col);
    }

    void drawStringNumAngled(GL10 gl, int fonttype, int font, int snum, float x, float y, int pos, int col, float angle) {
        drawStringAngled(gl, fonttype, font, alltext[snum].toCharArray(), x, y, pos, col, angle);
    }

    int numtextlines;
    char[][] textlines;

    void breakText(int fonttype, int font, String stext, int width) {
        float div = ((float) font) / fontdiv;
        int i = 0;
        int strpos = 0;
        int nextstring = 0;
        int j;
        int spacepos = 0;
        int strwidth = 0;
        // Lines are built in testit, then copied to textlines. Both must have enough rows for
        // every line and enough columns for the longest line plus its terminating 0.
        char[] text = stext.toCharArray();
        int len = (int) stext.length();
        div *= fontchrspace[fonttype];

        while (i < len) {
            strwidth += fontxy[(((text[i] - 32) << 1) + fontxyoffset[fonttype])] * div;

            if (text[i] == '\n') {
                if (strpos > 0) {
                    if (testit[nextstring][strpos - 1] == ' ') {
                        strpos--;
                    }
                }

                testit[nextstring][strpos] = 0;
                nextstring++;
                strpos = 0;
                spacepos = 0;
                strwidth = 0;
                i++;
            } else if (text[i] == ' ') {
                spacepos++;
                // spacepos only resets at a line break, so this fires only on the first space of a
                // line. If the text before it already fills the width, the line breaks here and
                // the space is dropped.
                if ((spacepos == 1) && (strwidth >= width)) {
                    testit[nextstring][strpos] = 0;
                    nextstring++;
                    strpos = 0;
                    spacepos = 0;
                    strwidth = 0;
                    i++;
                } else if (strwidth > width) {
                    i--;
                    strpos--;
                    while (text[i] != ' ') {
                        i--;
                        strpos--;
                    }

                    testit[nextstring][strpos] = 0;
                    nextstring++;
                    strpos = 0;
                    spacepos = 0;
                    strwidth = 0;
                    i++;
                } else {
                    testit[nextstring][strpos] = text[i];
                    i++;
                    strpos++;
                }
            } else {
                // The line got too wide inside a word. Back up to the last space and break there,
                // so the whole word moves down.
                if (strwidth > width) {
                    i--;
                    strpos--;
                    while (text[i] != ' ') {
                        i--;
                        strpos--;
                    }

                    testit[nextstring][strpos] = 0;
                    nextstring++;
                    strpos = 0;
                    spacepos = 0;
                    strwidth = 0;
                    i++;
                } else {
                    testit[nextstring][strpos] = text[i];
                    i++;
                    strpos++;
                }
            }
        }

        testit[nextstring][strpos] = 0;
        nextstring++;

        // Each line gets at most one trailing space trimmed before numtextlines is set.
        for (i = 0; i < nextstring; i++) {
            for (j = 0; testit[i][j] != 0; j++) {
                textlines[i][j] = testit[i][j];
            }
            textlines[i][j] = 0;

            for (j = 0; textlines[i][j] != 0; j++) ;

            if (j > 0) {
                if (textlines[i][j - 1] == ' ') {
                    textlines[i][j - 1] = 0;
                }
            }
        }

        numtextlines = (int) nextstring;
    }

    void drawString(GL10 gl, int fonttype, int font, String stext, float x, float y, int pos, int col) {
        int i = 0;
        int j;
        int nextlet;
        float div = ((float) font) / fontdiv;
        float xoffset = 0.0f;
        float yoffset = 0.0f;
        float textlen = 0.0f;

        // A non-null string still needs at least one character, because text[0] is read
        // unconditionally.
        if (stext==null) return;

        char[] text = stext.toCharArray();
        int len = (int)(stext.length());
        div *= fontchrspace[fonttype];
        float sizeguide = (float) (div * font);

        int r = ((col & 0x00ff0000) >> 16);
        int g = ((col & 0x0000ff00) >> 8);
        int b = (col & 0x000000ff);
        int a = ((col & 0xff000000) >> 24);

        // alignment 2 or 16 centres the text on x
        if ((pos == 2) || (pos == 16)) {
            for (j = 0; j < len; j++) {
                textlen += fontxy[(((text[j] - 32) << 1) + fontxyoffset[fonttype])] * div;
            }
            xoffset = -textlen / 2.0f;
        }

        // Glyph sprites are drawn centred on their x. Adding half the first glyph's width puts the
        // left edge of the text at x, or at the centred start.
        xoffset += fontxy[(((text[0] - 32) << 1) + fontxyoffset[fonttype])] * div / 2.0f;

        // Whole lines outside the vertical range (-32, canvas_height) are skipped.
        if ((y + yoffset > -32) && (y + yoffset < canvas_height)) {
            for (i = 0; i < len; i++) {
                int let = text[i] - 32;
                if (i + 1 < len) {
                    nextlet = text[i + 1] - 32;
                } else {
                    nextlet = 0;
                }

                // Spaces (let 0) draw nothing but still advance. Other glyphs use sprite let + 64.
                // hires doubles the sprite size but not the advance.
                if (let > 0) {
                    if (fluffy.hires) {
                        drawSprite(gl, let + 64, x + xoffset, y + yoffset, font * 2, font * 2, 0, r, g, b, 255);
                    } else {
                        drawSprite(gl, let + 64, x + xoffset, y + yoffset, font, font, 0, r, g, b, 255);
                    }
                }

                // Centres sit half this glyph plus half the next glyph apart. The last glyph adds
                // only its own half.
                x += fontxy[(let << 1) + fontxyoffset[fonttype]] * div / 2.0f;
                if (nextlet > 0) {
                    x += fontxy[(nextlet << 1) + fontxyoffset[fonttype]] * div / 2.0f;
                }
            }
        }
    }

    void drawString(GL10 gl, int fonttype, int font, char[] text, float x, float y, int pos, int col) {
        int i = 0;
        int j;
        int nextlet;
        float div = ((float) font) / fontdiv;
        float xoffset = 0.0f;
        float yoffset = 0.0f;
        float textlen = 0.0f;

        int len;
        div *= fontchrspace[fonttype];
        float sizeguide = (float) (div * font);
        for (len = 0; text[len] != 0; len++);

        int r = ((col & 0x00ff0000) >> 16);
        int g = ((col & 0x0000ff00) >> 8);
        int b = (col & 0x000000ff);
        int a = ((col & 0xff000000) >> 24);

        // alignment 2 or 16 centres the text on x
        if ((pos == 2) || (pos == 16)) {
            for (j = 0; j < len; j++) {
                textlen += fontxy[(((text[j] - 32) << 1) + fontxyoffset[fonttype])] * div;
            }
            xoffset = -textlen / 2.0f;
        }

        xoffset += fontxy[(((text[0] - 32) << 1) + fontxyoffset[fonttype])] * div / 2.0f;

        if ((y + yoffset > -32) && (y + yoffset < canvas_height)) {
            for (i = 0; i < len; i++) {
                int let = text[i] - 32;
                if (i + 1 < len) {
                    nextlet = text[i + 1] - 32;
                } else {
                    nextlet = 0;
                }

                if (let > 0) {
                    if (fluffy.hires) {
                        drawSprite(gl, let + 64, x + xoffset, y + yoffset, font * 2, font * 2, 0, r, g, b, 255);
                    } else {
                        drawSprite(gl, let + 64, x + xoffset, y + yoffset, font, font, 0, r, g, b, 255);
                    }
                }

                x += fontxy[(let << 1) + fontxyoffset[fonttype]] * div / 2.0f;
                if (nextlet > 0) {
                    x += fontxy[(nextlet << 1) + fontxyoffset[fonttype]] * div / 2.0f;
                }
            }
        }
    }

    void drawStringAngled(GL10 gl, int fonttype, int font, char[] text, float x, float y, int pos, int col, float angle) {
        int i = 0;
        int j;
        int nextlet;
        float div = ((float) font) / fontdiv;
        float xoffset = 0.0f;
        float yoffset = 0.0f;
        float textlen = 0.0f;

        int len;
        // font is doubled after div is computed, so hires enlarges the sprites but leaves the
        // spacing alone.
        if (fluffy.hires) {
            font *= 2;
        }

        div *= fontchrspace[fonttype];
        float sizeguide = (float) (div * font);
        for (len = 0; text[len] != 0; len++);

        for (j = 0; j < len; j++) {
            textlen += fontxy[(((text[j] - 32) << 1) + fontxyoffset[fonttype])] * div;
        }

        xoffset = fontxy[(((text[0] - 32) << 1) + fontxyoffset[fonttype])] * div / 2.0f;
        // 0.017453292519943295 is pi/180, which turns degrees into radians. The text is always
        // centred on (x, y) along the angle, whatever pos is. It is moved back half the total
        // length, then forward half the first glyph.
        float dx2 = (float) Math.cos(angle * 0.017453292519943295) * xoffset;
        float dy2 = (float) Math.sin(angle * 0.017453292519943295) * xoffset;

        float dx = (float) (Math.cos(angle * 0.017453292519943295) * textlen * 0.5f);
        float dy = (float) (Math.sin(angle * 0.017453292519943295) * textlen * 0.5f);

        x -= dx;
        y -= dy;

        x += dx2;
        y += dy2;

        int r = ((col & 0x00ff0000) >> 16);
        int g = ((col & 0x0000ff00) >> 8);
        int b = (col & 0x000000ff);
        int a = ((col & 0xff000000) >> 24);

        if ((y + yoffset > -32) && (y + yoffset < canvas_height)) {

            for (i = 0; i < len; i++) {
                int let = text[i] - 32;
                if (i + 1 < len) {
                    nextlet = text[i + 1] - 32;
                } else {
                    nextlet = 0;
                }

                if (let > 0) {
                    drawSprite(gl, let + 64 + fonttypeoffset[fonttype], x, y, font, font, angle, r, g, b, a);
                }

                dx = (float) ((Math.cos(angle * 0.017453292519943295) * (fontxy[(let << 1) + fontxyoffset[fonttype]] * div)) / 2.0f);
                dy = (float) ((Math.sin(angle * 0.017453292519943295) * (fontxy[(let << 1) + fontxyoffset[fonttype]] * div)) / 2.0f);

                if (nextlet > 0) {
                    dx += (float) Math.cos(angle * 0.017453292519943295) * (fontxy[(nextlet << 1) + fontxyoffset[fonttype]] * div) / 2.0f;
                    dy += (float) Math.sin(angle * 0.017453292519943295) * (fontxy[(nextlet << 1) + fontxyoffset[fonttype]] * div) / 2.0f;
                }
                x += dx;
                y += dy;
            }
        }
    }

    int drawStringWrappedNum(GL10 gl, int fonttype, int font, int snum, float x, float y, int width, int pos, int col) {
        float div = ((float) font) / fontdiv;

        // Line height uses div without fontchrspace. With font 20 and fontdiv 20, ygap = 20.
        int ygap = (int) (20 * div);

        breakText(fonttype, font, alltext[snum], width);

        int i;

        // Lines outside 0..canvas_height are skipped but still take up space.
        for (i = 0; i < numtextlines; i++) {
            if ((ygap * i + y < 0) || (ygap * i + y > canvas_height)) {
            } else {
                drawString(gl, fonttype, font, textlines[i], x, y + ygap * i, pos, col);
            }
        }

        // This is the y just below the last line, kept in the static totalwrappedtext. With y =
        // 100, 3 lines and ygap 20, it gives 160.
        totalwrappedtext = (int) (ygap * i + y);

        return totalwrappedtext;
    }

    int drawStringWrapped(GL10 gl, int fonttype, int font, String stext, int x, int y, int width, int pos, int col) {
        float div = ((float) font) / fontdiv;

        int ygap = (int) (20 * div);

        breakText(fonttype, font, stext, width);

        int i;

        for (i = 0; i < numtextlines; i++) {
            if ((ygap * i + y < 0) || (ygap * i + y > canvas_height)) {
            } else {
                drawString(gl, fonttype, font, textlines[i], x, ygap * i + y, pos, col);
            }
        }

        totalwrappedtext = (int) (ygap * i + y);
        return totalwrappedtext;
    }
	
	void initTutorial()
	{
		tutscale = 0.75f;
		tutorialphase = 0;
		tutorialcount = 0;

		
		int k=0;
		// Builds a 4x4 grid in row-major order (k = i*4 + j), so tutcols and tutcols2 need at
		// least 16 entries. Cells are 42*0.75 = 31.5 wide and 44*0.75 = 33 tall.
		for (int i=0; i<4; i++)
		{
			for (int j=0; j<4; j++)
			{
				tutx[k] = (birdxoffset*j)*tutscale;
				tuty[k] = (birdyoffset*i)*tutscale;
				tutcol[k] = tutcols[k];
				tutalpha[k] = 255;
				
				tutx2[k] = (birdxoffset*j)*tutscale;
				tuty2[k] = (birdyoffset*i)*tutscale;
				tutcol2[k] = tutcols2[k];
				tutalpha2[k] = 255;
				
				k++;
			}
		}

		// The hand starts on cell 5, row 1 column 1, at (31.5, 33).
		tuthandx = tutx[5];
		tuthandy = tuty[5];
		tuthandframe = 0.0f;
		
		tutpanelalpha[0] = 255;
		tutpanelalpha[1] = 155;
		tutpanelalpha[2] = 155;
	}
	
	void initTutFeather(float x, float y, int col)
	{
		// Uses the first free of 32 slots. If all are in use, the feather is dropped.
		for (int i=0; i<32; i++)
		{
			if (tutfeatheron[i] != 0) continue;
			
			tutfeatheron[i] = (int)1;
			tutfeatheralpha[i] = 255;
			// Jitter places the feather within [x-8, x+8) and [y-8, y+8).
			tutfeatherx[i] = (x - 8) + (float)Math.random()*16;
			tutfeathery[i] = (y - 8) + (float)Math.random()*16;
			tutfeathercol[i] = col;
			break;
		}
	}

	void threadFrame(GL10 gl)
	{	
		// Cleared every frame, so only the second updatePage call sees menuintransition as 1.
		menuintransition = 0;
		
		updatePage(gl, page);
		// During a transition the target page is updated after the current one, so it is drawn on
		// top.
		if (menutransitionto>=0)
		{
			menuintransition = 1;		
			updatePage(gl, menutransitionto);
		}

		timer++;

	}

}
