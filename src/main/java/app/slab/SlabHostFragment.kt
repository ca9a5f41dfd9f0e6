package app.slab

/**
 * Declares no members. Everything comes from its superclass.
 */
class SlabHostFragment : l.o.b.q_2()
