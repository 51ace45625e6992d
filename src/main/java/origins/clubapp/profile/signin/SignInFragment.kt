/*
 * Runs the sign-in screen. It draws each SignInUi state from SignInViewModel into the email and
 * password fields, the sign-in button, the links and the social buttons, and it passes user input
 * back to the view model. It handles each SignInFeatureOutput action in one of three ways:
 * navigating through AuthNavigator, starting Google or Facebook auth, or showing an error dialog.
 * Arguments may carry an email to prefill, a target screen and a target id. For the Qualifio
 * targets, a successful login pops back and returns a fragment result instead of opening the
 * account.
 */
package origins.clubapp.profile.signin

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.text.underline
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.get
import by.kirich1409.viewbindingdelegate.viewBinding
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.coreui.fragments.BaseContent3Fragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.setLabel
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getColorInt
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import origins.clubapp.navigation.base.findParentFlowFragment
import origins.clubapp.navigation.profile.AuthNavigator
import origins.clubapp.profile.R
import origins.clubapp.profile.databinding.SigninFragmentBinding
import origins.clubapp.profile.entity.SocialItemUi
import origins.clubapp.profile.signin.entity.SignInUi
import origins.clubapp.profile.utils.FacebookAuth
import origins.clubapp.profile.utils.GoogleAuth
import origins.clubapp.profile.view.FieldType
import origins.clubapp.profile.view.FieldUi
import origins.clubapp.shared.viewflow.base.Scene
import origins.clubapp.shared.viewflow.base.models.LabelClubApp
import origins.clubapp.shared.viewflow.home.ScreenAfterLogin
import origins.clubapp.shared.viewflow.profile.signin.SignInFeatureOutput

class SignInFragment : BaseContent3Fragment<SignInUi, SignInFeatureOutput>() {

    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_TARGET = "target"
        const val EXTRA_TARGET_ID = "target_id"
        const val ROUTE_TARGET_KEY = "signInRouteTargetKey"
        const val ROUTE_RESULT_KEY = "signInRouteResultKey"

