/*
 * Draws one guide step as a full-size layer. onDraw paints the overlay color and clears each
 * highlight's shape out of it. bindStep adds the step's layout and wires its dismiss ids, then
 * after layout addTips places each tip beside its highlight's rect. Taps on the layer end the
 * guide, move to the next step or are ignored, depending on the step and the sequence.
 */
package app.guide.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zentatix.android.newbieguide.model.HighLight;

import guide.model.GuideBuilder;
import guide.model.GuideTip;
import guide.model.TipHolder;

/**
 * One guide step: a dark overlay with the highlighted areas cut out, the step's own layout and the
 * tips placed beside their highlights.
 */
@SuppressLint("ViewConstructor")
public class GuideLayerView extends FrameLayout implements View.OnClickListener {
    /**
     * Used whenever step.overlayColor is 0, so a step cannot ask for a fully transparent overlay.
     */
    public static final int DEFAULT_OVERLAY_COLOR = 0xB2000000;

    public final GuideController controller;
    public final GuideBuilder step;
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideLayerView(Context context, GuideController controller, GuideBuilder step) {
        super(context);
        this.controller = controller;
        this.step = step;
        // A FrameLayout skips onDraw otherwise, and the overlay would never be painted.
        setWillNotDraw(false);
        // The cut-outs clear pixels of this view's own layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // CLEAR sets the covered pixels to transparent, so each highlight shape becomes a hole in
        // the overlay.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Being clickable, the layer consumes touches, so the screen under the guide receives
        // none.
        setClickable(true);
        setOnClickListener(this);
    }

    /**
     * Inflates the step's layout and tips and hands them to their binders.
     */
    public void bindStep() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A layoutRes of 0 means the step has no layout of its own; its offsets and listener are
        // then not used.
        if (step.layoutRes != 0) {
            // Inflated against this view without attaching, so it gets FrameLayout params before
            // addView.
            View stepView = inflater.inflate(step.layoutRes, this, false);
            addView(stepView);
            if (step.offsets != null) {
                for (int id : step.offsets) {
                    View dismissView = stepView.findViewById(id);
                    // Ids not found in the step layout are skipped.
                    if (dismissView != null) {
                        dismissView.setOnClickListener(new GuideController.NextStepClickListener(controller));
                    }
                }
            }
            if (step.listener != null) {
                step.listener.onLayout(stepView, controller);
            }
        }
        // Tips need the highlight positions, so they wait for the layer's layout.
        post(new Runnable() {
            @Override
            public void run() {
                addTips();
            }
        });
    }

    public void addTips() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (HighLight highLight : step.highLights) {
            TipHolder holder = highLight.getTip();
            if (holder == null || holder.tip == null) {
                continue;
            }
            GuideTip tip = holder.tip;
            RectF rect = highLight.getHighlightRect(controller.anchor);
            View tipView = inflater.inflate(tip.layoutRes, this, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the exact values TOP, LEFT and RIGHT match; anything else, combined gravities
            // included, puts the tip below the highlight.
            switch (tip.gravity) {
                case Gravity.TOP:
                    params.gravity = Gravity.BOTTOM;
                    // Anchored at the bottom so the tip's bottom edge sits on the highlight's top
                    // whatever the tip's height. With a 2000 px tall layer and rect.top at 500,
                    // bottomMargin is 1500.
                    params.bottomMargin = (int) (getHeight() - rect.top);
                    params.leftMargin = (int) rect.left;
                    break;
                case Gravity.LEFT:
                    params.gravity = Gravity.RIGHT;
                    // Same idea horizontally: the tip's right edge lines up with the highlight's
                    // left edge.
                    params.rightMargin = (int) (getWidth() - rect.left);
                    params.topMargin = (int) rect.top;
                    break;
                case Gravity.RIGHT:
                    params.leftMargin = (int) rect.right;
                    params.topMargin = (int) rect.top;
                    break;
                default:
                    params.topMargin = (int) rect.bottom;
                    params.leftMargin = (int) rect.left;
            }
            addView(tipView, params);
            tip.onLayout(tipView, controller);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Children are drawn after onDraw, so the step layout and tips stay above the overlay and
        // its holes.
        canvas.drawColor(step.overlayColor != 0 ? step.overlayColor : DEFAULT_OVERLAY_COLOR);
        for (HighLight highLight : step.highLights) {
            RectF rect = highLight.getHighlightRect(controller.anchor);
            switch (highLight.getShape()) {
                case CIRCLE:
                    // Centred on the rect but sized by the highlight's own radius, so the hole can
                    // be larger or smaller than the rect.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), highLight.getRadius(), clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, clearPaint);
                    break;
                case ROUND_RECTANGLE:
                    // The highlight's padding doubles as the corner radius.
                    canvas.drawRoundRect(rect, highLight.getPadding(), highLight.getPadding(), clearPaint);
                    break;
                default:
                    canvas.drawRect(rect, clearPaint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A step that is not cancelable still consumes the tap but does nothing with it.
        if (!step.cancelable) {
            return;
        }
        if (controller.sequence.stopOnTouched) {
            controller.dismiss();
        } else {
            controller.nextStep();
        }
    }
}
