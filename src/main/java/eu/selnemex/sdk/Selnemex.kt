/*
 * Shows and stores a user's consent choices on Android. It fetches a JSON client configuration
 * over HTTP with Fuel, picks one cookie configuration by version, and derives style values that
 * the consent views read. Choices are kept in an in-memory map of per-vendor consents, written to
 * SharedPreferences under a key built from the client id, and, when the configuration asks for it,
 * queued for upload to the consents API. The upload queue is also persisted and is drained one
 * request at a time from the main looper, retrying after sixty seconds on failure. initialize or
 * reinitialize must succeed before showConsentView, which otherwise reports NotInitialized.
 */
package eu.selnemex.sdk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.edit
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import eu.selnemex.sdk.extension.Font
import eu.selnemex.sdk.extension.findSuitableParent
import eu.selnemex.sdk.model.Client
import eu.selnemex.sdk.model.Configuration
import eu.selnemex.sdk.model.Cookie
import eu.selnemex.sdk.model.CreateConsentFullRequest
import eu.selnemex.sdk.model.CreateConsentRequest
import eu.selnemex.sdk.model.CreateConsentResponse
import eu.selnemex.sdk.model.Preferences
import eu.selnemex.sdk.view.CookieStepView
import eu.selnemex.sdk.view.DeckView
import java.io.Reader
import java.lang.ref.WeakReference
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * Holds one consent session for the given context. The companion's instance() caches a single
 * object, but the constructor is public, and every object reads and writes the same preferences
 * file named "Selnemex".
 */
