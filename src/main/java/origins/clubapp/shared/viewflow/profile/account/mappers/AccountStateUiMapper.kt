/*
 * Builds the account screen's UI state from the feature state, the stored profile token and the
 * SSO provider type. It picks the entries, resolves each entry's title and icon through the
 * resource providers, and hands the input consumer through so the UI state's actions reach the
 * feature. Nothing is cached: every call reads the token and the provider type afresh.
 */
package origins.clubapp.shared.viewflow.profile.account.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.di.profile.provider.SsoProviderType
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.profile.account.AccountFeatureInput
import origins.clubapp.shared.viewflow.profile.account.AccountFeatureState
import origins.clubapp.shared.viewflow.profile.account.AccountItem
import origins.clubapp.shared.viewflow.profile.account.AccountUiState

/**
 * The entries depend on the provider: the member card where the provider has one (web), the
 * password only for an e-mail account of a native provider, the deletion for any of its accounts.
 */
class AccountStateUiMapper(
    private val stringResProvider: StringResourceProvider,
    private val textStyleProvider: TextStyleResourceProvider,
    private val imageResProvider: ImageResourceProvider,
    private val preferenceRepository: PreferenceRepository,
) {
    fun mapFrom(inputConsumer: InputConsumer<AccountFeatureInput>, state: AccountFeatureState): AccountUiState {
        // May be null when no one is signed in; then email is null and the password entry is left
        // out, since null == false is false.
        val token = preferenceRepository.profileTokenData
        // This single flag decides both the password entry and whether the delete button is
        // visible.
        val native = SsoProvider.ssoProviderType == SsoProviderType.NATIVE
        // listOfNotNull drops entries whose takeIf failed and keeps the rest in order. Example: a
        // native e-mail account (isSocial false) gets PROFILE, TICKETS, BUY_JERSEY,
        // CHANGE_PASSWORD. With the ASSE provider the account gets PROFILE, ID_CARD, TICKETS,
        // BUY_JERSEY, because ASSE is not native.
        val items = listOfNotNull(
            AccountItem.PROFILE,
            AccountItem.ID_CARD.takeIf { SsoProvider.ssoProviderType == SsoProviderType.ASSE },
            AccountItem.TICKETS,
            AccountItem.BUY_JERSEY,
            AccountItem.CHANGE_PASSWORD.takeIf { native && token?.isSocial == false },
        )
        // The logout label keeps its default visibility, while the delete label is visible only
        // for the native provider.
        return AccountUiState(
            scene = state.scene,
            title = LabelClubApp(stringResProvider.getProfileAccountTitle(), textStyleProvider.commonToolbarTitle),
            email = token?.email,
            items = items.map { item ->
                AccountUiState.AccountItemUi(
                    item = item,
                    title = LabelClubApp(
                        when (item) {
                            // Both this when and the icon one are exhaustive over AccountItem, so
                            // a new entry needs a title and an icon before it compiles.
                            AccountItem.PROFILE -> stringResProvider.getProfileAccountItemProfileTitle()
                            AccountItem.ID_CARD -> stringResProvider.getProfileAccountItemIdCardTitle()
                            AccountItem.TICKETS -> stringResProvider.getProfileAccountItemTicketsTitle()
                            AccountItem.BUY_JERSEY -> stringResProvider.getProfileAccountItemBuyJerseyTitle()
                            AccountItem.CHANGE_PASSWORD -> stringResProvider.getProfileAccountItemChangePasswordTitle()
                        }
                    ),
                    icon = when (item) {
                        AccountItem.PROFILE -> imageResProvider.profileAccountIcProfile
                        AccountItem.ID_CARD -> imageResProvider.profileAccountIcMyId
                        AccountItem.TICKETS -> imageResProvider.profileAccountIcTickets
                        AccountItem.BUY_JERSEY -> imageResProvider.profileAccountIcShop
                        AccountItem.CHANGE_PASSWORD -> imageResProvider.profileAccountIcPassword
                    },
                )
            },
            logoutTitle = LabelClubApp(stringResProvider.getProfileAccountLogoutBtn()),
            deleteTitle = LabelClubApp(stringResProvider.getProfileAccountDeleteAccountBtn(), isVisible = native),
            inputConsumer = inputConsumer,
        )
    }
}
