/*
 * Registers a single Koin instance of DidomiManagerDI, built from the Application and the Didomi
 * DI held by OriginsSharedDI.
 */
package com.dornemex.didomi.di

import android.app.Application

import org.koin.core.module.Module
import org.koin.dsl.module

import origins.clubapp.shared.di.OriginsSharedDI

val didomiModule: Module = module {
    single {
        DidomiManagerDI(
            app = get<Application>(),
            didomiDI = get<OriginsSharedDI>().didomiDI,
        )
    }
}
