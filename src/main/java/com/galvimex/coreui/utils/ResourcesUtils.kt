/*
 * Holds the four resource providers as single instances. All are created together on the first
 * access to ResourcesUtils, and the same objects are returned afterwards.
 */
package com.galvimex.coreui.utils

import com.galvimex.coreui.ColorResourceProviderImpl
import com.galvimex.coreui.ImageResourceProviderImpl
import com.galvimex.coreui.StringResourceProviderImpl
import com.galvimex.coreui.TextStyleResourceProviderImpl
import origins.clubapp.shared.ColorResourceProvider
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider

/**
 * The resource providers the shared code gets from the app.
 */
object ResourcesUtils {
    val strings: StringResourceProvider = StringResourceProviderImpl()
    val images: ImageResourceProvider = ImageResourceProviderImpl()
    val textStyles: TextStyleResourceProvider = TextStyleResourceProviderImpl()
    val colors: ColorResourceProvider = ColorResourceProviderImpl()
}
