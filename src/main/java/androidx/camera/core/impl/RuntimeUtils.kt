/*
 * Unrelated helpers live in a stateless companion object. The instance itself implements three
 * interfaces: an interpolator forwarding to Transition, a function that makes an SQLite database
 * yield if it is contended, and a double function forwarding to ColorSpaces. With no fields, one
 * instance can fill all three roles.
 */
package androidx.camera.core.impl

import android.util.SparseArray
import androidx.arch.core.util.Function
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.sqlite.db.SupportSQLiteDatabase
import parser.SparseArrayParser
import java.io.File
import kotlin.KotlinNothingValueException
import kotlin.ranges.IntRange
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlinx.coroutines.CoroutineScope

class RuntimeUtils(
) : Interpolator,
    Function<Any?, Any>,
    DoubleFunction
    {

    companion object {

        /**
         * The new canceller wraps this scope and is stored as the composer's remembered value for
         * the current slot, so later recompositions read it back.
         */
        fun CoroutineScope.rememberCanceller(composer: Composer): CompositionScopedCoroutineScopeCanceller {
            return CompositionScopedCoroutineScopeCanceller(this).also {
                composer.updateRememberedValue(it)
            }
        }


        /**
         * Parsing is delegated to a fresh SparseArrayParser built on the given array.
         */
        fun parseSparseArray(array: SparseArray<*>): SparseArrayParser.ParseResult {
            return SparseArrayParser(array).parse()
        }

        fun concatInt(text: String, value: Int): String {
            return StringBuilder(text)
                .append(value)
                .toString()
        }

        fun concatStrings(first: String, second: String): String {
            return first + second
        }

        /**
         * composeRuntimeError always throws, so this never returns, and the return type only lets
         * callers write it where an expression is expected.
         */
        fun composeError(message: String): KotlinNothingValueException {
            composeRuntimeError(message)
        }

        /**
         * Both bounds are inclusive, so (2, 4) yields 2, 3 and 4, while a start above endInclusive
         * yields nothing.
         */
        fun iterateIntRange(start: Int, endInclusive: Int) = IntRange(start, endInclusive).iterator()

        fun childName(identifier: String, parent: FqName, message: String): FqName {
            // Adds identifier as a single child segment, so parent a.b with identifier c gives
            // a.b.c.
            return parent.child(Name.identifier(identifier))
        }

        fun logFlag(prefix: String, flag: Boolean, tag: String) =
            com.kwad.sdk.core.d.c.d(tag, prefix + flag)

        fun fileExists(path: String): Boolean {
            return File(path).exists()
        }
    }

    override fun apply(t: Any?): Any {
        // The Boolean result of yieldIfContendedSafely is returned boxed as Any to satisfy
        // Function.
        return (t as SupportSQLiteDatabase).yieldIfContendedSafely()
    }

    override fun getInterpolation(f: Float): Float  =
        Transition.a(f)

    override fun invoke(d: Double): Double {
        return (d as Double?)?.let { ColorSpaces.b(it) }!!.toDouble()
    }
}
