/*
 * A vertical wheel picker drawn straight onto a Canvas. The selected item sits in the middle of
 * five rows, and nearer items are drawn larger, more opaque and green. Each touch move adds to
 * offset, and fixOffset turns every half row of drag into a step of selected, so offset stays
 * within half a row. On release the listener gets the centre item and offset is animated back to
 * zero. Until setDataList gives items, touches go to View and nothing is drawn.
 */
package com.lanritor.huoyunkehu.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanritor.huoyunkehu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动，松手时选中中间一项并回调。
 */
public class PickerView extends View {

    /**
     * The row height is the view height divided by this count.
     */
    private static final int VISIBLE_ROWS = 5;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> dataList = new ArrayList<>();
    private int selected;
    /**
     * Kept between -rowH/2 and rowH/2 by fixOffset while dragging.
     */
    private float offset;   // 拖动偏移，正数表示向下
    private float lastY;
    private boolean canScroll = true, canShowAnim = true, scrollLoop;
    private OnSelectListener onSelectListener;
    /**
     * Kept so that a new touch or onDestroy can cancel a snap-back still in progress.
     */
    private ValueAnimator animator;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setDataList(List<String> list) {
        // The list is copied into a new ArrayList, and the wheel goes back to the first item.
        dataList = new ArrayList<>(list);
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // An index outside the list is ignored, and the current selection stays.
        if (index < 0 || index >= dataList.size()) return;
        selected = index;
        offset = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public void startAnim() {
        // Fades the view in from 0.3 alpha over 200 ms.
        if (!canShowAnim) return;
        setAlpha(0.3f);
        animate().alpha(1f).setDuration(200).start();
    }

    /**
     * Drops the listener and cancels both the snap-back and the fade, so no callback or redraw
     * follows.
     */
    public void onDestroy() {
        onSelectListener = null;
        if (animator != null) animator.cancel();
        animate().cancel();
    }

    private boolean isLoop() {
        // Wrapping happens only when there are more items than visible rows. With five or fewer,
        // the ends stop the drag in fixOffset.
        return scrollLoop && dataList.size() > VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = dataList.size();
        if (n == 0 || getHeight() == 0) return;
        float rowH = getHeight() / (float) VISIBLE_ROWS, cy = getHeight() / 2f;
        // With five rows, i runs from -3 to 3. The extra row above and below is drawn so that
        // items sliding in during a drag are already visible.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = selected + i;
            // The double modulo maps negative indices. For n = 8 and index -1: (-1 % 8 + 8) % 8 =
            // 7, the last item.
            if (isLoop()) index = (index % n + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = cy + i * rowH + offset;
            // scale is 1 at the centre and falls to 0 half the height away. Text size then spans
            // 0.35–0.55 of a row, and alpha spans 60–255.
            float scale = Math.max(0, 1 - Math.abs(y - cy) / cy);
            paint.setTextSize(rowH * (0.35f + 0.2f * scale));
            paint.setColor(getResources().getColor(Math.abs(y - cy) < rowH / 2 ? R.color.green972 : R.color.gray8e8e));
            paint.setAlpha((int) (60 + 195 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y instead
            // of sitting them on a baseline at y.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                // Stops the parent from taking over the vertical drag as its own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward finger motion makes offset positive, which moves the earlier items
                // toward the centre.
                offset += event.getY() - lastY;
                lastY = event.getY();
                fixOffset();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return true;
    }

    // 偏移超过半行时换到相邻一项
    private void fixOffset() {
        // Example with height 500: rowH is 100. A drag that reaches offset 130 steps selected back
        // one item and leaves offset at 30. At the first item without looping, offset is pinned at
        // 50 instead.
        float rowH = getHeight() / (float) VISIBLE_ROWS;
        int n = dataList.size();
        // Before layout the height is 0. With rowH 0 the loops below could step selected without
        // ever shrinking offset.
        if (rowH == 0) return;
        while (offset > rowH / 2) {
            if (!isLoop() && selected == 0) {
                offset = rowH / 2;
                break;
            }
            // Adding n keeps the index from going negative when a looping wheel steps back from
            // item 0.
            selected = (selected - 1 + n) % n;
            offset -= rowH;
        }
        while (offset < -rowH / 2) {
            if (!isLoop() && selected == n - 1) {
                offset = -rowH / 2;
                break;
            }
            selected = (selected + 1) % n;
            offset += rowH;
        }
    }

    private void release() {
        // offset is already within half a row here, so selected is the item drawn at the centre.
        // The callback runs before the snap-back begins.
        if (onSelectListener != null) onSelectListener.onSelect(this, dataList.get(selected));
        if (!canShowAnim) {
            offset = 0;
            invalidate();
            return;
        }
        // Animates from the current offset to 0 over 150 ms, and each frame redraws.
        animator = ValueAnimator.ofFloat(offset, 0);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }
}
