/*
 * Full-screen photo whose url comes from the fragment arguments, which callers build with
 * createArguments; the close button acts like a back press.
 */
package origins.clubapp.galleryalbumdetails.photo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.load
import origins.clubapp.galleryalbumdetails.R

/**
 * One photo, full screen.
 */
class PhotoFragment : BaseFragment() {

    override val layoutId: Int = R.layout.gallery_photo_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments were set, while a missing url key passes null to
        // load.
        view.findViewById<ImageView>(R.id.galleryPhotoImage).load(requireArguments().getString(EXTRA_URL))
        view.findViewById<View>(R.id.galleryPhotoClose).setOnClickListener { requireActivity().onBackPressed() }
    }

    companion object {
        private const val EXTRA_URL = "extra_photo_url"

        fun createArguments(url: String) = bundleOf(EXTRA_URL to url)
    }
}
