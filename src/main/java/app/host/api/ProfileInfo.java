package app.host.api;

/**
 * Read-only view of a user profile; it declares no setters, so values come from the
 * implementation.
 */
public interface ProfileInfo {
    /**
     * Gets the name.
     * @return The name.
     */
    String getName();

    /**
     * Gets the avatar URL.
     * @return The avatar URL.
     */
    String getAvatarUrl();

    /**
     * Gets the email address.
     * @return The email address.
     */
    String getEmail();

    /**
     * Gets the phone number.
     * @return The phone number.
     */
    String getPhone();

    /**
     * Gets the age.
     * @return The age.
     */
    int getAge();

    /**
     * Gets the level.
     * @return The level.
     */
    int getLevel();
}
