/*
 * Limits an edit field to non-negative decimal numbers. The platform DigitsKeyListener first
 * removes everything except digits and a point. The code then applies its own checks in order:
 * total length, a leading point turned into "0.", a lone "0" followed only by a point, the
 * integer-part length, and finally the fraction length. The fraction limit comes from the provider
 * when one is set, otherwise from the field. A rejection returns an empty string, and accepted
 * input comes back as a copy of the kept range.
 */
package app.ui.filter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 只能输入整数和小数点的键盘监听器
 *
 */
public class DecimalDigitsKeyListener extends DigitsKeyListener {

    /**
     * 小数位长度提供器
     */
    public interface LengthProvider {

        int getLength();
    }

    /**
     * 小数点后最大位数（未设置提供器时使用）
     */
    public int decimalLength = Integer.MAX_VALUE;

    /**
     * 整数部分最大长度
     */
    public int integerLength = Integer.MAX_VALUE;

    /**
     * 小数位长度提供器
     */
    public LengthProvider lengthProvider;

    /**
     * 总的输入长度
     */
    public int totalLength = Integer.MAX_VALUE;

    public DecimalDigitsKeyListener() {
        // The arguments mean no sign and decimal allowed, so the superclass passes only digits and
        // a point.
        super(false, true);
    }

    /**
     * 获取小数点后允许的最大位数
     */
    public int getDecimalLength() {
        // The provider, when set, overrides the field.
        return null != lengthProvider ? lengthProvider.getLength() : decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The superclass returns null when it keeps the whole input, and otherwise returns the
        // reduced text.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // 剩余可输入长度
        int keepLength = totalLength - (dest.length() - (dend - dstart));
        // 如果没有内容可以保留
        if (keepLength <= 0) {
            return "";
        }

        // 使用父类过滤后的结果
        if (out != null) {
            // From here on, the checks work on the superclass's reduced text, indexed from 0.
            source = out;
            start = 0;
            end = out.length();
        }

        // 字符数
        int len = end - start;
        if (len == 0) {
            // 1. 没有要输入的字符
            return source;
        }
        // A limit of 0 or less means no fraction is allowed, so a typed point is refused.
        if (getDecimalLength() <= 0) {
            // 不允许小数时不能输入 .
            if (source.toString().equals(".")) {
                return "";
            }
        }
        // A point typed at the very start becomes "0.", so the value never begins with a bare
        // point.
        if (source.toString().equals(".") && dstart == 0) {
            // 2. 第二种情况
            //第一位允许输入点，直接输出“0.”
            return "0.";
        }

        // When the field holds exactly "0" and the cursor is after it, only a point is accepted.
        // For example, typing "5" after "0" is refused, which prevents "05".
        if (!source.toString().equals(".") && dest.toString().equals("0") && dstart != 0 && dend != 0) {
            // 3. 第三种情况
            //内容为0时，只允许接着输入小数点
            return "";
        }

        int dlen = dest.length();

        // 4. 第四种情况
        // dest中不存在 . && 整数部分已达上限 && 当前输入不是 .  ===》return “”
        if (!dest.toString().contains(".") && integerLength <= dlen && !source.toString().equals(".")) {
            return "";
        }

        // 5. 第五种情况
        // dest    存在     .
        if (dest.toString().contains(".")) {
            // dest中包含的    .的位置
            int indexPoint = dest.toString().indexOf(".");
            // 在小数点之前输入，且整数部分已达上限      ===》return “”
            if (dstart <= indexPoint && integerLength <= indexPoint) {
                return "";
            }
        }

        // A point before the cursor means the insert goes into the fraction. The spaces value
        // counts the digits already after the point. For example, with a limit of 2 and dest "1.2"
        // with the cursor at 3: i is 1, spaces is 1, and one more digit gives 2, which is allowed,
        // while a third digit is refused.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // 看看这个点之后的长度是否还可以添加
                int spaces = dlen - i - 1;
                if (spaces + len > getDecimalLength()) {
                    //超出长度则 不更新
                    return "";
                }
                return new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // The inserted text holds a point, so the digits that would follow it are the
                // source characters after it plus the dest characters after dend. For example,
                // pasting "." into "12345" at 2 gives 0 + 5 - 2 = 3, which is over a limit of 2
                // and is refused.
                int spaces = end - i - 1 + dlen - dend;
                if (spaces > getDecimalLength()) {
                    return "";
                } else {
                    break;
                }
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
