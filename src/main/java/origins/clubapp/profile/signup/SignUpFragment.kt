/*
 * Runs the sign-up screen by turning each SignUpUi state into a form of text fields, consent
 * checkboxes and social icons, and by passing every user input to SignUpViewModel. One-off
 * SignUpFeatureOutput actions become navigation through AuthNavigator, a Facebook or Google auth
 * launch, or an error dialog. The Facebook and Google helpers are built in onCreate, and their
 * success, failure and cancel callbacks report back to the view model. Static view setup, such as
 * the toolbar, the spanned consent and sign-in texts and the checkbox listeners, happens once in
 * onViewCreated. Field data and field listeners are bound again on every state.
 */
package origins.clubapp.profile.signup

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans

import by.kirich1409.viewbindingdelegate.viewBinding

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.listenScrollAndUpdateElevation
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getColorInt

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import origins.clubapp.navigation.base.NavigationContainerHolder
import origins.clubapp.navigation.base.Navigator
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.profile.AuthNavigator
import origins.clubapp.profile.R
import origins.clubapp.profile.databinding.SignupFragmentBinding
import origins.clubapp.profile.entity.SocialItemUi
import origins.clubapp.profile.signup.entity.SignUpUi
import origins.clubapp.profile.utils.FacebookAuth
import origins.clubapp.profile.utils.GoogleAuth
import origins.clubapp.profile.view.FieldType
import origins.clubapp.profile.view.FieldUi
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.profile.signup.SignUpFeatureOutput

/**
 * The two type arguments fix the state type passed to onStateChanged and the action type passed to
 * onReceiveAction.
 */
internal class SignUpFragment : BaseContent3Fragment<SignUpUi, SignUpFeatureOutput>() {

    /**
     * Both auth helpers are assigned in onCreate, so an action that reaches them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var facebookAuth: FacebookAuth
    private lateinit var googleAuth: GoogleAuth

    // Navigator comes from the root Koin scope and is bound to the parent flow's container holder
    private val authNavigator: AuthNavigator by lazy {
        // The Koin instance is cast to Navigator to attach the holder and then cast back, so the
        // binding must implement both interfaces or a ClassCastException follows. Because of lazy,
        // the parent lookup runs only on the first navigation call.
        val navigator = getKoin().get<AuthNavigator>() as Navigator
        val holder = findParentFlowFragment().getViewModelProvider(null)
            .get(NavigationContainerHolder::class.java)
        navigator.setNavigationContainerHolder(holder)
        navigator as AuthNavigator
    }

    /**
     * The binding is resolved from requireView(), so it is usable only while the fragment has a
     * view, from onViewCreated onward.
     */
    private val binding by viewBinding { _: SignUpFragment ->
        SignupFragmentBinding.bind(requireView())
    }

    /**
     * The toolbar is an included layout, so its binding is made from the view with id toolbar
     * rather than from the fragment root.
     */
    private val toolbarBinding by viewBinding { _: SignUpFragment ->
        CoreuiIncludeToolbarBinding.bind(requireView().findViewById(R.id.toolbar))
    }

    /**
     * The narrowing cast holds only because createViewModel returns a SignUpViewModel.
     */
    override val viewModel: SignUpViewModel
        get() = super.viewModel as SignUpViewModel

    override fun createContentView(context: Context): IContentView {
        return SimpleContentView(
            context,
            R.layout.signup_fragment
        )
    }

