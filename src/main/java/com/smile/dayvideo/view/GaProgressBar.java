/*
 * A rounded progress bar View that reads its colors, border width, orientation and padding from
 * XML attributes. On each draw it scales progress against maxProgress into a length inside the
 * padded area. Orientation 0 fills upward from the bottom; any other value fills rightward from
 * the left and may outline both the track and the filled part. setProgress stores the value and
 * requests a redraw, while setMax only stores it.
 */
package com.smile.dayvideo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.smile.dayvideo.R;
import com.smile.dayvideo.utils.ToolUtils;

public class GaProgressBar extends View {

    /**
     * paints
     */
    public Paint borderPaint;
    /**
     * Read from attributes in dp and converted to pixels in initAttributes; any value above 0
     * turns on the outlines in horizontal mode.
     */
    public int borderWidth;
    public Paint backgroundPaint;
    public Paint progressPaint;

    /**
     * progress
     */
    public long maxProgress;
    public long progress;

    /**
     * progress view size
     */

    public float width;
    /**
     * These sizes are recomputed from the view's current size at the start of every onDraw.
     */
    public float height;
    public float progressLength;
    /**
     * 0 selects the vertical fill; every other value selects the horizontal one.
     */
    public int orientation;
    public float innerWidth;
    public float innerHeight;

    /**
     * Replaced in initAttributes by 22 dp in pixels, whatever the attributes say.
     */
    public int cornerRadius = 0;
    /**
     * Read in dp, 2 when unset, then converted to pixels; it insets the filled part from each edge
     * of the track.
     */
    public int padding = 0;


    public GaProgressBar(Context context) {
        this(context, null);
    }

    public GaProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(attrs);
    }

    public GaProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Every attribute is read before recycle, because the TypedArray must not be used after it is
     * released; the pixel conversions work on the copied ints.
     */
    public final void initAttributes(@Nullable AttributeSet attributeSet) {
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.GaProgressBar);
        int progressColor = attributes.getColor(R.styleable.GaProgressBar_val_progressColor, Color.BLACK);
        int backgroundColor = attributes.getColor(R.styleable.GaProgressBar_val_backgroundColor, Color.BLACK);

        int borderColor = attributes.getColor(R.styleable.GaProgressBar_val_borderColor, Color.BLACK);
        borderWidth = attributes.getColor(R.styleable.GaProgressBar_val_borderWidth, 0);

        orientation = attributes.getInteger(R.styleable.GaProgressBar_val_orientation, 0);

        padding = attributes.getInteger(R.styleable.GaProgressBar_val_padding, 2);


        attributes.recycle();

        // convert px
        cornerRadius = ToolUtils.dip2px(22);
        padding = ToolUtils.dip2px(padding);
        borderWidth = ToolUtils.dip2px(borderWidth);


        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        backgroundPaint.setColor(backgroundColor);


        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);



        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);


    }


    @SuppressWarnings("unused")
    public long getMaxProgress() {
        return maxProgress;
    }

    @SuppressWarnings("unused")
    public long getProgress() {
        return progress;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        height = getHeight();
        width = getWidth();
        innerHeight = height - padding * 2;
        innerWidth = width - padding * 2;


        // Caps the stored progress at the maximum, so getProgress returns at most maxProgress once
        // a draw has run.
        if (progress >= maxProgress)
            this.progress = maxProgress;

        if (orientation == 0) {
            // The float inner size divided by the long maximum gives pixels per unit: innerWidth
            // 200, max 100 and progress 25 give (200 / 100) * 25 = 50.
            progressLength = (innerHeight / maxProgress) * progress;
            if (progressLength >= innerHeight) {
                progressLength = innerHeight;
            }
        } else {
            progressLength = (innerWidth / maxProgress) * progress;
            if (progressLength >= innerWidth) {
                progressLength = innerWidth;
            }
        }


        if (orientation == 0) {
            backgroundPaint.setStrokeWidth(width);
            progressPaint.setStrokeWidth(width - padding * 2);
            canvas.drawRoundRect(
                    0, 0,
                    width, height, cornerRadius, cornerRadius,
                    backgroundPaint);

            // The top edge moves down by the unfilled part, so the fill grows from the bottom; at
            // zero progress the top equals the bottom and the rectangle has no height.
            canvas.drawRoundRect(
                    padding, padding + (innerHeight - progressLength),
                    padding + innerWidth, height - padding, cornerRadius, cornerRadius,
                    progressPaint);


        } else {
            backgroundPaint.setStrokeWidth(height);
            progressPaint.setStrokeWidth(height - padding * 2);


            canvas.drawRoundRect(
                    0, 0,
                    width, height, cornerRadius, cornerRadius,
                    backgroundPaint);

            // The fill is drawn only for positive progress, and its right edge is offset by the
            // left padding.
            if (progress > 0) {
                canvas.drawRoundRect(
                        padding, padding,
                        progressLength + padding, height - padding, cornerRadius, cornerRadius,
                        progressPaint);
            }


            // Strokes are centered on the path, so insetting by half the border width keeps the
            // outline inside the view, and the second outline traces the end of the filled part;
            // integer halving rounds down, so a width of 3 insets by 1.
            if (borderWidth > 0) {
                canvas.drawRoundRect(
                        borderWidth / 2, borderWidth / 2,
                        width - borderWidth / 2, height - borderWidth / 2, cornerRadius, cornerRadius,
                        borderPaint);
                if (progress > 0) {
                    canvas.drawRoundRect(
                            borderWidth / 2, borderWidth / 2,
                            progressLength + padding - borderWidth / 2, height - borderWidth / 2, cornerRadius, cornerRadius,
                            borderPaint);
                }


            }

        }
    }

    /**
     * Does not invalidate, so call it before setProgress or the old maximum stays on screen until
     * the next redraw.
     */
    public void setMax(long maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Stored as given; onDraw later caps it at maxProgress.
     */
    public void setProgress(long progress) {
        this.progress = progress;

        invalidate();
    }


    public void setOnProgressListener(OnProgressListener onProgressListener) {

    }

    public interface OnProgressListener {

    }


}
