/*
 * Shows a fixed number of code cells in a horizontal row, with a transparent EditText stacked over
 * them that takes the actual keyboard input. The entered characters are kept one per entry in
 * codeChars; refreshCells copies them into the cell TextViews, then refreshCursor moves the
 * blinking cursor and the focus background to the first empty cell. onMeasure shrinks the cells
 * when they do not fit and spreads the leftover width into the margins between them. An optional
 * OnInputListener hears when the code becomes empty, partial or complete, and completion is
 * reported once per fill.
 */
package com.zentatix.android.base.component.captchaview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentatix.android.base.component.R;

import app.captcha.BackspaceKeyListener;
import app.captcha.CodeTextWatcher;
import app.captcha.CrossFadeEvaluator;
import app.captcha.DotPasswordTransformationMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持输入自动定位居中，输入内容完成回调，输入方式（数字、数字密码、字符串、字符串密码）
 */
public class CaptchaView extends RelativeLayout {

    /**
     * Default for the input-type attribute; index 0 selects NUMBER in VCInputType.values().
     */
    public static final int DEFAULT_VALUE = 0;

    public Context context;

    public int codeLength;             //验证码位数

    public VCInputType inputType;      //输入类型  0:数字   1:数字密码   2:文本  3:文本密码

    public int cellWidth;              //格子宽
    public int cellHeight;             //格子高

    /**
     * Set by onMeasure to the leftover row width divided by the number of gaps, and 0 before the
     * first measure pass.
     */
    public int gapWidth;               //auto时 格子间隙 否则为spacing

    public int measuredWidth;          //这个控件的宽

    public int textColor;              //文字颜色
    public float textSize;             //文字大小

    public int cellBackground;         //cell 背景
    public int focusBackground;        //cell 当前 背景
    public boolean hasFocusBackground; //是否设置了当前格子背景

    public boolean hasSpacing;         //是否含有间隙
    public int spacing;                //cell之间的间隙

    public OnInputListener inputListener;

    public int cursorWidth;            //光标宽度
    public int cursorHeight;           //光标高度
    public int cursorColor;            //光标颜色

    public List<String> codeChars = new ArrayList<>();     //存放编辑字符

    /**
     * Set when onCodeComplete fires and cleared once the code drops below codeLength, so a full
     * code is reported only once until it is edited.
     */
    public boolean codeCompleteNotified = false;   //避免重复回调 标记已完成时已经回调了onCodeComplete(String content)

    /**
     * The attribute value is used as an index into values(), so the declaration order defines what
     * each XML value means; reordering the constants changes that mapping.
     */
    public enum VCInputType    //输入类型
    {
        NUMBER,
        NUMBERPASSWORD,
        TEXT,
        TEXTPASSWORD,
    }

    /**
     * These three arrays are sized codeLength, and index i in each belongs to cell i.
     */
    public RelativeLayout[] cellLayouts;   //格子 装饰背景
    public TextView[] cellTexts;           //格子中的文本
    public View[] cursorViews;             //光标空间集合

    public EditText editText;              //编辑框
    public LinearLayout container;         //格子们的容器

    public ValueAnimator cursorAnimator;

