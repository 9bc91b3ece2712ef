// Stand-in for GADownloadingView: a progress bar with a percentage, started, updated, failed and reset as the library's view is.
package com.gastudio.downloadloadding.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GADownloadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private boolean failed;
    private int progress;

    public GADownloadingView(Context context) {
        this(context, null);
    }

    public GADownloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Starts showing the download, at 0%. */
    public void performAnimation() {
        running = true;
        failed = false;
        progress = 0;
        invalidate();
    }

    /** Shows progress (0-100). */
    public void updateProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Shows that the download failed. */
    public void onFail() {
        failed = true;
        invalidate();
    }

    /** Back to the idle state. */
    public void releaseAnimation() {
        running = false;
        failed = false;
        progress = 0;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Draws a plain bar and percentage only while running, not the library's animation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        float barTop = h * 0.6f;
        float barBottom = h * 0.75f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, barTop, w, barBottom, paint);
        paint.setColor(failed ? Color.RED : Color.rgb(0xFF, 0x8C, 0x00));
        canvas.drawRect(0, barTop, w * progress / 100f, barBottom, paint);
        paint.setTextSize(h * 0.35f);
        canvas.drawText(failed ? "failed" : progress + "%", w / 2f, h * 0.45f, paint);
    }
}
