package ads.listeners

import android.util.SparseArray
import com.bykv.vk.openvk.api.proto.ValueSet
import java.util.function.Function

/** The mediation's part in the ad tests: the values of a call, and a callback that keeps the events it hears. */
fun valueSet(vararg entries: Pair<Int, Any?>): ValueSet = object : ValueSet {
    override fun keys(): Set<Int> = entries.map { it.first }.toSet()
    override fun <T> objectValue(key: Int, type: Class<T>): T? = type.cast(entries.first { it.first == key }.second)
}

fun recorder(events: MutableList<SparseArray<Any?>>) = Function<SparseArray<Any?>, Any?> { events.add(it); null }

val List<SparseArray<Any?>>.codes get() = map { it.get(-99999987) }
