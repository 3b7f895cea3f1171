// Stand-in for Compose's Size(width, height), packed as a.a_2 packs two floats.
package v1

object a_2 {
    @JvmStatic fun e(width: Float, height: Float): Long = a.a_2.pack(width, height)
}
