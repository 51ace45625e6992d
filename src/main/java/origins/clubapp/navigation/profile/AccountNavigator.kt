/*
 * Routes from the account screen: profile, tickets, ID card, password change, jersey and web
 * pages.
 */
package origins.clubapp.navigation.profile

import origins.clubapp.navigation.base.Navigator

interface AccountNavigator : Navigator {
    fun openProfileFromAccount()
    fun openWebViewProfile()
    fun openTicketsFromAccount()
    fun openIdCardFromAccount()
    /**
     * Overload that takes the card's fields directly; the names and qrCode may be null.
     */
    fun openIdCardFromAccount(name: String?, surname: String?, more: String, title: String, qrCode: String?)
    fun openChangePasswordFromAccount()
    fun openBuyJerseyFromAccount()
    fun openWebViewFromAccount(url: String, title: String)
}
