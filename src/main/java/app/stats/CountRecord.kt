package app.stats

/** A count that a coroutine fills in for its launcher, e.g. the number of media a query read. */
class CountRecord(@JvmField var count: Int)
