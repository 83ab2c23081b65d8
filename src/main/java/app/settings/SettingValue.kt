package app.settings

/**
 * One setting's value of one of the stored kinds; a null value removes the setting when saved.
 */
sealed class SettingValue {
    class BoolValue(@JvmField val value: Boolean?) : SettingValue()

    class FloatValue(@JvmField val value: Float?) : SettingValue()

    class StringValue(@JvmField val value: String?) : SettingValue()

    class LongValue(@JvmField val value: Long?) : SettingValue()

    class IntValue(@JvmField val value: Int?) : SettingValue()
}
