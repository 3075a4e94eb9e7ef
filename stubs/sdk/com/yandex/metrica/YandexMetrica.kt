// Stand-in for the metrics SDK, whose real build refuses the app's key: it keeps the events.
package com.yandex.metrica

import android.app.Application
import android.content.Context

object YandexMetrica {
    val events = mutableListOf<String>()

    /**
     * Does nothing here; the real activate starts the SDK.
     */
    fun activate(context: Context, config: YandexMetricaConfig) {}
    fun enableActivityAutoTracking(application: Application) {}
    fun reportEvent(eventName: String) = events.add(eventName)
}

class YandexMetricaConfig {
    class Builder {
        fun build() = YandexMetricaConfig()
    }

    companion object {
        fun newConfigBuilder(apiKey: String) = Builder()
    }
}
