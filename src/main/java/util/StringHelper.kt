package util

/** String concatenation as Java's `+` does it (null becomes "null"), for the generated bindings. */
object StringHelper {
    @JvmStatic
    fun concat(a: String, b: String?): String = a + b
}