class Selnemex(
    val context: Context,
) {
    /**
     * Lazy, so the preferences file is opened on first use, which is the device token read in
     * init.
     */
    private val preferences by lazy {
        context.getSharedPreferences("Selnemex", Context.MODE_PRIVATE)
    }
    /**
     * Dates are written with a pattern ending in a zone offset, and decoder is this same Gson, so
     * stored consent dates and queued requests are read back with the format they were written in.
     */
    private val encoder: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ")
        .create()
    private val decoder: Gson = encoder

    /**
     * Keyed by vendor name. loadConsents replaces the whole map, while saveConsents writes it only
     * from clearUserConsents and from the deck's dismiss handler.
     */
    private var consents: MutableMap<String, Consent> = mutableMapOf()
    /**
     * Every assignment goes through this setter and rewrites the whole stored list, so each `+=`
     * or `-=` elsewhere builds a new immutable list and persists it at once.
     */
    private var consentsUploadQueue: List<CreateConsentFullRequest> = emptyList()
        set(value) {
            field = value
            saveConsentsUploadQueue()
        }
    /**
     * Non-null while a configuration fetch is in flight. Together with configuration it drives
     * isInitialized and makes initialize refuse a second call.
     */
    internal var configurationCancellableRequest: CancellableRequest? = null

    /**
     * Weak references let views the host removes be collected. They are read only by the singleTop
     * branch of showConsentView, which removes the previous overlay and deck.
     */
    private var deckViewReference: WeakReference<DeckView>? = null
    private var overlayReference: WeakReference<View>? = null

    /**
     * Null until a fetch succeeds and sets clientId, so consents of different client ids live
     * under separate keys and saveConsents writes nothing before that.
     */
    private val consentsKeychainKey
        get() = clientId?.let { clientId -> "Selnemex Consents $clientId" }

    /**
     * Device identifier read from preferences in init, or on first run generated as a random UUID
     * and stored; it is sent with each consent upload.
     */
    var token: String
    internal var clientId: String? = null
        private set
    /**
     * Every assignment recomputes all public style properties from the client's colors, fonts,
     * widget style and overlay style. Any missing field, or a null configuration, falls back to
     * the same value as that property's initializer.
     */
    private var configuration: Configuration? = null
        set(value) {
            field = value
            mainColor = value?.client?.colors?.main ?: Color.BLACK
            secondaryColor = value?.client?.colors?.secondary ?: Color.BLACK
            tertiaryColor = value?.client?.colors?.tertiary ?: Color.BLACK
            dangerColor = value?.client?.colors?.danger ?: Color.BLACK
            textColor = value?.client?.colors?.text ?: Color.BLACK
            titleColor = value?.client?.colors?.title ?: Color.BLACK
            cardColor = value?.client?.colors?.card ?: Color.WHITE
            widgetColor = value?.client?.colors?.widget ?: Color.WHITE
            toggleOffColor = value?.client?.colors?.toggleOff ?: Color.GRAY
            buttonTextColor = value?.client?.colors?.buttonText ?: Color.BLACK
            buttonHighlightedTextColor =
                value?.client?.colors?.buttonHighlightedText ?: Color.BLACK
            buttonBorderColor = value?.client?.colors?.buttonBorder ?: Color.BLACK
            buttonBackgroundColor = value?.client?.colors?.buttonBackground ?: Color.WHITE
            buttonHighlightedBackgroundColor =
                value?.client?.colors?.buttonHighlightedBackground ?: Color.WHITE
            primaryButtonTextColor = value?.client?.colors?.primaryButtonText ?: Color.BLACK
            primaryButtonHighlightedTextColor =
                value?.client?.colors?.primaryButtonHighlightedText ?: Color.BLACK
            // The primary button has no border colour of its own and copies buttonBorderColor, so
            // this line must stay after that assignment.
            primaryButtonBorderColor = buttonBorderColor
            primaryButtonBackgroundColor = value?.client?.colors?.primaryButtonBackground ?: Color.WHITE
            primaryButtonHighlightedBackgroundColor =
                value?.client?.colors?.primaryButtonHighlightedBackground ?: Color.WHITE
            titleFontProvider =
                value?.client?.fonts?.title?.fontProvider ?: { _, weight -> Font.default(weight) }
            textFontProvider =
                value?.client?.fonts?.text?.fontProvider ?: { _, weight -> Font.default(weight) }
            cornerRadius = value?.client?.widgetStyle?.borderRadius?.toInt() ?: 8
            padding = value?.client?.widgetStyle?.padding?.toInt() ?: 20
            backdropStyle =
                value?.client?.overlayStyle?.backdropStyle
                    ?: Client.OverlayStyle.BackdropStyle.solid
            // Falls back to mainColor, set earlier in this setter. A configuration with a main
            // colour but no backdropInner colour therefore tints the backdrop with its main
            // colour, and a null configuration gives black, matching the initializer.
            backdropInnerColor = value?.client?.colors?.backdropInner ?: mainColor
            backdropOuterColor = value?.client?.colors?.backdropOuter ?: Color.WHITE
            // This is the alpha the overlay fades to in showConsentView, applied to the whole
            // overlay view rather than to the colours.
            backdropOpacity = value?.client?.overlayStyle?.backdropOpacity ?: 0.3f
        }
    // Client style
    var mainColor: Int = Color.BLACK
        private set
    var secondaryColor: Int = Color.BLACK
        private set
    var tertiaryColor: Int = Color.BLACK
        private set
    var dangerColor: Int = Color.BLACK
        private set
    var textColor: Int = Color.BLACK
        private set
    var titleColor: Int = Color.BLACK
        private set
    var cardColor: Int = Color.WHITE
        private set
    var widgetColor: Int = Color.WHITE
        private set
    var toggleOffColor: Int = Color.GRAY
        private set
    var buttonTextColor: Int = Color.BLACK
        private set
    var buttonHighlightedTextColor: Int = Color.BLACK
        private set
    var buttonBorderColor: Int = Color.BLACK
        private set
    var buttonBackgroundColor: Int = Color.WHITE
        private set
    var buttonHighlightedBackgroundColor: Int = Color.WHITE
        private set
    var primaryButtonTextColor: Int = Color.BLACK
        private set
    var primaryButtonHighlightedTextColor: Int = Color.BLACK
        private set
    var primaryButtonBorderColor: Int = Color.BLACK
        private set
    var primaryButtonBackgroundColor: Int = Color.WHITE
        private set
    var primaryButtonHighlightedBackgroundColor: Int = Color.WHITE
        private set
    /**
     * Font providers take a context and a weight and return a Typeface. The default ignores the
     * context and asks Font.default for the weight.
     */
    var titleFontProvider: (Context, Font.Weight) -> Typeface = { _, weight -> Font.default(weight) }
        private set
    var textFontProvider: (Context, Font.Weight) -> Typeface = { _, weight -> Font.default(weight) }
        private set
    var cornerRadius: Int = 8
        private set
    var padding: Int = 20
        private set
    var backdropStyle: Client.OverlayStyle.BackdropStyle =
        Client.OverlayStyle.BackdropStyle.solid
        private set
    var backdropInnerColor: Int = Color.BLACK
        private set
    var backdropOuterColor: Int = Color.WHITE
        private set
    var backdropOpacity: Float = 0.3f
        private set

    /**
     * The single cookie entry chosen by version during initialization. showConsentView reads its
     * steps, vendors, identifiers and upload flag.
     */
    private var cookiesConfiguration: Cookie? = null

    /**
     * Returns the key set of the current map, so it lists only vendors that have a stored or set
     * choice, not every configured vendor.
     */
    val vendors: Set<String>
        get() {
            return consents.keys
        }
    /**
     * Also true while the first fetch is still running, before any configuration exists.
     */
    val isInitialized: Boolean
        get() = configuration != null || configurationCancellableRequest != null

    /**
     * Loading and then processing the queue here resumes uploads left from an earlier run as soon
     * as the object exists, before any initialize call.
     */
    init {
        token = preferences?.getString("Selnemex Device ID", null) ?: run {
            val token = UUID.randomUUID().toString()
            preferences?.edit { putString("Selnemex Device ID", token) }
            return@run token
        }
        loadConsentsUploadQueue()
        processConsentsUploadQueue()
    }

    /**
     * Fetches "<clientUrl>/<clientId>.json". On success it installs the configuration, the cookie
     * entry whose identifier or name equals version, and the client id, then loads stored
     * consents. The handler receives AlreadyInitialized, NetworkFailed for a non-successful
     * status, UnknownVersion, ApiFailed for a successful status whose result failed (such as an
     * unparseable body), or null.
     */
    fun initialize(
        clientId: String,
        version: String,
        completionHandler: CompletionHandler,
    ) {
        if (configuration != null || configurationCancellableRequest != null) {
            completionHandler.onCompleted(Error.AlreadyInitialized())
            return
        }
        val url = try {
            "$clientUrl/$clientId.json"
        } catch (error: Exception) {
            completionHandler.onCompleted(Error.InvalidClientId())
            return
        }
        // The request is created inside a message posted to the main looper, so
        // configurationCancellableRequest is set when that message runs, not when initialize
        // returns.
        Handler(context.mainLooper).post {
            configurationCancellableRequest =
                url
                    .httpGet()
                    .response(
                        object : ResponseDeserializable<Configuration> {
                            override fun deserialize(reader: Reader): Configuration =
                                decoder.fromJson(
                                    reader,
                                    object : TypeToken<Configuration>() {}.type,
                                )
                        },
                    ) { _, httpResponse, result ->
                        configurationCancellableRequest = null
                        // The status check comes before the result check, so a non-successful
                        // status reports NetworkFailed even when its body would parse.
                        if (!httpResponse.isSuccessful) {
                            completionHandler.onCompleted(Error.NetworkFailed())
                            return@response
                        }
                        when (result) {
                            is Result.Success -> {
                                val configuration = result.value
                                // A caller may pass either the identifier or the name. When
                                // several entries match, the first one in configuration order
                                // wins.
                                val cookiesConfiguration =
                                    configuration.cookies.firstOrNull { cookie ->
                                        cookie.identifier == version || cookie.name == version
                                    }
                                // On no match nothing is stored, so the instance stays
                                // uninitialized and initialize can be called again.
                                cookiesConfiguration
                                    ?: run {
                                        completionHandler.onCompleted(Error.UnknownVersion())
                                        return@response
                                    }
                                // Assigning configuration triggers its setter, so every style
                                // property is refreshed before clientId and the consents change.
                                this@Selnemex.configuration =
                                    configuration
                                this.cookiesConfiguration =
                                    cookiesConfiguration
                                this.clientId = clientId
                                // Must follow the clientId assignment, because the storage key is
                                // derived from clientId.
                                loadConsents()
                                completionHandler.onCompleted(null)
                            }
                            is Result.Failure -> {
                                completionHandler.onCompleted(
                                    Error.ApiFailed(result.error),
                                )
                            }
                        }
                    }
        }
    }
    /**
     * Performs the same fetch with the same outcomes as initialize. Instead of refusing when
     * already set up, it first clears the configuration, which resets the styles to defaults, and
     * cancels any fetch in flight. cookiesConfiguration and clientId keep their old values until
     * the new fetch succeeds.
     */
    fun reinitialize(
        clientId: String,
        version: String,
        completionHandler: CompletionHandler,
    ) {
        if (configuration != null || configurationCancellableRequest != null) {
            configuration = null
            configurationCancellableRequest?.cancel()
            configurationCancellableRequest = null
        }
        val url = try {
            "$clientUrl/$clientId.json"
        } catch (error: Exception) {
            completionHandler.onCompleted(Error.InvalidClientId())
            return
        }
        Handler(context.mainLooper).post {
            configurationCancellableRequest =
                url
                    .httpGet()
                    .response(
                        object : ResponseDeserializable<Configuration> {
                            override fun deserialize(reader: Reader): Configuration =
                                decoder.fromJson(
                                    reader,
                                    object : TypeToken<Configuration>() {}.type,
                                )
                        },
                    ) { _, httpResponse, result ->
                        configurationCancellableRequest = null
                        if (!httpResponse.isSuccessful) {
                            completionHandler.onCompleted(Error.NetworkFailed())
                            return@response
                        }
                        when (result) {
                            is Result.Success -> {
                                val configuration = result.value
                                val cookiesConfiguration =
                                    configuration.cookies.firstOrNull { cookie ->
                                        cookie.identifier == version || cookie.name == version
                                    }
                                cookiesConfiguration
                                    ?: run {
                                        completionHandler.onCompleted(Error.UnknownVersion())
                                        return@response
                                    }
                                this@Selnemex.configuration =
                                    configuration
                                this.cookiesConfiguration =
                                    cookiesConfiguration
                                this.clientId = clientId
                                loadConsents()
                                completionHandler.onCompleted(null)
                            }
                            is Result.Failure -> {
                                completionHandler.onCompleted(
                                    Error.ApiFailed(result.error),
                                )
                            }
                        }
                    }
        }
    }
    /**
     * Replaces the map with the JSON stored under the client key, then keeps only entries at most
     * 365 whole days old. A consent 365 days and 20 hours old counts as 365 and stays; one 366
     * days old is dropped. With no stored string the map becomes empty, and on a parse error the
     * catch leaves the map as it was.
     */
    internal fun loadConsents() {
        preferences?.getString(consentsKeychainKey, null)?.let { string ->
            try {
                consents =
                    decoder
                        .fromJson<MutableMap<String, Consent>>(string, object :
                            TypeToken<MutableMap<String, Consent>>() {}.type)
                // Consents older than a year are dropped
                consents = consents.filter { (_, consent) ->
                    TimeUnit.MILLISECONDS.toDays(Date().time - consent.date.time) <= 365
                }.toMutableMap()
            } catch (_: Exception) {
            }
        } ?: run { consents = mutableMapOf() }
    }
    /**
     * Writes the whole map as JSON under the client key. Before initialization the key is null and
     * nothing is written. Serialization errors are swallowed.
     */
    private fun saveConsents() {
        val key = consentsKeychainKey ?: return
        try {
            val string = encoder.toJson(consents)
            preferences?.edit {
                this@edit.putString(key, string)
            }
        } catch (_: Exception) {
        }
    }
    /**
     * Null means the vendor has no entry, which is distinct from an explicit false.
     */
    fun getUserConsent(vendorName: String): Boolean? = consents[vendorName]?.value
    /**
     * Stamps the choice with the current time, which drives the one-year expiry in loadConsents.
     * Only memory changes here; the choice reaches storage on the next saveConsents.
     */
    fun setUserConsent(
        value: Boolean,
        vendorName: String,
    ) {
        consents[vendorName] = Consent(value = value, date = Date())
    }
    /**
     * Saving right after clearing stores an empty JSON object under the current client's key.
     */
    fun clearUserConsents() {
        consents.clear()
        saveConsents()
    }

    /**
     * The queue uses a fixed key that does not depend on the client id, so queued uploads survive
     * a change of client. Assigning through the setter writes the list straight back. On a parse
     * error the list becomes empty, and that empty list replaces the stored string.
     */
    private fun loadConsentsUploadQueue() {
        preferences?.getString("Selnemex Consents Upload Queue", null)?.let { string ->
            try {
                consentsUploadQueue =
                    decoder
                        .fromJson<MutableList<CreateConsentFullRequest>>(
                            string,
                            object : TypeToken<MutableList<CreateConsentFullRequest>>() {}.type,
                        )
            } catch (_: Exception) {
                consentsUploadQueue = emptyList()
            }
        }
    }
    /**
     * Uses apply(), so the write to disk happens asynchronously.
     */
    private fun saveConsentsUploadQueue() {
        try {
            val string = encoder.toJson(consentsUploadQueue)
            preferences?.edit()?.putString("Selnemex Consents Upload Queue", string)?.apply()
        } catch (_: Exception) {
        }
    }
    /**
     * Sends only the head of the queue, serializing its body as CreateConsentRequest JSON to its
     * stored URL. On success it removes the head and recurses for the next entry. On failure it
     * rotates the head to the back and schedules another attempt in 60 seconds. One request is in
     * flight per chain, and the chain stops when the queue is empty.
     */
    private fun processConsentsUploadQueue() {
        val first =
            consentsUploadQueue.firstOrNull() ?: return
        Handler(Looper.getMainLooper()).post {
            Fuel.post(first.url)
                .jsonBody(
                    encoder.toJson(
                        first.body,
                        object : TypeToken<CreateConsentRequest>() {}.type,
                    ).also { Fuel.trace { "serialized $it" } },
                )
                .response(
                    object : ResponseDeserializable<CreateConsentResponse> {
                        override fun deserialize(reader: Reader): CreateConsentResponse =
                            decoder
                                .fromJson(reader, object : TypeToken<CreateConsentResponse>() {}.type)
                    },
                ) { _, _, result ->
                    when (result) {
                        is Result.Success -> {
                            // Removes the current head by equality: queue [A, B] becomes [B], and
                            // then B is sent.
                            consentsUploadQueue -= consentsUploadQueue.first()
                            processConsentsUploadQueue()
                        }
                        is Result.Failure -> {
                            // Move the failed request to the end of the queue and retry later
                            if (consentsUploadQueue.size > 1) {
                                val firstItem = consentsUploadQueue.first()
                                // For example, [A, B, C] with A failing becomes [B, C, A], so B is
                                // tried next. A one-item queue is left unchanged.
                                consentsUploadQueue = consentsUploadQueue - firstItem + firstItem
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                processConsentsUploadQueue()
                            }, TimeUnit.SECONDS.toMillis(60))
                        }
                    }
                }
        }
    }

    /**
     * Builds a full-size overlay and a bottom-anchored DeckView with one CookieStepView per
     * configured step, adds both to a parent found from view, and animates them in. It returns a
     * function that fades both out and removes them, or null when it reports NotInitialized or
     * finds every vendor already answered. The handler gets null when the deck's dismiss handler
     * runs, not when the returned function is called.
     */
    fun showConsentView(
        initialStepIndex: Int = 0,
        onlyFirstTime: Boolean = true,
        singleTop: Boolean = true,
        view: View,
        animated: Boolean = true,
        completionHandler: CompletionHandler,
    ): (() -> Unit)? {
        // The removal runs before the initialization check, so even a call that reports
        // NotInitialized removes an earlier view.
        if (singleTop) {
            overlayReference
                ?.get()
                ?.let { (it.parent as? ViewGroup)?.removeView(it) }
            deckViewReference
                ?.get()
                ?.let { (it.parent as? ViewGroup)?.removeView(it) }
        }
        val cookies = cookiesConfiguration
            ?: run {
                completionHandler.onCompleted(Error.NotInitialized())
                return null
            }
        // Gathers the vendor names of all steps. With vendors {a, b} and a stored consent only for
        // a, the view is shown; with both present and onlyFirstTime, the handler gets null at
        // once.
        val vendors = cookies.getAllVendors().map { it.name }.toSet()
        if (onlyFirstTime && consents.keys.containsAll(vendors)) {
            completionHandler.onCompleted(null)
            return null
        }
        // When no parent is found, each `superview?.addView` is skipped, so nothing appears, yet a
        // dismiss function is still returned.
        val superview = view.findSuitableParent()
        val overlayView =
            View(view.context).apply {
                isClickable = true
            }
        var updateOverlayView: ((DeckView) -> Unit)? = null
        // Solid uses a flat colour and radial builds a gradient; any other style leaves the
        // overlay without a background.
        when (backdropStyle) {
            Client.OverlayStyle.BackdropStyle.solid -> overlayView.setBackgroundColor(backdropInnerColor)
            Client.OverlayStyle.BackdropStyle.radial -> {
                overlayView.background =
                    GradientDrawable(
                        GradientDrawable.Orientation.BL_TR,
                        intArrayOf(
                            backdropInnerColor,
                            backdropOuterColor,
                        ),
                    ).apply {
                        gradientType = GradientDrawable.RADIAL_GRADIENT
                        // A one-pixel radius is only a starting value until updateOverlayView runs
                        // with real sizes.
                        gradientRadius = 1f
                        setGradientCenter(0.5f, 1f)
                    }
                val drawable = overlayView.background as GradientDrawable
                updateOverlayView = { deck ->
                    // Keep the radial backdrop centred on the top edge of the deck
                    val height = overlayView.height
                    if (height > 0) {
                        // The centre is a fraction of the overlay height, and the radius is the
                        // larger side. With an overlay height of 2000 and deck.y at 1400, the
                        // centre is at 0.7.
                        drawable.setGradientCenter(0.5f, deck.y / height)
                        drawable.gradientRadius = maxOf(overlayView.width, height).toFloat()
                    }
                }
            }
            else -> {}
        }
        // The overlay is added before the deck so the deck is drawn above it. Both start
        // transparent until the entry animation or the non-animated branch sets their alpha.
        overlayView.alpha = 0f
        superview?.addView(overlayView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        overlayReference = WeakReference(overlayView)
        val deckView =
            object : DeckView(view.context) {
                // Both the layout and measure passes refresh the radial backdrop, so it follows
                // changes to the deck's size and position.
                override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
                    super.onLayout(changed, left, top, right, bottom)
                    updateOverlayView?.invoke(this)
                }

                override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    updateOverlayView?.invoke(this)
                }
            }
        deckView.cards =
            cookies.steps.mapIndexed { index, step ->
                CookieStepView(view.context).apply {
                    // Each step view receives the whole cookie configuration. isLastStep is true
                    // only for the final index.
                    configuration = cookies
                    isLastStep = index == cookies.steps.size - 1
                    this.step = step
                }
            }
        // Index 0 or an index outside the card list leaves the deck's default selection.
        if (initialStepIndex > 0 && initialStepIndex < deckView.cards.size) {
            deckView.selectedCard = deckView.cards[initialStepIndex]
        }
        deckView.alpha = 0f
        superview?.addView(deckView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        deckViewReference = WeakReference(deckView)
        // Over 300 ms the overlay fades out, while the deck slides down by its own height and
        // fades. Each view is removed from the parent when its animation ends, and the update
        // listener keeps the radial centre on the moving deck.
        val dismiss: () -> Unit = {
            overlayView
                .animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(
                            animation: Animator,
                        ) {
                            superview?.removeView(overlayView)
                        }
                    },
                )
            deckView
                .animate()
                .translationY(deckView.height.toFloat())
                .alpha(0f)
                .setDuration(300)
                .setUpdateListener {
                    updateOverlayView?.invoke(deckView)
                }
                .setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(
                            animation: Animator,
                        ) {
                            superview?.removeView(deckView)
                        }
                    },
                )
        }
        // Saves the local consents first. When withSaveConsent is true, it then queues an upload
        // whose value maps every configured vendor to its choice, with a missing choice counting
        // as false. all is true only when every vendor is true: with vendors {a, b}, a true and b
        // unset, value is {a: true, b: false} and all is false.
        deckView.dismissHandler = {
            saveConsents()
            if (cookies.withSaveConsent == true) {
                val url = "$apiUrl/v1/app/consents/${cookies.projectId}/cookies/${cookies.identifier}"
                val value = vendors.associateWith { consents[it]?.value ?: false }
                val all =
                    vendors.all {
                        consents[it]?.value ?: false
                    }
                val consentConfig = Preferences.Config(cookies.identifier, cookies.name, cookies.language)
                val preferences = Preferences(value, consentConfig)
                val consentRequest =
                    CreateConsentRequest(
                        all,
                        preferences,
                        token,
                    )
                val fullRequest = CreateConsentFullRequest(url, consentRequest)
                this.consentsUploadQueue += fullRequest
                // A size of 1 means the queue was empty before this append, so no chain is running
                // and one is started; otherwise the running chain or its pending retry will reach
                // the new entry.
                if (consentsUploadQueue.size == 1) {
                    processConsentsUploadQueue()
                }
            }
            dismiss()
            completionHandler.onCompleted(null)
        }
        // The entry animation runs in a post, so measuredHeight is known when the deck is placed
        // off screen by its own height.
        if (animated) {
            deckView
                .post {
                    overlayView.alpha = 0f
                    overlayView.animate().alpha(backdropOpacity).duration = 300
                    deckView.translationY = deckView.measuredHeight.toFloat()
                    deckView.alpha = 0f
                    deckView
                        .animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(300)
                        .setUpdateListener {
                            updateOverlayView?.invoke(deckView)
                        }
                }
        } else {
            // Without animation both views jump straight to their final alpha and position.
            overlayView.alpha = backdropOpacity
            deckView.translationY = 0f
            deckView.alpha = 1f
        }
        return dismiss
    }
    /**
     * ApiFailed carries the Fuel failure as its cause; the other cases carry none.
     */
    sealed class Error(
        cause: Exception? = null,
    ) : Exception(cause) {
        class NotInitialized : Error()

        class AlreadyInitialized : Error()

        class InvalidClientId : Error()

        class UnknownVersion : Error()

        class NetworkFailed : Error()

        class ApiFailed(
            exception: Exception,
        ) : Error(exception)
    }
    /**
     * The per-vendor value and timestamp stored as JSON in preferences.
     */
    data class Consent(
        val value: Boolean,
        val date: Date,
    )
    /**
     * A null error means success.
     */
    interface CompletionHandler {
        fun onCompleted(error: Error?)
    }
    /**
     * This and the following overloads give callers that cannot use default arguments, such as
     * Java code, fixed parameter lists. Each forwards true for omitted flags and always animates.
     */
    fun showConsentView(
        initialStepIndex: Int,
        view: View,
        completionHandler: CompletionHandler,
    ) = showConsentView(initialStepIndex, true, true, view, true, completionHandler)

    fun showConsentView(
        initialStepIndex: Int,
        onlyFirstTime: Boolean,
        view: View,
        completionHandler: CompletionHandler,
    ) = showConsentView(initialStepIndex, onlyFirstTime, true, view, true, completionHandler)

    fun showConsentView(
        initialStepIndex: Int,
        onlyFirstTime: Boolean,
        singleTop: Boolean,
        view: View,
        completionHandler: CompletionHandler,
    ) = showConsentView(initialStepIndex, onlyFirstTime, singleTop, view, true, completionHandler)

    /**
     * Starts at step 0 with all flags true.
     */
    fun showConsentView(
        view: View,
        completionHandler: CompletionHandler,
    ) = showConsentView(0, true, true, view, true, completionHandler)

    companion object {
        private var _instance: Selnemex? = null

        /**
         * The consent servers: the client configurations and the consents API. A Java system
         * property of the same name points them elsewhere (the project's stubs server).
         */
        @JvmStatic
        var clientUrl: String = System.getProperty("SELNEMEX_CLIENT_URL") ?: "https://client.axept.io"

        @JvmStatic
        var apiUrl: String = System.getProperty("SELNEMEX_API_URL") ?: "https://api.axept.io"

        // Returns the first instance created here; the context passed on later calls is ignored.
        @JvmStatic
        fun instance(context: Context): Selnemex {
            return _instance ?: Selnemex(context).also { _instance = it }
        }
    }
}
