// Stand-in for the donkingliang LabelsView library view: lays out its label views in wrapping rows.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows texts as labels, placed left to right, starting a new row where one does not fit; a tap on
 * a label is handed to the listener.
 */
public class LabelsView extends ViewGroup {

    /** Told of a tapped label, with its text as data and its position. */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private OnLabelClickListener labelClickListener;

    /** Width of the widest row, from the last walk. */
    private int widest;

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows one label per text, in place of the labels shown before. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(6 * density);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            String text = labels.get(i);
            int position = i;
            label.setText(text);
            label.setTextColor(0xFF333333);
            label.setPadding(2 * pad, pad, 2 * pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFEEEEEE);
            background.setCornerRadius(3 * pad);
            label.setBackground(background);
            label.setOnClickListener(v -> {
                if (labelClickListener != null) labelClickListener.onLabelClick(label, text, position);
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        labelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = place(available, false);
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Walks the rows within width, lays the children out when asked, and returns the height used. */
    private int place(int width, boolean layout) {
        int gap = Math.round(8 * getResources().getDisplayMetrics().density);
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, x - gap + getPaddingRight());
        }
        return y + rowHeight + getPaddingBottom();
    }
}
