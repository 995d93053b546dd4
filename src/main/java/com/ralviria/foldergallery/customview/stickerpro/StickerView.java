/*
 * Draws a stack of stickers above the layout's children and lets the user select, drag, pinch-zoom
 * and rotate them, and act on them through corner icons. Stickers are drawn in list order, so the
 * last one is on top; hit tests scan from the end, so the topmost sticker wins.
 * onInterceptTouchEvent claims a gesture only when the first touch lands on an icon or a sticker.
 * onTouchEvent then runs a mode machine in which each gesture starts from a copy of the sticker's
 * matrix taken at touch down. Each draw places the selected sticker's border and icons at its
 * mapped corners. While locked is set, all selection drawing and touch handling is skipped.
 */
package com.ralviria.foldergallery.customview.stickerpro;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;
import com.video.videos.photo.slideshow.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.AddStickerTask;
import unnamed.DeleteIconEvent;
import unnamed.FlipIconEvent;
import unnamed.LabelSticker;
import unnamed.Sticker;
import unnamed.StickerIcon;
import unnamed.StickerIconEvent;
import unnamed.StickerSelectCallback;
import unnamed.ZoomIconEvent;

public class StickerView extends FrameLayout {
    /**
     * The constructor reads these by index, so reordering them changes which attribute fills which
     * setting.
     */
    public static final int[] ATTRS = {R.attr.borderAlpha, R.attr.borderColor, R.attr.bringToFrontCurrentSticker, R.attr.showBorder, R.attr.showIcons};
    /**
     * The view's bounds in parent coordinates, updated only when a layout changes them.
     */
    public final RectF stickerRect = new RectF();
    /**
     * Scratch matrix used to re-place stickers after a size change.
     */
    public final Matrix sizeMatrix = new Matrix();
    /**
     * The selected sticker's matrix at touch down. Drag and pinch apply the total change since
     * down to a copy of it, so moves do not pile up from event to event.
     */
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    /**
     * Four mapped corners as x,y pairs, read in this order by dispatchDraw.
     */
    public final float[] bitmapPoints = new float[8];
    public float downX;
    public float downY;
    public final float[] point = new float[2];
    public final float[] bounds = new float[8];
    public final float[] tmp = new float[2];
    public final PointF currentCenterPoint = new PointF();
    /**
     * Pivot for scale and rotation: the sticker's mapped centre on the first touch, or the
     * midpoint of the first two fingers after a second one lands.
     */
    public PointF midPoint = new PointF();
    /**
     * Finger distance at the start of the current gesture; the base that later distances are
     * divided by.
     */
    public float oldDistance = 0.0f;
    public float oldRotation = 0.0f;
    // 0 none, 1 drag, 2 two-finger zoom and rotate, 3 icon touched, 4 click
    public int currentMode = 0;
    public boolean showBorder;
    public boolean showIcons;
    public boolean bringToFrontCurrentSticker;
    public final ArrayList stickers = new ArrayList<>();
    /**
     * Capacity four matches the corner slots 0 to 3 that dispatchDraw places icons on.
     */
    public final ArrayList icons = new ArrayList<>(4);
    public final Paint borderPaint = new Paint();
    public StickerIcon currentIcon;
    /**
     * Scaled touch slop for this device, the movement limit below which an up counts as a tap.
     */
    public final int touchSlop;
    /**
     * When set, choosing a sticker swaps the icon set and shows the editor's sticker controls
     * through it.
     */
    public StickerSelectCallback selectCallback;
    /**
     * The selected sticker; null means nothing is selected and no border or icons are drawn.
     */
    public Sticker handlingSticker;
    /**
     * When true, a drag pulls the sticker back so its centre stays inside the view.
     */
    public boolean constrained;
    public boolean locked;
    /**
     * Icons are drawn at 1/iconScale of their size; for example, 2 halves them.
     */
    public float iconScale = 1.0f;

