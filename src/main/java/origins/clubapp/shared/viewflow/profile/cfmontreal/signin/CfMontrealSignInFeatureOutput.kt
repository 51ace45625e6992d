/*
 * The sign-in feature's only output, which asks the app to open the account screen.
 */
package origins.clubapp.shared.viewflow.profile.cfmontreal.signin

import com.galvimex.rooibos.Swift

@Swift
sealed class CfMontrealSignInFeatureOutput {
    data object OpenAccount : CfMontrealSignInFeatureOutput()
}
