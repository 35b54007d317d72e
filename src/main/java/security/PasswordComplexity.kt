package security

/**
 * How strong the app-lock secret must be: LOW is a 4-digit PIN, MEDIUM a 6-digit PIN and HIGH a
 * password of at least 8 characters.
 */
enum class PasswordComplexity {
    LOW,
    MEDIUM,
    HIGH,
}
