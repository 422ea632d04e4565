/*
 * Shows a bitmap through a matrix and lets the user edit it by touch. With no edit mode, one or
 * two fingers pan, zoom and rotate the bitmap. In clip and doodle modes, one finger traces a
 * stroke in view coordinates. Clip modes also mirror that stroke into bitmap coordinates, and on
 * lift the bitmap is cropped, replaced through setOriginalBitmap and refitted by the next
 * onLayout. Sticker views are added as children. Those not showing are kept in hiddenStickers and
 * painted by onDraw after the bitmap and strokes.
 */
package com.qualatec.im.conversation.extension.component.sticker.stickerEditor.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerImageView;
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerTextView;
import com.qualatec.baselib.common.log.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import imageedit.DoodleStroke;
import imageedit.EditMode;
import imageedit.StickerImage;
import imageedit.StickerText;
import sticker.StickerAttachable;
import sticker.StickerView;
import zoom.ZoomAnimator;
import zoom.ZoomState;

/**
 * Receives show, dismiss and remove callbacks from its sticker children, and frame updates from
 * the zoom-back animator.
 */
public class StickerEditView extends FrameLayout implements StickerAttachable.StickerCallback, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
	public static final String TAG = StickerEditView.class.getSimpleName();


	public Context context;
	/**
	 * Chooses how touches are handled. Until setEditMode is called it is null, which matches
	 * neither touch branch, so touches only deselect the sticker and redraw.
	 */
	public EditMode editMode;
	/**
	 * Gesture state for panning, zooming and rotating. It is recomputed on each two-finger move.
	 */
	public TouchMode touchMode;

	/**
	 * Replaced by the crop result after each clip.
	 */
	public Bitmap originalBitmap;


	/**
	 * Maps bitmap pixels to view pixels. Drawing, the fit and toImageCoords all read it.
	 */
	public Matrix bitmapMatrix;
	/**
	 * draw paint
	 */
	public Paint drawPaint;
	/**
	 * The previous touch point
	 */
	public TouchPoint lastPoint;
	/**
	 * whether to draw currently
	 */
	public boolean isDrawing = false;
	/**
	 * The stroke under the finger, in view coordinates. It is reset at each stroke start and
	 * copied into a DoodleStroke on lift.
	 */
	public Path drawPath;
	/**
	 * clip paint
	 */
	public Paint clipPaint;
	/**
	 * Previous clip point in bitmap coordinates, used for the midpoint control of the next curve
	 * segment.
	 */
	public TouchPoint lastClipPoint;
	/**
	 * The clip outline in bitmap coordinates. clipByPath shifts it in place to its own origin.
	 */
	public Path clipPath;
	/**
	 * when set, the clip path and its bounds are not updated while moving
	 */
	public boolean clipLocked = false;
	//record the left and right of the rectangle,up and down
	public float rectLeft, rectRight, rectTop, rectBottom;
	/**
	 * Rectangle outline drawn in CLIP_RECT mode, in view coordinates. Its corners are not sorted,
	 * so left can exceed right.
	 */
	public RectF clipRect;
	/**
	 * the bounds of the clip area in bitmap coordinates
	 */
	public RectF clipBounds;
	/**
	 * Running edges of clipBounds, in bitmap coordinates.
	 */
	public float boundsLeft, boundsRight, boundsTop, boundsBottom;
	/**
	 * Bitmap-space point where a CLIP_RECT stroke began.
	 */
	public float anchorX, anchorY;

	/**
	 * First-finger position at ACTION_DOWN. Drags translate by the offset from here.
	 */
	public float downX = 0, downY = 0;
	/**
	 * Reused for each hidden sticker so drawStickers allocates no matrix per frame.
	 */
	public Matrix stickerMatrix = new Matrix();

	/**
	 * Finger distance at the second finger's down. It is the base of the zoom ratio and of the
	 * zoom-or-rotate choice.
	 */
	public float oldDist;
	public float lastDist;
	/**
	 * Finger angle at the second finger's down. Rotation applies the difference from it.
	 */
	public float oldAngle;
	/**
	 * Midpoint of the two fingers at pointer down. It stays fixed for the whole gesture.
	 */
	public PointF pivotPoint = new PointF();

	/**
	 * Scratch matrix: the snapshot plus the current gesture. It is copied to bitmapMatrix only
	 * when accepted, and read again at POINTER_UP.
	 */
	public Matrix workingMatrix = new Matrix();
	public RectF bitmapBounds;
	/**
	 * Snapshot taken at gesture start, so each move applies the total change since then instead of
	 * compounding per event.
	 */
	public Matrix savedMatrix = new Matrix();
	/**
	 * whether the bitmap has to be fitted on the next layout
	 */
	public boolean needsFit = false;
	/**
	 * Enables two-finger rotation and one-finger dragging, and turns off the snap back to fit.
	 */
	public boolean canRotate = false;
	public ClipFinishListener clipFinishListener;
	/**
	 * the selected showing sticker
	 */
	public StickerView selectedSticker;
	/**
	 * the stickers that are not showing; drawn directly on the canvas
	 */
	public List<StickerView> hiddenStickers = new ArrayList<>();
	/**
	 * Finished strokes of every edit mode, in view coordinates. Only DOODLE strokes are drawn.
	 */
	public List<DoodleStroke> doodles = new ArrayList<>();
	public ZoomAnimator zoomAnimator;
	/**
	 * Scale chosen by the last fit, rounded to two decimals. The zoom-back animation reuses it to
	 * recompute the centering offset.
	 */
	public double fitScale;

	/**
	 * Every constructor runs initDrawing, so the paints, paths and matrix exist before the first
	 * draw or touch.
	 */
	public StickerEditView(Context context) {
		super(context);
		initDrawing(context);
	}

	public StickerEditView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initDrawing(context);
	}

	public StickerEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDrawing(context);
	}

	/**
	 * Layer order is bitmap, then saved doodles with the live stroke or clip outline, then hidden
	 * stickers. Showing stickers are child views, which ViewGroup draws after onDraw, so they stay
	 * on top.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		drawOriginalBitmap(canvas);
		drawClip(canvas);
		drawStickers(canvas);
	}


	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// needsFit stays set while no bitmap exists, so a later layout still performs the fit.
		if (!needsFit) return;
		if (originalBitmap == null) return;
		double bmpWidth = originalBitmap.getWidth();
		double bpmHeight = originalBitmap.getHeight();
		double viewWidth = (right - left);
		double viewHeight = (bottom - top);

		double rateX = new BigDecimal(viewWidth / bmpWidth).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		double rateY = new BigDecimal(viewHeight / bpmHeight).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		// The smaller ratio keeps the whole bitmap visible. Example: a 1080x1920 view and a
		// 2000x1000 bitmap give rateX 0.54 and rateY 1.92, so fitScale is 0.54.
		fitScale = rateX < rateY ? rateX : rateY;
		// This centers the scaled bitmap. Continuing the example: transX = (1080 - 1080) / 2 = 0
		// and transY = (1920 - 540) / 2 = 690.
		float transX = new BigDecimal((viewWidth - bmpWidth * fitScale) / 2.0).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		float transY = new BigDecimal((viewHeight - bpmHeight * fitScale) / 2.0).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		// Scaling comes before translating, so the offset is in view pixels. The matrix is fresh
		// from setOriginalBitmap, so nothing compounds.
		bitmapMatrix.postScale((float) fitScale, (float) fitScale);
		bitmapMatrix.postTranslate(transX, transY);
		// Clearing the flag keeps later layouts from scaling the matrix again.
		needsFit = false;
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch first hides the selected sticker, so touching the background deselects it.
		dismissActiveSticker();
		if (editMode == EditMode.NONE) {
			// move, zoom and rotate the bitmap
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					Logger.get().d(TAG, "DOWN");
					touchMode = TouchMode.DRAG;
					downX = event.getX();
					downY = event.getY();
					savedMatrix.set(bitmapMatrix);
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					Logger.get().d(TAG, "POINTER_DOWN");
					// A second finger arrived. Distance, angle and pivot are captured along with a
					// new snapshot.
					touchMode = TouchMode.ROTE;
					oldDist = lastDist = distanceBetweenPointers(event);
					Logger.get().d(TAG, "POINTER_DOWN oldDist=" + oldDist);
					oldAngle = angleBetweenPointers(event);
					savedMatrix.set(bitmapMatrix);
					midPoint(pivotPoint, event);
					break;
				case MotionEvent.ACTION_MOVE:
					Logger.get().d(TAG, "MOVE");
					float dist = 0;
					float angle = 0;
					// After POINTER_UP sets NONE, moves do nothing until the next ACTION_DOWN,
					// even with one finger still down.
					if (touchMode != TouchMode.NONE) {
						// MOVE survives only when two fingers barely change distance and canRotate
						// is false. The switch below then leaves the bitmap unchanged.
						touchMode = TouchMode.MOVE;
						if (event.getPointerCount() >= 2) {
							dist = distanceBetweenPointers(event);
							// A change of more than 5 px in finger distance from the pointer-down
							// distance switches to zoom; a smaller one rotates when canRotate is
							// set.
							if (Math.abs(dist - oldDist) > 5f)
								touchMode = TouchMode.ZOOM;
							else if (canRotate)
								touchMode = TouchMode.ROTE;
							// The angle is measured from the pointer-down angle, so the rotation
							// is the total turn since the second finger touched.
							angle = angleBetweenPointers(event) - oldAngle;
						} else {
							touchMode = TouchMode.DRAG;
						}
					}
					switch (touchMode) {
						case ROTE:
							Logger.get().d(TAG, "rote");
							// Without canRotate, this rebuilds the snapshot unchanged, so the
							// bitmap holds still.
							workingMatrix.set(savedMatrix);
							if (canRotate)
								workingMatrix.postRotate(angle, pivotPoint.x, pivotPoint.y);
							bitmapMatrix.set(workingMatrix);
							break;
						case DRAG:
							workingMatrix.set(savedMatrix);
							Logger.get().d(TAG, "drag");
							// only drag past a small horizontal threshold
							if (Math.abs(event.getX() - downX) > 5 && canRotate) {
								workingMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
								bitmapMatrix.set(workingMatrix);
							}
							break;
						case ZOOM:
							Logger.get().d(TAG, "zoom");
							// The ratio to the pointer-down distance is the total zoom. Example:
							// oldDist 200 and dist 300 give 1.5 about the pivot.
							float scale = dist / oldDist;
							Logger.get().d(TAG, "zoom scale=" + scale);
							workingMatrix.set(savedMatrix);
							workingMatrix.postScale(scale, scale, pivotPoint.x, pivotPoint.y);
							if (canRotate)
								workingMatrix.postRotate(angle, pivotPoint.x, pivotPoint.y);
							if (scale > 0) {
								if (bitmapBounds == null)
									bitmapBounds = new RectF();
								bitmapBounds.set(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
								workingMatrix.mapRect(bitmapBounds);
								// A zoom is accepted only while the mapped width is at most ten
								// times the bitmap width. Otherwise bitmapMatrix keeps its last
								// accepted value. With rotation the mapped box is the axis-aligned
								// bounds, so it grows beyond the scale alone.
								if (bitmapBounds.width() / originalBitmap.getWidth() <= 10) {
									bitmapMatrix.set(workingMatrix);
								}
							}
							break;
						case DOUBLECLICK:
							break;
						case CLICK:
							break;
						default:
							break;
					}
					lastDist = dist;
					break;
				case MotionEvent.ACTION_POINTER_UP:
					Logger.get().d(TAG, "POINTER_UP");
					touchMode = TouchMode.NONE;
					if (bitmapBounds == null)
						bitmapBounds = new RectF();
					// This maps through workingMatrix, the last attempted matrix, which can differ
					// from bitmapMatrix when a zoom was rejected.
					bitmapBounds.set(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
					workingMatrix.mapRect(bitmapBounds);
					// animate back to the fitted size when zoomed out too far
					if (canRotate) break;
					// The test compares against the bitmap's native width, not fitScale. Example:
					// a 2000-wide bitmap shown 1000 wide gives 0.5, which is at most 0.6, so it
					// animates.
					if (bitmapBounds.width() / originalBitmap.getWidth() > 0.6) break;
					animateToFit();
					break;
				case MotionEvent.ACTION_UP:
					Logger.get().d(TAG, "up");
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_OUTSIDE:
				default:
					break;
			}
		} else if (editMode == EditMode.CLIP_MANUAL || editMode == EditMode.CLIP_RECT
				|| editMode == EditMode.MOSAIC || editMode == EditMode.DOODLE) {
			// handle clip, mosaic and doodle
			//handle single touch
			switch (event.getAction()) {
				// The action is not masked here, so second-finger down and up codes match no case.
				// Moves still read the first pointer.
				case MotionEvent.ACTION_DOWN:
					startDrawing(event);
					break;
				case MotionEvent.ACTION_MOVE:
					moveDrawing(event);
					break;
				case MotionEvent.ACTION_UP:
					finishDrawing(event);
					break;
				case MotionEvent.ACTION_CANCEL:
					// A cancelled stroke is finished like a lift, so in clip modes it still crops.
					finishDrawing(event);
					break;
			}
		}
		invalidate();
		return true;
	}

	/**
	 * Crops with clipBounds in bitmap coordinates. Areas under 5 px on either side return early
	 * and keep the edit mode, so the user can trace again. Otherwise the cropped result replaces
	 * the bitmap and is refitted, the listener is told, and the mode returns to NONE.
	 */
	private void getBitmap() {
		if (clipBounds.width() < 5 || clipBounds.height() < 5) {
			Logger.get().d(TAG, "getBitmap =>The selected area is too small");
			return;
		}
		Rect srcRect = new Rect();
		// Casting truncates, so 10.7 becomes 10.
		srcRect.left = (int) clipBounds.left;
		srcRect.right = (int) clipBounds.right;
		srcRect.bottom = (int) clipBounds.bottom;
		srcRect.top = (int) clipBounds.top;
		Bitmap rectClipped = null;
		Bitmap pathClipped = null;
		if (editMode == EditMode.CLIP_MANUAL) {
			// pathShift moves clipPath to the origin of the output. Since recycleSelf is false,
			// srcRect picks the source pixels.
			pathClipped = clipByPath(originalBitmap, clipPath, srcRect, false, true);
			setOriginalBitmap(pathClipped);
		} else if (editMode == EditMode.CLIP_RECT) {
			rectClipped = cropBitmap(originalBitmap, srcRect, false);
			setOriginalBitmap(rectClipped);
		}
		if (clipFinishListener != null)
			clipFinishListener.onClipped(rectClipped, pathClipped);
		editMode = EditMode.NONE;
	}

	/**
	 * Continues a stroke. If no stroke is active, the event starts one instead. Each segment is a
	 * quadratic curve whose control point is the midpoint of the previous and current points.
	 * Example: previous (0,0) and current (10,20) give control (5,10) and end (10,20).
	 */
	public final void moveDrawing(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (!isDrawing) {
			startDrawing(event);
			return;
		}
		drawPath.quadTo(lastPoint.x / 2f + x / 2f, lastPoint.y / 2f + y / 2f, x, y);
		lastPoint = new TouchPoint(x, y);
		// Clip modes mirror the stroke into bitmap coordinates. clipLocked freezes the clip path
		// and bounds while the view stroke keeps growing.
		if (editMode == EditMode.CLIP_MANUAL || editMode == EditMode.CLIP_RECT) {
			if (clipLocked)
				return;
			if (editMode == EditMode.CLIP_RECT) {
				// clipRect uses the view-space point, while the bounds below use the bitmap-space
				// point.
				updateRectBounds(lastPoint, false);
			}
			TouchPoint p = toImageCoords(event);
			clipPath.quadTo(lastClipPoint.x / 2f + p.x / 2f, lastClipPoint.y / 2f + p.y / 2f, p.x, p.y);
			if (editMode == EditMode.CLIP_MANUAL) {
				updateManualBounds(p, false);
			} else if (editMode == EditMode.CLIP_RECT) {
				updateMirrorBounds(p, false);
			}
			lastClipPoint = p;
		}
	}

	/**
	 * Begins a fresh stroke at the finger. In clip modes it also restarts clipPath and resets the
	 * bounds to the first point.
	 */
	public final void startDrawing(MotionEvent event) {
		Logger.get().d(TAG, "touchStart");
		float x = event.getX();
		float y = event.getY();
		drawPath.reset();
		drawPath.moveTo(x, y);
		lastPoint = new TouchPoint(x, y);
		isDrawing = true;
		if (editMode == EditMode.CLIP_MANUAL || editMode == EditMode.CLIP_RECT) {
			if (clipLocked)
				return;
			if (editMode == EditMode.CLIP_RECT) {
				updateRectBounds(lastPoint, true);
			}
			clipPath.reset();
			TouchPoint p = toImageCoords(event);
			clipPath.moveTo(p.x, p.y);
			if (editMode == EditMode.CLIP_MANUAL) {
				updateManualBounds(p, true);
			} else if (editMode == EditMode.CLIP_RECT) {
				updateMirrorBounds(p, true);
			}
			lastClipPoint = p;
		}
	}

	/**
	 * Closes the stroke and records it for every mode. In clip modes it also adds the final clip
	 * segment and crops through getBitmap.
	 */
	public final void finishDrawing(MotionEvent event) {
		Logger.get().d(TAG, "touchUp");
		float x = event.getX();
		float y = event.getY();
		isDrawing = false;
		drawPath.quadTo(lastPoint.x / 2f + x / 2f, lastPoint.y / 2f + y / 2f, x, y);
		// The path is copied because drawPath is reset next. Color and width are taken now, so
		// later paint changes leave this stroke as it is.
		DoodleStroke doodleStroke = new DoodleStroke(new Path(drawPath), editMode, drawPaint.getColor(), drawPaint.getStrokeWidth());
		doodles.add(doodleStroke);
		drawPath.reset();
		if (editMode == EditMode.CLIP_MANUAL || editMode == EditMode.CLIP_RECT) {
			if (editMode == EditMode.CLIP_RECT) {
				updateRectBounds(new TouchPoint(x, y), false);
			}
			TouchPoint p = toImageCoords(event);
			clipPath.quadTo(lastClipPoint.x / 2f + p.x / 2f, lastClipPoint.y / 2f + p.y / 2f, p.x, p.y);
			if (editMode == EditMode.CLIP_MANUAL) {
				updateManualBounds(p, false);
			} else if (editMode == EditMode.CLIP_RECT) {
				updateMirrorBounds(p, false);
			}
			drawPath.close();
			// Closing makes the outline a region that clipByPath can clip with.
			clipPath.close();
			getBitmap();
		}
	}

	/**
	 * Only frame updates matter for the zoom-back, so the lifecycle callbacks do nothing.
	 */
	@Override
	public void onAnimationStart(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {

	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}

	/**
	 * Each frame replaces the matrix with the animated scale. Any rotation is dropped. The
	 * translation is always the fitted centering from fitScale, not a value from the state, so
	 * only the scale animates.
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		ZoomState state = (ZoomState) valueAnimator.getAnimatedValue();
		bitmapMatrix.setScale(state.scale, state.scale);
		double bmpWidth = originalBitmap.getWidth();
		double bpmHeight = originalBitmap.getHeight();
		float transX = new BigDecimal((getWidth() - bmpWidth * fitScale) / 2.0).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		float transY = new BigDecimal((getHeight() - bpmHeight * fitScale) / 2.0).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		bitmapMatrix.postTranslate(transX, transY);
		invalidate();
	}


	/**
	 * Builds the outline in view coordinates. A start pins left and top to the first touch, and
	 * after that only right and bottom follow the finger.
	 */
	public final void updateRectBounds(TouchPoint touchPoint, boolean start) {
		Logger.get().d(TAG, "updatePathRect");
		float x = touchPoint.x;
		float y = touchPoint.y;
		if (start) {
			rectRight = rectLeft = x;
			rectBottom = rectTop = y;
		}
		rectRight = x;
		rectBottom = y;
		if (clipRect == null) {
			clipRect = new RectF();
		}
		clipRect.set(rectLeft, rectTop, rectRight, rectBottom);
	}

	/**
	 * Grows a bounding box around every clip point. Example: points (5,5), (2,9), (8,1) give left
	 * 2, top 1, right 8, bottom 9. The else-if is sound because left never exceeds right.
	 */
	public final void updateManualBounds(TouchPoint touchPoint, boolean start) {
		float x = touchPoint.x;
		float y = touchPoint.y;
		if (start) {
			boundsRight = boundsLeft = x;
			boundsBottom = boundsTop = y;
		}
		if (x <= boundsLeft) {
			boundsLeft = x;
		} else if (x >= boundsRight) {
			boundsRight = x;
		}
		if (y <= boundsTop) {
			boundsTop = y;
		} else if (y >= boundsBottom) {
			boundsBottom = y;
		}
		if (clipBounds == null) {
			clipBounds = new RectF();
		}
		clipBounds.set(boundsLeft, boundsTop, boundsRight, boundsBottom);
	}

	// keeps the rectangle anchored at the point where the touch started
	public final void updateMirrorBounds(TouchPoint touchPoint, boolean start) {
		float x = touchPoint.x;
		float y = touchPoint.y;
		if (start) {
			boundsRight = boundsLeft = x;
			boundsBottom = boundsTop = y;
			anchorX = x;
			anchorY = y;
		}
		// A finger left of the anchor pins the right edge to the anchor, and the reverse also
		// holds, on both axes, so the rectangle spans from the anchor to the finger.
		if (x < anchorX) {
			boundsRight = anchorX;
			boundsLeft = x;
		} else {
			boundsLeft = anchorX;
			boundsRight = x;
		}
		if (y < anchorY) {
			boundsBottom = anchorY;
			boundsTop = y;
		} else {
			boundsTop = anchorY;
			boundsBottom = y;
		}
		if (clipBounds == null) {
			clipBounds = new RectF();
		}
		clipBounds.set(boundsLeft, boundsTop, boundsRight, boundsBottom);
	}

	/**
	 * Called when a sticker becomes showing. It becomes the selection.
	 */
	@Override
	public <V extends View & StickerView> void onShowing(V v) {
		selectSticker((StickerView) v);
		invalidate();
	}

	/**
	 * Drops the sticker from selection or the hidden list, stops its callbacks and detaches it
	 * from its parent.
	 */
	@Override
	public <V extends View & StickerView> boolean onRemove(V v) {
		removeSticker((StickerView) v);
		StickerAttachable stickerAttachable = (StickerAttachable) v;
		stickerAttachable.removeCallback(this);
		ViewParent viewParent = v.getParent();
		if (viewParent != null) {
			ViewGroup parent = (ViewGroup) viewParent;
			parent.removeView(v);
		}
		return true;
	}

	/**
	 * Routes to hideSticker, which then finds the sticker not showing and files it in
	 * hiddenStickers.
	 */
	@Override
	public <V extends View & StickerView> void onDismiss(V v) {
		dismissSticker((StickerView) v);
	}

	/**
	 * In CLIP_RECT mode only rectClipped is set, and in CLIP_MANUAL mode only pathClipped. The
	 * other argument is null.
	 */
	public interface ClipFinishListener {
		void onClipped(Bitmap rectClipped, Bitmap pathClipped);
	}

	public EditMode getEditMode() {
		return editMode;
	}

	/**
	 * Controls rotation, one-finger dragging and the snap back to fit.
	 */
	public void setCanRota(boolean b) {
		this.canRotate = b;
	}

	/**
	 * Counts only hidden stickers and recorded strokes. A sticker that is showing and selected
	 * sits in neither list, so it alone does not make the view non-empty.
	 */
	public boolean isEmpty() {
		return (hiddenStickers.size() == 0 && doodles.size() == 0) ? true : false;
	}

	/**
	 * Removes the last stroke of any mode, including clip strokes that draw nothing.
	 */
	public void undoDoodle() {
		if (!doodles.isEmpty()) {
			doodles.remove(doodles.size() - 1);
		}
		invalidate();
	}

	/**
	 * Child sticker views stay attached, and no redraw is requested here.
	 */
	public void clearAll() {
		doodles.clear();
		hiddenStickers.clear();
	}

	/**
	 * Only a different sticker triggers showing, so reselecting the current one does nothing.
	 */
	public void selectSticker(final StickerView stickerView) {
		if (selectedSticker != stickerView) {
			showSticker(stickerView);
		}
	}

	public void dismissActiveSticker() {
		hideSticker(selectedSticker);
	}

	/**
	 * Placed at the scroll offset with centered gravity. addStickerView then shows it.
	 */
	public void addStickerText(StickerText stickerText) {
		IMGStickerTextView stickerTextView = new IMGStickerTextView(context);
		stickerTextView.setText(stickerText);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		stickerTextView.setX(getScrollX());
		stickerTextView.setY(getScrollY());
		addStickerView(stickerTextView, layoutParams);
	}

	/**
	 * Repeats each hidden sticker's view transform on this canvas: translate to its position, then
	 * scale and rotate about its pivot in parent coordinates. Example: a sticker at (100,50) with
	 * pivot (40,20) turns about (140,70).
	 */
	public void drawStickers(Canvas canvas) {
		if (hiddenStickers.isEmpty())
			return;
		canvas.save();
		for (StickerView stickerView : hiddenStickers) {
			// Showing stickers are drawn as child views, so drawing them here would double them.
			if (stickerView.isShowing()) continue;
			float jx = stickerView.getX() + stickerView.getPivotX();
			float jy = stickerView.getY() + stickerView.getPivotY();
			canvas.save();
			stickerMatrix.setTranslate(stickerView.getX(), stickerView.getY());
			stickerMatrix.postScale(stickerView.getScale(), stickerView.getScale(), jx, jy);
			stickerMatrix.postRotate(stickerView.getRotation(), jx, jy);
			canvas.concat(stickerMatrix);
			stickerView.drawOn(canvas);
			canvas.restore();
		}
		canvas.restore();
	}

	/**
	 * A showing sticker is only asked to dismiss. It joins hiddenStickers, and stops being the
	 * selection, when hideSticker next sees it not showing, as onDismiss does.
	 */
	public final void hideSticker(final StickerView sticker) {
		if (sticker == null)
			return;
		if (!sticker.isShowing()) {
			// The contains check keeps repeated hides from adding duplicates.
			if (!hiddenStickers.contains(sticker))
				hiddenStickers.add(sticker);
			if (selectedSticker == sticker)
				selectedSticker = null;
		} else {
			sticker.dismiss();
		}
	}

	public void dismissSticker(final StickerView sticker) {
		hideSticker(sticker);
	}

	/**
	 * MOSAIC is stored as CLIP_MANUAL, so through this setter mosaic touches follow the
	 * manual-clip path.
	 */
	public void setEditMode(EditMode editMode) {
		this.editMode = editMode;
		if (editMode == EditMode.MOSAIC)
			this.editMode = EditMode.CLIP_MANUAL;
	}

	/**
	 * Hides the current selection first. An already showing sticker becomes the selection and
	 * leaves the hidden list. Otherwise it is asked to show, and onShowing comes back through
	 * selectSticker to select it.
	 */
	public final void showSticker(final StickerView sticker) {
		if (sticker == null)
			return;
		hideSticker(selectedSticker);
		if (sticker.isShowing()) {
			selectedSticker = sticker;
			hiddenStickers.remove(sticker);
		} else {
			sticker.show();
		}
	}

	/**
	 * Holds either view or bitmap coordinates, depending on the caller.
	 */
	public static class TouchPoint {
		public float x;
		public float y;

		public TouchPoint(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}

	public enum TouchMode {
		NONE, MOVE, DRAG, ZOOM, ROTE, CLICK, DOUBLECLICK
	}

	/**
	 * getBitmap passes the crop result here. A null bitmap leaves needsFit set until a real one
	 * arrives.
	 */
	public void setOriginalBitmap(Bitmap bitmap) {
		this.originalBitmap = bitmap;
		// A fresh matrix is needed because onLayout only post-multiplies onto it. The layout pass
		// is requested so the fit runs even when the view's size does not change.
		bitmapMatrix = new Matrix();
		needsFit = true;
		requestLayout();
		invalidate();
	}

	public void setClipFinishListener(ClipFinishListener clipFinishListener) {
		this.clipFinishListener = clipFinishListener;
	}

	/**
	 * The draw paint is a red, 20 px, round stroke for doodles, and is also used to draw the
	 * bitmap. The clip paint is a white, 10 px dashed outline.
	 */
	public final void initDrawing(Context context) {
		this.context = context;
		bitmapMatrix = new Matrix();
		drawPaint = new Paint();
		drawPaint.setAntiAlias(true);
		// setup drawing tool
		drawPaint.setStrokeCap(Paint.Cap.ROUND);
		drawPaint.setStrokeJoin(Paint.Join.ROUND);
		drawPaint.setColor(Color.parseColor("#ff0000"));
		drawPaint.setStyle(Paint.Style.STROKE);
		drawPaint.setStrokeWidth(20);

		drawPath = new Path();


		clipPaint = new Paint();
		clipPaint.setAntiAlias(true);
		// setup clip tool
		clipPaint.setStrokeCap(Paint.Cap.ROUND);
		clipPaint.setStrokeJoin(Paint.Join.ROUND);
		clipPaint.setColor(Color.parseColor("#ffffff"));
		// Dashes are 15 px drawn, then 30 px gap, starting at phase 0.
		clipPaint.setPathEffect(new DashPathEffect(new float[]{15, 30}, 0));
		clipPaint.setStyle(Paint.Style.STROKE);
		clipPaint.setStrokeWidth(10);
		clipPath = new Path();
	}

	/**
	 * Affects strokes finished later. Finished strokes keep the color captured in finishDrawing.
	 */
	public void setDoodlesPathColor(int color) {
		drawPaint.setColor(color);
	}

	public final void drawOriginalBitmap(Canvas canvas) {
		if (originalBitmap != null) {
			canvas.drawBitmap(originalBitmap, bitmapMatrix, drawPaint);
			float[] values = new float[9];
			bitmapMatrix.getValues(values);
		}
	}

	/**
	 * Saved doodles come first, then the live stroke: a dashed path in CLIP_MANUAL, the truncated
	 * outline rectangle in CLIP_RECT, or the colored stroke in DOODLE.
	 */
	public final void drawClip(Canvas canvas) {
		drawDoodles(canvas);
		if (editMode == EditMode.CLIP_MANUAL) {
			canvas.drawPath(drawPath, clipPaint);
		} else if (editMode == EditMode.CLIP_RECT && clipRect != null) {
			Logger.get().d(TAG, "draw rect clip");
			Rect r = new Rect();
			r.left = (int) clipRect.left;
			r.right = (int) clipRect.right;
			r.bottom = (int) clipRect.bottom;
			r.top = (int) clipRect.top;
			canvas.drawRect(r, clipPaint);
		} else if (editMode == EditMode.DOODLE) {
			canvas.drawPath(drawPath, drawPaint);
		}
	}

	/**
	 * Clip-mode strokes are recorded in doodles but skipped here, so only DOODLE strokes appear.
	 */
	public void drawDoodles(Canvas canvas) {
		canvas.save();
		for (int i = 0; i < doodles.size(); i++) {
			DoodleStroke doodleStroke = doodles.get(i);
			if (doodleStroke.getMode() == EditMode.DOODLE) {
				doodleStroke.draw(canvas, doodleStroke.getPaint());
			}
		}
		canvas.restore();
	}

	/**
	 * Same placement as addStickerText, but the sticker shows an image.
	 */
	public void addSticker(StickerImage stickerImage) {
		IMGStickerImageView stickerImageView = new IMGStickerImageView(context);
		stickerImageView.setBitmap(stickerImage);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		stickerImageView.setX(getScrollX());
		stickerImageView.setY(getScrollY());
		addStickerView(stickerImageView, layoutParams);
	}

	/**
	 * Attaches the sticker as a child, registers for its callbacks, then shows it so it becomes
	 * selected.
	 */
	public <V extends View & StickerView> void addStickerView(V view, LayoutParams layoutParams) {
		Logger.get().d(TAG, "addStickerView");
		if (view == null)
			return;
		addView(view, layoutParams);
		StickerAttachable stickerAttachable = (StickerAttachable) view;
		stickerAttachable.setCallback(this);
		showSticker((StickerView) view);
	}

	/**
	 * A selected sticker is not in hiddenStickers, so only one of the two places has to be
	 * cleared.
	 */
	public void removeSticker(StickerView stickerView) {
		if (selectedSticker == stickerView) {
			selectedSticker = null;
		} else {
			hiddenStickers.remove(stickerView);
		}
	}

	// maps a touch position to bitmap coordinates using the current matrix
	public TouchPoint toImageCoords(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		Logger.get().d(TAG, "getPointerCoords X=" + x + " y=" + y);
		float[] values = new float[9];
		bitmapMatrix.getValues(values);
		float scaleX = values[0];
		float scaleY = values[4];
		float trslateX = values[2];
		float translateY = values[5];
		Logger.get().d(TAG, "getPointerCoords scaleX=" + scaleX + " scaley=" + scaleY + " trslateX=" + trslateX + " translateY=" + translateY);
		float newX = (x - trslateX);
		float newY = (y - translateY);
		Logger.get().d(TAG, "getPointerCoords  newX=" + newX + " newY=" + newY);
		newX = new BigDecimal(newX / scaleX).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		newY = new BigDecimal(newY / scaleY).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		Logger.get();
		Logger.get().d(TAG, "getPointerCoords end newX=" + newX + " newY=" + newY);
		return new TouchPoint(newX, newY);
	}

	/**
	 * The output takes the size of the path's bounds, truncated. The source rectangle is drawn
	 * into the whole output while the canvas is clipped to the path, so pixels outside the outline
	 * stay transparent. With recycleSelf, the rectangle is replaced by one of the output's size
	 * centered on the source. The path is shifted in place.
	 */
	public final Bitmap clipByPath(Bitmap srcBp, Path path, Rect rect, boolean recycleSelf, boolean pathShift) {
		if (srcBp == null)
			return null;
		int bw = srcBp.getWidth();
		int bh = srcBp.getHeight();
		Logger.get().d(TAG, "clipPathShape srcBp width=" + bw + " height=" + bh);
		int pw = bw, ph = bw;
		RectF rectF = null;
		if (path != null) {
			rectF = new RectF();
			path.computeBounds(rectF, true);

			pw = (int) (rectF.width());
			ph = (int) (rectF.height());
			if (pathShift)
				path.offset(-rectF.left, -rectF.top);
		}
		Bitmap newBp = Bitmap.createBitmap(pw, ph, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBp);

		if (recycleSelf) {
			rect = new Rect();
			int left = (bw - pw) / 2;
			int top = (bh - ph) / 2;
			rect.set(left, top, left + pw, top + ph);
		}
		Rect dst = new Rect();
		dst.set(0, 0, pw, ph);
		if (path != null) {
			canvas.clipPath(path);
			path.setFillType(Path.FillType.EVEN_ODD);
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawBitmap(srcBp, rect, dst, paint);
		return newBp;
	}

	/**
	 * The output takes the rectangle's size, so the source pixels are copied at 1:1. With
	 * recycleSelf, a centered rectangle of that size is used instead.
	 */
	public final Bitmap cropBitmap(Bitmap srcBp, Rect rect, boolean recycleSelf) {
		if (srcBp == null)
			return null;
		int bw = srcBp.getWidth();
		int bh = srcBp.getHeight();
		int pw = bw, ph = bh;
		if (rect != null) {
			pw = rect.width();
			ph = rect.height();
		}
		Bitmap newBp = Bitmap.createBitmap(pw, ph, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBp);

		if (recycleSelf) {
			rect = new Rect();
			int left = (bw - pw) / 2;
			int top = (bh - ph) / 2;
			rect.set(left, top, left + pw, top + ph);
		}
		Rect dst = new Rect();
		dst.set(0, 0, pw, ph);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawBitmap(srcBp, rect, dst, paint);
		return newBp;
	}

	/**
	 * Asks the selected sticker to dismiss before capturing the drawing cache.
	 */
	public Bitmap captureBitmap() {
		if (selectedSticker != null)
			selectedSticker.dismiss();
		buildDrawingCache();
		return getDrawingCache();
	}

	/**
	 * Reads pointer indices 0 and 1, so the event needs two pointers. Example: offsets 3 and 4
	 * give 5.
	 */
	public final float distanceBetweenPointers(MotionEvent event) {
		float x = (event.getX(0) - event.getX(1));
		float y = (event.getY(0) - event.getY(1));
		return (float) Math.sqrt((x * x) + (y * y));
	}

	/**
	 * Uses atan2 of the offset between the two fingers, giving degrees from -180 to 180.
	 */
	public final float angleBetweenPointers(MotionEvent event) {
		float x = (event.getX(0) - event.getX(1));
		float y = (event.getY(0) - event.getY(1));
		return (float) Math.toDegrees(Math.atan2(y, x));
	}

	public final void midPoint(PointF point, MotionEvent event) {
		float x = (event.getX(0) + event.getX(1)) / 2;
		float y = (event.getY(0) + event.getY(1)) / 2;
		point.set(x, y);
	}

	/**
	 * Listeners are added only when the animator is created, so repeated calls do not stack them.
	 * The start scale is the current mapped width over the bitmap width, and the end scale is
	 * fitScale. onAnimationUpdate reads only the scale from each state.
	 */
	public final void animateToFit() {
		if (zoomAnimator == null) {
			zoomAnimator = new ZoomAnimator();
			zoomAnimator.addUpdateListener(this);
			zoomAnimator.addListener(this);
		}
		float scale = bitmapBounds.width() / originalBitmap.getWidth();
		ZoomState from = new ZoomState(bitmapBounds.centerX(), bitmapBounds.centerY(), scale);

		double bmpWidth = originalBitmap.getWidth();
		double bpmHeight = originalBitmap.getHeight();
		float transX = new BigDecimal((getWidth() - bmpWidth * fitScale) / 2.0).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		float transY = new BigDecimal((getHeight() - bpmHeight * fitScale) / 2.0).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		ZoomState to = new ZoomState(transX, transY, (float) fitScale);
		zoomAnimator.setRange(from, to);
		zoomAnimator.start();
	}
}
