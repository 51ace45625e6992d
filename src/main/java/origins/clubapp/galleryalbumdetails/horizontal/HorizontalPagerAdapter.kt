package origins.clubapp.galleryalbumdetails.horizontal

import com.galvimex.components.adapter.recycler.CompositeAdapter

/**
 * The pages of an album's pager, one photo each.
 */
class HorizontalPagerAdapter : CompositeAdapter()
