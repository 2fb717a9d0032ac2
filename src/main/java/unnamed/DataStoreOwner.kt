package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A named preferences store; data emits the store itself, asMap gives its entries. */
class DataStoreOwner(context: Context, @JvmField val name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    val dataStore: DataStoreOwner get() = this

    val data: Flow<DataStoreOwner> = flow { emit(this@DataStoreOwner) }

    fun asMap(): Map<String, *> = prefs.all

    companion object {
        @JvmField
        val LOCK = Any()
    }
}
