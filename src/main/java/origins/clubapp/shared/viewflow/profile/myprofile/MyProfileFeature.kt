/*
 * Runs the "my profile" screen as a state machine. `reduce` turns each input into a new
 * `MyProfileFeatureState` and, for some inputs, a command. `produceEvent` sends analytics and
 * one-off outputs. On start, `LoadProfile` runs a fetch command, and the loaded profile is both
 * cached in `preferenceRepository` and kept in state twice: as `originalProfile` and as the
 * editable `profile`. Field edits change only `profile` and the set of error keys. Saving sends
 * the difference between the two profiles, and a successful save makes the result the new
 * baseline.
 */
package origins.clubapp.shared.viewflow.profile.myprofile

import com.dornemex.kmm.gaba.base.feature.Feature
import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next.next
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import origins.clubapp.shared.StringResourceProvider
import origins.clubapp.shared.analytics.AnalyticsManager
import origins.clubapp.shared.di.profile.provider.SsoProvider
import origins.clubapp.shared.di.profile.provider.SsoProviderType
import origins.clubapp.shared.domain.models.profile.ProfileData
import origins.clubapp.shared.domain.models.profile.ProfileDiffData
import origins.clubapp.shared.domain.repositories.preference.PreferenceRepository
import origins.clubapp.shared.domain.repositories.profile.AuthRepository
import origins.clubapp.shared.domain.repositories.profile.UserRepository
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.util.nextInput
import origins.clubapp.shared.viewflow.profile.myprofile.cmds.GetProfileAsseCmd
import origins.clubapp.shared.viewflow.profile.myprofile.cmds.GetProfileCfMontrealCmd
import origins.clubapp.shared.viewflow.profile.myprofile.cmds.GetProfileCmd
import origins.clubapp.shared.viewflow.profile.myprofile.cmds.UpdateProfileCmd
import origins.clubapp.shared.viewflow.profile.myprofile.mappers.MyProfileAnalyticsMapper
import origins.clubapp.shared.viewflow.profile.myprofile.models.EditableInput
import origins.clubapp.shared.viewflow.profile.myprofile.models.Mode
import origins.clubapp.shared.viewflow.profile.utils.Validators

/**
 * `authRepository` and `userRepository` are only passed through to the load and save commands.
 * `preferenceRepository` is read and written here directly, as the local profile cache.
 */