    public CaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    public final void initAttributes(Context context, AttributeSet attrs) {

        this.context = context;

        //获得属性集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CaptchaView);
        //获得位数
        codeLength = typedArray.getInteger(R.styleable.CaptchaView_code_et_number, 6);

        //获得输入类型
        inputType = VCInputType.NUMBER;
        int inputTypePosition = typedArray.getInt(R.styleable.CaptchaView_code_et_inputType, DEFAULT_VALUE);
        // An attribute value outside 0..3 throws ArrayIndexOutOfBoundsException here.
        inputType = VCInputType.values()[inputTypePosition];

        //获得格子宽高
        cellWidth = typedArray.getDimensionPixelSize(R.styleable.CaptchaView_code_et_width, dp2px(context,44));
        cellHeight = typedArray.getDimensionPixelSize(R.styleable.CaptchaView_code_et_height, dp2px(context,50));

        textColor = typedArray.getColor(R.styleable.CaptchaView_code_et_text_color, Color.BLACK);
        // The default is 14sp converted to pixels and rounded; with a scaledDensity of 2.0 that is
        // 28.5, truncated to 28.
        textSize = typedArray.getDimensionPixelSize(R.styleable.CaptchaView_code_et_text_size, (int) (14 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));

        // A reference attribute yields its resource id; otherwise -1 comes back and the value is
        // read as a color instead. setCellBackground later tells the two apart by sign.
        cellBackground = typedArray.getResourceId(R.styleable.CaptchaView_code_et_background, -1);

        if (cellBackground < 0)
            cellBackground = typedArray.getColor(R.styleable.CaptchaView_code_et_background, Color.WHITE);

        int focusType = R.styleable.CaptchaView_code_et_foucs_background;
        // hasValue is checked first because refreshCursor only swaps backgrounds when a focus
        // background was actually given.
        hasFocusBackground = typedArray.hasValue(focusType);
        focusBackground = typedArray.getResourceId(focusType, -1);

        if (focusBackground < 0)
            focusBackground = typedArray.getColor(focusType, Color.WHITE);

        int spacingType = R.styleable.CaptchaView_code_et_spacing;
        hasSpacing = typedArray.hasValue(spacingType);
        // Without the attribute, spacing stays 0 and createCellParams uses only gapWidth.
        if (hasSpacing) {
            spacing = typedArray.getDimensionPixelSize(spacingType, dp2px(context,10));
        }

        // The 0.5dp default rounds through dp2px; at density 3.0 that is 1.5 + 0.5, giving a 2 px
        // cursor.
        cursorWidth = typedArray.getDimensionPixelOffset(R.styleable.CaptchaView_code_et_cursor_width, dp2px(context,0.5f));
        cursorHeight = typedArray.getDimensionPixelOffset(R.styleable.CaptchaView_code_et_cursor_height, dp2px(context,15));

        cursorColor = typedArray.getColor(R.styleable.CaptchaView_code_et_cursor_color, Color.parseColor("#0053da"));

        //做好格子的准备 根据输入项的位数 准备格子
        cellLayouts = new RelativeLayout[codeLength];
        cellTexts = new TextView[codeLength];
        cursorViews = new View[codeLength];

        //直接定义容器为值使用 线性布局
        container = new LinearLayout(this.context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        container.setLayoutParams(containerParams);

        //初始化 格子数据 并添加到容器中
        for (int index = 0; index < codeLength; index++) {

            RelativeLayout codeCellLayout = new RelativeLayout(this.context);

            // At this point gapWidth is still 0, so every margin is 0 until onMeasure replaces
            // these params.
            LinearLayout.LayoutParams cellLayoutParams = createCellParams(index);

            codeCellLayout.setLayoutParams(cellLayoutParams);

            setCellBackground(codeCellLayout, cellBackground);

            cellLayouts[index] = codeCellLayout;

            TextView codeText = new TextView(this.context);
            codeText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            codeText.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            codeText.setGravity(Gravity.CENTER);

            codeText.setTextColor(textColor);
            codeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // In the password modes this also installs the dot transformation on the cell, so the
            // cells show dots rather than the typed characters.
            setInputType(codeText);

            codeText.setPadding(0, 0, 0, 0);

            codeCellLayout.addView(codeText);

            cellTexts[index] = codeText;

            View cursorView = new View(this.context);
            // Each cell gets its own cursor view centered in it, and refreshCursor lights only one
            // at a time.
            LayoutParams cursorLayoutParams = new RelativeLayout.LayoutParams(cursorWidth, cursorHeight);
            cursorLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cursorView.setLayoutParams(cursorLayoutParams);

            codeCellLayout.addView(cursorView);

            cursorViews[index] = cursorView;

            container.addView(codeCellLayout);

        }

        addView(container);

        //初始化EditText的适配情况
        editText = new EditText(this.context);

        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        editParams.addRule(RelativeLayout.ALIGN_TOP, container.getId());
        editParams.addRule(RelativeLayout.ALIGN_BOTTOM, container.getId());

        editText.setLayoutParams(editParams);
        setInputType(editText);

        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);

        // Both the text watcher and the key listener are handed this view.
        editText.addTextChangedListener(new CodeTextWatcher(this));
        editText.setOnKeyListener(new BackspaceKeyListener(this));

        // Focus is requested and the soft keyboard is asked for as soon as the view is built.
        focusEditText(editText);

        addView(editText);

        // codeChars is empty here, so the cursor starts blinking in cell 0.
        refreshCursor();

        // Recycled only after the last attribute read; reading the TypedArray after this is not
        // allowed.
        typedArray.recycle();
    }

    /**
     * Static entry point to the private setCode.
     */
    public static void applyCode(CaptchaView captchaView, String code) {
        captchaView.setCode(code);
    }