        /**
         * Null arguments are still stored as entries with a null value, so the getters below read
         * them back as null.
         */
        fun getArguments(email: String?, target: String? = null, targetId: String? = null) =
            bundleOf(
                EXTRA_EMAIL to email,
                EXTRA_TARGET to target,
                EXTRA_TARGET_ID to targetId
            )
    }

    private lateinit var googleAuth: GoogleAuth
    private lateinit var facebookAuth: FacebookAuth
    /**
     * The binding comes from requireView(), so reading it before onViewCreated or after the view
     * is destroyed throws.
     */
    private val binding by viewBinding { _: SignInFragment -> SigninFragmentBinding.bind(requireView()) }
    private val toolbarBinding by viewBinding { _: SignInFragment ->
        CoreuiIncludeToolbarBinding.bind(requireView().findViewById(R.id.toolbar))
    }
    // Navigator comes from Koin and is attached to the container holder of the parent flow fragment
    private val authNavigator: AuthNavigator by lazy {
        // This runs on first access only, so the first navigation call must happen while the
        // fragment still has its parent flow fragment.
        val flowFragment = findParentFlowFragment()
        get<AuthNavigator>()
            .apply {
                setNavigationContainerHolder(flowFragment.getViewModelProvider(null).get())
            }
    }
    override val viewModel: SignInViewModel
        get() = super.viewModel as SignInViewModel

    override fun createContentView(context: Context): IContentView {
        return SimpleContentView(context, R.layout.signin_fragment)
    }

    override fun createViewModel() = getViewModel<SignInViewModel> {
        // Passes false as the view model's only creation parameter.
        parametersOf(false)
    }

    private val inputEmail: String?
        get() = arguments?.getString(EXTRA_EMAIL)

    private val targetFragment: String?
        get() = arguments?.getString(EXTRA_TARGET)
    private val targetId: String?
        get() = arguments?.getString(EXTRA_TARGET_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Facebook success, failure and cancel are each forwarded to the matching view model call.
        facebookAuth = FacebookAuth(
            requireActivity(),
            success = { viewModel.gotDataFromFacebook(it) },
            failure = { viewModel.failedToGetDataFromFacebook(it) },
            cancel = { viewModel.cancelSignIn() }
        )
        // The result launcher is registered in onCreate because Activity Result registration must
        // happen before the fragment is started.
        googleAuth = GoogleAuth(requireContext(),
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // This lambda runs only when a result arrives, by which point the lateinit
                // googleAuth has been assigned.
                googleAuth.onActivityResult(it.data)
            },
            success = {
                viewModel.gotDataFromGoogle(it)
            },
            failure = {
                viewModel.failedToGetDataFromGoogle()
            },
            cancel = {
                viewModel.cancelSignIn()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(toolbarBinding) {
            root.consumeTopInsets()
            toolbarTitle.setText(R.string.profile_signin_title)
            navigationButton.isVisible = true
            navigationButton.setOnClickListener {
                activity?.onBackPressed()
            }
            toolbarContainer.setBackgroundColor(requireContext().getColorInt(R.color.common_window_background))
        }

        with(binding) {
            signIn.setOnClickListener {
                viewModel.signInClicked()
            }
            // The local copy allows a smart cast, because the property reads the arguments bundle
            // again on every access.
            val inputEmail = inputEmail
            if (inputEmail != null) {
                binding.email.setText(inputEmail)
                // Feeds the prefilled email to the view model as if typed. The focus call with
                // false then treats the field as having lost focus.
                viewModel.emailChanged(inputEmail)
                viewModel.emailFocusChange(false, inputEmail)
            }
            email.setOnFocusChangeListener { hasFocus, value -> viewModel.emailFocusChange(hasFocus, value) }
            email.setOnValueChangeListener { viewModel.emailChanged(it) }

            password.setOnFocusChangeListener { hasFocus, value -> viewModel.passwordFocusChange(hasFocus, value) }
            password.setOnValueChangeListener { viewModel.passwordChanged(it) }

            // The whole "forget my password" text is underlined, and the click is handled on the
            // view, not by a span.
            forgetMyPassword.text = buildSpannedString {
                inSpans(UnderlineSpan()) {
                    append(getString(R.string.profile_signin_forget_my_password))
                }
            }
            forgetMyPassword.setOnClickListener {
                viewModel.forgetPasswordClicked()
            }
            // Only the appended sign-up button text gets this span, so tapping the leading message
            // does nothing.
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.signUpClicked()
                }
            }
            signUpMessage.text = buildSpannedString {
                append(getString(R.string.profile_signin_signup_message))
                append(" ")
                underline {
                    // The nested builders apply underline, colour and click span to the same range
                    // of text.
                    color(getColorInt(R.color.profile_fallback_btn)) {
                        inSpans(clickSpan) {
                            append(getString(R.string.profile_signin_signup_btn))
                        }
                    }
                }
            }
            // Without LinkMovementMethod the TextView never sends taps to the ClickableSpan.
            signUpMessage.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Every state rebinds every widget, including rebuilding the social buttons from scratch.
     */
    override suspend fun onStateChanged(state: SignInUi) {
        handleState(state.scene)
        // The blocking loader follows scene.isRefreshing, separate from whatever handleState shows
        // for the same scene.
        handleBlockingState(state.scene)
        with(binding) {
            signIn.isEnabled = state.isSignInEnabled
            // The second argument to setLabel is passed as true.
            signIn.setLabel(state.signInButtonTitle, true)
            email.setData(updateEmail(state.emailTitle, state.emailValue, state.emailError))
            password.setData(FieldUi(state.passwordTitle, state.passwordValue, state.passwordError, FieldType.PASSWORD))
            bindSocial(state.socialItems)
        }
    }

    private fun handleBlockingState(scene: Scene) {
        binding.blockingLoaderView.isVisible = scene.isRefreshing
    }

    /**
     * Left empty.
     */
    override fun onRefresh() { /* no-op*/ }

    /**
     * Wraps the email parts into a FieldUi typed as EMAIl, matching how the password field is
     * built inline with PASSWORD.
     */
    private fun updateEmail(emailTitle: LabelClubApp, emailValue: String?, emailError: LabelClubApp?): FieldUi {
        return FieldUi(emailTitle, emailValue, emailError, FieldType.EMAIl)
    }

    /**
     * The when is an expression: each branch's result is the return value, so every
     * SignInFeatureOutput subtype needs a branch.
     */
    override fun onReceiveAction(action: SignInFeatureOutput) = when (action) {
        is SignInFeatureOutput.OpenAccount -> if (targetFragment == ScreenAfterLogin.QUALIFIO_PORTAL.value || targetFragment == ScreenAfterLogin.QUALIFIO_QUIZ.value) {
            // Navigation back is requested before the result is set. Both happen within this same
            // call.
            authNavigator.back()
            setFragmentResult(
                ROUTE_RESULT_KEY,
                bundleOf(
                    ROUTE_TARGET_KEY to targetFragment,
                    "target_id" to targetId
                )
            )
        } else {
            // For any other target, including none, the user is sent to the account screen.
            authNavigator.openAccountFromSignIn()
        }
        is SignInFeatureOutput.OpenSignInWithApple -> throw IllegalStateException("Apple Sign in is not supported")
        is SignInFeatureOutput.OpenSignInWithFacebook -> facebookAuth.signIn()
        is SignInFeatureOutput.OpenSignInWithGoogle -> googleAuth.signIn()
        is SignInFeatureOutput.OpenSignUp -> authNavigator.openSignUpFromSignIn()
        is SignInFeatureOutput.OpenResetPassword -> authNavigator.openResetPasswordFromAccount()
        is SignInFeatureOutput.ShowError -> AlertDialog.Builder(requireContext())
            .setTitle(action.title?.getString(requireContext()))
            .setMessage(action.message?.getString(requireContext()))
            .setNeutralButton(android.R.string.ok, null)
            .create()
            .show()
    }

    private fun bindSocial(socials: List<SocialItemUi>) {
        with(binding) {
            // The container is cleared first so repeated states don't stack duplicate buttons.
            socialContainer.removeAllViews()
            socials.forEachIndexed { index, social ->
                val socialView =
                    LayoutInflater.from(context).inflate(R.layout.social_view, socialContainer, false) as ImageView
                // Each button calls the item's own click listener; the fragment does not decide
                // what it does.
                socialView.setOnClickListener { social.clickListener() }
                socialView.setImageResource(social.icon.imageResId)
                socialContainer.addView(socialView)
                // Spacers go only between buttons. For example, three items give icon, space,
                // icon, space, icon, which is five children.
                if (index < socials.size - 1) {
                    // This addView overload takes width then height, so the spacer is 30 dp wide
                    // and 0 high.
                    socialContainer.addView(Space(context), 30.dpToPx(requireContext()).toInt(), 0)
                }
            }
        }
    }
}
