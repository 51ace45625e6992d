/*
 * Turns the profile feature's state into the screen's UI state. mapFrom fills each field from a
 * private helper, and the helpers choose the title, action label, header and rows from the current
 * mode. Rows come from two sources, always in this order. First come the fixed personal fields:
 * read-only from originalProfile in SHOW mode, or editable and seeded from profile in EDIT mode.
 * Then comes one read-only row for each entry in originalProfile's info. Until originalProfile is
 * set, the header is null, the row list is empty and the action label is hidden.
 */
package origins.clubapp.shared.viewflow.profile.myprofile.mappers

import com.dornemex.kmm.gaba.base.store.InputConsumer
import com.dornemex.resources.entity.StringKMM
import com.dornemex.resources.entity.toStringKMM

import io.ktor.http.Url

import origins.clubapp.shared.ImageResourceProvider
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.TextStyleResourceProvider
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.domain.models.profile.ProfileInfoFields
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.SettingsRepository
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeatureInput
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileFeatureState
import origins.clubapp.shared.viewflow.profile.myprofile.MyProfileUiState
import origins.clubapp.shared.viewflow.profile.myprofile.models.EditableUi
import origins.clubapp.shared.viewflow.profile.myprofile.models.HeaderUi
import origins.clubapp.shared.viewflow.profile.myprofile.models.Mode
import origins.clubapp.shared.viewflow.profile.myprofile.models.MyProfileItemUi
import origins.clubapp.shared.viewflow.profile.myprofile.models.TextUi

/**
 * Holds only resource providers and repositories, all read at mapping time. settingsRepository may
 * be null, and then the screen gets no site.
 */
