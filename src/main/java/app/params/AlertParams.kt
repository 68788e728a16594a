/*
 * Holds an alert level byte and description bytes, with equality, hash and text overridden so the
 * byte array is compared, hashed and printed by content.
 */
package app.params

/**
 * 告警参数
 *  @param level      告警级别
 */
data class AlertParams(var level: Byte, var description: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AlertParams) return false

        if (level != other.level) return false
        if (!description.contentEquals(other.description)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level.toInt()
        // Folds the description's content hash into the level, so alerts that equals treats as
        // equal also hash equally.
        result = 31 * result + description.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "AlertParams(level=$level, description=${description.contentToString()})"
    }

}
