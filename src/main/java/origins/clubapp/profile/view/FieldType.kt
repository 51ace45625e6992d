package origins.clubapp.profile.view

/**
 * The keyboard and input an AccountFieldView offers.
 */
enum class FieldType {
    TEXT,
    EMAIl,
    PASSWORD,
    DATE,
    PHONE,
}
