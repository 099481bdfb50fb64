/*
 * A 3x3 pattern-entry view: it creates nine PatternCell children, lays them out in a square grid
 * and turns finger movement into an ordered list of selected cells. Touch down and move hit-test
 * the finger against each cell and append newly reached cells, plus the skipped middle cell when
 * autoLink is on, reporting the ids through GestureCallback; touch up reports the final pattern.
 * onDraw joins the selected cells in order and, while a gesture is in progress, draws a line to
 * the finger. showError recolours the pattern, swallows touches, and clears everything one second
 * later through clearRunnable.
 */
package com.zentatix.android.base.component.gesture;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.zentatix.android.base.component.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout, drawing and touch handling all cast children to PatternCell and index them 0 to 8, so
 * the view relies on holding exactly the nine cells it creates itself.
 */
public class PatternLockerView extends ViewGroup {
    public PatternLockerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public PatternLockerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int def) {
        super(context, attrs, def);
        initAttributes(context, attrs, def, 0);
    }

    /**
     * Cells in the order the user reached them; each cell appears at most once because only
     * unselected cells are appended.
     */
    public final List<PatternCell> selectedCells = new ArrayList<>();

    public Drawable nodeDrawable;
    public Drawable nodeOnDrawable;

    public float nodeSize;
    /**
     * Margin in pixels added on every side of a cell's bounds during hit-testing; 0 means only the
     * cell itself counts.
     */
    public float nodeAreaExpand;
    public int nodeOnAnimRes;
    public int lineColor;
    public float lineWidth;
    public Paint paint;
    public float padding;
    public float spacing;
    /**
     * Last finger position, used as the loose end of the trailing line in onDraw.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * When true, moving straight between two cells with one cell between them also selects that
     * middle cell if it is still unselected.
     */
    public boolean autoLink;
    public boolean enableVibrate;
    public int vibrateTime;
    public Vibrator vibrator;
    public boolean enableAutoClean;
    /**
     * Set by showError and reset by clearPattern; while true, touches are swallowed and lines and
     * selected cells use the error look.
     */
    public boolean inError;
    public Runnable clearRunnable = new Runnable() {
        @Override public void run() {
            clearPattern();
        }
    };
    public Drawable nodeOnError;
    public int errorLineColor;

    // 手指触摸状态
    public int touchState;


    /**
     * Always leaves error mode, but only deselects cells and redraws when something is selected;
     * each cell goes through its deselect path, which swaps the drawable and stops any selection
     * animation.
     */
    public void clearPattern() {
        inError = false;
        if (selectedCells.size() > 0) {
            selectedCells.clear();
            for (int i = 0; i < getChildCount(); i++) {
                ((PatternCell) getChildAt(i)).updateState(false, false, false);
            }
            invalidate();
        }
    }

    /**
     * Copies the selected ids, 1 to 9, into a new array in selection order; an L drawn from the
     * top left down and then right gives [1, 4, 7, 8, 9].
     */
    @NonNull public final int[] getSelectedIds() {
        int[] ids = new int[selectedCells.size()];
        for (int i = 0; i < selectedCells.size(); i++) {
            ids[i] = selectedCells.get(i).id;
        }
        return ids;
    }

    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int def, @StyleRes int defStyleRes) {
        // Every attribute is read before any cell is created, because each PatternCell constructor
        // uses nodeDrawable as its background and the paint needs lineWidth and lineColor.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PatternLockerView, def, defStyleRes);

        nodeDrawable = a.getDrawable(R.styleable.PatternLockerView_pl_nodeSrc);
        nodeOnDrawable = a.getDrawable(R.styleable.PatternLockerView_pl_nodeOnSrc);

        nodeSize = a.getDimension(R.styleable.PatternLockerView_pl_nodeSize, 0);
        nodeAreaExpand = a.getDimension(R.styleable.PatternLockerView_pl_nodeAreaExpand, 0);
        nodeOnAnimRes = a.getResourceId(R.styleable.PatternLockerView_pl_nodeOnAnim, 0);
        lineColor = a.getColor(R.styleable.PatternLockerView_pl_lineColor, Color.parseColor("#0053DA"));
        lineWidth = a.getDimension(R.styleable.PatternLockerView_pl_lineWidth, 0);
        padding = a.getDimension(R.styleable.PatternLockerView_pl_padding, 0);
        spacing = a.getDimension(R.styleable.PatternLockerView_pl_spacing, 0);
        autoLink = a.getBoolean(R.styleable.PatternLockerView_pl_autoLink, false);
        enableVibrate = a.getBoolean(R.styleable.PatternLockerView_pl_enableVibrate, false);
        // Vibration length in milliseconds for each cell touched directly, 20 by default.
        vibrateTime = a.getInt(R.styleable.PatternLockerView_pl_vibrateTime, 20);

        enableAutoClean = a.getBoolean(R.styleable.PatternLockerView_pl_enableAutoClean, false);

        nodeOnError = a.getDrawable(R.styleable.PatternLockerView_pl_nodeOnError);
        errorLineColor = a.getColor(R.styleable.PatternLockerView_pl_errorLineColor, Color.parseColor("#EB5757"));

        a.recycle();

        // The vibrator is looked up only when vibration is enabled and the view is not shown in
        // the layout editor.
        if (enableVibrate && !isInEditMode()) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        paint.setAntiAlias(true);

        // Child index i holds the cell with id i + 1, and the auto-link lookups depend on this
        // offset.
        for (int i = 0; i < 9; i++) {
            addView(new PatternCell(getContext(), i + 1));
        }
        // ViewGroups skip onDraw by default; this turns it on so the connecting lines are painted.
        setWillNotDraw(false);
    }

    /**
     * Even with nothing selected this enters error mode, so touches are swallowed until the
     * delayed clear runs.
     */
    public void showError(boolean vibrated) {
        inError = true;
        if (selectedCells.size() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                ((PatternCell) getChildAt(i)).updateState(true, false, true);
            }
            invalidate();
        }
        // Each call posts its own clear, so two quick calls clear twice.
        postDelayed(clearRunnable, 1000);
    }

    /**
     * One grid node; id is fixed at creation, and the background switches among the normal,
     * selected and error drawables.
     */
    public final class PatternCell extends View {
        public int id;
        public boolean selected = false;
        public Animator animator;

        public PatternCell(Context context, int id) {
            super(context);
            this.id = id;
            setBackgroundDrawable(nodeDrawable);
        }

        /**
         * Centre in the parent's coordinates, used as a line endpoint; integer division truncates,
         * so left 120 and right 181 give 150.
         */
        public int getCenterX() {
            return (getLeft() + getRight()) / 2;
        }

        public int getCenterY() {
            return (getTop() + getBottom()) / 2;
        }

        /**
         * In error mode only the drawable changes, and only for cells already selected; otherwise
         * nothing happens unless the selection actually flips. autoLinked stops a cell filled in
         * by auto-link from vibrating.
         */
        public void updateState(boolean selected, boolean autoLinked, boolean inError) {
            if (inError) {
                if (this.selected && nodeOnError != null) {
                    setBackgroundDrawable(nodeOnError);
                }
            } else if (this.selected != selected) {
                this.selected = selected;

                Drawable targetDrawable;

                if (nodeOnDrawable != null) {
                    targetDrawable = (selected ? nodeOnDrawable : nodeDrawable);
                    setBackgroundDrawable(targetDrawable);
                }

                // Selecting starts a fresh animator from nodeOnAnimRes; deselecting cancels it and
                // forces the scale back to 1, so an interrupted animation leaves no resized cell.
                if (nodeOnAnimRes != 0) {
                    // run animation
                    if (selected) {
                        Animator animator = AnimatorInflater.loadAnimator(getContext(), nodeOnAnimRes);
                        animator.setTarget(this);
                        animator.start();
                        this.animator = animator;
                    } else {
                        clearAnimation();
                        if (this.animator != null) {
                            this.animator.cancel();
                        }
                        setScaleX(1);
                        setScaleY(1);
                    }
                }

                if (enableVibrate && !autoLinked) {
                    if (selected) {
                        vibrator.vibrate(vibrateTime);
                    }
                }
            }
        }
    }

    @Override public void onDraw(Canvas canvas) {
        // The colour is chosen on every frame, so entering or leaving error mode only needs an
        // invalidate.
        paint.setColor(inError ? errorLineColor : lineColor);

        PatternCell cell1, cell2;
        // One segment per consecutive pair, so three selected cells draw two segments.
        for (int i = 1; i < selectedCells.size(); i++) {
            cell1 = selectedCells.get(i - 1);
            cell2 = selectedCells.get(i);
            canvas.drawLine(cell1.getCenterX(), cell1.getCenterY(), cell2.getCenterX(), cell2.getCenterY(), paint);
        }
        // Trailing segment from the last cell to the finger, drawn only while a gesture is in
        // progress.
        if (touchState != MotionEvent.ACTION_UP && selectedCells.size() > 0) {
            cell1 = selectedCells.get(selectedCells.size() - 1);
            canvas.drawLine(cell1.getCenterX(), cell1.getCenterY(), lastTouchX, lastTouchY, paint);
        }
    }

    @Override public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions depend only on the bounds, so a layout pass with unchanged bounds skips the
        // work.
        if (!changed) return;

        PatternCell child;
        int col, row;
        // With a fixed nodeSize, the width is split into three slots and each cell is centred in
        // its slot: width 300 and nodeSize 60 give slots of 100, and the centre cell (i = 4) spans
        // 120 to 180 on both axes. Integer division sets the slot size, so width 301 also gives
        // 100.
        if (nodeSize > 0) {
            /* 如果设置nodeSize，则按照nodeSize的大小来吧nodeView摆放到对应位置上 */
            float size = (r - l) / 3;
            for (int i = 0; i < 9; i ++) {
                child = (PatternCell) getChildAt(i);
                // col, taken as i / 3, sets the y offset and row, taken as i % 3, sets the x
                // offset, so ids run left to right and then top to bottom.
                col = i / 3;
                row = i % 3;
                int x1 = (int) (row * size + (size - nodeSize) / 2);
                int y1 = (int) (col * size + (size - nodeSize) / 2);
                int x2 = (int) (x1 + nodeSize);
                int y2 = (int) (y1 + nodeSize);

                child.layout(x1, y1, x2, y2);
            }
        } else {
            /* 否则按照比例与空隙均分屏幕 */
            float size = (float) (r - l - padding * 2 - spacing * 2) / 3;
            // Otherwise cells share the width left after two paddings and two gaps: width 300,
            // padding 15 and spacing 15 give cells of 80, and i = 5 spans x 205 to 285 and y 110
            // to 190.
            for (int i = 0; i < 9; i++) {
                child = (PatternCell) getChildAt(i);

                col = i / 3;
                row = i % 3;

                int x1 = (int) (padding + row * (size + spacing));
                int y1 = (int) (padding + col * (size + spacing));
                int x2 = (int) (x1 + size);
                int y2 = (int) (y1 + size);

                child.layout(x1, y1, x2, y2);
            }
        }
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square, with each side equal to the width spec size; the height spec is
        // ignored, and an UNSPECIFIED width gives a 0 by 0 view.
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode != MeasureSpec.EXACTLY && mode != MeasureSpec.AT_MOST) {
            size = 0;
        }
        setMeasuredDimension(size, size);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // While an error is shown, every event is consumed and ignored until clearPattern runs.
        if (inError) return true;

        PatternCell patternCell;
        PatternCell selectedCell;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stored so onDraw knows whether to draw the trailing segment.
                touchState = event.getAction();

                lastTouchX = event.getX();
                lastTouchY = event.getY();

                selectedCell = null;

                // The first cell whose bounds, widened by nodeAreaExpand, contain the touch wins;
                // the right and bottom edges are exclusive.
                for (int i = 0; i < getChildCount(); i++) {
                    patternCell = (PatternCell) getChildAt(i);

                    if (lastTouchX >= patternCell.getLeft() - nodeAreaExpand &&
                        lastTouchX < patternCell.getRight() + nodeAreaExpand &&
                        lastTouchY >= patternCell.getTop() - nodeAreaExpand &&
                        lastTouchY < patternCell.getBottom() + nodeAreaExpand)
                    {
                        selectedCell = patternCell;
                        break;
                    }
                }

                // Cells already selected are ignored, so passing back over a cell never adds it
                // twice.
                if (selectedCell != null && !selectedCell.selected) {
                    // 添加首尾自动连接的handle
                    if (selectedCells.size() > 0 && autoLink) {
                        PatternCell lastCell = selectedCells.get(selectedCells.size() - 1);

                        // The two ids are put in order so each pair matches one case, whichever
                        // way the finger travels.
                        int firstId = lastCell.id > selectedCell.id ? selectedCell.id : lastCell.id;
                        int lastId = lastCell.id > selectedCell.id ? lastCell.id : selectedCell.id;

                        // Finds the cell lying between the last cell and the new one. In a row the
                        // middle id is firstId + 1, at child index firstId (4 and 6 give index 4,
                        // id 5); in a column it is firstId + 3, at index firstId + 2 (2 and 8 give
                        // index 4); both diagonals pass through index 4. Adjacent cells match no
                        // case.
                        PatternCell competitor = null;
                        if (firstId % 3 == 1 && lastId - firstId == 2) {
                            // 1 -> 3
                            // 4 -> 6
                            // 7 -> 9
                            competitor = (PatternCell) getChildAt(firstId);
                        } else if (firstId <= 3 && lastId - firstId == 6) {
                            // 1 -> 7
                            // 2 -> 8
                            // 3 -> 9
                            competitor = (PatternCell) getChildAt(firstId + 2);
                        } else if ((firstId == 1 && lastId == 9) || (firstId == 3 && lastId == 7)) {
                            // 1 -> 9
                            // 3 -> 7
                            competitor = (PatternCell) getChildAt(4);
                        }

                        // The middle cell is added before the touched cell, which keeps the order
                        // a straight line would follow, and it is flagged autoLinked so it does
                        // not vibrate.
                        if (competitor != null && !competitor.selected) {
                            competitor.updateState(true, true, inError);
                            selectedCells.add(competitor);
                            if (gestureCallback != null) {
                                gestureCallback.onPatternChanged(getSelectedIds());
                            }
                        }
                    }
                    selectedCell.updateState(true, false, inError);
                    selectedCells.add(selectedCell);

                    // onPatternChanged fires once for each added cell, so an auto-linked move
                    // reports twice.
                    if (gestureCallback != null) {
                        gestureCallback.onPatternChanged(getSelectedIds());
                    }
                }
                // Redraws on every move while something is selected, so the trailing line follows
                // the finger.
                if (selectedCells.size() > 0) {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                touchState = event.getAction();

                // The callback gets the full pattern, possibly empty, before any auto clean; a
                // callback that calls showError sets inError, which stops the auto clean below.
                if (gestureCallback != null) {
                    gestureCallback.onPatternDetected(getSelectedIds());
                }
                if (enableAutoClean && !inError) {
                    clearPattern();
                }
                break;
        }

        // Returning true for every event, including unhandled actions, keeps this view the target
        // of the whole gesture.
        return true;
    }

    /**
     * Optional listener; with null, touches still select cells but nothing is reported.
     */
    public GestureCallback gestureCallback;

    public void setGestureCallback(@Nullable GestureCallback gestureCallback) {
        this.gestureCallback = gestureCallback;
    }

    /**
     * onPatternChanged fires as cells are added during a gesture; onPatternDetected fires once
     * when the finger lifts.
     */
    public interface GestureCallback {
        void onPatternDetected(@NonNull int[] ids);

        void onPatternChanged(@NonNull int[] ids);
    }
}
