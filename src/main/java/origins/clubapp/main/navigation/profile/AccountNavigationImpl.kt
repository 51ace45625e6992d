/*
 * Turns account-screen requests into navigation actions. Each method wraps one navigate call in
 * the safeNavigate block inherited from NavigatorImpl, passing an action id and, for some
 * destinations, arguments built by the target fragment's getArguments.
 */
package origins.clubapp.main.navigation.profile

import com.galvimex.coreui.fragments.WebViewFragment
import origins.clubapp.main.R
import origins.clubapp.navigation.base.NavigatorImpl
import origins.clubapp.navigation.profile.AccountNavigator
import origins.clubapp.profile.myprofile.MyProfileFragment
import origins.clubapp.profile.myprofile.card.MyProfileIdCardFragment

class AccountNavigationImpl : NavigatorImpl(), AccountNavigator {
    override fun openProfileFromAccount() {
        safeNavigate {
            // Opens the profile with getArguments(false), unlike AuthNavigationImpl's welcome
            // route, which passes true.
            navigate(
                R.id.action_account_to_profile,
                MyProfileFragment.getArguments(false)
            )
        }
    }

    override fun openWebViewProfile() {
        safeNavigate {
            navigate(
                R.id.action_account_to_cf_montreal_profile,
            )
        }
    }

    override fun openTicketsFromAccount() {
        safeNavigate {
            navigate(R.id.action_account_to_tickets)
        }
    }

    override fun openIdCardFromAccount() {
        // This overload takes the action_account_to_idCard_fake action with no arguments, while
        // the five-parameter overload below uses action_account_to_idCard.
        safeNavigate {
            navigate(R.id.action_account_to_idCard_fake)
        }
    }

    /**
     * name, surname and qrCode may be null, but more and title must be given; all five go to
     * MyProfileIdCardFragment.getArguments in this order.
     */
    override fun openIdCardFromAccount(
        name: String?,
        surname: String?,
        more: String,
        title: String,
        qrCode: String?
    ) {
        safeNavigate {
            navigate(
                R.id.action_account_to_idCard,
                MyProfileIdCardFragment.getArguments(name, surname, more, title, qrCode)
            )
        }
    }

    override fun openChangePasswordFromAccount() {
        safeNavigate {
            navigate(R.id.action_account_to_changePassword)
        }
    }

    override fun openBuyJerseyFromAccount() {
        safeNavigate {
            navigate(R.id.action_account_to_buyJersey)
        }
    }

    /**
     * The url and title are handed to WebViewFragment.getArguments, so this one method serves any
     * page the account screen wants to show.
     */
    override fun openWebViewFromAccount(url: String, title: String) {
        safeNavigate {
            navigate(
                R.id.action_to_webViewFragment,
                WebViewFragment.getArguments(url, title)
            )
        }
    }
}
