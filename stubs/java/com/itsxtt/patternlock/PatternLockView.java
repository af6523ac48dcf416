// Stand-in for pattern-lock's PatternLockView (not served): a 3x3 grid of dots the user draws a
// pattern on. The cells touched, in order (0..8, row by row), go to the listener when the finger
// lifts; its answer shows the pattern as accepted (true) or wrong (false).
package com.itsxtt.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PatternLockView extends View {
    private static final int IDLE = Color.WHITE;
    private static final int DRAWING = Color.rgb(0x42, 0xA5, 0xF5);
    private static final int SUCCESS = Color.rgb(0x66, 0xBB, 0x6A);
    private static final int ERROR = Color.rgb(0xEF, 0x53, 0x50);

    /** Hears the drawing: onStarted when a finger goes down, a(cells) when it lifts, b() on a reset. */
    public interface a_2 {
        boolean a(ArrayList<Integer> pattern);

        void b();

        void onStarted();
    }

    private final ArrayList<Integer> cells = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private a_2 listener;
    private int color = IDLE;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(a_2 listener) {
        this.listener = listener;
    }

    private int cellAt(float x, float y) {
        int column = (int) (x * 3 / getWidth());
        int row = (int) (y * 3 / getHeight());
        if (column < 0 || column > 2 || row < 0 || row > 2) return -1;
        float centreX = (column + 0.5f) * getWidth() / 3;
        float centreY = (row + 0.5f) * getHeight() / 3;
        float reach = Math.min(getWidth(), getHeight()) / 6f;
        return Math.hypot(x - centreX, y - centreY) <= reach ? row * 3 + column : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cells.clear();
                color = DRAWING;
                if (listener != null) listener.onStarted();
                // fall through: the first cell may be under the finger
            case MotionEvent.ACTION_MOVE:
                int cell = cellAt(event.getX(), event.getY());
                if (cell >= 0 && !cells.contains(cell)) cells.add(cell);
                break;
            case MotionEvent.ACTION_UP:
                if (cells.isEmpty()) {
                    color = IDLE;
                    if (listener != null) listener.b();
                } else if (listener != null) {
                    color = listener.a(new ArrayList<>(cells)) ? SUCCESS : ERROR;
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 18f;
        for (int i = 0; i < 9; i++) {
            paint.setColor(cells.contains(i) ? color : IDLE);
            canvas.drawCircle((i % 3 + 0.5f) * getWidth() / 3, (i / 3 + 0.5f) * getHeight() / 3, radius, paint);
        }
        paint.setColor(color);
        paint.setStrokeWidth(radius / 2);
        for (int i = 1; i < cells.size(); i++) {
            int from = cells.get(i - 1), to = cells.get(i);
            canvas.drawLine((from % 3 + 0.5f) * getWidth() / 3, (from / 3 + 0.5f) * getHeight() / 3,
                    (to % 3 + 0.5f) * getWidth() / 3, (to / 3 + 0.5f) * getHeight() / 3, paint);
        }
    }
}
