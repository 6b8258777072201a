/*
 * Draws five filled stars in a row and colors the first count of them. show clamps and stores
 * count, then asks for a redraw. onMeasure requests 16dp stars with quarter-star gaps. onDraw fits
 * the stars to the actual size, refilling one shared Path per star through buildStar.
 */
package com.library.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.library.utils.DensityUtils;

/**
 * 五星评级：画 5 颗星，前 count 颗点亮（橙色），其余灰色
 */
public class CustomFiveStars extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFF9800;
    private static final int COLOR_OFF = 0xFFD6D6D6;

    private int count = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CustomFiveStars(Context context) {
        this(context, null);
    }

    public CustomFiveStars(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 点亮的星数，限制在 0-5
     */
    public void show(int count) {
        // Clamping means show(7) lights all five stars and show(-1) lights none.
        this.count = Math.max(0, Math.min(STAR_COUNT, count));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = DensityUtils.dip2px(getContext(), 16);
        // Example at density 2: star is 32px and gap 8px, giving 5*32 + 4*8 = 192 plus padding.
        // resolveSize keeps that unless the parent's spec limits it.
        int w = getPaddingLeft() + getPaddingRight() + star * STAR_COUNT + star / 4 * (STAR_COUNT - 1);
        int h = getPaddingTop() + getPaddingBottom() + star;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // 星的边长，星间距为边长的 1/4
        float size = Math.min(height, width / (STAR_COUNT + (STAR_COUNT - 1) / 4f));
        if (size <= 0) {
            return;
        }
        // Centers the row vertically within the padded height.
        float top = getPaddingTop() + (height - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each step is one star plus a quarter gap, 1.25 star sizes.
            float left = getPaddingLeft() + i * size * 1.25f;
            paint.setColor(i < count ? COLOR_ON : COLOR_OFF);
            // buildStar resets and refills the same Path, so each star is drawn before the next
            // call overwrites it.
            canvas.drawPath(buildStar(left + size / 2, top + size / 2, size / 2), paint);
        }
    }

    private Path buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        path.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at -90 degrees since y grows
            // downward. They alternate between outer tips and inner corners at 0.4 of the radius.
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
