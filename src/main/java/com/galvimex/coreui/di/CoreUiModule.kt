/*
 * Koin module for the core UI layer: one shared ActivityHolder, plus a new WebUtilsImpl (built
 * from the Context and that holder) and a new ResourceProvider on each request.
 */
package com.galvimex.coreui.di

import android.app.Application
import android.content.Context
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.web.ActivityHolder
import com.galvimex.coreui.utils.web.WebUtilsImpl
import origins.clubapp.shared.utils.WebUtils
import org.koin.dsl.module

val coreUiModule = module(createdAtStart = false) {
    factory<WebUtils> { WebUtilsImpl(context = get<Context>(), activityHolder = get<ActivityHolder>()) }
    single { ActivityHolder() }
    factory { ResourceProvider(get<Application>()) }
}
