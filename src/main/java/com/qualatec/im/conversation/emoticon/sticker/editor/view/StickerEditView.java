/*
 * Shows one bitmap through imageMatrix and, depending on editMode, either moves it with finger
 * gestures or records strokes over it. In NONE mode onTouchEvent rebuilds imageMatrix from
 * savedMatrix on every move, and lifting a finger after shrinking the image below 0.6 of its width
 * animates it back to the fitted scale that onLayout computed. In DOODLE and the two clip modes,
 * onTouchDown, onTouchMove and onTouchUp build a screen-space preview path; for clipping they also
 * build an image-space mask and bounding box. On release getBitmap cuts that region out, swaps it
 * in as originalBitmap and reports it to ClipFinishListener. Sticker child views report show,
 * dismiss and remove through callbacks, while the stickers list and activeSticker track which
 * stickers onDraw paints itself after the bitmap and finished doodles.
 */
package com.qualatec.im.conversation.emoticon.sticker.editor.view;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvelix.imageeditlibrary.editimage2.view.BaseIMGEditView;
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerTextView;
import com.qualatec.baselib.common.log.Logger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import anim.ScaleTransform;
import anim.TransformAnimator;
import imageedit.DoodleStroke;
import imageedit.EditMode;
import imageedit.StickerText;
import app.sticker.touch.ImageElement;
import app.sticker.touch.RemovableSticker;

import app.chat.util2.TextContentChecks;

public class StickerEditView extends BaseIMGEditView {
    public static  final String TAG = StickerEditView.class.getSimpleName();
    // 触摸的状态：静、拖动、缩放
    public enum TouchState{
        /**
         * onTouchEvent moves between NONE, MOVE, DRAG, ZOOM and ROTE; MOVE is set at the start of
         * each two-finger move and stays only when neither zoom nor rotate is picked.
         */
        NONE, MOVE,DRAG,ZOOM,ROTE,CLICK,DOUBLECLICK
    }

    // 设置编辑模式，马赛克模式按手动抠图处理
    public void setEditMode(EditMode mode){
        this.editMode = mode;
        if(editMode== EditMode.MOSAIC){
            editMode = EditMode.CLIP_MANUAL;
        }
    }

    /**
     * canRotate also enables one-finger panning and turns off the snap-back animation on finger
     * lift.
     */
    public void setCanRota(boolean canRota) {
        this.canRotate = canRota;
    }

    public EditMode getEditMode() {
        return editMode;
    }

    /**
     * onTouchEvent reads this to choose between moving the image (NONE) and capturing strokes;
     * getBitmap sets it back to NONE after a successful cut.
     */
    public EditMode editMode;
    /**
     * The cut functions read from this bitmap, and the multi-touch paths dereference it, so it
     * must be set before gestures begin.
     */
    public Bitmap originalBitmap;
    public Context context;
    //涂鸦所用的paint
    public Paint doodlePaint;
    //涂鸦所用的路径
    public Path currentPath;
    //抠图虚线画笔
    public Paint clipPaint;
    //抠图路径（图片坐标）
    public Path clipMaskPath;
    /**
     * Screen-space rectangle from the press point to the current finger, drawn as the CLIP_RECT
     * preview; left can exceed right when dragging up or left.
     */
    public RectF clipRect;

    /**
     * True between a stroke's start and its release; a move that arrives while false starts a new
     * stroke instead.
     */
    public boolean drawing = false;
    /**
     * While true, strokes still preview but the mask path and bounds are not restarted or
     * extended.
     */
    public boolean clipLocked = false;

    /**
     * Screen corners of the CLIP_RECT preview: start is fixed on press, end follows the finger.
     */
    public float startX, startY, endX, endY;
    /**
     * Image-space bounding box of the mask points; getBitmap uses it as the source rectangle and
     * for its minimum-size check.
     */
    public RectF clipBounds ;

    /**
     * lastPoint is in view coordinates for currentPath; lastMaskPoint is in bitmap coordinates for
     * clipMaskPath.
     */
    public PointCoord lastPoint;
    public PointCoord lastMaskPoint;

    /**
     * Running extremes of mask points, shared by expandClipBounds and expandClipBoundsAnchored;
     * the anchor is the first mask point of a CLIP_RECT stroke.
     */
    public float minX, minY, maxX, maxY;
    public float anchorX, anchorY;

    /**
     * 抠图完成回调
     */
    public ClipFinishListener clipFinishListener;

    /**
     * Maps bitmap pixels to view pixels; drawing, toImageCoords and every gesture read or write
     * it.
     */
    public Matrix imageMatrix;
    /**
     * Scratch matrix reused by drawStickers for each sticker, so no allocation happens per frame.
     */
    public Matrix tempMatrix = new Matrix();

