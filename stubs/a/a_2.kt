// Stand-in for Room's DBUtil.performSuspending under the made-up name a.a_2: W runs a query block on the database's connection on the IO dispatcher.
@file:JvmName("a_2")

package a

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l0.w_2
import v1.l_2

/**
 * readOnly is ignored, so every block shares the one connection, whereas Room uses it to choose
 * between a read-only connection and the writer.
 */
suspend fun W(database: w_2, readOnly: Boolean, block: l_2): Any? =
    withContext(Dispatchers.IO) { database.useConnection(block) }
