package com.kcrimi.tooltipdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tooltipdialog library, which no registry serves: a full-screen dialog for a
 * guided tour. It dims the activity except around the peek-through views, which stay visible
 * through holes in the shade, and shows a card with a title and a text below the first of them
 * (above it when it sits in the lower half). A tap anywhere dismisses it.
 */
public class ToolTipDialog extends AppCompatDialog {

    private final Activity activity;
    private final List<View> peekThroughViews = new ArrayList<>();
    private final TextView titleView;
    private final TextView contentView;

    public ToolTipDialog(Context context, Activity activity, int themeRes) {
        super(context, themeRes);
        this.activity = activity;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Context themed = getContext();
        float density = themed.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout card = new LinearLayout(themed);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable cardBackground = new GradientDrawable();
        cardBackground.setColor(Color.WHITE);
        cardBackground.setCornerRadius(8 * density);
        card.setBackground(cardBackground);

        titleView = new TextView(themed);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setVisibility(View.GONE);
        card.addView(titleView);
        contentView = new TextView(themed);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(0, padding / 2, 0, 0);
        contentView.setVisibility(View.GONE);
        card.addView(contentView);

        Shade shade = new Shade(themed, card, padding);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        cardParams.setMargins(padding, 0, padding, 0);
        shade.addView(card, cardParams);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(shade);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public ToolTipDialog title(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public ToolTipDialog content(String content) {
        contentView.setText(content);
        contentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Leaves the view visible through the shade; a null view (e.g. a list not laid out yet) is skipped. */
    public ToolTipDialog addPeekThroughView(View view) {
        if (view != null)
            peekThroughViews.add(view);
        return this;
    }

    @Override
    public void show() {
        // a tour step for a screen that has gone away is not shown
        if (activity.isFinishing() || activity.isDestroyed())
            return;
        super.show();
    }

    /** The dimmed full-screen layer: holes around the peek-through views, the card beside the first. */
    private final class Shade extends FrameLayout {

        private final View card;
        private final int gap;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final Path holes = new Path();
        private final int[] location = new int[2];
        private final int[] ownLocation = new int[2];

        Shade(Context context, View card, int gap) {
            super(context);
            this.card = card;
            this.gap = gap;
            paint.setColor(0xB3000000);
            setWillNotDraw(false);
        }

        /** The bounds of a peek-through view on this layer, widened by half the gap. */
        private RectF boundsOf(View view) {
            view.getLocationOnScreen(location);
            getLocationOnScreen(ownLocation);
            float left = location[0] - ownLocation[0] - gap / 2f;
            float top = location[1] - ownLocation[1] - gap / 2f;
            return new RectF(left, top, left + view.getWidth() + gap, top + view.getHeight() + gap);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            float y = (getHeight() - card.getHeight()) / 2f;
            if (!peekThroughViews.isEmpty()) {
                RectF target = boundsOf(peekThroughViews.get(0));
                y = target.centerY() < getHeight() / 2f ? target.bottom + gap : target.top - gap - card.getHeight();
                y = Math.max(0, Math.min(y, getHeight() - card.getHeight()));
            }
            card.setTranslationY(y);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            holes.reset();
            for (View view : peekThroughViews)
                holes.addRoundRect(boundsOf(view), gap / 2f, gap / 2f, Path.Direction.CW);
            path.op(holes, Path.Op.DIFFERENCE);
            canvas.drawPath(path, paint);
        }
    }
}
