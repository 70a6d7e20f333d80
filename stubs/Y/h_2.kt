// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader under the made-up name Y.h_2: f = load.
package Y

interface h_2 {
    fun f(callback: W1.c_2)
}
