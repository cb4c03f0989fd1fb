/*
 * Wraps a single non-null String, mensaje, in a data class compared by value.
 */
package es.lorlavan.wmb.library3.data.remote.models.base

data class Container(val mensaje: String)