internal class MyProfileStateUiMapper(
    val stringResourceProvider: StringResourceProvider,
    val textStyleResourceProvider: TextStyleResourceProvider,
    val imageResourceProvider: ImageResourceProvider,
    val preferenceRepository: PreferenceRepository,
    val settingsRepository: SettingsRepository?
){

    /**
     * The consumer is passed through unchanged, so the UI state carries the channel for sending
     * input back. isWeb is read from SsoProvider on every call, not cached.
     */
    fun mapFrom(
        consumer: InputConsumer<MyProfileFeatureInput>,
        state: MyProfileFeatureState
    ): MyProfileUiState {
        // site keeps only the host part of the settings edit URL, with the scheme and path
        // dropped. It is null when there is no repository or no editUrl.
        return MyProfileUiState(
            scene = state.scene,
            title = title(state.mode),
            actionTitle = actionTitle(state = state),
            isActionEnabled = isActionEnabled(state),
            isCancelVisible = state.mode == Mode.EDIT,
            header = header(state),
            items = items(state),

            isWeb = SsoProvider.isWeb,
            site = settingsRepository?.editUrl?.let { Url(it).host },

            inputConsumer = consumer
        )
    }

    /**
     * This when is an expression over Mode, so it must cover every mode. Adding a mode therefore
     * forces a new branch here and in the other mode switches.
     */
    private fun title(mode: Mode): StringKMM {
        return when(mode) {
            Mode.SHOW -> stringResourceProvider.getProfileMyTitle()
            Mode.EDIT -> stringResourceProvider.getProfileMyEditTitle()
        }
    }

    /**
     * In SHOW the edit button is always active. In EDIT, save is active only once the state
     * reports a change, so an untouched form cannot be saved.
     */
    private fun isActionEnabled(state: MyProfileFeatureState) = when (state.mode) {
            Mode.SHOW -> true
            Mode.EDIT -> state.isThereAnyChange
        }

    /**
     * The text and style are computed even before loading, but isVisible hides the label until
     * originalProfile exists.
     */
    private fun actionTitle(state: MyProfileFeatureState) = LabelClubApp(
        text = when (state.mode) {
            Mode.SHOW -> stringResourceProvider.getProfileMyEditBtn()
            Mode.EDIT -> stringResourceProvider.getProfileMySaveBtn()
        },
        style = if (isActionEnabled(state)) textStyleResourceProvider.profilePositiveActionEnabledBtn
        else textStyleResourceProvider.profilePositiveActionDisabledBtn,
        isVisible = state.originalProfile != null
    )

    /**
     * The avatar comes from preferences rather than the profile. The email comes from
     * originalProfile, so edits in progress never change the header.
     */
    private fun header(state: MyProfileFeatureState): HeaderUi? {
        return if (state.originalProfile != null)
            HeaderUi(
                avatar = preferenceRepository.profileAvatarUrl,
                email = state.originalProfile.email
            ) else null
    }

    /**
     * Builds rows in a fixed order: the mode-specific personal fields first, then the info rows.
     */
    private fun items(state: MyProfileFeatureState): List<MyProfileItemUi> {
        val items = mutableListOf<MyProfileItemUi>()

        if (state.originalProfile != null) {
            when(state.mode) {
                // The name row joins forename and surname with a single space. Missing birthday,
                // phone, address, postal code or country values show as empty text rather than
                // hiding the row.
                Mode.SHOW -> items += listOf(
                    MyProfileItemUi.Static(
                        id = "name",
                        data = TextUi(
                            title = stringResourceProvider.getProfileMyNameTitle(),
                            body = "${state.originalProfile.forename} ${state.originalProfile.surname}".toStringKMM()
                        )
                    ),
                    MyProfileItemUi.Static(
                        id = "birthday",
                        data = TextUi(
                            title = stringResourceProvider.getProfileMyBirthdayTitle(),
                            body = state.originalProfile.dateOfBirth.orEmpty().toStringKMM()
                        )
                    ),
                    MyProfileItemUi.Static(
                        id = "phone",
                        data = TextUi(
                            title = stringResourceProvider.getProfileMyPhoneTitle(),
                            body = state.originalProfile.phone.orEmpty().toStringKMM()
                        )
                    ),
                    MyProfileItemUi.Static(
                        id = "address",
                        data = TextUi(
                            title = stringResourceProvider.getProfileMyAddressTitle(),
                            body = state.originalProfile.address.orEmpty().toStringKMM()
                        )
                    ),
                    MyProfileItemUi.Static(
                        id = "postalCode",
                        data = TextUi(
                            title = stringResourceProvider.getProfileMyPostalCodeTitle(),
                            body = "${state.originalProfile.postalCode.orEmpty()}".toStringKMM()
                        )
                    ),
                    MyProfileItemUi.Static(
                        id = "country",
                        data = TextUi(
                            title = stringResourceProvider.getProfileMyCountryTitle(),
                            body = state.originalProfile.country.orEmpty().toStringKMM()
                        )
                    )
                )
                // These ids are not the SHOW ids, so no row keeps its id across a mode switch.
                // The rows show the edited profile, so what the user typed stays in place.
                Mode.EDIT -> items += listOf(
                    MyProfileItemUi.Editable(
                        id = "forename",
                        data = EditableUi.Forename(
                            title = stringResourceProvider.getProfileMyForenameTitle(),
                            value = state.profile?.forename
                        )
                    ),
                    MyProfileItemUi.Editable(
                        id = "surname",
                        data = EditableUi.Surname(
                            title = stringResourceProvider.getProfileMySurnameTitle(),
                            value = state.profile?.surname
                        )
                    ),
                    MyProfileItemUi.Editable(
                        id = "birthday_edit",
                        data = EditableUi.BirthDate(
                            title = stringResourceProvider.getProfileMyBirthdayTitle(),
                            value = state.profile?.dateOfBirth,
                            dateOfBirthMillis = state.birthDateMillis
                        )
                    ),
                    MyProfileItemUi.Editable(
                        id = "phone_edit",
                        data = EditableUi.Phone(
                            title = stringResourceProvider.getProfileMyPhoneTitle(),
                            value = state.profile?.phone
                        )
                    ),
                    MyProfileItemUi.Editable(
                        id = "address_edit",
                        data = EditableUi.Address(
                            title = stringResourceProvider.getProfileMyAddressTitle(),
                            value = state.profile?.address
                        )
                    ),
                    MyProfileItemUi.Editable(
                        id = "postal_code_edit",
                        data = EditableUi.PostalCode(
                            title = stringResourceProvider.getProfileMyPostalCodeTitle(),
                            value = state.profile?.postalCode
                        )
                    ),
                    MyProfileItemUi.Editable(
                        id = "country_edit",
                        data = EditableUi.Country(
                            title = stringResourceProvider.getProfileMyCountryTitle(),
                            value = state.profile?.country
                        )
                    )
                )
            }
        }

        // Info rows are appended in both modes and always come from originalProfile, so they stay
        // read-only and ignore edits. Each row's id is its key's value.
        if (state.originalProfile?.info != null) {
            state.originalProfile.info.forEach { info ->
                items += MyProfileItemUi.Static(
                    id = info.key.value,
                    data = TextUi(
                        title = when (info.key) {
                            ProfileInfoFields.PAN -> stringResourceProvider.getProfileMyInfoPan()
                            ProfileInfoFields.LOYALTY -> stringResourceProvider.getProfileMyInfoLoyalty()
                            ProfileInfoFields.SUBSCRIBER -> stringResourceProvider.getProfileMyInfoSubscriber()
                            else -> "".toStringKMM()
                        },
                        body = when (info.key) {
                            // The stored value is matched against the level values of
                            // LOYALTY_LEVEL_KOP and LOYALTY_LEVEL_FAN. Any other value, including
                            // null, shows the getProfileMyInfoLoyaltyNon text.
                            ProfileInfoFields.LOYALTY -> {
                                when (info.value) {
                                    ProfileInfoFields.LOYALTY_LEVEL_KOP.value -> stringResourceProvider.getProfileMyInfoLoyaltyKop()
                                    ProfileInfoFields.LOYALTY_LEVEL_FAN.value -> stringResourceProvider.getProfileMyInfoLoyaltyFan()
                                    else -> stringResourceProvider.getProfileMyInfoLoyaltyNon()
                                }
                            }
                            // A null, empty or blank subscriber value shows the
                            // getProfileMyInfoSubscriberNon text. Otherwise the raw value is
                            // shown, and the non-null assertion cannot throw because isNullOrBlank
                            // has already excluded null.
                            ProfileInfoFields.SUBSCRIBER -> if (info.value.isNullOrBlank()) stringResourceProvider.getProfileMyInfoSubscriberNon() else info.value!!.toStringKMM()
                            else -> info.value.toStringKMM()
                        }
                    )
                )
            }
        }

        // The list is returned as the read-only List type. In SHOW mode with two info entries it
        // holds six static field rows followed by the two info rows.
        return items
    }
}
