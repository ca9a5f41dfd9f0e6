package inject

/**
 * A dependency got on first use: the component hands a [dagger.Lazy] here.
 */
typealias InstanceHolder<T> = dagger.Lazy<T>
