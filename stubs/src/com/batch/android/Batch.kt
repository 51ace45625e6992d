// Stand-in for the Batch SDK (com.batch.android:batch-sdk, not served on Maven Central): only the
// members the app calls. Nothing is sent; the installation's tags are kept.
package com.batch.android

class Config(val apiKey: String)

object Batch {
    var config: Config? = null
        private set

    @JvmStatic
    fun setConfig(config: Config) {
        this.config = config
    }

    object User {
        /** The installation's tags, by collection. */
        val tags: MutableMap<String, MutableSet<String>> = java.util.concurrent.ConcurrentHashMap()

        @JvmStatic
        fun editor(): BatchUserDataEditor = BatchUserDataEditor()
    }
}

class BatchUserDataEditor {
    private val changes = mutableListOf<() -> Unit>()

    fun addTag(collection: String, tag: String): BatchUserDataEditor = apply {
        changes += { Batch.User.tags.getOrPut(collection) { LinkedHashSet() }.add(tag) }
    }

    fun removeTag(collection: String, tag: String): BatchUserDataEditor = apply {
        changes += { Batch.User.tags[collection]?.remove(tag) }
    }

    fun save() {
        changes.forEach { it() }
        changes.clear()
    }
}
