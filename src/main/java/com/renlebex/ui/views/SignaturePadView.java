package com.renlebex.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the user signs on with a finger. Strokes are drawn onto a white bitmap, so the exported
 * signature has no transparent pixels and compresses to JPEG as it looks on screen.
 */
public class SignaturePadView extends View {

    /**
     * Called once per finished stroke (ACTION_UP), not for cancelled strokes or clear().
     */
    public interface Listener {
        void onSignatureStroke();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private Bitmap mBitmap;
    private Canvas mCanvas;

    private float mLastX;
    private float mLastY;
    private boolean mMoved;
    /**
     * True until a stroke is committed. clear() sets it back.
     */
    private boolean mEmpty = true;

    private Listener mListener;

    public SignaturePadView(Context context) {
        this(context, null);
    }

    public SignaturePadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public boolean isEmpty() {
        return mEmpty;
    }

    public void clear() {
        mPath.reset();
        if (mCanvas != null) {
            // Before layout there is no bitmap, and clear() only resets the path and the flag.
            mCanvas.drawColor(Color.WHITE);
        }
        mEmpty = true;
        invalidate();
    }

    /**
     * A copy of what was signed, at the view's size; null before the view was laid out.
     */
    public Bitmap getSignatureBitmap() {
        if (mBitmap == null) {
            return null;
        }
        // A separate immutable copy, so later strokes or clear() don't change what the caller
        // holds.
        return mBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero size keeps the current bitmap instead of creating an empty one.
        if (w <= 0 || h <= 0) {
            return;
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Keeps what was already signed when the pad is resized.
        if (mBitmap != null) {
            // The old drawing is kept at the top-left. When the pad shrinks, the part outside the
            // new size is lost.
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        mBitmap = bitmap;
        mCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // The stroke in progress is drawn live over the bitmap until ACTION_UP commits it.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored until the first layout, since strokes are committed into the bitmap.
        if (!isEnabled() || mCanvas == null) {
            return false;
        }

        final float x = event.getX();
        final float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A scrolling parent must not take the stroke over.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mPath.reset();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the midpoints give a smooth line between touch samples.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                mMoved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (mMoved) {
                    // Ends the smoothed path at the final touch point.
                    mPath.lineTo(x, y);
                } else {
                    // A tap leaves a dot.
                    mPath.lineTo(x + 0.1f, y + 0.1f);
                }
                // Committed into the bitmap, then the path is reset, so onDraw draws only the
                // stroke in progress.
                mCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                mEmpty = false;
                if (mListener != null) {
                    mListener.onSignatureStroke();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped. It isn't drawn and leaves isEmpty() unchanged.
                mPath.reset();
                break;
            default:
                // Other actions, such as extra fingers, are not consumed and don't redraw.
                return false;
        }

        invalidate();
        return true;
    }
}
