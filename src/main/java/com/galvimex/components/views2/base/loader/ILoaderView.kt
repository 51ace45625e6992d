package com.galvimex.components.views2.base.loader

/**
 * The view a ContainerView shows while a screen without content loads.
 */
interface ILoaderView
