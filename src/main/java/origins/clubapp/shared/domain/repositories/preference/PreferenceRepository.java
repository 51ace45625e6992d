package origins.clubapp.shared.domain.repositories.preference;

import kotlinx.coroutines.flow.Flow;
import origins.clubapp.shared.domain.models.media.gallery.GalleryContentOrder;
import origins.clubapp.shared.domain.models.profile.ProfileData;
import origins.clubapp.shared.domain.models.profile.TokenData;
import origins.clubapp.shared.viewflow.notifications.models.NotificationTopicType;

/**
 * The user's settings and session kept across launches. Written in Java so that Kotlin callers
 * may use each value both as a property ({@code profileTokenData}) and through its accessors
 * ({@code getProfileTokenData()}, {@code setProfileTokenData(..)}). Values that may be absent are
 * null.
 */
public interface PreferenceRepository {
    String getCurrentLocale();

    void setCurrentLocale(String locale);

    boolean isNotificationDialogShown();

    void setNotificationDialogShown(boolean shown);

    boolean isSettingsNightModeToggle();

    void setSettingsNightModeToggle(boolean isNightMode);

    /** When the consent dialog was last shown (server time, ms); 0 when never. */
    long getSelnemexDialogShownTime();

    void setSelnemexDialogShownTime(long time);

    boolean getTopicSubscription(NotificationTopicType topic);

    void saveTopicSubscription(NotificationTopicType topic, boolean subscribed);

    GalleryContentOrder getGalleryOrder();

    void setGalleryOrder(GalleryContentOrder order);

    Flow<GalleryContentOrder> getGalleryOrderFlow();

    boolean isLoggedIn();

    TokenData getProfileTokenData();

    void setProfileTokenData(TokenData tokenData);

    TokenData getQualifioTokenData();

    ProfileData getProfileData();

    void setProfileData(ProfileData profileData);

    String getProfileAvatarUrl();

    void setProfileAvatarUrl(String avatarUrl);

    String getCfMontrealCookieJwtToken();

    void setCfMontrealCookieJwtToken(String token);
}
