package app.slab

class BindAction(
    private val target: l.q.j_2,
    private val value: l.q.n_2) : () -> Unit {
  override fun invoke() {
    // Each call passes the value fixed at construction to target.
    target.c(value)
  }

}
