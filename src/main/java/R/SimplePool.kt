/*
 * Keeps up to a fixed number of reusable objects in a stack-like array. release pushes onto the
 * top, acquire pops from the top, and releaseUnique also rejects an instance the pool already
 * holds.
 */
package R

// Fixed-size pool; acquire hands back the most recently released instance.
open class SimplePool(maxPoolSize: Int) {
    val pool: Array<Any?>
    var size: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxPoolSize)
    }

    constructor() : this(DEFAULT_POOL_SIZE)

    open fun acquire(): Any? {
        if (size > 0) {
            val idx = --size
            val instance = pool[idx]
            // Nulls the vacated slot so the pool keeps no reference to an instance it has handed
            // out.
            pool[idx] = null
            return instance
        }
        return null
    }

    open fun release(instance: Any) {
        // When the pool is full, the instance is silently not kept.
        if (size < pool.size) {
            pool[size++] = instance
        }
    }

    open fun releaseUnique(instance: Any): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size++] = instance
            return true
        }
        return false
    }

    companion object {
        private const val DEFAULT_POOL_SIZE = 256
    }
}
