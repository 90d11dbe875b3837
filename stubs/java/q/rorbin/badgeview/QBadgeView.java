package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the badgeview library, which no registry serves: a view laid over its target
 * (added to it when the target is a FrameLayout, else the target is wrapped in one) that draws
 * the badge number in a red circle at the target's top right corner. At 0 the view is gone; its
 * content description is the number shown.
 */
public class QBadgeView extends View implements Badge {

    private int badgeNumber;
    private float offsetX;
    private float offsetY;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        offsetX = offsetY = dp(1);
        setVisibility(GONE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private String badgeText() {
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        // In the library, a negative number draws a dot with no number and only 0 hides the badge.
        // Here any number of 0 or less hides it.
        setVisibility(badgeNum > 0 ? VISIBLE : GONE);
        setContentDescription(badgeNum > 0 ? badgeText() : null);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null)
            throw new IllegalStateException("targetView can not be null");
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
        ViewGroup.LayoutParams fill = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (targetView instanceof FrameLayout) {
            ((FrameLayout) targetView).addView(this, fill);
            return this;
        }
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent == null)
            throw new IllegalStateException("targetView must have a parent");
        int index = parent.indexOfChild(targetView);
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        parent.removeView(targetView);
        FrameLayout box = new FrameLayout(getContext());
        parent.addView(box, index, params);
        box.addView(targetView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        box.addView(this, fill);
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber <= 0)
            return;
        String text = badgeText();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float padding = dp(3);
        float height = textHeight + padding;
        float width = Math.max(height, textPaint.measureText(text) + 2 * padding);
        float right = getWidth() - offsetX;
        badgeRect.set(right - width, offsetY, right, offsetY + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        float baseline = badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
    }
}