    /**
     * Fit-to-view scale from the last onLayout fit; animateToFit and onAnimationUpdate return the
     * image to it.
     */
    public double baseScale;
    /**
     * Scratch rectangle holding the bitmap's bounds mapped through workMatrix; it is used for the
     * zoom cap and as the animation start.
     */
    public RectF transformBounds;
    public float downX = 0f, downY = 0f;
    public TouchState touchState;
    /**
     * savedMatrix is the image matrix at gesture start; workMatrix is rebuilt from it on each move
     * so changes never accumulate across events.
     */
    public Matrix workMatrix = new Matrix(),savedMatrix = new Matrix();
    // two finger zoom
    public float startDistance, lastDistance,startAngle;
    /**
     * Midpoint of the two fingers at second-finger down; zoom and rotation happen around it for
     * the whole gesture.
     */
    public PointF pivot = new PointF();
    // to calculate fit to screen
    public boolean needsFit = false;
    /**
     * Stickers this view paints itself; the active sticker is taken out of this list while it
     * shows.
     */
    public List<ImageElement> stickers = new ArrayList<>();
    /**
     * Every finished stroke in every mode, oldest first; only DOODLE ones are drawn.
     */
    public List<DoodleStroke> doodles = new ArrayList<>();
    public TransformAnimator transformAnimator;
    /**
     * The sticker currently in its showing state, or null.
     */
    public ImageElement activeSticker;
    public boolean canRotate = false;