    public StickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Read once here; the up handling compares finger travel against it.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attributeSet, ATTRS);
            // Indices follow ATTRS. When an attribute is absent, the flags default to false and
            // the border to black at alpha 128.
            this.showIcons = typedArray.getBoolean(4, false);
            this.showBorder = typedArray.getBoolean(3, false);
            this.bringToFrontCurrentSticker = typedArray.getBoolean(2, false);
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setStrokeWidth(4.0f);
            this.borderPaint.setColor(typedArray.getColor(1, Color.BLACK));
            this.borderPaint.setAlpha(typedArray.getInteger(0, 128));
            configDefaultIcons();
        } finally {
            // Recycling in finally returns the TypedArray even if icon setup throws.
            if (typedArray != null) typedArray.recycle();
        }
    }

    /**
     * Position is a set of bit flags. Bit 4 puts the sticker a quarter across and bit 8 three
     * quarters across, otherwise it is centred horizontally; bit 2 and bit 16 do the same
     * vertically. For example, in a 1000x800 view a 200x100 sticker with position 1 is translated
     * by (400, 350), which centres it.
     */
    public final void addStickerImmediately(Sticker sticker, int position) {
        float offsetX = ((float) getWidth()) - sticker.getWidth();
        float offsetY = ((float) getHeight()) - sticker.getHeight();
        Matrix matrix = sticker.matrix;
        matrix.postTranslate((position & 4) > 0 ? offsetX / 4.0f : (position & 8) > 0 ? offsetX * 0.75f : offsetX / 2.0f, (position & 2) > 0 ? offsetY / 4.0f : (position & 16) > 0 ? offsetY * 0.75f : offsetY / 2.0f);
        // The smaller of the two view-to-intrinsic ratios is halved and applied around the view
        // centre. For example, a 1000x800 view and a 200x100 drawable give ratios 5 and 8, so the
        // scale is 2.5.
        float width = ((float) getWidth()) / ((float) sticker.getDrawable().getIntrinsicWidth());
        float height = ((float) getHeight()) / ((float) sticker.getDrawable().getIntrinsicHeight());
        if (width <= height) {
            height = width;
        }
        float scale = height / 2.0f;
        sticker.matrix.postScale(scale, scale, (float) (getWidth() / 2), (float) (getHeight() / 2));
        // The new sticker becomes selected and, being appended last, is drawn on top.
        this.handlingSticker = sticker;
        this.stickers.add(sticker);
        invalidate();
    }

    /**
     * Euclidean distance; for example, (0,0) to (3,4) gives 5.
     */
    public final float calculateDistance(float x1, float y1, float x2, float y2) {
        double dx = (double) (x1 - x2);
        double dy = (double) (y1 - y2);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    public final void configDefaultIcons() {
        // Delete goes in slot 0, flip in slot 1 and zoom in slot 3, the corner slots that
        // dispatchDraw maps to mapped corners 1, 2 and 4.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.icon_sticker_delete), 0);
        deleteIcon.iconEvent = new DeleteIconEvent();
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.icon_scale), 3);
        zoomIcon.iconEvent = new ZoomIconEvent();
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.icon_sticker_flip), 1);
        flipIcon.iconEvent = new FlipIconEvent();
        // Clearing first keeps a repeated call from adding duplicates.
        this.icons.clear();
        this.icons.add(deleteIcon);
        this.icons.add(zoomIcon);
        this.icons.add(flipIcon);
    }

    public final void configIconMatrix(StickerIcon icon, float x, float y, float rotation) {
        // The stored centre is what findCurrentIconTouched tests touches against.
        icon.x = x;
        icon.y = y;
        // Reset so each draw rebuilds the matrix instead of stacking transforms. Scale and
        // rotation run around the icon's own centre before the translation moves that centre onto
        // (x, y).
        icon.matrix.reset();
        Matrix matrix = icon.matrix;
        float scale = 1.0f / this.iconScale;
        matrix.postScale(scale, scale, icon.getWidth() / 2, icon.getHeight() / 2);
        icon.matrix.postRotate(rotation, icon.getWidth() / 2, icon.getHeight() / 2);
        icon.matrix.postTranslate(x - (icon.getWidth() / 2), y - (icon.getHeight() / 2));
    }

    public final float calculateRotation(float x1, float y1, float x2, float y2) {
        // Angle in degrees, from -180 to 180, of the vector from the second point to the first;
        // for example, (10,10) against (0,0) gives 45.
        return (float) Math.toDegrees(Math.atan2((double) (y1 - y2), (double) (x1 - x2)));
    }

    public final float calculateRotation(MotionEvent motionEvent) {
        // Gives 0 with fewer than two pointers, so there is no second pointer to read.
        if (motionEvent == null || motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }
        return calculateRotation(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
    }

    public final float calculateDistance(MotionEvent motionEvent) {
        if (motionEvent == null || motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }
        return calculateDistance(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children draw first, so stickers appear above them.
        super.dispatchDraw(canvas);
        for (int i = 0; i < this.stickers.size(); i++) {
            Sticker sticker = (Sticker) this.stickers.get(i);
            if (sticker != null) {
                sticker.draw(canvas);
            }
        }
        Sticker current = this.handlingSticker;
        // Border and icons are shown only for an unlocked selection with at least one of them
        // switched on.
        if (current != null && !this.locked && (this.showBorder || this.showIcons)) {
            float[] points = this.bitmapPoints;
            current.getBoundPoints(this.bounds);
            current.getMappedPoints(points, this.bounds);
            float[] mappedPoints = this.bitmapPoints;
            float x1 = mappedPoints[0];
            float y1 = mappedPoints[1];
            float x2 = mappedPoints[2];
            float y2 = mappedPoints[3];
            float x3 = mappedPoints[4];
            float y3 = mappedPoints[5];
            float x4 = mappedPoints[6];
            float y4 = mappedPoints[7];
            // Corners 1 and 4 are diagonal to each other; the four lines join 1-2, 1-3, 2-4 and
            // 4-3.
            if (this.showBorder) {
                canvas.drawLine(x1, y1, x2, y2, this.borderPaint);
                canvas.drawLine(x1, y1, x3, y3, this.borderPaint);
                canvas.drawLine(x2, y2, x4, y4, this.borderPaint);
                canvas.drawLine(x4, y4, x3, y3, this.borderPaint);
            }
            if (this.showIcons) {
                // The angle of the edge from corner 3 to corner 4 follows the sticker's rotation,
                // so the icons turn with it.
                float rotation = calculateRotation(x4, y4, x3, y3);
                for (int i = 0; i < this.icons.size(); i++) {
                    StickerIcon icon = (StickerIcon) this.icons.get(i);
                    int position = icon.position;
                    if (position == 0) {
                        configIconMatrix(icon, x1, y1, rotation);
                    } else if (position == 1) {
                        configIconMatrix(icon, x2, y2, rotation);
                    } else if (position == 2) {
                        configIconMatrix(icon, x3, y3, rotation);
                    } else if (position == 3) {
                        configIconMatrix(icon, x4, y4, rotation);
                    }
                    icon.draw(canvas);
                }
            }
        }
    }

    /**
     * Before the first layout the view's width and height are 0, so placement is posted as an
     * AddStickerTask to run later. Position 1 sets none of the tested bits, which centres the
     * sticker.
     */
    public final StickerView addSticker(Sticker sticker) {
        if (isLaidOut()) {
            addStickerImmediately(sticker, 1);
        } else {
            post(new AddStickerTask(this, sticker));
        }
        // Returns this so calls can be chained.
        return this;
    }

    public final Bitmap createBitmap() {
        // Clearing the selection keeps the border and icons out of the image, and the selection
        // stays cleared afterwards. The view must be laid out, because Bitmap.createBitmap rejects
        // a zero width or height.
        this.handlingSticker = null;
        Bitmap createdBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(createdBitmap));
        return createdBitmap;
    }

    /**
     * Tests against downX and downY, so both callers set those first. A touch hits if it lies
     * within twice the icon radius: with a radius of 15, anything within 30 px of the centre
     * counts. The first matching icon in list order wins.
     */
    public final StickerIcon findCurrentIconTouched() {
        for (StickerIcon icon : (ArrayList<StickerIcon>) this.icons) {
            float dx = icon.x - this.downX;
            float dy = icon.y - this.downY;
            float radius = icon.radius;
            if (dy * dy + dx * dx <= Math.pow(radius + radius, 2.0)) {
                return icon;
            }
        }
        return null;
    }

    /**
     * Scans from the end of the list, so the topmost drawn sticker is found first; returns null if
     * the point hits none.
     */
    public final Sticker findHandlingSticker() {
        int size = this.stickers.size();
        while (--size >= 0) {
            if (isPointInSticker((Sticker) this.stickers.get(size), this.downX, this.downY)) {
                return (Sticker) this.stickers.get(size);
            }
        }
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            RectF rectF = this.stickerRect;
            rectF.left = (float) left;
            rectF.top = (float) top;
            rectF.right = (float) right;
            rectF.bottom = (float) bottom;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        for (int i = 0; i < this.stickers.size(); i++) {
            Sticker sticker = (Sticker) this.stickers.get(i);
            if (sticker != null) {
                this.sizeMatrix.reset();
                float width = (float) getWidth();
                float height = (float) getHeight();
                float stickerWidth = sticker.getWidth();
                float stickerHeight = sticker.getHeight();
                this.sizeMatrix.postTranslate((width - stickerWidth) / 2.0f, (height - stickerHeight) / 2.0f);
                float scale = width < height ? width / stickerWidth : height / stickerHeight;
                Matrix matrix = this.sizeMatrix;
                float halfScale = scale / 2.0f;
                matrix.postScale(halfScale, halfScale, width / 2.0f, height / 2.0f);
                sticker.matrix.reset();
                sticker.setMatrix(this.sizeMatrix);
                invalidate();
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.locked) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        return findCurrentIconTouched() != null || findHandlingSticker() != null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.locked) {
            return super.onTouchEvent(motionEvent);
        }
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A plain touch starts as a drag.
                this.currentMode = 1;
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                Sticker downSticker = this.handlingSticker;
                if (downSticker == null) {
                    this.midPoint.set(0.0f, 0.0f);
                } else {
                    downSticker.getMappedCenterPoint(this.midPoint, this.point, this.tmp);
                }
                // Distance and angle from the selected sticker's centre to the finger serve as the
                // starting baseline; a second finger replaces them when it lands.
                this.oldDistance = calculateDistance(this.midPoint.x, this.midPoint.y, this.downX, this.downY);
                this.oldRotation = calculateRotation(this.midPoint.x, this.midPoint.y, this.downX, this.downY);
                // Icons are checked before stickers, so touching an icon keeps the current
                // selection even when another sticker lies under it.
                this.currentIcon = findCurrentIconTouched();
                if (this.currentIcon != null) {
                    this.currentMode = 3;
                    StickerIconEvent downEvent = this.currentIcon.iconEvent;
                    if (downEvent != null) {
                        downEvent.onActionDown(this, motionEvent);
                    }
                } else {
                    // Touching empty space sets the selection to null, deselecting.
                    this.handlingSticker = findHandlingSticker();
                }
                Sticker selectedSticker = this.handlingSticker;
                if (selectedSticker != null) {
                    this.downMatrix.set(selectedSticker.matrix);
                    // Moving the sticker to the end of the list draws it on top and makes later
                    // hit tests find it first.
                    if (this.bringToFrontCurrentSticker) {
                        this.stickers.remove(this.handlingSticker);
                        this.stickers.add(this.handlingSticker);
                    }
                    StickerSelectCallback callback = this.selectCallback;
                    if (callback != null) {
                        // LabelSticker selections get the special icon set and all others the
                        // default set. The callback's activity must be an EditPhotoActivity for
                        // the casts below.
                        boolean isSpecial = this.handlingSticker instanceof LabelSticker;
                        if (isSpecial) {
                            ((EditPhotoActivity) callback.activity).stickerView.setIcons((List) callback.specialIcons);
                        } else {
                            ((EditPhotoActivity) callback.activity).stickerView.setIcons((List) callback.defaultIcons);
                        }
                        ((EditPhotoActivity) callback.activity).setStickerControlsVisible(true);
                    }
                }
                // Returning false on a down that hits nothing means this view receives no further
                // events of that gesture.
                if (!(this.currentIcon == null && this.handlingSticker == null)) {
                    invalidate();
                    break;
                } else {
                    return false;
                }
            case MotionEvent.ACTION_UP:
                // An icon touch forwards the up only while both a selection and an icon event
                // exist.
                if (this.currentMode == 3) {
                    StickerIcon upIcon = this.currentIcon;
                    if (!(upIcon == null || this.handlingSticker == null || upIcon.iconEvent == null)) {
                        upIcon.iconEvent.onActionUp(this, motionEvent);
                    }
                }
                if (this.currentMode == 1 && Math.abs(motionEvent.getX() - this.downX) < ((float) this.touchSlop) && Math.abs(motionEvent.getY() - this.downY) < ((float) this.touchSlop) && this.handlingSticker != null) {
                    this.currentMode = 4;
                }
                // Every up ends the gesture; the next touch starts again in mode 1.
                this.currentMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                int mode = this.currentMode;
                if (mode != 0) {
                    if (mode == 1) {
                        // Translates the down matrix by the total finger offset. For example, a
                        // down at (100,100) with the finger now at (130,90) moves the sticker by
                        // (30,-10).
                        if (this.handlingSticker != null) {
                            this.moveMatrix.set(this.downMatrix);
                            this.moveMatrix.postTranslate(motionEvent.getX() - this.downX, motionEvent.getY() - this.downY);
                            this.handlingSticker.setMatrix(this.moveMatrix);
                            if (this.constrained) {
                                Sticker movingSticker = this.handlingSticker;
                                int width = getWidth();
                                int height = getHeight();
                                movingSticker.getMappedCenterPoint(this.currentCenterPoint, this.point, this.tmp);
                                float moveY = 0.0f;
                                // Pulls an out-of-bounds centre back onto the edge. For example,
                                // with width 1000 a centre x of 1040 gives moveX -40, and a centre
                                // x of -25 gives 25.
                                float moveX = this.currentCenterPoint.x > ((float) width) ? ((float) width) - this.currentCenterPoint.x : this.currentCenterPoint.x < 0.0f ? -this.currentCenterPoint.x : 0.0f;
                                if (this.currentCenterPoint.y > ((float) height)) {
                                    moveY = ((float) height) - this.currentCenterPoint.y;
                                } else if (this.currentCenterPoint.y < 0.0f) {
                                    moveY = -this.currentCenterPoint.y;
                                }
                                movingSticker.matrix.postTranslate(moveX, moveY);
                            }
                        }
                    } else if (mode == 2) {
                        Sticker zoomingSticker = this.handlingSticker;
                        if (zoomingSticker != null) {
                            float newDistance = calculateDistance(motionEvent);
                            float newRotation = calculateRotation(motionEvent);
                            this.moveMatrix.set(this.downMatrix);
                            // Ratio of the current finger distance to the distance at the start.
                            // For example, 200 px apart at the start and 300 px now gives 1.5. The
                            // rotation delta turns about the same fixed midpoint.
                            float scale = newDistance / this.oldDistance;
                            this.moveMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                            float rotation = newRotation - this.oldRotation;
                            this.moveMatrix.postRotate(rotation, this.midPoint.x, this.midPoint.y);
                            zoomingSticker.setMatrix(this.moveMatrix);
                        }
                    } else if (mode == 3 && this.handlingSticker != null && this.currentIcon != null && this.currentIcon.iconEvent != null) {
                        this.currentIcon.iconEvent.onActionMove(this, motionEvent);
                    }
                }
                // Redraws on every move, whatever the mode.
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Baselines for the pinch are taken from the first two pointers.
                this.oldDistance = calculateDistance(motionEvent);
                this.oldRotation = calculateRotation(motionEvent);
                if (motionEvent.getPointerCount() >= 2) {
                    this.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                } else {
                    this.midPoint.set(0.0f, 0.0f);
                }
                Sticker pointerSticker = this.handlingSticker;
                // Pinch mode starts only if the second finger lands inside the selected sticker.
                // The icon check still uses the first finger's down point.
                if (pointerSticker != null && isPointInSticker(pointerSticker, motionEvent.getX(1), motionEvent.getY(1)) && findCurrentIconTouched() == null) {
                    this.currentMode = 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; the remaining finger does not drag until a
                // new down.
                this.currentMode = 0;
                break;
        }
        // Claims every other event so the rest of the gesture keeps coming here.
        return true;
    }

    /**
     * Replaces the icon set; the list must hold StickerIcon items, since drawing and hit tests
     * cast them.
     */
    public final void setIcons(List list) {
        this.icons.clear();
        this.icons.addAll(list);
        invalidate();
    }

    public final boolean isPointInSticker(Sticker sticker, float x, float y) {
        // The touch point and corners go into the sticker's own scratch arrays.
        float[] touchPoint = this.tmp;
        touchPoint[0] = x;
        touchPoint[1] = y;
        // Rotate the sticker corners and the touch point back so the test runs on an axis-aligned rectangle.
        Matrix matrix = new Matrix();
        // setRotate with no pivot turns about the origin. Corners and point are turned the same
        // way, so containment is unchanged.
        matrix.setRotate(-sticker.getCurrentAngle());
        sticker.getBoundPoints(sticker.boundPoints);
        sticker.getMappedPoints(sticker.mappedBounds, sticker.boundPoints);
        matrix.mapPoints(sticker.rotatedBounds, sticker.mappedBounds);
        matrix.mapPoints(sticker.rotatedPoint, touchPoint);
        RectF rectF = sticker.trappedRect;
        float[] corners = sticker.rotatedBounds;
        // Starting from infinities lets the first corner set every side of the box.
        rectF.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < corners.length; i += 2) {
            // Rounding to one decimal absorbs float error left by the rotation; for example,
            // 99.99996 becomes 100.0.
            float cornerX = ((float) Math.round(corners[i - 1] * 10.0f)) / 10.0f;
            float cornerY = ((float) Math.round(corners[i] * 10.0f)) / 10.0f;
            rectF.left = rectF.left < cornerX ? rectF.left : cornerX;
            rectF.top = rectF.top < cornerY ? rectF.top : cornerY;
            rectF.right = rectF.right > cornerX ? rectF.right : cornerX;
            rectF.bottom = rectF.bottom > cornerY ? rectF.bottom : cornerY;
        }
        rectF.sort();
        float[] rotatedPoint = sticker.rotatedPoint;
        // RectF.contains treats the right and bottom edges as outside and returns false for an
        // empty rectangle.
        return sticker.trappedRect.contains(rotatedPoint[0], rotatedPoint[1]);
    }
}
