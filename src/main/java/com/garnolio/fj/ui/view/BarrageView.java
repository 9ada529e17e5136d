package com.garnolio.fj.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnolio.fj.R;
import com.garnolio.fj.data.model.remote.BarrageListData;

import java.util.ArrayDeque;
import java.util.List;

/**
 * Scrolls barrages from right to left across its area in lineCount lines. speed (1 slow to 3 fast)
 * sets how long one barrage takes to cross, textSize (1 small to 3 large) its text and
 * barrageAlpha (0 to 1) the whole layer. addBarrages replaces the barrages still waiting; once the
 * last one has crossed, the listener gets the id of the last one shown, to fetch the next batch after.
 */
public class BarrageView extends FrameLayout {

    /** Text colours of the colour indices 0 to 5 offered by the colour picker. */
    public static final int[] COLORS = {android.R.color.white, R.color.color_bullet_pink,
            R.color.color_bullet_orange, R.color.color_bullet_yellow, R.color.color_bullet_cyan,
            R.color.color_bullet_blue};

    /** Backgrounds of the style indices 0 to 5 offered by the style picker. */
    public static final int[] STYLES = {R.drawable.bg_bullet_style1, R.drawable.bg_bullet_style2,
            R.drawable.bg_bullet_style3, R.drawable.bg_bullet_style4, R.drawable.bg_bullet_style5,
            R.drawable.bg_bullet_style6};

    /** Told when every barrage handed over has crossed, with the id of the last one shown (null if none). */
    public interface OnAllBarragesCompleteListener {
        void onAllBarragesComplete(Integer lastId);
    }

    private final ArrayDeque<BarrageListData> waiting = new ArrayDeque<>();
    private static final long FRAME_MS = 16;

    private final Runnable frame = this::frame;
    private OnAllBarragesCompleteListener listener;
    private int lineCount = 3;
    private int speed = 2;
    private int textSize = 2;
    private float barrageAlpha = 1f;
    private int nextLine;
    private boolean running;
    private long lastFrame;
    private long lastLaunch;
    private Integer lastId;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = Math.max(1, lineCount);
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public float getBarrageAlpha() {
        return barrageAlpha;
    }

    public void setBarrageAlpha(float barrageAlpha) {
        this.barrageAlpha = barrageAlpha;
        setAlpha(barrageAlpha);
    }

    /** Milliseconds one barrage takes to cross at the current speed. */
    public long getBarrageTime() {
        return 9000L / speed;
    }

    /** The id of the barrage shown last, after which the ones not shown yet follow, or null before any. */
    public Integer getCurrentBarrageId() {
        return lastId;
    }

    public void setOnAllBarragesCompleteListener(OnAllBarragesCompleteListener listener) {
        this.listener = listener;
    }

    /** Shows these barrages next, in order, in place of those still waiting. */
    public void addBarrages(List<BarrageListData> barrages) {
        waiting.clear();
        waiting.addAll(barrages);
        if (!waiting.isEmpty() && !running) {
            running = true;
            lastFrame = SystemClock.uptimeMillis();
            lastLaunch = 0;
            post(frame);
        }
    }

    /**
     * One step of the scroll: moves every barrage on by the time since the last step, drops those
     * that have left, and starts the next one when it is due. Each line takes a new barrage every
     * half crossing, so one never runs into the last.
     */
    private void frame() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastFrame;
        lastFrame = now;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View item = getChildAt(i);
            int itemWidth = item.getMeasuredWidth();
            float step = (float) (getWidth() + itemWidth) * elapsed / getBarrageTime();
            item.setTranslationX(item.getTranslationX() - step);
            if (item.getTranslationX() <= -itemWidth) {
                removeViewAt(i);
            }
        }
        long gap = getBarrageTime() / (2L * lineCount);
        if (getWidth() > 0 && !waiting.isEmpty() && now - lastLaunch >= gap) {
            launch(waiting.poll());
            lastLaunch = now;
        }
        if (getChildCount() > 0 || !waiting.isEmpty()) {
            postDelayed(frame, FRAME_MS);
        } else {
            running = false;
            if (listener != null) {
                listener.onAllBarragesComplete(lastId);
            }
        }
    }

    private void launch(BarrageListData barrage) {
        TextView item = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.item_barrage, this, false);
        item.setText(barrage.getContent());
        int color = COLORS[index(barrage.getColor(), COLORS.length)];
        item.setTextColor(ContextCompat.getColor(getContext(), color));
        item.setBackgroundResource(STYLES[index(barrage.getStyle(), STYLES.length)]);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10 + 3 * textSize);
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LayoutParams params =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (nextLine++ % lineCount) * item.getMeasuredHeight() * 5 / 4;
        item.setTranslationX(getWidth());
        addView(item, params);
        lastId = barrage.getId();
    }

    private static int index(int value, int size) {
        return value >= 0 && value < size ? value : 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        running = false;
        super.onDetachedFromWindow();
    }
}
