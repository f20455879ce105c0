/*
 * Stores MappingEvents keyed by a string built from the mapping's owner, name and type, so a later
 * event with the same three values replaces the earlier one. Equality and hashCode use only a
 * random UUID made per instance, so two tables are equal only when they are the same object,
 * whatever they contain.
 */
package app.identity

import java.util.UUID
import instances.MappingEvent
import keys.MappingKeys

class MappingTable(@JvmField val enabled: Boolean) {

    @JvmField
    val id = UUID.randomUUID().toString()

    @JvmField
    val pendingKeys = HashSet<Any>()

    @JvmField
    val mappings = HashMap<String, MappingEvent>()

    @JvmField
    val visited = HashSet<Any>()

    @JvmField
    val events = ArrayList<Any?>()

    fun addMapping(event: MappingEvent) {
        val key: String = MappingKeys.buildKey(event.mapping.owner, event.mapping.name, event.mapping.type)
        mappings[key] = event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as MappingTable
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
