package com.galvimex.arch.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * View models kept in this owner's store; without a factory the owner's default factory is used.
 */
fun ViewModelStoreOwner.getViewModelProvider(factory: ViewModelProvider.Factory? = null): ViewModelProvider =
    if (factory == null) ViewModelProvider(this) else ViewModelProvider(this, factory)

/**
 * View models kept in this owner's store; a view model not in the store yet is made by creator.
 */
fun ViewModelStoreOwner.getViewModelProvider(creator: () -> ViewModel): ViewModelProvider =
    getViewModelProvider(object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
    })

/**
 * View models kept in the store of the given owner.
 */
fun getViewModelProvider(owner: ViewModelStoreOwner): ViewModelProvider = owner.getViewModelProvider()