class MyProfileFeature(
    private val authRepository: AuthRepository?,
    private val userRepository: UserRepository?,
    private val preferenceRepository: PreferenceRepository,
    private val stringResourceProvider: StringResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val analyticsMapper: MyProfileAnalyticsMapper,
) : Feature<MyProfileFeatureState, MyProfileFeatureOutput, MyProfileFeatureInput>() {

    private val validators = Validators()
    /**
     * One pattern both parses the stored `dateOfBirth` strings and formats dates picked as millis,
     * so a value such as "05/03/1990" survives a round trip.
     */
    private val dateOfBirthFormat = DateFormat("dd/MM/yyyy")

    /**
     * Yields null when the profile has no date of birth or the string does not match `dd/MM/yyyy`,
     * since `tryParse` returns null on failure. Otherwise it gives UTC epoch millis for the
     * picker.
     */
    private fun birthDateMillis(profile: ProfileData) =
        profile.dateOfBirth?.let { dateOfBirthFormat.tryParse(it)?.utc?.unixMillisLong }

    /**
     * Queues `LoadProfile` as the first input, so the fetch starts as soon as the feature runs.
     */
    override fun initialInputs(state: MyProfileFeatureState): List<MyProfileFeatureInput> {
        return listOf(MyProfileFeatureInput.Internal.LoadProfile)
    }

    /**
     * Every UI input is offered to the analytics mapper before anything else, and a null mapping
     * means no event is tracked. `SaveFailed` is the only input that produces a visible output, an
     * error dialog built from string resources.
     */
    override fun produceEvent(state: MyProfileFeatureState, input: MyProfileFeatureInput): MyProfileFeatureOutput? {
        if (input is MyProfileFeatureInput.Ui) {
            analyticsMapper.mapFrom(input, state)?.let { analyticsManager.trackEvent(it) }
        }

        return when (input) {
            is MyProfileFeatureInput.Internal.SaveFailed -> MyProfileFeatureOutput.ShowError(
                title = stringResourceProvider.getProfileMyErrorSaveTitle(),
                message = stringResourceProvider.getProfileMyErrorSaveMessage(),
            )
            else -> null
        }
    }

    /**
     * Each branch returns the next state, plus an optional command lambda whose result comes back
     * as a later input. `LoadingFiled` falls back to the profile cached in preferences and shows
     * it as data. If the cache is empty it switches to the `EMPTY_ERROR` scene.
     */
    override fun reduce(
        state: MyProfileFeatureState,
        input: MyProfileFeatureInput,
    ): Next2<MyProfileFeatureState, MyProfileFeatureInput> = when (input) {

        is MyProfileFeatureInput.Internal.LoadingFiled -> preferenceRepository.getProfileData()?.let { profileData ->
            next(
                state.copy(
                    scene = Scene.DATA,
                    originalProfile = profileData,
                    profile = profileData,
                    birthDateMillis = birthDateMillis(profileData)
                )
            )
        }  ?: next(
            state.copy(
                scene = Scene.EMPTY_ERROR
            )
        )

        // Validation errors are tracked by the simple class name of the edited field
        is MyProfileFeatureInput.Internal.ValueChanged -> {
            // Each field branch follows the same pattern. The edited `profile` is always updated,
            // so invalid text stays visible, and only the error key changes. For example, an
            // invalid forename adds "Forename" to `errors`, and a later valid forename removes it
            // again.
            when (input.value) {
                is EditableInput.Forename -> {
                    // A null value is stored as an empty string. If no profile is loaded yet,
                    // `profile` stays null and only `errors` changes.
                    val profile = state.profile?.copy(forename = input.value.value ?: "")
                    // A validator result where `isNone()` is true counts as valid.
                    if (validators.validateForename(input.value.value ?: "").isNone()) {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors - input.value::class.simpleName.orEmpty(),
                            )
                        )
                    } else {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors + input.value::class.simpleName.orEmpty(),
                            )
                        )
                    }
                }

                is EditableInput.Surname -> {
                    val profile = state.profile?.copy(surname = input.value.value ?: "")
                    if (validators.validateSurname(input.value.value ?: "").isNone()) {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors - input.value::class.simpleName.orEmpty(),
                            )
                        )
                    } else {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors + input.value::class.simpleName.orEmpty(),
                            )
                        )
                    }
                }

                is EditableInput.BirthDate -> {
                    // A null `millis` clears the date: `dateString` becomes null and the validator
                    // receives an empty string.
                    val millis = input.value.millis
                    val dateString = millis?.let { dateOfBirthFormat.format(DateTimeTz.fromUnix(it)) }
                    val profile = state.profile?.copy(dateOfBirth = dateString)
                    // `birthDateMillis` is updated only in the valid branch. After an invalid
                    // pick, `profile.dateOfBirth` holds the new string while `birthDateMillis`
                    // keeps the last valid value.
                    if (validators.validateValidBirthday(dateString.orEmpty()).isNone()) {
                        next(
                            state.copy(
                                profile = profile,
                                birthDateMillis = input.value.millis,
                                errors = state.errors - input.value::class.simpleName.orEmpty(),
                            )
                        )
                    } else {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors + input.value::class.simpleName.orEmpty(),
                            )
                        )
                    }
                }

                is EditableInput.Phone -> {
                    // Unlike the other text fields, phone keeps null in the profile. Only the
                    // validator sees the empty-string fallback.
                    val profile = state.profile?.copy(phone = input.value.value)
                    if (validators.validatePhone(input.value.value ?: "").isNone()) {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors - input.value::class.simpleName.orEmpty(),
                            )
                        )
                    } else {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors + input.value::class.simpleName.orEmpty(),
                            )
                        )
                    }
                }

                is EditableInput.Address -> {
                    val profile = state.profile?.copy(address = input.value.value ?: "")
                    if (validators.validateAddress(input.value.value ?: "").isNone()) {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors - input.value::class.simpleName.orEmpty(),
                            )
                        )
                    } else {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors + input.value::class.simpleName.orEmpty(),
                            )
                        )
                    }
                }

                is EditableInput.Country -> {
                    val profile = state.profile?.copy(country = input.value.value ?: "")
                    if (validators.validateCountry(input.value.value ?: "").isNone()) {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors - input.value::class.simpleName.orEmpty(),
                            )
                        )
                    } else {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors + input.value::class.simpleName.orEmpty(),
                            )
                        )
                    }
                }

                is EditableInput.PostalCode -> {
                    val profile = state.profile?.copy(postalCode = input.value.value ?: "")
                    if (validators.validatePostalCode(input.value.value ?: "").isNone()) {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors - input.value::class.simpleName.orEmpty(),
                            )
                        )
                    } else {
                        next(
                            state.copy(
                                profile = profile,
                                errors = state.errors + input.value::class.simpleName.orEmpty(),
                            )
                        )
                    }
                }
            }
        }

        is MyProfileFeatureInput.Ui.ActionTap -> when (state.mode) {
            // One action button serves both modes. In `EDIT` it triggers `Save`, and in `SHOW` it
            // enters edit mode. The switch back to `SHOW` happens in `Saved` or `EndEditing`, not
            // here.
            Mode.EDIT -> nextInput(state, MyProfileFeatureInput.Internal.Save)
            Mode.SHOW -> nextInput(state, MyProfileFeatureInput.Internal.Edit)
        }

        // Leaves edit mode without touching `profile`, so unsaved edits stay in state and still
        // differ from `originalProfile`.
        MyProfileFeatureInput.Internal.EndEditing -> next(state.copy(mode = Mode.SHOW))

        // With no profile yet, the full-screen loading scene is shown. When data already exists,
        // `REFRESHING` keeps the current content visible.
        MyProfileFeatureInput.Internal.LoadProfile -> next(
            state.copy(
                scene = if (state.originalProfile == null) Scene.EMPTY_LOADING else Scene.REFRESHING,
                ),
        ) {
            // The fetch command is picked from the global `SsoProvider.ssoProviderType`, so the
            // same input loads the profile through a different flow for each provider.
            when (SsoProvider.ssoProviderType) {
                SsoProviderType.NATIVE -> GetProfileCmd(
                    authRepository = authRepository,
                    preferenceRepository = preferenceRepository,
                    userRepository = userRepository,
                )

                SsoProviderType.ASSE -> GetProfileAsseCmd(
                    preferenceRepository = preferenceRepository, userRepository = userRepository,
                )

                // This branch requires a non-null `userRepository`.
                SsoProviderType.CF_MONTREAL -> GetProfileCfMontrealCmd(
                    preferenceRepository = preferenceRepository,
                    userRepository = userRepository!!,
                )
            }
        }

        is MyProfileFeatureInput.Internal.ProfileLoaded -> {
            // The profile is cached before state is set, so a later `LoadingFiled` can show this
            // data instead of an error scene.
            preferenceRepository.setProfileData(input.profileData)
            next(
                state.copy(
                    scene = Scene.DATA,
                    originalProfile = input.profileData,
                    profile = input.profileData,
                    birthDateMillis = birthDateMillis(input.profileData),
                )
            )
        }

        // Only the mode changes. `profile` already holds a copy of the loaded data, and edits go
        // there.
        MyProfileFeatureInput.Internal.Edit -> next(state.copy(mode = Mode.EDIT))

        // Saving requires both `originalProfile` and `profile` to be set. `ProfileDiffData.diff`
        // compares them so the update carries only the changed fields. If the save fails,
        // `SaveFailed` returns the scene to `DATA` while keeping `EDIT` mode and the user's edits,
        // and `produceEvent` shows the error.
        MyProfileFeatureInput.Internal.Save -> next(state.copy(scene = Scene.REFRESHING)) {
            UpdateProfileCmd(
                repository = userRepository,
                userId = state.originalProfile!!.id,
                dataField = ProfileDiffData.diff(state.originalProfile, state.profile!!),
                authRepository = authRepository,
                preferenceRepository = preferenceRepository,
            )
        }

        is MyProfileFeatureInput.Internal.SaveFailed -> next(state.copy(scene = Scene.DATA))

        is MyProfileFeatureInput.Internal.Saved -> {
            // The saved profile becomes the cache and both the baseline and the editable copy, so
            // the next save diffs against it. `birthDateMillis` is not recomputed here and keeps
            // the value chosen during editing.
            preferenceRepository.setProfileData(input.profileData)
            next(
                state.copy(
                    scene = Scene.DATA,
                    mode = Mode.SHOW,
                    originalProfile = input.profileData,
                    profile = input.profileData,
                )
            )
        }
    }

    companion object {
        /**
         * The screen starts in `INITIAL` scene and `SHOW` mode. Every other state field keeps the
         * default declared by `MyProfileFeatureState`.
         */
        val initialState = MyProfileFeatureState(scene = Scene.INITIAL, mode = Mode.SHOW)
    }
}