    public StickerEditView(Context context) {
        this(context, null);
    }
    public StickerEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain here, so paints, paths and imageMatrix exist before any touch or
        // draw.
        initPaints(context);
    }

    /**
     * 初始化涂鸦的画笔
     */
    public final void initPaints(Context context) {
        this.context = context;
        imageMatrix = new Matrix();
        // 初始化涂鸦画笔
        doodlePaint = new Paint();
        doodlePaint.setAntiAlias(true);//设置抗锯齿
        doodlePaint.setStrokeCap(Paint.Cap.ROUND);
        doodlePaint.setStrokeJoin(Paint.Join.ROUND);
        // Default stroke is red and 20 px wide; onTouchUp copies the color and width into each
        // DoodleStroke.
        doodlePaint.setColor(Color.parseColor("#ff0000"));
        doodlePaint.setStyle(Paint.Style.STROKE);
        doodlePaint.setStrokeWidth(20);
        // 初始化路径
        currentPath = new Path();
        // 初始化抠图虚线画笔
        clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setStrokeCap(Paint.Cap.ROUND);
        clipPaint.setStrokeJoin(Paint.Join.ROUND);
        clipPaint.setColor(Color.parseColor("#ffffff"));
        // Dash pattern draws 15 px and skips 30 px, repeating along the clip outline.
        clipPaint.setPathEffect(new DashPathEffect(
                new float[]{15, 30}, //虚线的「显示」长度和「隐藏」长度
                0));
        clipPaint.setStyle(Paint.Style.STROKE);
        clipPaint.setStrokeWidth(10);
        // 初始化蒙版路径
        clipMaskPath = new Path();
    }

    /**
     * Only strokes finished after this call and the live preview pick up the new color, since each
     * stored stroke keeps its own color.
     */
    public void setDoodlesPathColor(int color) {
        doodlePaint.setColor(color);
    }

    // 触摸事件的处理
  @Override
  public boolean onTouchEvent(MotionEvent event) {
      // Runs on every event, so touching the canvas itself takes any sticker out of its showing
      // state.
      deselectSticker();
      if (editMode == EditMode.NONE) {
          // 根据动作类型判断
          switch (event.getAction() & MotionEvent.ACTION_MASK) {
              // Touch down: 只有一根手指按到屏幕上
              case MotionEvent.ACTION_DOWN:
                  Logger.get().d(TAG, "DOWN");
                  // One finger starts in DRAG; its start position and the current matrix are
                  // snapshotted for later moves.
                  touchState = TouchState.DRAG;
                  downX = event.getX();
                  downY = event.getY();
                  savedMatrix.set(imageMatrix);
                  break;
              // Move gesture start: second finger touching
              case MotionEvent.ACTION_POINTER_DOWN:
                  Logger.get().d(TAG, "POINTER_DOWN");
                  // 有两根手指按到屏幕上
                  touchState = TouchState.ROTE;
                  // Reference spacing for zoom, for example fingers at (0,0) and (300,400) give
                  // 500.
                  lastDistance = startDistance = spacing(event);
                  Logger.get().d(TAG, "POINTER_DOWN " +"oldDist="+startDistance);
                  startAngle = angleBetween(event);
                  savedMatrix.set(imageMatrix);
                  computeMidpoint(pivot, event);
                  break;
              case MotionEvent.ACTION_POINTER_UP:
                  Logger.get().d(TAG, "POINTER_UP");
                  // After a finger lifts, the state stays NONE, so the remaining finger's moves
                  // change nothing until a fresh ACTION_DOWN.
                  touchState = TouchState.NONE;
                  if (transformBounds == null)
                      transformBounds = new RectF();
                  // Measures the bitmap through workMatrix, the last matrix built in this gesture,
                  // even when the zoom cap kept it out of imageMatrix.
                  transformBounds.set(0,0, originalBitmap.getWidth(), originalBitmap.getHeight());
                  workMatrix.mapRect(transformBounds);
                  // Example: a 1000 px wide bitmap mapped to 500 px gives 0.5, which is at most
                  // 0.6, so without rotation the image animates back to its fitted size.
                  if (!canRotate&&transformBounds.width() / originalBitmap.getWidth() <= 0.6) {
                      // 说明变小了
                     animateToFit();
                  }
                  break;
              case MotionEvent.ACTION_MOVE:
                  Logger.get().d(TAG, "MOVE");
                  // Stays 0 for one-finger moves, and that 0 is then written to lastDistance.
                  float newDist=0;
                  float newAng = 0;
                  if (touchState != TouchState.NONE) {
                      touchState = TouchState.MOVE;
                      // Two fingers zoom only once their spacing differs from the start by more
                      // than 5 px. Below that they rotate when canRotate is set; otherwise the
                      // state stays MOVE and this event changes nothing.
                      if (event.getPointerCount() >= 2) {
                          newDist = spacing(event);
                          if (Math.abs(newDist - startDistance) > 5f)
                              touchState = TouchState.ZOOM;
                          else if (canRotate)
                              touchState = TouchState.ROTE;
                          // Rotation in degrees relative to the angle at second-finger down.
                          newAng = angleBetween(event)-startAngle;
                      } else {
                          touchState = TouchState.DRAG;
                      }
                  }
                  switch (touchState) {
                      case DRAG:
                          workMatrix.set(savedMatrix);
                          Logger.get().d(TAG, "drag");
                          // Panning needs canRotate and more than 5 px of horizontal travel; for
                          // example a press at x=100 moved to x=103 leaves the image in place.
                          if (Math.abs(event.getX()- downX) > 5f&&canRotate) {
                              workMatrix.postTranslate(event.getX()- downX, event.getY()- downY);
                              imageMatrix.set(workMatrix);
                          }
                          break;
                      case ZOOM:
                          Logger.get().d(TAG, "zoom");
                          // Example: fingers start 200 px apart and are now 300 apart, giving 1.5
                          // about the pivot.
                          float scale = (newDist / startDistance);
                          Logger.get().d(TAG, "zoom scale="+scale);
                          workMatrix.set(savedMatrix);
                          workMatrix.postScale(scale, scale, pivot.x, pivot.y);
                          if(canRotate)
                              workMatrix.postRotate(newAng, pivot.x, pivot.y);

                          if(scale>0){
                              if (transformBounds == null)
                                  transformBounds = new RectF();
                              ///TODO 这里还是要判断一下边界
                              transformBounds.set(0,0, originalBitmap.getWidth(), originalBitmap.getHeight());
                              workMatrix.mapRect(transformBounds);
                              // 最大缩放系数为原始的10倍
                              if (transformBounds.width() / originalBitmap.getWidth() <= 10) {
                                  imageMatrix.set(workMatrix);
                              }
                          }
                          break;
                      case ROTE:
                          Logger.get().d(TAG, "rote");
                          workMatrix.set(savedMatrix);
                          if(canRotate)
                              workMatrix.postRotate(newAng, pivot.x, pivot.y);
                          imageMatrix.set(workMatrix);
                          break;
                      default:
                          break;
                  }
                  lastDistance = newDist;
                  break;
              case MotionEvent.ACTION_UP:
                  Logger.get().d(TAG, "up");
              default:
                  break;
          }
      }
      else if (editMode==EditMode.MOSAIC || editMode==EditMode.DOODLE
              ||editMode==EditMode.CLIP_MANUAL||editMode==EditMode.CLIP_RECT) {
          // The raw action is unmasked, so only the first finger's down, up and cancel codes
          // match; moves match whatever the finger count.
          switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:
                  onTouchDown(event);
                  break;
              case MotionEvent.ACTION_MOVE:
                  onTouchMove(event);
                  break;
              case MotionEvent.ACTION_UP:
                  onTouchUp(event);
                  break;
              // Cancel ends the stroke like a lift, so it is still stored and a clip mode may
              // still cut.
              case MotionEvent.ACTION_CANCEL:
                  onTouchUp(event);
                  break;
          }
      }
      // Every event redraws and is consumed, so parents never receive touches on this view.
      invalidate();
      return true;
    }



    /**
     * Requires at least two pointers; for example offsets of 3 and 4 give 5.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    /**
     * Angle in degrees, from -180 to 180, of the vector from pointer 1 to pointer 0.
     */
    public final float angleBetween(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float)Math.toDegrees(radians);
    }
    public final void computeMidpoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Removes the newest stroke whatever its mode; on an empty list it only redraws.
     */
    public void undoDoodle(){
        if(!doodles.isEmpty()){
            doodles.remove(doodles.size()-1);
        }
        invalidate();
    }

    //清除图形焦点
    public void deselectSticker() {
        hideSticker(activeSticker);
    }

    /**
     * 触摸移动的时候调用的函数
     */
    public final void onTouchMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // A move with no stroke in progress, for example after a press this path never saw, starts
        // the stroke here instead of drawing.
        if (!drawing) {
            // 满足一定条件下判定用户已经开始绘制
            onTouchDown(event);
            return;
        }
        // Smooths with a quadratic whose control is the midpoint of the last and current points;
        // for example last (10,20) and now (30,40) give control (20,30) ending at (30,40).
        currentPath.quadTo(lastPoint.x / 2 + x / 2,
                lastPoint.y / 2 + y / 2, x, y);
        lastPoint = new PointCoord(x, y);
        //3.判定是否绘制了mask
        if (editMode==EditMode.CLIP_MANUAL||editMode==EditMode.CLIP_RECT) {
            if (clipLocked) {
                return;
            }
            // 更新边界矩形
            if(editMode==EditMode.CLIP_RECT)
                updatePathRect(lastPoint,false);
            //更新抠图路径
            PointCoord coord = toImageCoords(event);
            clipMaskPath.quadTo(
                    lastMaskPoint.x / 2 + coord.x / 2,
                    lastMaskPoint.y / 2 + coord.y / 2,
                    coord.x,
                    coord.y
            );
            // 更新边界信息
            if(editMode==EditMode.CLIP_MANUAL)
                expandClipBounds(coord,false);
            else if(editMode==EditMode.CLIP_RECT)
                expandClipBoundsAnchored(coord,false);
            lastMaskPoint = coord;
        }

    }

    /**
     * 当用户触发制作的时候调用的函数
     */
    public final void onTouchDown(MotionEvent event) {
        Logger.get().d(TAG, "touchStart");
        float x = event.getX();
        float y = event.getY();
        // Each stroke starts a fresh preview path; the previous one was already copied into
        // doodles on release.
        currentPath.reset();
        currentPath.moveTo(x, y);
        lastPoint =new PointCoord(x, y);
        drawing = true;
        //3.判定是否绘制了mask
        if (editMode== EditMode.CLIP_MANUAL||editMode==EditMode.CLIP_RECT) {
            if (clipLocked) {
                return;
            }
            // 更新边界矩形
            if(editMode==EditMode.CLIP_RECT)
                updatePathRect(lastPoint,true);
            // 更新抠图路径
            clipMaskPath.reset();
            PointCoord coord = toImageCoords(event);
            clipMaskPath.moveTo(coord.x, coord.y);
            // 更新边界矩形
            if(editMode==EditMode.CLIP_MANUAL)
                expandClipBounds(coord,true);
            else if(editMode==EditMode.CLIP_RECT)
                expandClipBoundsAnchored(coord,true);
            lastMaskPoint = coord;
        }
    }
    /**
     * 当用户的触摸动作抬起的时候调用的函数
     */
    public final void onTouchUp(MotionEvent event) {
        Logger.get().d(TAG, "touchUp");
        float x = event.getX();
        float y = event.getY();
        // Cleared first so a later move without a new press restarts rather than extending this
        // stroke.
        drawing = false;
        currentPath.quadTo(lastPoint.x / 2 + x / 2,
                lastPoint.y / 2 + y / 2, x, y);
        // The copy is needed because currentPath is reset and reused for the next stroke.
        doodles.add(new DoodleStroke(new Path(currentPath), editMode, doodlePaint.getColor(), doodlePaint.getStrokeWidth()));
        // 将此次的操作放入栈中，以便以后undo
        currentPath.reset();
        //3.判定是否绘制了mask
        if (editMode== EditMode.CLIP_MANUAL||editMode==EditMode.CLIP_RECT) {
            // 更新边界矩形
            if(editMode==EditMode.CLIP_RECT)
                updatePathRect(new PointCoord(x,y),false);
            //更新抠图路径
            PointCoord coord = toImageCoords(event);
            clipMaskPath.quadTo(
                    lastMaskPoint.x / 2 + coord.x / 2,
                    lastMaskPoint.y / 2 + coord.y / 2,
                    coord.x,
                    coord.y
            );
            // 更新边界信息
            if(editMode==EditMode.CLIP_MANUAL)
                expandClipBounds(coord,false);
            else if(editMode==EditMode.CLIP_RECT)
                expandClipBoundsAnchored(coord,false);
            // Both outlines are closed so the mask encloses an area before getBitmap reads
            // clipMaskPath and clipBounds.
            currentPath.close();
            clipMaskPath.close();
            getBitmap();
        }
    }

    /**
     * With init the point becomes the fixed corner; otherwise it moves the opposite corner.
     * Corners are not sorted.
     */
    public final void updatePathRect(PointCoord point,boolean init) {
        Logger.get().d(TAG, "updatePathRect");
        float x = point.x;
        float y = point.y;
        if (init) {
            startX = x;
            startY = y;
        }
        endX = x;
        endY = y;
        if(clipRect==null){
            clipRect = new RectF();
        }
        clipRect.set(startX, startY, endX, endY);
    }
    /**
     * Grows an image-space bounding box point by point; for example (10,10) then (5,20) gives
     * (5,10)-(10,20). With first set, the point becomes a zero-size box.
     */
    public final void expandClipBounds(PointCoord coord,boolean first){
        float x = coord.x;
        float y = coord.y;
        if (first) {
            maxX = minX = x;
            maxY = minY = y;
        }
        if (x <= minX) {
            minX = x;
        } else if (x >= maxX) {
            maxX = x;
        }
        if (y <= minY) {
            minY = y;
        } else if (y >= maxY) {
            maxY = y;
        }
        if(clipBounds==null){
            clipBounds = new RectF();
        }
        clipBounds.set(minX, minY, maxX, maxY);
    }
    /**
     * 矫正边界矩形区域,通过固定一个顶点，从而获得边界信息
     */
    public final void expandClipBoundsAnchored(PointCoord coord,boolean first){
        float x = coord.x;
        float y = coord.y;
        if (first) {
            minX = maxX = x;
            minY = maxY = y;
            anchorX = x;
            anchorY = y;
        }
        if(x<minX){
            minX = x;
            maxX = anchorX;
        }else if(x>maxX){
            maxX = x;
            minX = anchorX;
        }
        if (y <= minY) {
            minY = y;
        } else if (y >= maxY) {
            maxY = y;
            minY = anchorY;
        }
        if(clipBounds==null){
            clipBounds = new RectF();
        }
        clipBounds.set(minX, minY, maxX, maxY);
    }

    /**
     * Inverts only the scale and translate entries of imageMatrix and rounds to two decimals; for
     * example x=300 with translateX 100 and scaleX 0.5 gives 400.00.
     */
    public PointCoord toImageCoords (MotionEvent event){
        float x = event.getX();
        float y = event.getY();
        Logger.get().d(TAG, "getPointerCoords " + "X=" + x + " y=" + y);
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float scaleX = values[0];
        float scaleY = values[Matrix.MSCALE_Y];
        float translateX = values[2];
        float translateY = values[5];
        Logger.get().d(TAG, "getPointerCoords "  + "scaleX="+scaleX
                + " scaley="+scaleY+ " trslateX="+translateX+" translateY="+translateY);
        float newX = x - translateX;
        float newY = y - translateY;
        Logger.get().d(TAG, "getPointerCoords "  + " newX=" + newX + " newY=" + newY);
        BigDecimal scaledX = BigDecimal.valueOf(newX / scaleX);
        newX = scaledX.setScale(2, RoundingMode.HALF_UP).floatValue();
        BigDecimal scaledY = BigDecimal.valueOf(newY / scaleY);
        newY = scaledY.setScale(2, RoundingMode.HALF_UP).floatValue();

        Logger.get().d(TAG, "getPointerCoords " + "end newX=" + newX + " newY=" + newY);

        return new PointCoord(newX,newY);
    }

    // 按选中区域裁剪出新图片并通知回调
    private void  getBitmap(){
        if(clipBounds.width()<5||clipBounds.height()<5){
            Logger.get().d(TAG,"getBitmap =>The selected area is too small");
            return;
        }
        // Bounds are truncated toward zero, so (10.7,5.2)-(100.9,80.6) becomes (10,5)-(100,80).
        Rect rect = new Rect();
        rect.left = (int) clipBounds.left;
        rect.right = (int)clipBounds.right;
        rect.bottom = (int)clipBounds.bottom;
        rect.top = (int) clipBounds.top;
        Bitmap rectBitmap = null, shapeBitmap = null;
        if(editMode==EditMode.CLIP_MANUAL) {
            shapeBitmap = clipPathBitmap(originalBitmap, clipMaskPath, rect, false,true);
            // Replacing the bitmap resets imageMatrix and asks the next layout to refit the
            // smaller image.
            setOriginalBitmap(shapeBitmap);
        }
        else if(editMode==EditMode.CLIP_RECT){
            rectBitmap = clipRectBitmap(originalBitmap,rect,false);
            setOriginalBitmap(rectBitmap);
        }
        if(clipFinishListener!=null)
            clipFinishListener.onClipFinished(rectBitmap,shapeBitmap);
        editMode = EditMode.NONE;
    }


    /**
     * Output size is srcRect's size, or the whole bitmap when srcRect is null; a null srcRect then
     * draws the full bitmap scaled into it. With centring, for example, a 400x300 crop of a
     * 1000x800 bitmap starts at (300,250).
     */
    public final Bitmap clipRectBitmap(Bitmap srcBp,Rect srcRect , boolean modifierSrcRectToCenter) {
        if (srcBp == null) {
            return null;
        }
        int w = srcBp.getWidth();
        int h = srcBp.getHeight();
        int newWidth;// 要切成的图的宽度
        int newHeight;// 要切成的图的高度
        if(srcRect!=null){
            newWidth = srcRect.width();
            newHeight = srcRect.height();
        }else{
            newWidth = w;
            newHeight = h;
        }
        Bitmap desBp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(desBp);
        if(modifierSrcRectToCenter){
            srcRect = new Rect();
            int rectWidth = newWidth;
            int rectHeight = newHeight;
            // 计算图片在画布中的矩阵
            int left = (w - rectWidth) / 2;
            int top = (h - rectHeight) / 2;
            int right = left +rectWidth;
            int bottom = top + rectHeight;
            srcRect.set(left, top, right, bottom);
        }
        Rect destRect = new Rect();
        destRect.set(0,0,newWidth,newHeight);
        canvas.drawBitmap(srcBp,srcRect,destRect,new Paint(Paint.ANTI_ALIAS_FLAG));
        return desBp;
    }

    /**
     *  将图片裁剪出浮云的形态
     */
    public final Bitmap clipPathBitmap(Bitmap srcBp,Path path , Rect srcRect,
                                  boolean modifierSrcRectToCenter,boolean modifierPathToZero ) {
        if (srcBp == null) {
            return null;
        }
        int w = srcBp.getWidth();
        int h = srcBp.getHeight();
        int newWidth;// 要切成的图的宽度
        int newHeight;// 要切成的图的高度
        Logger.get().d(TAG, "clipPathShape srcBp width=" + w + " height=" + h);
        if(path!=null){
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            newWidth = (int) (bounds.width());
            newHeight = (int) (bounds.height());
            if(modifierPathToZero){
                // 将路径的坐标调整到0点坐标
                path.offset(-bounds.left,-bounds.top);
            }
        }else{
            newWidth = w;
            newHeight = newWidth;
        }
        Bitmap desBp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(desBp);
        if(modifierSrcRectToCenter){
            srcRect = new Rect();
            int rectWidth = newWidth;
            int rectHeight = newHeight;
            // 计算图片在画布中的矩阵
            int left = (w - rectWidth) / 2;
            int top = (h - rectHeight) / 2;
            int right = left +rectWidth;
            int bottom = top + rectHeight;
            srcRect.set(left, top, right, bottom);
        }
        Rect destRect = new Rect();
        destRect.set(0,0,newWidth,newHeight);
        if(path!=null) {
            // Clipping to the shifted path keeps only pixels inside the outline; the rest of the
            // output stays transparent.
            canvas.clipPath(path);
            path.setFillType(Path.FillType.EVEN_ODD);
        }
        canvas.drawBitmap(srcBp,srcRect,destRect,new Paint(Paint.ANTI_ALIAS_FLAG));
        return desBp;
    }

    /**
     * Counts strokes of every mode, including clip strokes that are never drawn.
     */
    public boolean hasNoEdits(){
       return stickers.size()==0&&doodles.size()==0;
    }

    /**
     * Dismisses the active sticker first so it appears in the capture as this view paints it, then
     * returns the view's drawing cache.
     */
    public Bitmap getEditedBitmap() {
        if(activeSticker!=null)
            activeSticker.dismiss();
        buildDrawingCache();
        Bitmap bitmap = getDrawingCache();
        return bitmap;
    }

    /**
     * Clears only the bookkeeping lists, without removing child views or redrawing.
     */
    public void clearEdits(){
        doodles.clear();
        stickers.clear();
    }

    /**
     * Sticker callbacks arrive here after addStickerView registers this view on the sticker.
     */
    @Override
    public <V extends View & ImageElement> void onShowing(V v) {
        activateSticker((ImageElement) v);
        invalidate();
    }

    @Override
    public <V extends View & ImageElement> void onDismiss(V l) {
        dismissSticker((ImageElement) l);
    }

    /**
     * Drops the sticker from bookkeeping, unregisters this view and detaches it from its parent;
     * the view must implement RemovableSticker.
     */
    @Override
    public <V extends View & ImageElement> boolean onRemove(V v) {
        removeSticker((ImageElement) v);
        ((RemovableSticker)v).unregisterCallback(this);
        ViewParent parent = v.getParent();
        if(parent!=null) {
            ((ViewGroup)parent).removeView(v);
        }
        return true;
    }

    /**
     * Paint order sets layering: bitmap at the bottom, then strokes and the live preview, then the
     * stickers painted here.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawOriginalBitmap(canvas);
        drawClip(canvas);
        drawStickers(canvas);
    }

    public final void drawOriginalBitmap(Canvas canvas) {
        if (originalBitmap != null) {
            // The bitmap is drawn with doodlePaint only for its anti-alias flag and alpha.
            canvas.drawBitmap(originalBitmap, imageMatrix, doodlePaint);
            float[] values = new float[9];
            imageMatrix.getValues(values);
        }
    }

    public final void drawClip(Canvas canvas){
        // 绘制涂鸦
        drawDoodles(canvas);
        // 绘制当前路径
        if (editMode == EditMode.CLIP_MANUAL) {
            canvas.drawPath(currentPath, clipPaint);
        } else if (editMode == EditMode.CLIP_RECT) {
            if (clipRect != null) {
                Logger.get().d(TAG, "draw rect clip");
                Rect rect = new Rect();
                rect.left =(int) clipRect.left;
                rect.right = (int) clipRect.right;
                rect.bottom = (int) clipRect.bottom;
                rect.top = (int) clipRect.top;
                canvas.drawRect(rect, clipPaint);
            }
        } else if (editMode == EditMode.DOODLE) {
            canvas.drawPath(currentPath, doodlePaint);
        }
    }

    /**
     * Emoji text starts at double scale; the sticker is centred by gravity and offset by the
     * current scroll.
     */
    public void addStickerText(StickerText stickerText) {
        IMGStickerTextView textView = new IMGStickerTextView(this.context);
        textView.setText(stickerText);
        if(TextContentChecks.INSTANCE.containsEmoji(stickerText.getText()))
            textView.setScale(2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setX(getScrollX());
        textView.setY(getScrollY());
        setupSticker(textView, null);
        addStickerView(textView, params);
    }

    /**
     * The view must implement RemovableSticker; a null view is ignored.
     */
    public<V extends View & ImageElement> void addStickerView(V v, FrameLayout.LayoutParams params) {
        Logger.get().d(TAG, "addStickerView");
        if(v!=null) {
            this.addView(v,params);
            ((RemovableSticker)v).registerCallback(this);
            showSticker(v);
        }
    }

    /**
     * 绘制已经完成的涂鸦路径
     */
    public void drawDoodles(Canvas canvas) {
        canvas.save();
        for(int i=0;i<doodles.size();i++){
            DoodleStroke stroke = doodles.get(i);
            if(stroke.getMode() == EditMode.DOODLE)
                stroke.draw(canvas,stroke.getPaint());
        }
        canvas.restore();
    }

    /**
     * Only stickers not in their showing state are painted here. Each is translated to its
     * position, then scaled and rotated about its pivot in view coordinates; for example x=100
     * with pivotX=50 uses px=150.
     */
    public void drawStickers(Canvas canvas) {
        if(stickers.isEmpty()){
            return;
        }
        canvas.save();
        for(ImageElement element:stickers){
            if(element.isShowing())
                continue;
            float px = element.getX() + element.getPivotX();
            float py = element.getY() + element.getPivotY();
            canvas.save();
            tempMatrix.setTranslate(element.getX(), element.getY());
            tempMatrix.postScale(element.getScale(),element.getScale(), px,py);
            tempMatrix.postRotate(element.getRotation(), px, py);
            canvas.concat(tempMatrix);
            element.drawSticker(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Skips a sticker that is already active so it is not hidden and shown again.
     */
    public void activateSticker(final ImageElement view) {
        if (activeSticker != view) {
            showSticker(view);
        }
    }

    /**
     * The current active sticker is hidden first. A sticker already reporting showing becomes
     * active and leaves the list; otherwise only show() is called.
     */
    public final void showSticker(final  ImageElement imageElement) {
        if (imageElement == null) return;
        hideSticker(activeSticker);
        if (imageElement.isShowing()) {
            activeSticker = imageElement;
            stickers.remove(imageElement);
        } else {
            imageElement.show();
        }
    }

    /**
     * A sticker not showing goes back into the list without duplicates and stops being active; a
     * showing one is asked to dismiss instead.
     */
    public final void hideSticker(ImageElement imageElement) {
        if (imageElement == null) return;
        if (!imageElement.isShowing()) {
            if(!stickers.contains(imageElement))
                stickers.add(imageElement);
            if (activeSticker == imageElement) {
                activeSticker = null;
            }
        } else {
            imageElement.dismiss();
        }
    }

    /**
     * The active sticker was already taken out of the list, so only one of the two places needs
     * clearing.
     */
    public void removeSticker(ImageElement sticker) {
        if (activeSticker == sticker) {
            activeSticker = null;
        } else {
            stickers.remove(sticker);
        }
    }

    public void dismissSticker(ImageElement sticker) {
        hideSticker(sticker);
    }

    /**
     * Each new bitmap starts from identity and is refit at the next onLayout.
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        this.originalBitmap = bitmap;
        imageMatrix = new Matrix();
        needsFit = true;
        invalidate();
    }

    /**
     * Fits by the smaller ratio rounded to two decimals and centres the result. For example, a
     * 2000x1000 bitmap in 1080x1920 gives min(0.54,1.92)=0.54 and offsets (0,690).
     */
    @Override
    public void onLayout(boolean doLayout, int left, int top, int right, int bottom) {
        super.onLayout(doLayout, left, top, right, bottom);
        if(needsFit) {
            if(originalBitmap==null)
                return;
            double bmpWidth = originalBitmap.getWidth();
            double bmpHeight = originalBitmap.getHeight();
            // 求出满足条件的最大缩放比例
            double scale = Math.min(
                    BigDecimal.valueOf((right - left) / bmpWidth).setScale(2, RoundingMode.HALF_UP).doubleValue(),
                    BigDecimal.valueOf((bottom - top) / bmpHeight).setScale(2, RoundingMode.HALF_UP).doubleValue()
            );
            baseScale = scale;
            float translateX = BigDecimal.valueOf(((right - left) - bmpWidth*scale) / 2).setScale(2, RoundingMode.HALF_UP).floatValue();
            float translateY = BigDecimal.valueOf(((bottom - top) - bmpHeight*scale) / 2).setScale(2, RoundingMode.HALF_UP).floatValue();
            imageMatrix.postScale((float)scale, (float)scale);
            imageMatrix.postTranslate(translateX,translateY);
            needsFit = false;
        }
    }

    /**
     * Needs transformBounds, set in POINTER_UP, and baseScale from onLayout. It animates from the
     * current centre and scale to the centred fitted scale; the animator is created once and
     * reports to this view.
     */
    public final void animateToFit(){
        if(transformAnimator==null){
            transformAnimator = new TransformAnimator();
            transformAnimator.addUpdateListener(this);
            transformAnimator.addListener(this);
        }
        float scale = transformBounds.width() / originalBitmap.getWidth();
        ScaleTransform before = new ScaleTransform(transformBounds.centerX(), transformBounds.centerY(), scale);

        double bmpWidth = originalBitmap.getWidth();
        double bmpHeight = originalBitmap.getHeight();
        float translateX = BigDecimal.valueOf(((getWidth()) - bmpWidth*baseScale) / 2).setScale(2, RoundingMode.HALF_UP).floatValue();
        float translateY = BigDecimal.valueOf(((getHeight()) - bmpHeight*baseScale) / 2).setScale(2, RoundingMode.HALF_UP).floatValue();
        ScaleTransform after = new ScaleTransform(translateX,translateY,(float)baseScale);
        transformAnimator.setTransforms(before,after);
        transformAnimator.start();
    }

    public void setClipFinishListener(ClipFinishListener listener) {
        clipFinishListener = listener;
    }

    /**
     * Mutable float pair, used for both view and bitmap coordinates depending on the field.
     */
    public static class PointCoord{
        public float x,y ;
        public PointCoord(float x,float y){
            this.x= x;
            this.y = y;
        }
    }

    /**
     * onClipFinished receives the rectangle crop first and the path crop second.
     */
    public interface ClipFinishListener {
        void onClipFinished(Bitmap bitmap, Bitmap maskBitmap);
    }

    /**
     * Only the interpolated scale is used. The offset is always the final centred offset for
     * baseScale, so the image grows from that fixed corner until it fits.
     */
    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animator) {
        ScaleTransform scaleTransform = (ScaleTransform) animator.getAnimatedValue();
        imageMatrix.setScale(scaleTransform.scale, scaleTransform.scale);

        double bmpWidth = originalBitmap.getWidth();
        double bmpHeight = originalBitmap.getHeight();
        float translateX = BigDecimal.valueOf(((getWidth()) - bmpWidth*baseScale) / 2).setScale(2, RoundingMode.HALF_UP).floatValue();
        float translateY = BigDecimal.valueOf(((getHeight()) - bmpHeight*baseScale) / 2).setScale(2, RoundingMode.HALF_UP).floatValue();
        imageMatrix.postTranslate(translateX, translateY);
        invalidate();
    }

    /**
     * Lifecycle callbacks need no work, because each update frame already sets the full matrix.
     */
    @Override
    public void onAnimationCancel(@NonNull Animator animator) {}

    @Override
    public void onAnimationRepeat( @NonNull Animator animator) {}

    @Override
    public void onAnimationStart( @NonNull Animator animator) {}

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {}
}
