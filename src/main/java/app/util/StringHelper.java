package app.util;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.secure.android.common.encrypt.utils.LogsUtil;
import com.luck.picture.lib.tools.DateUtils;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.taobao.monitor.procedure.IProcedure;

import java.io.File;

/**
 * Static helpers that fold common append, concatenate and log sequences into single calls; none of
 * them keeps state.
 */
public class StringHelper {

    // ==================== Logging with e.getMessage() ====================

    /** Appends the exception message and logs it through HMSLog.e(String, String) */
    public static void logHmsError(Exception e, StringBuilder sb, String tag) {
        // A null message appends the text "null", so the logged line never comes out empty just
        // because the exception had no message.
        sb.append(e.getMessage());
        HMSLog.e(tag, sb.toString());
    }

    /** Appends the exception message and logs it through b_2.f(String, String) */
    public static void logSecureError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        LogsUtil.e(tag, sb.toString());
    }

    /** Appends the exception message and logs it through DebugLogger.e(String, String) */
    public static void logMeizuError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        DebugLogger.e(tag, sb.toString());
    }

    /** Appends the exception message and passes it to a_2.a(String, String, boolean) */
    public static void showErrorDialog(Exception e, StringBuilder sb, String tag, boolean flag) {
        sb.append(e.getMessage());
        com.huawei.hms.base.ui.LogUtil.e(tag, sb.toString(), flag);
    }

    /** Logs msg + value through Log.d(String, String) */
    public static void logDebug(String msg, int value, String tag) {
        Log.d(tag, msg + value);
    }

    /** Logs msg + value through HMSLog.i(String, String) */
    public static void logInfo(String msg, int value, String tag) {
        HMSLog.i(tag, msg + value);
    }

    /** Pattern: setLength(length() + delta) */
    public static void truncateBuilder(StringBuilder sb, int delta) {
        sb.setLength(sb.length() + delta);
    }

    // ==================== Appending to a given StringBuilder ====================

    /** append(str).append(c).append(str2) */
    public static void appendWithSeparator(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }

    /** append(recyclerView.exceptionLabel()), which is package-private, so spelled out */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /** append(str).append(str2).append(str3).append(str4) */
    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    // ==================== file.exists() pattern ====================

    /** File.exists(): new File(path).exists() */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    // ==================== String concatenation ====================

    /** Concat string + int */
    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    /** Concat string + int + string */
    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** Concat string + int + string + int */
    public static String concatStringIntStringInt(String prefix, int value1, String middle, int value2) {
        return prefix + value1 + middle + value2;
    }

    /** Concat string + int + string + int + string */
    public static String concatFiveParts(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    /** Concat string + long: str + longValue */
    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    /** JSONLexerBase.charAt(int) at the sum of the three offsets */
    public static char lexerCharAt(int a, int b, int c, JSONLexerBase lexer) {
        return lexer.charAt(a + b + c);
    }

    /** JSONScanner.charAt(int) at the sum of the three offsets */
    public static char scannerCharAt(int a, int b, int c, JSONScanner scanner) {
        return scanner.charAt(a + b + c);
    }

    /** Concat string + Uri */
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /** Concat: tag + fragment + b */
    public static String concatFragment(String tag, Fragment fragment, String b) {
        return tag + fragment + b;
    }

    /** Concat: str + cls */
    public static String concatClass(String prefix, Class cls) {
        return prefix + cls;
    }

    /** Concat: str + value */
    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    /** Concat two strings through new StringBuilder(str).append(str2) */
    public static String concatWithBuilder(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /** Concat two strings */
    public static String concatPair(String a, String b) {
        return a + b;
    }

    /** Concat three strings */
    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    /** Concat four strings */
    public static String concatQuad(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Appends DateUtils.getCreateFileName(prefix) and the suffix */
    public static String appendCreateFileName(String prefix, StringBuilder sb, String suffix) {
        sb.append(DateUtils.getCreateFileName(prefix));
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends an int and a string */
    public static String appendIntAndString(StringBuilder sb, int value, String str2) {
        sb.append(value);
        sb.append(str2);
        return sb.toString();
    }

    /** Returns (value - diff) * range + offset */
    public static float scaleAndOffset(float value, float diff, float range, float offset) {
        return (value - diff) * range + offset;
    }

    /** Appends a string and two chars */
    public static String appendTwoChars(StringBuilder sb, String prefix, char a, char b) {
        sb.append(prefix);
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Appends two strings */
    public static String appendPair(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Appends three strings */
    public static String appendTriple(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    // ==================== Return new StringBuilder() pattern ====================

    /** mv.visitMethodInsn(...); return new StringBuilder() */
    public static StringBuilder visitMethodInsn(MethodWriter mv, int opcode, String owner, String name, String desc) {
        mv.visitMethodInsn(opcode, owner, name, desc);
        return new StringBuilder();
    }

    /** return new StringBuilder().append(initial) */
    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    /** return new StringBuilder().append(str).append(int).append(str2) */
    public static StringBuilder newBuilderWithInt(String str, int value, String str2) {
        return new StringBuilder().append(str).append(value).append(str2);
    }

    /** return new StringBuilder().append(str).append(int).append(str2).append(int2).append(str3) */
    public static StringBuilder newBuilderFull(String str, int value, String str2, int value2, String str3) {
        return new StringBuilder().append(str).append(value).append(str2).append(value2).append(str3);
    }

    /** return new StringBuilder(source).append(str) */
    public static StringBuilder newBuilderFrom(String source, String str) {
        return new StringBuilder(source).append(str);
    }

    /** return new StringBuilder().append(str).append(str2) */
    public static StringBuilder newBuilderPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /** return new StringBuilder().append(a).append(b).append(c) */
    public static StringBuilder newBuilderTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Appends parent and name, then context.var(result). The context is fastjson's package-private
     * ASMDeserializerFactory.Context, so var is reached by reflection.
     */
    public static int defineVariable(StringBuilder sb, String parent, String name, Object context)
            throws ReflectiveOperationException {
        sb.append(parent);
        sb.append(name);
        java.lang.reflect.Method var = context.getClass().getDeclaredMethod("var", String.class);
        var.setAccessible(true);
        return (Integer) var.invoke(context, sb.toString());
    }

    /** return new StringBuilder().append(p1).append(p2).append(p3).append(p4).append(p5) */
    public static StringBuilder newBuilderQuint(String p1, String p2, String p3, String p4, String p5) {
        return new StringBuilder().append(p1).append(p2).append(p3).append(p4).append(p5);
    }

    // ==================== procedure.addProperty(key, a - b) pattern ====================

    /** procedure.addProperty(key, endTime - startTime) */
    public static void addDurationProperty(long endTime, long startTime, IProcedure procedure, String key) {
        procedure.addProperty(key, endTime - startTime);
    }

    /** append(str).append(c).append(str2), as appendWithSeparator */
    public static void append(StringBuilder sb, String str, char c, String str2) {
        appendWithSeparator(sb, str, c, str2);
    }

    /** Appends a file name made from the prefix and the time, then the suffix */
    public static String appendAround(String prefix, StringBuilder sb, String suffix) {
        return appendCreateFileName(prefix, sb, suffix);
    }

    /** a + b */
    public static String concat(String a, String b) {
        return concatPair(a, b);
    }
}
