/*
 * Maps each customization constant to the lowercase key matched against build configuration.
 */
package origins.clubapp.shared

enum class Customizations(val value: String) {
    RYTAS("rytas"),
    CLERMONT("clermont"),
    ASSE("asse"),
    BASKET("basket"),
    LEHAVRE("lehavre"),
    CFMONTREAL("cfmontreal"),
}
