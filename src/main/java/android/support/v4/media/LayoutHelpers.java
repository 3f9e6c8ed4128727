/*
 * Static helpers that each fold two or three fixed calls into one. Each changes the object passed
 * in (a view id, a Composer group, an inspector sequence or a StringBuilder) and returns a derived
 * value. None keeps state of its own, so the calls can come in any order.
 */
package android.support.v4.media;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

/**
 * Misc layout / Compose / inspector helpers shared by various classes.
 */
public final class LayoutHelpers {

    /**
     * The id is set on the view as a side effect. i2 and i3 become the width and height of the
     * returned params, so MATCH_PARENT (-1) or WRAP_CONTENT (-2) pass straight through.
     */
    public static LinearLayout.LayoutParams setIdAndCreateParams(TextView textView, int i, int i2, int i3) {
        textView.setId(i);
        return new LinearLayout.LayoutParams(i2, i3);
    }

    public static MeasurePolicy rememberStartColumnPolicy(Alignment.Companion companion,
                                  Arrangement.Vertical vertical,
                                  Composer composer,
                                  int i,
                                  int i2) {
        // The policy is built before the group keyed by i2 opens, so that group must be ended
        // later on the same Composer. Only the start horizontal alignment from the companion is
        // used.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(vertical,
                companion.getStart(),
                composer,
                i);
        composer.startReplaceableGroup(i2);
        return columnMeasurePolicy;
    }

    public static ValueElementSequence setFlagAndGetProperties(boolean z,
                                         ValueElementSequence valueElementSequence,
                                         String str,
                                         InspectorInfo inspectorInfo) {
        // The flag is stored under str in the given sequence, which need not be the one
        // inspectorInfo holds. The value returned is inspectorInfo's own property sequence.
        valueElementSequence.set(str, z);
        return inspectorInfo.getProperties();
    }

    /**
     * Returns the whole builder text, not only the appended part: a builder holding "w=" with i 5
     * and str "px" gives "w=5px".
     */
    public static String appendIntAndText(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

}
