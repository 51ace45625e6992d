/*
 * Implements the shared notifications repository on the Batch SDK. initialize sets a config with
 * the API key. subscribe and unsubscribe add or remove a topic in the installation's "topics" tag
 * collection and save on each call.
 */
package origins.clubapp.batch

import android.app.Application
import com.batch.android.Batch
import com.batch.android.Config
import origins.clubapp.shared.viewflow.notifications.batch.BatchNotificationsRepository

/**
 * Topics are tags of the Batch installation, in one collection.
 */
class BatchNotificationsRepositoryImpl(val app: Application) : BatchNotificationsRepository {
    override fun initialize(apiKey: String) {
        Batch.setConfig(Config(apiKey))
    }

    override fun subscribe(topic: String) {
        Batch.User.editor().addTag(TOPICS, topic).save()
    }

    override fun unsubscribe(topic: String) {
        Batch.User.editor().removeTag(TOPICS, topic).save()
    }

    private companion object {
        const val TOPICS = "topics"
    }
}
