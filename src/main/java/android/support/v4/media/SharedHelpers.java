/*
 * Static helpers that each chain two or three fixed calls on their arguments and return what the
 * last step yields. Several append to a caller's StringBuilder and either return its full text or
 * forward it. None holds state, so they can be called in any order; the map from
 * newSynchronizedMap is new on each call and belongs to the caller.
 */
package android.support.v4.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text2.input.internal.TextFieldPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Dp;
import androidx.recyclerview.widget.RecyclerView;

import logging.ErrorLogger;

import com.amap.api.services.core.AMapException;
import com.bytedance.sdk.openadsdk.core.oq.dr;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

/**
 * Compose/UI and ads helpers shared by various classes.
 */
public final class SharedHelpers {

    /**
     * Two separate selections are involved: the first only has its cached x reset, and the length
     * returned is that of the second one's text.
     */
    public static int resetAndGetTextLength(TextFieldPreparedSelection textFieldPreparedSelection,
                        TextFieldPreparedSelection textFieldPreparedSelection2) {
        textFieldPreparedSelection.getTextPreparedSelectionState().resetCachedX();
        return textFieldPreparedSelection2.getText().length();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it does not recognise, and
     * dr.qp is then never reached. Otherwise the int comes from dr.qp, given the context and f
     * unchanged.
     */
    public static int setColorAndConvert(String str,
                        GradientDrawable gradientDrawable,
                        Context context,
                        float f) {
        gradientDrawable.setColor(Color.parseColor(str));
        return dr.qp(context, f);
    }

    public static MeasurePolicy rememberTopStartBoxPolicy(Alignment.Companion companion,
                                  boolean z,
                                  Composer composer,
                                  int i,
                                  int i2) {
        // The box policy uses TopStart alignment, with z as its propagateMinConstraints flag. It
        // is built before the group keyed by i2 opens, so that group must be ended later on the
        // same Composer.
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(),
                z,
                composer,
                i);
        composer.startReplaceableGroup(i2);
        return rememberBoxMeasurePolicy;
    }

    /**
     * The exception is returned, not thrown, so the caller decides whether to throw it. str, str2
     * and the JSONException go to ErrorLogger.g first.
     */
    public static AMapException logAndCreateException(String str, String str2, JSONException jSONException, String str3) {
        ErrorLogger.g(str, str2, jSONException);
        return new AMapException(str3);
    }

    public static Object invokeWithCharAt(CharSequence charSequence,
                           int i,
                           Function1 function1) {
        // charAt throws IndexOutOfBoundsException when i is negative or not below the length. The
        // char is boxed before function1 receives it.
        return function1.invoke(charSequence.charAt(i));
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * A null obj appends the text "null", so concat("id=", null) gives "id=null".
     */
    public static String concat(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static String appendBoth(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Each call builds a new map. Single calls on it are synchronized, but iterating it needs a
     * block synchronized on the returned map.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * The exception is only returned if SnapshotStateMapKt.unsupported() comes back normally.
     */
    public static KotlinNothingValueException unsupported() {
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }

    /**
     * Nothing is returned, so the caller reads the text from the builder afterwards.
     */
    public static void appendDp(float f, StringBuilder sb, String str) {
        sb.append(Dp.toString_impl(f));
        sb.append(str);
    }

    /**
     * Three entries go into the array: i under key i2, cls under i3, and i4 under i5. A repeated
     * key keeps the later put, so i3 equal to i2 leaves only cls under that key.
     */
    public static void fillEvent(int i, SparseArray sparseArray, int i2, int i3, Class cls, int i4, int i5) {
        sparseArray.put(i2, i);
        sparseArray.put(i3, cls);
        sparseArray.put(i5, i4);
    }

    /**
     * Integer.toHexString treats i as unsigned, so -1 appends "ffffffff" and 255 appends "ff". str
     * and the builder's full text are then passed to c.d.
     */
    public static void logHex(int i, StringBuilder sb, String str) {
        sb.append(Integer.toHexString(i));
        com.kwad.sdk.core.d.c.d(str, sb.toString());
    }

}
