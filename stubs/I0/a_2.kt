// Stand-in for a marker interface of the app's multi-purpose handler under the made-up name I0.a_2; it declares nothing the code calls.
package I0

interface a_2
