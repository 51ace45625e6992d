/*
 * Runs the account screen. Logout and DeleteConfirmed set the scene to REFRESHING and start a
 * command, and the Internal result sets it back to DATA. LoggedOut also calls loggedOut() on the
 * shared profile store's current state. produceEvent reports every input to analytics and turns it
 * into navigation, the delete dialog, an error dialog or LoggedOut. Item taps and Delete leave the
 * state unchanged.
 */
package origins.clubapp.shared.viewflow.profile.account

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import com.dornemex.kmm.gaba.base.store.Store
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.analytics.trackEvent
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.di.profile.provider.SsoProviderType
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.domain.utils.JwtManager
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.account.cmds.LogoutCmd
import origins.clubapp.shared.viewflow.profile.account.mappers.AccountAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.profile.ProfileFeatureOutput
import origins.clubapp.shared.viewflow.profile.profile.ProfileState
import origins.clubapp.shared.viewflow.profile.utils.loadCmd

/**
 * The signed-in user's hub. Signing out (or deleting the account) ends the session in the profile
 * store, which forgets the stored tokens, and leaves the screen.
 */
class AccountFeature(
    private val preferenceRepository: PreferenceRepository,
    private val authRepository: AuthRepository?,
    private val settingsRepository: SettingsRepository?,
    private val stringResProvider: StringResourceProvider,
    private val textStyleResProvider: TextStyleResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val accountAnalyticsMapper: AccountAnalyticsMapper,
    private val profileStore: Store<ProfileState, ProfileFeatureOutput>,
    private val profilePreference: PreferenceRepository,
    private val jwtManager: JwtManager,
) : Feature<AccountFeatureState, AccountFeatureOutput, AccountFeatureInput>() {

    override fun initialInputs(state: AccountFeatureState): List<AccountFeatureInput> = emptyList()

    override fun produceEvent(state: AccountFeatureState, input: AccountFeatureInput): AccountFeatureOutput? {
        // Runs for every input, Internal ones included, before the output is chosen.
        analyticsManager.trackEvent(accountAnalyticsMapper.mapFrom(input))
        return when (input) {
            is AccountFeatureInput.Ui.ItemTap -> when (input.item) {
                // The provider type decides between the web profile page and the in-app profile
                // screen.
                AccountItem.PROFILE ->
                    if (SsoProvider.ssoProviderType == SsoProviderType.CF_MONTREAL) AccountFeatureOutput.OpenWebViewProfile
                    else AccountFeatureOutput.OpenProfile
                AccountItem.ID_CARD -> idCard()
                AccountItem.TICKETS -> AccountFeatureOutput.OpenTickets
                AccountItem.BUY_JERSEY -> AccountFeatureOutput.OpenBuyJersey
                AccountItem.CHANGE_PASSWORD -> AccountFeatureOutput.OpenChangePassword
            }
            // This only shows the dialog; deletion starts when DeleteConfirmed arrives.
            AccountFeatureInput.Ui.Delete -> AccountFeatureOutput.ShowDeleteDialog(
                title = stringResProvider.getProfileAccountDeleteDialogTitle(),
                message = stringResProvider.getProfileAccountDeleteDialogMessage(),
                ok = stringResProvider.getProfileAccountDeleteDialogOkBtn(),
                cancel = stringResProvider.getProfileAccountDeleteDialogCancelBtn(),
            )
            AccountFeatureInput.Internal.LoggedOut -> AccountFeatureOutput.LoggedOut
            is AccountFeatureInput.Internal.Failure -> when (input.error) {
                AccountError.LOGOUT_FAILED -> AccountFeatureOutput.ShowError(
                    stringResProvider.getProfileAccountLogoutErrorTitle(),
                    stringResProvider.getProfileAccountLogoutErrorMessage(),
                )
                AccountError.DELETE_FAILED -> AccountFeatureOutput.ShowError(
                    stringResProvider.getProfileAccountDeleteErrorTitle(),
                    stringResProvider.getProfileAccountDeleteErrorMessage(),
                )
            }
            else -> null
        }
    }

    override fun reduce(state: AccountFeatureState, input: AccountFeatureInput): Next2<AccountFeatureState, AccountFeatureInput> =
        when (input) {
            // LogoutCmd receives preferenceRepository, while the delete branch reads its user id
            // from profilePreference.
            AccountFeatureInput.Ui.Logout -> next(
                state.copy(scene = Scene.REFRESHING),
                LogoutCmd(authRepository = authRepository, preferenceRepository = preferenceRepository),
            )
            AccountFeatureInput.Ui.DeleteConfirmed -> {
                // Without an auth repository or a stored user id, the input is ignored, with no
                // scene change, no command and no output.
                val userId = profilePreference.profileTokenData?.id
                if (authRepository != null && userId != null) {
                    next(state.copy(scene = Scene.REFRESHING)) {
                        // loadCmd turns the outcome into one input: true becomes LoggedOut, and
                        // false or an error becomes Failure(DELETE_FAILED). A refused deletion and
                        // a failed call therefore look the same on screen.
                        loadCmd(
                            authRepository.deleteAccount(userId),
                            onError = { AccountFeatureInput.Internal.Failure(AccountError.DELETE_FAILED) },
                            onSuccess = {
                                if (it) AccountFeatureInput.Internal.LoggedOut
                                else AccountFeatureInput.Internal.Failure(AccountError.DELETE_FAILED)
                            },
                        )
                    }
                } else next(state)
            }
            AccountFeatureInput.Internal.LoggedOut -> {
                // Reads the store's current state value and calls loggedOut() on it before the
                // scene returns to DATA. The LoggedOut output for the same input comes from
                // produceEvent.
                profileStore.state.value.loggedOut()
                next(state.copy(scene = Scene.DATA))
            }
            is AccountFeatureInput.Internal.Failure -> next(state.copy(scene = Scene.DATA))
            is AccountFeatureInput.Ui.ItemTap,
            AccountFeatureInput.Ui.Delete -> next(state)
        }

    /**
     * The card shows the member number the web provider signs in with (the asse PAN) as its code.
     */
    private fun idCard(): AccountFeatureOutput {
        val token = profilePreference.profileTokenData
        // A full card needs the provider type tested here and a stored token with an id. Any other
        // provider, or no token, opens the empty card screen.
        return if (SsoProvider.ssoProviderType == SsoProviderType.ASSE && token?.id != null) {
            // name and surname may be null, and qrCode is the token id, which is non-null in this
            // branch.
            AccountFeatureOutput.OpenIdCard(
                name = token.forename,
                surname = token.surname,
                more = stringResProvider.getProfileMyIdcardMore(),
                title = stringResProvider.getProfileAccountItemIdCardTitle(),
                qrCode = token.id,
            )
        } else AccountFeatureOutput.OpenIdCardFake
    }

    companion object {
        /**
         * Starts in DATA; the scene is REFRESHING only while a logout or delete is running.
         */
        val initialState = AccountFeatureState(scene = Scene.DATA)
    }
}