    /**
     * 按字符追加内容，直到填满位数
     */
    private void setCode(String code) {

        // Null or empty input leaves the cells unchanged and fires no listener callbacks.
        if (TextUtils.isEmpty(code))
            return;

        for (int index = 0; index < code.length(); index++) {
            // Characters are appended after those already entered, and any beyond codeLength are
            // dropped; with codeLength 6, four chars present and code "123", only "1" and "2" are
            // added.
            if (codeChars.size() < codeLength) {
                String c = String.valueOf(code.charAt(index));
                codeChars.add(c);
            }
        }

        refreshCells();

    }

    /**
     * 设置光标view
     */
    private void setCursorView(View view) {
        // Blinks the cursor by animating its background color through CrossFadeEvaluator every
        // 1500 ms, forever until cancelled. The animator lives in one field, which is why
        // refreshCursor cancels it before starting another.
        cursorAnimator = ObjectAnimator.ofInt(view, "backgroundColor", cursorColor, android.R.color.transparent);
        cursorAnimator.setDuration(1500);
        cursorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cursorAnimator.setRepeatMode(ValueAnimator.RESTART);
        cursorAnimator.setEvaluator(CrossFadeEvaluator.INSTANCE);
        cursorAnimator.start();
    }

    /**
     * 获得粘贴板string
     */
    private String getClipboardString() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the first clip item's text only when the primary clip is described as plain text
        // and that text is non-empty; every other case returns null.
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null && !TextUtils.isEmpty(item.getText())) {
                    return item.getText().toString();
                }
            }
        }
        return null;
    }

    /**
     * 设置文本框输入类型
     *
     * @param ev 文本框
     */
    private void setInputType(TextView ev) {
        switch (inputType) {
            case NUMBERPASSWORD:
                ev.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                ev.setTransformationMethod(new DotPasswordTransformationMethod());
                break;
            case TEXTPASSWORD:
                ev.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ev.setTransformationMethod(new DotPasswordTransformationMethod());
                break;
            case TEXT:
                ev.setInputType(InputType.TYPE_CLASS_TEXT);
                break;

            // NUMBER falls through to here.
            default:
                ev.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    /**
     * 设置文本框可编辑，获得焦点，弹出软键盘
     */
    public final void focusEditText(EditText editText) {
        // Focusable-in-touch-mode is needed as well, or requestFocus can fail while the device is
        // in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, 0);
    }

    /**
     * 创建 默认格子 LayoutParams
     */
    public final LinearLayout.LayoutParams createCellParams(int position) {

        LinearLayout.LayoutParams cellLayoutParams = new LinearLayout.LayoutParams(cellWidth, cellHeight);

        //格子间隙的一半
        int halfGap;

        // With spacing set, the half gap comes from the smaller of spacing and gapWidth; with
        // gapWidth 20, a spacing of 30 gives 10 and a spacing of 12 gives 6.
        if (!hasSpacing)
            halfGap = gapWidth / 2;
        else if (spacing <= gapWidth)
            halfGap = spacing / 2;
        else
            halfGap = gapWidth / 2;

        // The outer edges of the first and last cells get no margin, so the row stays flush with
        // the container; with codeLength 1 only the first branch runs.
        if (position == 0) {
            cellLayoutParams.leftMargin = 0;
            cellLayoutParams.rightMargin = halfGap;
        } else if (position == codeLength - 1) {
            cellLayoutParams.leftMargin = halfGap;
            cellLayoutParams.rightMargin = 0;
        } else {
            cellLayoutParams.leftMargin = halfGap;
            cellLayoutParams.rightMargin = halfGap;
        }

        return cellLayoutParams;
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return int px值
     */
    public final int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; 44dp at density 2.75 is
        // 121.0 plus 0.5, giving 121.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 开始 和 结束时 光标对焦位置 动画
     */
    public final void refreshCursor() {

        if (cursorAnimator != null)
            cursorAnimator.cancel();

        for (int index = 0; index < codeLength; index++) {

            // Every cursor is cleared first, so only the cell chosen below shows one.
            cursorViews[index].setBackgroundColor(Color.TRANSPARENT);

            if (hasFocusBackground) {
                // Filled cells keep the focus background and empty ones revert to the normal one;
                // with 6 cells and 2 chars, cells 0 and 1 are focused, cell 2 gets focus plus
                // cursor, and cells 3 to 5 stay normal.
                if (codeChars.size() <= index)
                    setCellBackground(cellLayouts[index], cellBackground);
                else
                    setCellBackground(cellLayouts[index], focusBackground);
            }

        }

        // When all cells are filled no cursor is shown, and indexing cursorViews[codeLength] is
        // avoided.
        if (codeChars.size() < codeLength) {
            setCursorView(cursorViews[codeChars.size()]);

            if (hasFocusBackground)
                setCellBackground(cellLayouts[codeChars.size()], focusBackground);
        }

    }

    /**
     * 设置装饰背景：正数视为资源id，否则视为颜色
     */
    public final void setCellBackground(RelativeLayout codeCellLayout, int color) {

        // A positive value is taken as a drawable resource id; any other value goes to
        // setBackgroundColor, which covers -1 (white) and opaque colors, whose alpha bits make the
        // int negative.
        if (color > 0)
            codeCellLayout.setBackgroundResource(color);
        else
            codeCellLayout.setBackgroundColor(color);

    }


    /**
     * 重新请求 输入焦点
     */
    public void geteETFocus() {
        if (editText != null)
            focusEditText(editText);
    }

    /**
     * Joins the stored characters in entry order; that string is what onCodeComplete receives.
     */
    private String getCode() {
        StringBuilder builder = new StringBuilder();
        for (String aCodeList : codeChars) {
            builder.append(aCodeList);
        }
        return builder.toString();
    }

    /**
     * 根据内容更新文本 和 光标
     */
    public final void refreshCells() {

        for (int index = 0; index < codeLength; index++) {

            TextView textView = cellTexts[index];

            // Cells past the end of codeChars are cleared so that deletions show up.
            if (codeChars.size() > index) {

                String strIndex = codeChars.get(index);
                textView.setText(strIndex);

            } else {
                textView.setText("");
            }
        }

        refreshCursor();

        // With no listener the cells still refresh but no callbacks fire.
        if (inputListener != null) {

            if (codeChars.size() == codeLength) {

                if (!codeCompleteNotified) {
                    codeCompleteNotified = true;
                    inputListener.onCodeComplete(getCode());
                }

            } else if (codeChars.size() < codeLength) {

                codeCompleteNotified = false;

                // onCodeEmpty and onCodeIncomplete fire on every refresh below full length, unlike
                // onCodeComplete.
                if (codeChars.size() == 0)
                    inputListener.onCodeEmpty();
                else
                    inputListener.onCodeIncomplete();

            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Requires the view's context to be an Activity, or this cast throws ClassCastException;
        // the animator is cancelled here so it stops once the view leaves the window.
        Activity activity = (Activity) getContext();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null)
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0); //隐藏键盘

        if (cursorAnimator != null)
            cursorAnimator.cancel();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = getMeasuredWidth();

        // Runs when a cell plus half a spacing no longer fits in its share of the width; with a
        // width of 600 px, 6 cells and a cellWidth of 132, 100 < 132 triggers it. Spacing becomes
        // 60 / 5 = 12, cellWidth (600 - 84) / 6 = 86, and cellHeight 97. Both divisions need
        // codeLength of at least 2.
        if ((measuredWidth / codeLength) < (cellWidth + spacing / 2)) {
            spacing = 10 * codeLength / (codeLength - 1);
            cellWidth = (measuredWidth - (spacing * (codeLength + 1))) / codeLength;
            cellHeight = (int) (1.136f * cellWidth);
        }

        // The width left after the cells, split over codeLength - 1 gaps; continuing the example,
        // (600 - 516) / 5 = 16, so halfGap is 8 when no spacing was set.
        gapWidth = (measuredWidth - cellWidth * codeLength) / (codeLength - 1);

        //重新计算 格子布局
        for (int index = 0; index < codeLength; index++) {
            // New params replace the ones built at construction, which had zero margins.
            container.getChildAt(index).setLayoutParams(createCellParams(index));
        }

    }

    /**
     * 设置输入回调
     */
    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }


    /**
     * Callbacks fire from refreshCells; which one fires depends on how many of the codeLength
     * cells are filled.
     */
    public interface OnInputListener {
        void onCodeEmpty();         //没有内容 即 codeChars.size() == 0

        void onCodeIncomplete();    //没有输入完成  即codeChars.size() < codeLength

        void onCodeComplete(String code);   //验证码输入完成 即codeChars.size() == codeLength
    }
}
