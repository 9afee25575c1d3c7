package app.datastore

import androidx.datastore.core.DataStore

/** A DataStore that hands every read and update on to the store it wraps. */
class DataStoreRepository<T>(private val delegate: DataStore<T>) : DataStore<T> by delegate
