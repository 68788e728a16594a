package app.core.common

/**
 * Host service the mini-app runtime asks whether the user's privacy consent allows it to go on.
 */
interface PrivacyCheck {
    val isPrivacyAllowed: Boolean
}
