// Stand-in for AndroidX DataStore's DataStore interface under the made-up name T.h_2: h = data, i = updateData.
package T

interface h_2 {
    fun h(): I1.f_2

    suspend fun i(p: v1.p_2): Any?
}
