/*
 * Abstract base holding drawing state: an enabled switch, clip rectangles, an int of flags and a
 * target Canvas, all read and written through plain getters and setters. createBitmap allocates an
 * ARGB_8888 bitmap and replaces the held canvas with one that draws into it.
 */
package canvas.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import java.util.ArrayList;

public abstract class CanvasDrawer {

	public boolean enabled = false;

	public ArrayList<Rect> clipRects;

	public int flags;

	public Canvas canvas;

	public void clearCanvas(Canvas canvas) {
		// CLEAR mode ignores the given color and leaves the affected pixels fully transparent.
		canvas.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR);
	}

	public Bitmap createBitmap(int width, int height) {
		Bitmap bm = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		// Replaces any canvas set earlier through setCanvas.
		this.canvas = new Canvas();
		this.canvas.setBitmap(bm);
		return bm;
	}

	public ArrayList<Rect> getClipRects() {
		return clipRects;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public int getFlags() {
		return flags;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setClipRects(ArrayList<Rect> clipRects) {
		this.clipRects = clipRects;
	}

	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
