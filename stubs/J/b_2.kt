// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback under the made-up name J.b_2: g = a diagnostic, c = a result.
package J

import java.io.Serializable

interface b_2 {
    fun g()

    fun c(code: Int, data: Serializable?)
}
