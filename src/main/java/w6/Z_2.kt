/*
 * Lets a node bound to a job (v) detach itself from that job without locks. Because v is lateinit,
 * it must be set before n(), parent, d() or toString() are called. d() reads the job state through
 * C() and retries until one case holds. If the state is this node, it is swapped to w_2.j by
 * compare-and-set. If it is a Q_2 with a non-null g(), the node is unlinked by replacing its next
 * link with a q_2 wrapper of the successor.
 */
package w6

import B6.k_2
import B6.q_2
import l6.l_2

@PublishedApi
internal abstract class Z_2 : k_2(), F_2, Q_2, l_2 {
    lateinit var v: e0_2
    open val parent: V_2 get() = n()
    final override fun g(): f0_2? = null
    fun n(): e0_2 = v

    final override fun a(): Boolean = true

    abstract fun o(cause: Throwable?)

    /**
     * Unlinks this node from its job.
     */
    final override fun d() {
        val job = n()
        while (true) { // lock-free loop on job state
            val state = job.C()
            if (state !is Z_2) {
                if (state !is Q_2 || state.g() == null) return // not removable
                // unlinks this node from the list
                while (true) {
                    val next = k()
                    // A q_2 next link is the kind this loop installs, so the node is already
                    // unlinked.
                    if (next is q_2) {
                        next.a
                        return
                    }
                    if (next === this) return
                    val nextNode = next as k_2
                    val removedUpdater = k_2.u
                    // The successor's q_2 wrapper is cached in its u field, so it is built only
                    // once and reused on later passes.
                    var removed = removedUpdater.get(nextNode) as q_2?
                    if (removed == null) {
                        removed = q_2(nextNode)
                        removedUpdater.lazySet(nextNode, removed)
                    }
                    do {
                        val nextUpdater = k_2.s
                        // When the compare-and-set fails, it is retried only while the next link
                        // still holds next. Otherwise the inner loop reads the new link.
                        if (nextUpdater.compareAndSet(this, next, removed)) {
                            nextNode.i()
                            return
                        }
                    } while (nextUpdater.get(this) === next)
                }
            }
            if (state !== this) return // might have been removed already by someone else
            do {
                val stateUpdater = e0_2.s
                // If the job's state moved away from this node, the outer loop reads the state
                // again.
                if (stateUpdater.compareAndSet(job, state, w_2.j)) return
            } while (stateUpdater.get(job) === state)
        }
    }

    final override fun toString(): String =
        "${javaClass.simpleName}@${w_2.g(this)}[job@${w_2.g(n())}]"
}
