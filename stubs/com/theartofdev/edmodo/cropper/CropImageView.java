// Stand-in for CropImageView of the Android Image Cropper library (com.theartofdev.edmodo.cropper,
// not served by any registry): shows a bitmap fit-centre under a crop window (rectangle or oval
// outline) that the user moves or resizes by its corners, optionally at a fixed aspect ratio, and
// crops the bitmap to that window. The window is kept in image coordinates, so it is right before
// the view is laid out; view coordinates are used only to draw and to handle touches.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int CORNER = 2;

    private Bitmap bitmap;
    // The crop window in image coordinates.
    private final RectF window = new RectF();
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private CropShape cropShape = CropShape.RECTANGLE;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint();
    private final RectF viewRect = new RectF();
    private final Path dimPath = new Path();
    private final float density;

    // Touch state: the kind of drag, the fixed corner (image coordinates) and the last point.
    private int dragMode = NONE;
    private float anchorX;
    private float anchorY;
    private float dragSignX;
    private float dragSignY;
    private float lastX;
    private float lastY;

    /**
     * The library also has a Context-only constructor and reads its own XML attributes, such as
     * the crop shape. This stub has neither and passes attrs only to FrameLayout.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        if (fixedAspectRatio) {
            resetWindow();
        }
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixedAspectRatio = true;
        resetWindow();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    /** The crop window in image pixels, inside the bitmap. */
    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = new Rect(Math.round(window.left), Math.round(window.top),
                Math.round(window.right), Math.round(window.bottom));
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    /** Crops the bitmap to the window and hands the result to the listener on the main thread. */
    public void getCroppedImageAsync() {
        if (onCropImageCompleteListener == null) {
            throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
        }
        if (bitmap == null) {
            return;
        }
        Rect rect = getCropRect();
        // Here the crop runs on the calling thread and only the result is posted. The library
        // crops in a background task, so only in this stub does a large bitmap block the caller.
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        new Handler(Looper.getMainLooper()).post(() -> {
            OnCropImageCompleteListener listener = onCropImageCompleteListener;
            if (listener != null) {
                listener.onCropImageComplete(this, new CropResult(cropped));
            }
        });
    }

    /** The largest centred window, at the aspect ratio when it is fixed. */
    /** The largest size at the fixed ratio inside width x height; the size itself when free. */
    private PointF fitRatio(float width, float height) {
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        return new PointF(width, height);
    }

    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        PointF fitted = fitRatio(width, height);
        width = fitted.x;
        height = fitted.y;
        float left = (bitmap.getWidth() - width) / 2;
        float top = (bitmap.getHeight() - height) / 2;
        window.set(left, top, left + width, top + height);
        invalidate();
    }

    // Fit-centre mapping between image and view coordinates.
    private float scale() {
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
    }

    private float offsetX(float scale) {
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (availableWidth - bitmap.getWidth() * scale) / 2;
    }

    private float offsetY(float scale) {
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (availableHeight - bitmap.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = scale();
        float dx = offsetX(scale);
        float dy = offsetY(scale);
        viewRect.set(dx, dy, dx + bitmap.getWidth() * scale, dy + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, viewRect, bitmapPaint);

        RectF frame = new RectF(dx + window.left * scale, dy + window.top * scale,
                dx + window.right * scale, dy + window.bottom * scale);
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(viewRect, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            dimPath.addOval(frame, Path.Direction.CW);
        } else {
            dimPath.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(dimPath, dimPaint);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(frame, borderPaint);
        } else {
            canvas.drawRect(frame, borderPaint);
        }
        float handle = 6 * density;
        float[] xs = {frame.left, frame.right};
        float[] ys = {frame.top, frame.bottom};
        for (float x : xs) {
            for (float y : ys) {
                canvas.drawRect(x - handle, y - handle, x + handle, y + handle, handlePaint);
            }
        }
    }

    /**
     * In this stub only the four corners resize the window and a drag inside moves it. The library
     * also lets the user drag an edge, and handles these touches in its overlay view rather than
     * in CropImageView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float scale = scale();
        float x = (event.getX() - offsetX(scale)) / scale;
        float y = (event.getY() - offsetY(scale)) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = 24 * density / scale;
                dragMode = NONE;
                float[] xs = {window.left, window.right};
                float[] ys = {window.top, window.bottom};
                for (int i = 0; i < 2 && dragMode == NONE; i++) {
                    for (int j = 0; j < 2; j++) {
                        if (Math.abs(x - xs[i]) <= reach && Math.abs(y - ys[j]) <= reach) {
                            dragMode = CORNER;
                            anchorX = xs[1 - i];
                            anchorY = ys[1 - j];
                            dragSignX = i == 0 ? -1 : 1;
                            dragSignY = j == 0 ? -1 : 1;
                            break;
                        }
                    }
                }
                if (dragMode == NONE && window.contains(x, y)) {
                    dragMode = MOVE;
                }
                if (dragMode == NONE) {
                    return false;
                }
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    moveWindow(x - lastX, y - lastY);
                } else if (dragMode == CORNER) {
                    resizeWindow(x, y, 32 * density / scale);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
        }
        return false;
    }

    private void moveWindow(float dx, float dy) {
        dx = Math.max(-window.left, Math.min(bitmap.getWidth() - window.right, dx));
        dy = Math.max(-window.top, Math.min(bitmap.getHeight() - window.bottom, dy));
        window.offset(dx, dy);
    }

    /**
     * Moves the dragged corner towards (x, y), keeping the opposite corner, the side of it the
     * corner is on, a minimum size and the ratio if fixed.
     */
    private void resizeWindow(float x, float y, float minSide) {
        // room from the anchor to the image edge on the dragged corner's side
        float roomX = dragSignX < 0 ? anchorX : bitmap.getWidth() - anchorX;
        float roomY = dragSignY < 0 ? anchorY : bitmap.getHeight() - anchorY;
        float width = Math.min(Math.max(dragSignX * (x - anchorX), Math.min(minSide, roomX)), roomX);
        float height = Math.min(Math.max(dragSignY * (y - anchorY), Math.min(minSide, roomY)), roomY);
        PointF fitted = fitRatio(width, height);
        width = fitted.x;
        height = fitted.y;
        float otherX = anchorX + dragSignX * width;
        float otherY = anchorY + dragSignY * height;
        window.set(Math.min(anchorX, otherX), Math.min(anchorY, otherY),
                Math.max(anchorX, otherX), Math.max(anchorY, otherY));
    }
}