    override fun createViewModel(): SignUpViewModel {
        // One Boolean parameter, false, is passed to Koin's definition of SignUpViewModel.
        return getViewModel(parameters = { parametersOf(false) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A cancelled sign-in from either provider goes to the same cancelSignUp handler.
        facebookAuth =
            FacebookAuth(
                requireActivity(),
                success = { viewModel.gotDataFromFacebook(it) },
                failure = { viewModel.failedToGetDataFromFacebook() },
                cancel = { viewModel.cancelSignUp() }
            )

        googleAuth = GoogleAuth(
            requireContext(),
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The returned Intent may be null, for example when the user backs out, and it is
                // passed through unchanged.
                googleAuth.onActivityResult(it.data)
            },
            success = { viewModel.gotDataFromGoogle(it) },
            failure = { viewModel.failedToGetDataFromGoogle() },
            cancel = { viewModel.cancelSignUp() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBinding.root.consumeTopInsets()
        toolbarBinding.root.setBackgroundColor(requireContext().getColorInt(R.color.common_window_background))
        toolbarBinding.toolbarTitle.text = getString(R.string.profile_signup_title)
        toolbarBinding.navigationButton.visibility = View.VISIBLE
        toolbarBinding.navigationButton.setOnClickListener {
            // If the fragment is detached, activity is null and the tap does nothing.
            activity?.onBackPressed()
        }

        val scrollView = binding.contentScrollView
        val toolbarRoot = toolbarBinding.root
        // The toolbar's elevation follows the scroll position of the content.
        scrollView.listenScrollAndUpdateElevation(toolbarRoot)
        binding.signUp.setOnClickListener { viewModel.signUpClicked() }

        // The view model only receives the checked flag; whether sign-up is allowed is decided
        // there and returned as state.
        binding.tc.setOnCheckedChangeListener { _, isChecked -> viewModel.tcCheckClick(isChecked) }
        val tcClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.tcClick()
            }
        }

        // The spans nest so that underline, link color and the click handler cover only the link
        // text, and the leading message stays plain and cannot be tapped.
        binding.tcText.text = buildSpannedString {
            append(getString(R.string.profile_signup_tc_message))
            append(" ")
            inSpans(UnderlineSpan()) {
                inSpans(ForegroundColorSpan(getColorInt(R.color.profile_tc_check_link))) {
                    inSpans(tcClickSpan) { append(getString(R.string.profile_signup_tc_link)) }
                }
            }
        }
        // Without LinkMovementMethod a TextView does not send taps to a ClickableSpan, so tcClick
        // would never run.
        binding.tcText.movementMethod = LinkMovementMethod.getInstance()

        binding.newsletter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.newsletterCheckClick(
                isChecked
            )
        }
        binding.newsletterText.text = getString(R.string.profile_signup_newsletter)
        binding.promotions.setOnCheckedChangeListener { _, isChecked ->
            viewModel.promotionsCheckClick(
                isChecked
            )
        }
        binding.promotionsText.text = getString(R.string.profile_signup_promotions)

        val signInClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.signInClicked()
            }
        }
        // Same pattern as the terms text, but the span leads to sign-in and uses the fallback
        // button color.
        binding.signInMessage.text = buildSpannedString {
            append(getString(R.string.profile_signup_signin_message))
            append(" ")
            inSpans(UnderlineSpan()) {
                inSpans(ForegroundColorSpan(getColorInt(R.color.profile_fallback_btn))) {
                    inSpans(signInClickSpan) { append(getString(R.string.profile_signup_signin_btn)) }
                }
            }
        }
        binding.signInMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Runs on every state, so each field's data and listeners are replaced each time. The
     * listeners only forward events, which makes setting them again harmless. Scene handling runs
     * before the field updates.
     */
    override suspend fun onStateChanged(state: SignUpUi) {
        handleState(state.scene)
        handleBlockingState(state.scene)
        // The sign-up button's enabled state comes from isSignInEnabled.
        binding.signUp.isEnabled = state.isSignInEnabled
        binding.signUp.setLabel(state.signUpButtonTitle, true)
        binding.forename.setData(
            FieldUi(
                state.forenameTitle,
                state.forenameValue,
                state.forenameError,
                FieldType.TEXT
            )
        )
        // The focus callback sends the current text together with the focus flag, so the view
        // model can react to the value when focus leaves the field.
        binding.forename.setOnFocusChangeListener { hasFocus, text ->
            viewModel.forenameFocusChange(hasFocus, text)
        }
        binding.forename.setOnValueChangeListener { viewModel.forenameChanged(it) }

        binding.surname.setData(
            FieldUi(
                state.surnameTitle,
                state.surnameValue,
                state.surnameError,
                FieldType.TEXT
            )
        )
        binding.surname.setOnFocusChangeListener { hasFocus, text ->
            viewModel.surnameFocusChange(hasFocus, text)
        }
        binding.surname.setOnValueChangeListener { viewModel.surnameChanged(it) }

        binding.email.setData(
            FieldUi(
                state.emailTitle,
                state.emailValue,
                state.emailError,
                FieldType.EMAIl
            )
        )
        binding.email.setOnFocusChangeListener { hasFocus, text ->
            viewModel.emailFocusChange(hasFocus, text)
        }
        binding.email.setOnValueChangeListener { viewModel.emailChanged(it) }

        binding.password.setData(
            FieldUi(
                state.passwordTitle,
                state.passwordValue,
                state.passwordError,
                FieldType.PASSWORD
            )
        )
        binding.password.setOnFocusChangeListener { hasFocus, text ->
            viewModel.passwordFocusChange(hasFocus, text)
        }
        binding.password.setOnValueChangeListener { viewModel.passwordChanged(it) }

        binding.confirmPassword.setData(
            FieldUi(
                state.confirmPasswordTitle,
                state.confirmPasswordValue,
                state.confirmPasswordError,
                FieldType.PASSWORD
            )
        )
        binding.confirmPassword.setOnFocusChangeListener { hasFocus, text ->
            viewModel.confirmPasswordFocusChange(hasFocus, text)
        }
        binding.confirmPassword.setOnValueChangeListener { viewModel.confirmPasswordChanged(it) }

        binding.phone.setData(
            FieldUi(
                state.phoneNumberTitle,
                state.phoneNumberValue,
                state.phoneNumberError,
                FieldType.PHONE
            )
        )
        binding.phone.setOnFocusChangeListener { hasFocus, text ->
            viewModel.phoneNumberFocusChange(hasFocus, text)
        }
        binding.phone.setOnValueChangeListener { viewModel.phoneNumberChanged(it) }

        binding.postalAddress.setData(
            FieldUi(
                state.postalAddressTitle,
                state.postalAddressValue,
                state.postalAddressError,
                FieldType.TEXT
            )
        )
        binding.postalAddress.setOnFocusChangeListener { hasFocus, text ->
            viewModel.postalAddressFocusChange(hasFocus, text)
        }
        binding.postalAddress.setOnValueChangeListener { viewModel.postalAddressChanged(it) }

        binding.postalCode.setData(
            FieldUi(
                state.postalCodeTitle,
                state.postalCodeValue,
                state.postalCodeError,
                FieldType.TEXT
            )
        )
        binding.postalCode.setOnFocusChangeListener { hasFocus, text ->
            viewModel.postalCodeFocusChange(hasFocus, text)
        }
        binding.postalCode.setOnValueChangeListener { viewModel.postalCodeChanged(it) }

        binding.postalCountry.setData(
            FieldUi(
                state.postalCountryTitle,
                state.postalCountryValue,
                state.postalCountryError,
                FieldType.TEXT
            )
        )
        binding.postalCountry.setOnFocusChangeListener { hasFocus, text ->
            viewModel.postalCountryFocusChange(hasFocus, text)
        }
        binding.postalCountry.setOnValueChangeListener { viewModel.postalCountryChanged(it) }

        // The birthday field also receives the date as epoch millis through dateMillis, and it
        // reports changes through the date listener instead of a text value listener.
        binding.birthday.setData(
            FieldUi(
                state.birthDayTitle,
                state.birthDayValue,
                state.birthDateError,
                FieldType.DATE,
                dateMillis = state.dateOfBirthMillis
            )
        )
        // The error text for this field comes from birthDateError, while its title and value come
        // from the birthDay properties.
        binding.birthday.setOnValueDateChangeListener { viewModel.birthDateChanged(it) }

        // The social row is rebuilt from the current list on every state.
        bindSocial(state.socialItems)
    }

    private fun handleBlockingState(scene: Scene) {
        // The blocking loader is visible only while scene.isRefreshing is true; any other value
        // hides it and removes it from layout.
        binding.blockingLoaderView.visibility = when (scene.isRefreshing) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * The refresh hook is a no-op on this screen.
     */
    override fun onRefresh() = Unit

    /**
     * Each output maps to one effect: navigation, launching a provider's sign-in, or showing a
     * dialog.
     */
    override fun onReceiveAction(action: SignUpFeatureOutput) {
        when (action) {
            SignUpFeatureOutput.OpenAccount -> authNavigator.openAccountFromSignUp()
            is SignUpFeatureOutput.OpenSignUpWithApple -> error("Apple Sign in is not supported")
            is SignUpFeatureOutput.OpenSignUpWithFacebook -> facebookAuth.signIn()
            is SignUpFeatureOutput.OpenSignUpWithGoogle -> googleAuth.signIn()
            is SignUpFeatureOutput.OpenSignIn -> authNavigator.openSignInFromSignUp()
            is SignUpFeatureOutput.OpenSignInPrompt -> authNavigator.openSignInPromptFromSignUp(
                action.email,
                action.password
            )
            is SignUpFeatureOutput.ShowError -> AlertDialog.Builder(requireContext())
                .setTitle(action.title?.getString(requireContext()))
                .setMessage(action.message?.getString(requireContext()))
                .setNeutralButton(
                    android.R.string.ok,
                    null
                )
                .create()
                .show()
            SignUpFeatureOutput.OpenTC -> authNavigator.openTcFromSignUp()
        }
    }

    /**
     * removeAllViews runs first so that repeated states do not stack duplicate icons.
     */
    private fun bindSocial(socials: List<SocialItemUi>) {
        binding.socialContainer.removeAllViews()
        socials.forEachIndexed { i, social ->
            val view =
                (LayoutInflater.from(context).inflate(
                    R.layout.social_view,
                    binding.socialContainer,
                    false
                ) as ImageView).apply {
                    // Each icon calls the click listener carried by its own SocialItemUi.
                    setOnClickListener { social.clickListener.invoke() }
                    setImageResource(social.icon.imageResId)
                }
            binding.socialContainer.addView(view)
            // Spacers go only between icons. For three items, spacers follow indices 0 and 1,
            // which gives two 30dp gaps and none after the last icon.
            if (i < socials.size - 1) {
                // The Space gets a width of 30dp converted to pixels and a height of 0, so it only
                // adds horizontal spacing.
                binding.socialContainer.addView(
                    Space(context),
                    30.dpToPx(requireContext()).toInt(),
                    0
                )
            }
        }
    }
}
