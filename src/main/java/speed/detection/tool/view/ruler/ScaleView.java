package speed.detection.tool.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler in real millimetres: the tick spacing comes from the display's horizontal density
 * (xdpi). Every 5 mm has a longer tick, every centimetre the longest with its number.
 */
public class ScaleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mm = getResources().getDisplayMetrics().xdpi / 25.4f;
        float unit = getHeight() / 6f;
        for (int i = 0; i * mm <= getWidth(); i++) {
            float x = i * mm;
            float length = i % 10 == 0 ? 3 * unit : i % 5 == 0 ? 2 * unit : unit;
            canvas.drawLine(x, 0, x, length, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i / 10), x, 4 * unit, paint);
            }
        }
    }
}
