/*
 * An empty Fragment subclass that declares no members of its own.
 */
package app.slab

class SlabHostFragment : androidx.fragment.app.Fragment()
